/*
 * Builds a three-row list for one sign from the intent's extras and opens the reading that the
 * tapped row stands for. onCreate fills three parallel lists that Adapter_horscope1 takes
 * together. It then attaches a RecyclerItemClickListener whose tap handler passes both extras on
 * unchanged and adds Finder for weekly_data. The list rows, the adapter positions and the branch
 * in onItemClick all rely on the same order of the three titles.
 */
package com.na.rashibhavishyagujarati;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

/**
 * Sign screen: lists the daily, weekly and monthly readings of the sign that horoscope_main hands
 * over as message1 (its number) and month1 (its title). A tap opens that reading with both extras.
 */
public class ViewGrammer extends AppCompatActivity {
    private RecyclerView rlist;
    /**
     * title, id and image_id are parallel: index i of each describes row i.
     */
    ArrayList<String> title = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    ArrayList<Integer> image_id = new ArrayList<>();
    String ids;
    String month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_horoscope);
        // Started without extras, getExtras() gives null and the next line throws, so every caller
        // must send message1 and month1.
        Bundle extras = getIntent().getExtras();
        ids = extras.getString("message1");
        month = extras.getString("month1");
        setTitle(month);
        rlist = findViewById(R.id.list);

        title.add("દૈનિક રાશિ ભવિષ્ય");
        title.add("સાપ્તાહિક રાશિ ભવિષ્ય");
        title.add("માસિક રાશિ ભવિષ્ય");
        // Every row shows the sign's own image, a1 to a12.
        int image = getResources().getIdentifier("a" + ids, "drawable", getPackageName());
        // Ids are 1-based: rows 0, 1 and 2 get "1", "2" and "3". With message1 "3", every row's
        // image is drawable a3, or 0 when getIdentifier finds no drawable of that name.
        for (int i = 1; i <= title.size(); i++) {
            id.add(String.valueOf(i));
            image_id.add(image);
        }

        rlist.setAdapter(new Adapter_horscope1(ViewGrammer.this, title, id, image_id));
        rlist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlist.addOnItemTouchListener(new RecyclerItemClickListener(ViewGrammer.this, rlist, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Row 0 is the daily reading; rows 1 and 2 are weekly_data's "week" and "month".
                Intent intent = new Intent();
                if (position == 0) {
                    intent.setClass(getApplicationContext(), MainActivity1.class);
                } else {
                    intent.setClass(getApplicationContext(), weekly_data.class);
                    // Only three rows exist, so position 2 is the only other case; any higher
                    // position would also give "month".
                    intent.putExtra("Finder", position == 1 ? "week" : "month");
                }
                // Both extras go to every reading unchanged; ReadingsTest checks that "3" and the
                // sign title arrive as sent.
                intent.putExtra("message1", ids);
                intent.putExtra("month1", month);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_right);
            }

            // Long presses are ignored on this screen.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }
}
