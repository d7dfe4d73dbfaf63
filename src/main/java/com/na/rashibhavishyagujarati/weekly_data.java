/*
 * Shows one Gujarati weekly or monthly horoscope for a zodiac sign chosen through intent extras.
 * onCreate reads the sign number and the mode and sets up a banner ad. When a network is
 * connected, fetchPage builds the page address and starts the Description task; otherwise an
 * offline snackbar appears. Description downloads the page with Jsoup on a background thread and
 * fills three parallel lists with one heading, body and title. showList then hands those lists to
 * DataAdapterWeek on the main thread. The activity and the task share these lists, so they are
 * cleared before each fill.
 */
package com.na.rashibhavishyagujarati;

import android.annotation.SuppressLint;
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
import java.util.Calendar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class weekly_data extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private Calendar calendar;
    ProgressBar progressBar;
    RecyclerView mRecyclerView;
    String id1, find;
    private AdView adView;


    /**
     * The three week lists are parallel: index i of each one forms a row for DataAdapterWeek. Each
     * successful download adds exactly one entry to each list, which gives a single row.
     */
    private ArrayList<String> weekmAuthorNameList = new ArrayList<>();
    private ArrayList<String> weekmBlogUploadDateList = new ArrayList<>();
    private ArrayList<String> weekmBlogTitleList = new ArrayList<>();
    private ArrayList<String> locationList = new ArrayList<>();
    private ArrayList<String> spareAuthorList = new ArrayList<>();
    private ArrayList<String> spareTitleList = new ArrayList<>();

    int ok = 0;
    private String url;
    private Spinner state;
    String title;

    public static final String PREFS = "PrefsFile";
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab3);

        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras. "message1" and "Finder" must
        // be present, because fetchPage parses and compares them without null checks.
        title=extras.getString("month1");
        this.id1 = extras.getString("message1");
        this.find = extras.getString("Finder");


        progressBar = findViewById(R.id.progress1);
        mRecyclerView = findViewById(R.id.act_recyclerview);

        AudienceNetworkAds.initialize(weekly_data.this);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        weekmAuthorNameList.clear();weekmBlogUploadDateList.clear();
        weekmBlogTitleList.clear();

        // The ad is requested only when online. Offline, the page is never fetched, and only the
        // snackbar explains the empty screen.
        if(isOnline())
        {
            fetchPage();
            adView.loadAd();
        }
        else
        {
            Nonet();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected-or-connecting,
     * available and connected. A null NetworkInfo, as with no active network, gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }
    private void fetchPage(){
        weekmAuthorNameList.clear();weekmBlogUploadDateList.clear();
        weekmBlogTitleList.clear();

        // Slot 0 is empty, so the sign number maps straight to its slug: id1 "5" gives "singh". A
        // non-numeric id1 throws NumberFormatException, and a value outside 0..12 throws
        // ArrayIndexOutOfBoundsException.
        String slugs[]={"","mesh","vrushabh","mithun","kark","singh","kanya","tula","vrushchik","dhanu","makar","kumbh","meen"};
        String slug=slugs[Integer.parseInt(id1)];
        // Any find value other than "week" selects the monthly page and title.
        if(find.equals("week")){
            setTitle("Weekly Rashi Bhavishya");
            url="http://www.astrosage.com/gujarati/rashi-bhavishya/weekly/"+slug+"-rashi-bhavishya.asp";
        }
        else{
            setTitle("Monthly Rashi Bhavishya");
            url="http://www.astrosage.com/gujarati/rashi-bhavishya/monthly/"+slug+"-rashi-bhavishya.asp";
        }


        // Runs asynchronously. The url field must be set before this line because doInBackground
        // reads it.
        new Description().execute();
    }

    private void Nonet(){
            // setDuration(20000) replaces the indefinite length, so the bar hides after 20 seconds
            // unless Close is tapped first.
            Snackbar bar = Snackbar.make(findViewById(R.id.mrel), "No internet connection!", Snackbar.LENGTH_INDEFINITE).setDuration(20000)
                    .setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Close ends the activity and then terminates the whole process, not
                            // just this screen.
                            finish();
                            System.exit(0);
                        }
                    });
            bar.setActionTextColor(Color.RED);
            View sbView = bar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            bar.show();
    }
    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    public void showList(){
        // Each call builds a new adapter over the same list objects. A single-span vertical
        // staggered grid lays the rows out as a plain list.
        DataAdapterWeek myRecyclerViewAdapter = new DataAdapterWeek(weekly_data.this, weekmBlogUploadDateList,weekmAuthorNameList, weekmBlogTitleList);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(myRecyclerViewAdapter);
    }


    /**
     * onPreExecute and onPostExecute run on the main thread before and after doInBackground. That
     * is why the progress bar and showList are touched only in those two methods.
     */
    class Description extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.getIndeterminateDrawable().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
            progressBar.setVisibility(View.VISIBLE);
        }

        @SuppressLint("WrongThread")
        @Override
        protected Void doInBackground(Void... voids) {

            try {

                // Clearing here keeps the lists at one row even if the task runs more than once.
                weekmAuthorNameList.clear();weekmBlogUploadDateList.clear();
                weekmBlogTitleList.clear();

                // Blocking network call. Any IOException jumps to the catch before anything is
                // added, leaving the lists empty.
                Document doc = Jsoup.connect(url).get();
                String heading;
                Elements heading1=doc.select("div[class=text-center]");

                if(find.equals("week")){
                    heading="સાપ્તાહિક રાશિફળ";
                }
                else{
                    // Calendar.MONTH is zero-based, like the array index. In March it returns 2,
                    // so the third name is used, followed by a space and the current year.
                    calendar = Calendar.getInstance();
                    int a=calendar.get(Calendar.MONTH);
                    String month[]={"જાન્યુઆરી","ફેબ્રુઆરી","માર્ચ","એપ્રિલ","મે","જૂન","જુલાઈ","ઑગસ્ટ","સપ્ટેમ્બર","ઓક્ટોબર","નવેમ્બર","ડિસેમ્બર"};
                    heading=month[a]+" "+calendar.get(Calendar.YEAR);
                }
                String author,ans,blog_title;

                blog_title = heading1.text();
                ans = doc.select("div[class=ui-padding-all ui-large-content text-justify]").text();
                // The author line is taken from the heading, cut before "ભવિષ્ય"
                String arr[]=heading.split("ભવિષ્ય");
                // If the heading lacks the separator, split returns the whole heading as arr[0].
                // Because heading is never empty here, arr always has at least one element.
                author=arr[0];
                Log.i("What1",heading);
                Log.i("What2",ans);
                Log.i("What3",heading);
                // Each list receives its value at the same index, so the rows stay aligned.
                weekmAuthorNameList.add(author);weekmBlogUploadDateList.add(ans);
                weekmBlogTitleList.add(blog_title);
                Log.i("Loc",heading);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Also runs after an IOException. In that case showList binds empty lists and no rows
            // appear.
            progressBar.setVisibility(View.GONE);
            showList();
        }
    }
}
