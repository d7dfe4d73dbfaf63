/*
 * Fills a scrolling list whose rows each show two texts and an image drawn from three parallel
 * lists at one index, with both texts in a Gujarati font from the assets. The font and lists are
 * set up once in the constructor. onCreateViewHolder builds list_view_layout_main_demo2 rows
 * wrapped in MyHolder. onBindViewHolder writes into those cached views by position, and the title
 * list decides how many rows exist.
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

public class Adapter_horscope1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    ArrayList<String> title;
    ArrayList<String> id;
    ArrayList<Integer> image_id;
    ArrayList<String> Anss = new ArrayList<>();
    Typeface font;
    private LayoutInflater inflater;

    public Adapter_horscope1(Activity c, ArrayList<String> title, ArrayList<String> id, ArrayList<Integer> image_id) {

        context = c;
        inflater = LayoutInflater.from(c);
        this.context = c;
        this.title = title;
        this.id = id;
        this.image_id = image_id;

        // One shared Typeface is reused by every row bound later, so the asset is read only here.
        font = Typeface.createFromAsset(context.getAssets(), "fonts/gujarati.ttf");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the row when it is ready.
        View view = inflater.inflate(R.layout.list_view_layout_main_demo2, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // MyHolder is the only holder type this adapter creates, so the cast cannot fail.
        MyHolder holder = (MyHolder) viewHolder;
        holder.t.setText(title.get(i));
        holder.i.setText(id.get(i));
        // Row 0 shows title.get(0), id.get(0) and the drawable whose resource id is
        // image_id.get(0).
        holder.img.setImageResource(image_id.get(i));

        holder.t.setTypeface(font);
        holder.i.setTypeface(font);
    }

    @Override
    public int getItemCount() {
        // The other two lists need at least this many entries, or get throws for the missing
        // positions.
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
