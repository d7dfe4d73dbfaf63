/*
 * Shows the forecast sections for one sign chosen by intent extras. onCreate reads the extras and
 * sets up a banner ad. Only when a network is up does it build a page address in fetchPage and
 * start the Description task. That task downloads the page with Jsoup on a background thread and
 * fills three parallel lists, one entry per content box. Back on the UI thread it hides the
 * progress bar and hands the lists to showList. When offline, only the Nonet snackbar is shown and
 * neither the page nor the ad is requested.
 */
package com.na.rashibhavishyagujarati;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MainActivity1 extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    RecyclerView mRecyclerView;
    ProgressBar progressBar;
    String id1, title;
    /**
     * mAuthorNameList, mBlogUploadDateList and mBlogTitleList are parallel: index i of each holds
     * the name part, the body text and the title part of the i-th section.
     */
    private ArrayList<String> mAuthorNameList = new ArrayList<>();
    private ArrayList<String> mBlogUploadDateList = new ArrayList<>();
    private ArrayList<String> mBlogTitleList = new ArrayList<>();
    private ArrayList<String> loc = new ArrayList<>();
    private ArrayList<String> unusedAuthorList = new ArrayList<>();
    private ArrayList<String> unusedTitleList = new ArrayList<>();
    private Spinner state;
    private String url;

    int ok = 0;
    private AdView adView;
    public static final String PREFS = "PrefsFile";
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab3);
        // Both extras are expected; if the intent carries no extras at all, getExtras returns null
        // and the next line throws.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("month1");
        id1 = extras.getString("message1");
        progressBar = findViewById(R.id.progress1);
        mRecyclerView = findViewById(R.id.act_recyclerview);
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Both the page fetch and the banner load depend on this check, so offline the list stays
        // empty and only the snackbar appears.
        if (isOnline()) {
            fetchPage();
            adView.loadAd();
        } else {
            Nonet();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected-or-connecting,
     * available and connected; the null check short-circuits before the later calls.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    private void fetchPage() {
        // Clearing first keeps a repeated fetch from appending a second copy of every section.
        mAuthorNameList.clear();
        mBlogUploadDateList.clear();
        mBlogTitleList.clear();
        // Index 0 is an empty slot so that message1 values "1" to "12" index the twelve slugs
        // directly, e.g. "1" selects slugs[1]; a non-numeric value throws NumberFormatException
        // and one outside 0 to 12 throws ArrayIndexOutOfBoundsException.
        String[] slugs = {"", "mesh", "vrushabh", "mithun", "kark", "singh", "kanya", "tula", "vrushchik", "dhanu", "makar", "kumbh", "meen"};
        url = "http://www.astrosage.com/gujarati/rashi-bhavishya/"+slugs[Integer.parseInt(id1)]+"-rashi-bhavishya.asp";
        // The task reads the url field, so it must be assigned before execute is called.
        new MainActivity1.Description().execute();
    }

    private void Nonet() {
        RelativeLayout snackbarLayout = findViewById(R.id.mrel);
        // setDuration(20000) replaces the indefinite length, so the bar hides after 20 seconds;
        // its Close action finishes this activity and then ends the whole process.
        Snackbar snack = Snackbar.make(snackbarLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE);
        snack.setDuration(20000).setAction("Close", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                System.exit(0);
            }
        });
        snack.setActionTextColor(Color.RED);
        View snackbarView = snack.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        snack.show();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The banner is released before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    public void showList() {
        // Runs from onPostExecute once the lists are filled; the adapter receives the body texts
        // first, then the names, then the titles.
        DataAdapter3 adapter = new DataAdapter3(this, mBlogUploadDateList, mAuthorNameList, mBlogTitleList);
        // One vertical span, so this lays out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Downloads and parses the page off the UI thread, then shows the result on it; it reads the
     * url field set by fetchPage and writes the three outer lists.
     */
    class Description extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // MULTIPLY with light gray tints the indeterminate spinner before it is made visible.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.LTGRAY, android.graphics.PorterDuff.Mode.MULTIPLY);
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        @SuppressLint("WrongThread")
        protected Void doInBackground(Void... voids) {

            try {

                // A blocking network call, allowed here because doInBackground runs on a worker
                // thread.
                Document document = Jsoup.connect(url)
                        .get();

                // The number of content boxes sets how many sections are read. The i-th heading
                // and i-th content div are paired by position through eq(i). A missing one gives
                // empty Elements whose text is the empty string.
                Elements divClass = document.select("div[class=ui-large-content-box]");
                for (int i = 0; i < divClass.size(); i++) {
                    Elements heading = document.select("div[class=ui-large-hdg]").eq(i);
                    String headingText = heading.text();
                    Elements content = document.select("div[class=ui-large-content text-justify]").eq(i);
                    String contentText = content.text();
                    // The heading is split on the word ભવિષ્ય. The part before it becomes the name
                    // column and the part after its first occurrence becomes the title column, which
                    // stays empty when the heading lacks the word or ends with it.
                    String[] headingParts = headingText.split("ભવિષ્ય", -1);
                    String authorNameText = headingParts[0];
                    String titleText = headingParts.length > 1 ? headingParts[1] : "";
                    Log.i("What2", headingText);
                    Log.i("What2", contentText);
                    Log.i("What2", contentText);
                    mAuthorNameList.add(authorNameText);
                    mBlogUploadDateList.add(contentText);
                    mBlogTitleList.add(titleText);
                    Log.i("Loc", headingText);

                }

            } catch (IOException e) {
                // On a failed download the error is only printed. The lists keep whatever rows
                // were already added, and onPostExecute still runs, so a partial or empty list is
                // shown.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground returns, so the lists are complete when
            // showList reads them.
            progressBar.setVisibility(View.GONE);
            showList();
        }
    }
}
