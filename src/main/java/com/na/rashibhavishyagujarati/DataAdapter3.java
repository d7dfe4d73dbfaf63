/*
 * Feeds a RecyclerView whose rows show three strings, one from each of three parallel lists at the
 * same index, all in a Gujarati font loaded from the assets. The constructor swaps the empty
 * starting lists for the caller's lists and loads the font. onCreateViewHolder inflates a
 * row_data2 card and caches its three TextViews in MyViewHolder. onBindViewHolder copies the
 * strings for one position into them, and the title list sets the row count.
 */
package com.na.rashibhavishyagujarati;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DataAdapter3 extends RecyclerView.Adapter<DataAdapter3.MyViewHolder> {
    private ArrayList<String> mBlogTitleList = new ArrayList<>();

    private ArrayList<String> mAuthorNameList = new ArrayList<>();

    private ArrayList<String> mBlogUploadDateList = new ArrayList<>();
    private MainActivity1.Description description;

    private int lastPosition = -1;
    private Activity context;
    Typeface font;

    //Adapter Constructor
    public DataAdapter3(Activity c, ArrayList<String> titleList, ArrayList<String> authorNameList, ArrayList<String> uploadDateList) {
        context = c;
        // The adapter keeps the caller's list objects themselves, so later edits to them appear
        // once the RecyclerView is told to refresh.
        mBlogTitleList = titleList;
        mAuthorNameList = authorNameList;
        mBlogUploadDateList = uploadDateList;
        // Loaded once so that every bound row shares the same Typeface.
        font = Typeface.createFromAsset(context.getAssets(), "fonts/gujarati.ttf");

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //Inflating the layout(cards) in recyclerView
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_data2, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {

        // For i = 1, the row shows entry 1 of each list, so the three lists must line up index by
        // index.
        holder.tv_blog_title.setText(mBlogTitleList.get(i));
        holder.tv_blog_author.setText(mAuthorNameList.get(i));
        holder.tv_blog_upload_date.setText(mBlogUploadDateList.get(i));
        // The font is set on every bind, so a recycled row shows it the same way as a new one.
        holder.tv_blog_title.setTypeface(font);
        holder.tv_blog_author.setTypeface(font);
        holder.tv_blog_upload_date.setTypeface(font);

    }

    @Override
    public int getItemCount() {
        // The author and date lists must be at least this long, or binding throws
        // IndexOutOfBoundsException.
        return mBlogTitleList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_blog_title;
        private TextView tv_blog_author;
        private TextView tv_blog_upload_date;
        private Button b;

        public MyViewHolder(View view) {
            super(view);
            // Looking the views up once per holder means binding does no view searches.
            tv_blog_title = view.findViewById(R.id.row_tv_blog_title);
            tv_blog_author = view.findViewById(R.id.row_tv_blog_author);
            tv_blog_upload_date = view.findViewById(R.id.row_tv_blog_upload_date);

        }
    }
}
