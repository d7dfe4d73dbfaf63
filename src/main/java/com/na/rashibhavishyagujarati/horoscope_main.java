/*
 * Lists the twelve signs. onCreate fills three parallel lists, id, title and image_id, where
 * position i of each describes one row, and binds them to the RecyclerView. It also sets up a
 * banner and an interstitial ad that are requested only when a network is up. Tapping a row reads
 * that row's u and n text views, passes them as message1 and month1 to ViewGrammer, and calls Ads,
 * which shows the interstitial on the first tap and on every second tap after it. The options menu
 * opens the store page, the privacy policy screen or a share chooser. processJson can rebuild id,
 * title and free from a table-shaped JSON object, filtered by ids.
 */
package com.na.rashibhavishyagujarati;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class horoscope_main extends AppCompatActivity {
    private ProgressDialog pDialog;
    private RecyclerView rlist;
    /**
     * Kept as a field so processJson can notify it after changing the lists.
     */
    RecyclerView.Adapter Radapter;
    ArrayList<String> title = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    ArrayList<Integer> image_id = new ArrayList<>();
    ArrayList<String> free = new ArrayList<>();
    ArrayList<String> web = new ArrayList<>();
    private InterstitialAd interstitialAd;
    /**
     * Tap counter driving Ads; its values cycle between 3, 4 and 5 after the first tap.
     */
    int adShowCount=0;

    private AdView adView;
    String ids;
    RelativeLayout mrel;
    String month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_horoscope);
        final AppRater appRater = new AppRater(this);
        appRater.setDaysBeforePrompt(3);
        appRater.setLaunchesBeforePrompt(7);
        appRater.show();
        rlist = findViewById(R.id.list);
        mrel=findViewById(R.id.mrel);

        // Each of the three lists gets twelve entries in the same order, since index i across them
        // describes one sign.
        id.add("1");
        id.add("2");
        id.add("3");
        id.add("4");
        id.add("5");
        id.add("6");
        id.add("7");
        id.add("8");
        id.add("9");
        id.add("10");
        id.add("11");
        id.add("12");

        title.add("મેષ રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("વૃષભ રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("મિથુન રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("કર્ક રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("સિંહ રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("કન્યા રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("તુલા રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("વૃશ્વિક રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("ધન રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("મકર રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("કુંભ રાશિ ભવિષ્ય ૨૦૨૦");
        title.add("મીન રાશિ ભવિષ્ય ૨૦૨૦");


        image_id.add(R.drawable.a1);
        image_id.add(R.drawable.a2);
        image_id.add(R.drawable.a3);
        image_id.add(R.drawable.a4);
        image_id.add(R.drawable.a5);
        image_id.add(R.drawable.a6);
        image_id.add(R.drawable.a7);
        image_id.add(R.drawable.a8);
        image_id.add(R.drawable.a9);
        image_id.add(R.drawable.a10);
        image_id.add(R.drawable.a11);
        image_id.add(R.drawable.a12);


        Radapter = new Adapter_horscope(horoscope_main.this, title, id, image_id);
        rlist.setAdapter(Radapter);
        // One vertical span, so the grid lays out as a plain vertical list.
        rlist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // One interstitial instance is reused for the life of the activity; the listener below
        // reloads it after every dismissal.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A shown ad can't be shown again, so the next one loads once it is dismissed.
                try {
                    // Any error from the reload is swallowed; Ads() wraps show() in its own try,
                    // so a missing ad there is ignored too.
                    interstitialAd.loadAd();
                } catch (Throwable t) {
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The loaded ad is kept until Ads() shows it.
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // Offline, neither ad is requested, but the sign list still appears because it needs no
        // network.
        if (isOnline()) {
            adView.loadAd();
            interstitialAd.loadAd();
        }

        rlist.addOnItemTouchListener(new RecyclerItemClickListener(horoscope_main.this, rlist, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // The row layout must contain u and n text views; their text, not the position,
                // decides what the next screen receives.
                TextView u = view.findViewById(R.id.u);
                TextView n = view.findViewById(R.id.n);
                String url = u.getText().toString();
                String msg = n.getText().toString();
                // The tap counter advances on every tap, whether or not an ad is shown.
                Ads();

                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), ViewGrammer.class);
                intent.putExtra("message1", url);
                intent.putExtra("month1", msg);
                startActivity(intent);
                // The same animation is passed for both the entering and the exiting screen.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_right);

            }

            @Override
            public void onLongItemClick(View view, int position) {


            }


        }));

    }






    /**
     * Expects an object with a rows array; each row's c array needs at least four cells with a v
     * value, read as number, month, title and free. Only rows whose month equals ids are kept, so
     * id, title and free stay parallel. A missing key raises JSONException, which stops parsing,
     * leaves the rows added so far, and hides the dialog.
     */
    private void processJson(JSONObject jsonObject) {

        id.clear();
        title.clear();
        free.clear();
        try {
            JSONArray rows = jsonObject.getJSONArray("rows");
            for (int i = 0; i < rows.length(); ++i) {
                JSONObject rowObj = rows.getJSONObject(i);
                JSONArray cols = rowObj.getJSONArray("c");

                // get the objects
                JSONObject objSno = cols.getJSONObject(0);

                JSONObject objMonth = cols.getJSONObject(1);

                JSONObject objTitle = cols.getJSONObject(2);

                JSONObject objfree = cols.getJSONObject(3);

                // extracting data objects
                String sno_str = objSno.getString("v");

                String month = objMonth.getString("v");

                String title_str = objTitle.getString("v");

                String free_str = objfree.getString("v");

                // equals is called on ids, so ids must be assigned before this method runs.
                if (ids.equals(month)) {
                    id.add(sno_str);
                    title.add(title_str);
                    free.add(free_str);
                }

                // The adapter is notified and the dialog hidden after each row, so the list
                // refreshes row by row as matches are added.
                Radapter.notifyDataSetChanged();

                hidepDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hidepDialog();
        }
    }

    private void showpDialog() {
        // The isShowing checks let show and hide be called repeatedly without stacking or
        // double-dismissing the dialog; pDialog must already be assigned.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rate:
                // Built from this app's own package name, so the link always points to the
                // installed app's store page.
                String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                startActivity(i1);
                return true;
            case R.id.pp:
                Intent inte = new Intent();
                inte.setClass(getApplicationContext(), privatepolicy.class);
                startActivity(inte);
                return true;
            case R.id.share:
                // The share text is the sharebody string with the package name appended directly
                // after it.
                String shareBody = getString(R.string.sharebody) + getApplicationContext().getPackageName();

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.shareTitle));
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                return true;
            default:
                // Items not handled here fall through to the default handling.
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        // Both ad objects are released, each only if it was created.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Trace: tap 1 raises the count to 1, shows the ad and sets it to 3. Tap 2 makes 4 and shows
     * nothing. Tap 3 makes 5, shows the ad and resets to 3. So taps 1, 3, 5 and so on show the
     * interstitial, and any show failure is ignored.
     */
    public void Ads() {
        adShowCount++;
        if (adShowCount ==1) {
            try {
                interstitialAd.show();
            } catch (Throwable t) {
            }
            adShowCount=3;
        }
        if (adShowCount == 5) {
            try {
                interstitialAd.show();
            } catch (Throwable t) {
            }
            adShowCount=3;
        }

    }


    /**
     * Same test as in MainActivity1: true only when an active network is connected-or-connecting,
     * available and connected.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    private void Nonet() {
        RelativeLayout snackbarLayout = findViewById(R.id.mrel);
        Snackbar snack = Snackbar.make(snackbarLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE);
        // The 20-second duration overrides the indefinite length; Close finishes the activity and
        // ends the process.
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
}
