/*
 * Shows a scrolling list where each row pairs two texts and an image, taken from three parallel
 * lists at the same position and drawn in a Gujarati font loaded from the app's assets. The
 * constructor stores the lists and loads the font once. onCreateViewHolder inflates a
 * list_view_layout_main_demo1 row and wraps it in MyHolder, which looks up its views once.
 * onBindViewHolder then fills that holder for a given index, and the title list alone sets the row
 * count.
 */
package com.na.rashibhavishyagujarati;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adapter_horscope extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    ArrayList<String> title;
    ArrayList<String> id;
    ArrayList<Integer> image_id;
    ArrayList<String> Anss = new ArrayList<>();
    Typeface font;
    private LayoutInflater inflater;

    public Adapter_horscope(Activity c, ArrayList<String> title, ArrayList<String> id, ArrayList<Integer> image_id) {

        context = c;
        inflater = LayoutInflater.from(c);
        this.context = c;
        this.title = title;
        this.id = id;
        this.image_id = image_id;

        // Loading the font once here lets every bound row share one Typeface instead of reading
        // the asset again for each row.
        font = Typeface.createFromAsset(context.getAssets(), "fonts/gujarati.ttf");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing false lets the parent supply layout params while leaving the RecyclerView to
        // attach the row itself.
        View view = inflater.inflate(R.layout.list_view_layout_main_demo1, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever returns MyHolder.
        MyHolder holder = (MyHolder) viewHolder;
        holder.t.setText(title.get(i));
        holder.i.setText(id.get(i));
        // image_id holds drawable resource ids, so position 2 shows image_id.get(2) beside
        // title.get(2) and id.get(2).
        holder.img.setImageResource(image_id.get(i));

        holder.t.setTypeface(font);
        holder.i.setTypeface(font);
    }

    @Override
    public int getItemCount() {
        // id and image_id must be at least this long, or binding a later row throws
        // IndexOutOfBoundsException.
        return title.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView t, i, answer;
        ImageView img;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            t = itemView.findViewById(R.id.n);
            i = itemView.findViewById(R.id.u);
            answer = itemView.findViewById(R.id.link);
            img = itemView.findViewById(R.id.listview_image);
        }
    }
}
