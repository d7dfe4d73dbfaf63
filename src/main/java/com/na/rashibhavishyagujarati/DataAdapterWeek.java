/*
 * Fills a RecyclerView with row_data2 cards, each showing three strings taken by index from three
 * parallel lists, all in a Gujarati font from the assets. The constructor replaces the initial
 * empty lists with the caller's lists and loads the font once. onCreateViewHolder inflates a card
 * and keeps its TextViews in MyViewHolder. onBindViewHolder writes the strings for one position
 * into them, and the length of the first list sets the row count.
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

public class DataAdapterWeek extends RecyclerView.Adapter<DataAdapterWeek.MyViewHolder> {
    private ArrayList<String> weekmBlogTitleList = new ArrayList<>();

    private ArrayList<String> weekmAuthorNameList = new ArrayList<>();

    private ArrayList<String> weekmBlogUploadDateList = new ArrayList<>();
    private MainActivity1.Description description;

    private int lastPosition = -1;
    private Activity context;
    Typeface font;

    public DataAdapterWeek(Activity c, ArrayList<String> weektitleList, ArrayList<String> weekauthorNameList, ArrayList<String> weekdateList) {
        context = c;
        // These are the caller's own list objects, so changing them outside the adapter changes
        // what it shows after a refresh call.
        weekmBlogTitleList = weektitleList;
        weekmAuthorNameList = weekauthorNameList;
        weekmBlogUploadDateList = weekdateList;
        // A single Typeface is built here and reused on every bind rather than reread per row.
        font = Typeface.createFromAsset(context.getAssets(), "fonts/gujarati.ttf");

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent's context and false lets the RecyclerView attach the card
        // while still applying the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_data2, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {

        // Position 3 reads element 3 of all three lists, so they must stay aligned and equally
        // long.
        holder.tv_blog_title.setText(weekmBlogTitleList.get(i));
        holder.tv_blog_author.setText(weekmAuthorNameList.get(i));
        holder.tv_blog_upload_date.setText(weekmBlogUploadDateList.get(i));
        // The font is applied each time a row is bound, so recycled cards keep the same look.
        holder.tv_blog_title.setTypeface(font);
        holder.tv_blog_author.setTypeface(font);
        holder.tv_blog_upload_date.setTypeface(font);

    }

    @Override
    public int getItemCount() {
        // The two other lists must reach at least this size, or binding the last rows throws
        // IndexOutOfBoundsException.
        return weekmBlogTitleList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_blog_title;
        private TextView tv_blog_author;
        private TextView tv_blog_upload_date;
        private Button b;

        public MyViewHolder(View view) {
            super(view);
            // The three lookups run once per created holder, so onBindViewHolder only sets text
            // and typeface.
            tv_blog_title = view.findViewById(R.id.row_tv_blog_title);
            tv_blog_author = view.findViewById(R.id.row_tv_blog_author);
            tv_blog_upload_date = view.findViewById(R.id.row_tv_blog_upload_date);

        }
    }
}
