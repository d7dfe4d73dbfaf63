/*
 * Tests ViewGrammer's routing and the three reading screens end to end against SiteServer. The
 * server answers from HTML files written into a temporary folder. Each test starts it on a free
 * port and points the JVM's HTTP proxy properties at it, so the screens' own URLs reach those
 * files. AsyncTask work runs at once on the calling thread, and idling the main looper then
 * delivers the results. Only pages written with page() exist; any other request gets a 404.
 */
package com.na.rashibhavishyagujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import site.SiteServer;

/**
 * The sign screen and the three readings, fetched from the site stand-in through the JVM's proxy
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

    /**
     * The month1 title, which the sign screen and every reading receive unchanged.
     */
    private static final String SIGN = "મિથુન રાશિ ભવિષ્ય ૨૦૨૦";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer site;

    @Before
    public void startSite() throws Exception {
        // Port 0 lets the system pick a free port; getAddress() gives the one actually bound.
        site = SiteServer.start(folder.getRoot().toPath(), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(site.getAddress().getPort()));
        // Every AsyncTask's background work now runs synchronously on the thread that executes it,
        // so a fetch finishes within setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopSite() {
        // Cleared after each test, so later tests in the same JVM do not send traffic to a stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // stop(0) closes at once without waiting for open exchanges.
        site.stop(0);
    }

    private void page(String path, String html) throws Exception {
        // A file sits at the URL's path under the folder, e.g.
        // gujarati/rashi-bhavishya/mithun-rashi-bhavishya.asp. SiteServer maps a request path to
        // this file after dropping its leading slash.
        Path file = folder.getRoot().toPath().resolve("gujarati/rashi-bhavishya/" + path);
        Files.createDirectories(file.getParent());
        // Written as UTF-8 to match the server's charset header, so the Gujarati text reads back
        // intact.
        Files.write(file, ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the sign screen of mithun (3), as a tap on the home screen does. */
    private ViewGrammer openSign() {
        // These are the same extras a tap on the home screen's third row sends.
        Intent sign = new Intent().putExtra("message1", "3").putExtra("month1", SIGN);
        return Robolectric.buildActivity(ViewGrammer.class, sign).setup().get();
    }

    /** Opens the sign screen and taps the reading in the given row. */
    private Activity openReading(int row) {
        ViewGrammer signScreen = openSign();
        Screens.tap((RecyclerView) signScreen.findViewById(R.id.list), row);
        Intent reading = shadowOf(signScreen).getNextStartedActivity();
        // Rows map to screens as ViewGrammer routes them: row 0 to MainActivity1, rows 1 and 2 to
        // weekly_data.
        Class<? extends Activity> screen = row == 0 ? MainActivity1.class : weekly_data.class;
        Activity activity = Robolectric.buildActivity(screen, reading).setup().get();
        // Idling delivers the finished fetch's result, posted to the main looper, before the cards
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView cards(Activity reading) {
        return Screens.laidOut((RecyclerView) reading.findViewById(R.id.act_recyclerview));
    }

    @Test
    public void signScreenOpensEachReadingWithTheSign() {
        ViewGrammer signScreen = openSign();
        RecyclerView list = Screens.laidOut((RecyclerView) signScreen.findViewById(R.id.list));
        assertEquals(3, list.getChildCount());

        // The daily row sends no Finder, so the first expected value is null.
        String[] finders = {null, "week", "month"};
        for (int row = 0; row < 3; row++) {
            // Each tap queues one started intent, which the next line takes off in tap order.
            Screens.tap(list, row);
            Intent started = shadowOf(signScreen).getNextStartedActivity();
            assertEquals(row == 0 ? MainActivity1.class.getName() : weekly_data.class.getName(), started.getComponent().getClassName());
            assertEquals(finders[row], started.getStringExtra("Finder"));
            assertEquals("3", started.getStringExtra("message1"));
            assertEquals(SIGN, started.getStringExtra("month1"));
        }
    }

    @Test
    public void dailyShowsOneCardPerContentBoxOfTheSignsPage() throws Exception {
        // Three content boxes must give three cards. Each heading splits around the word ભવિષ્ય,
        // keeping the spaces: "પ્રેમ ભવિષ્ય કાલે" gives "પ્રેમ " and " કાલે". A heading without
        // that word, like the third, becomes the whole first part, with "" as the second.
        page("mithun-rashi-bhavishya.asp",
                "<div class=\"ui-large-content-box\"><div class=\"ui-large-hdg\">મિથુન ભવિષ્ય આજે</div>"
                        + "<div class=\"ui-large-content text-justify\">પહેલું લખાણ</div></div>"
                        + "<div class=\"ui-large-content-box\"><div class=\"ui-large-hdg\">પ્રેમ ભવિષ્ય કાલે</div>"
                        + "<div class=\"ui-large-content text-justify\">બીજું લખાણ</div></div>"
                        + "<div class=\"ui-large-content-box\"><div class=\"ui-large-hdg\">સ્વાસ્થ્ય</div>"
                        + "<div class=\"ui-large-content text-justify\">ત્રીજું લખાણ</div></div>");

        RecyclerView cards = cards(openReading(0));
        assertEquals(3, cards.getChildCount());
        View second = cards.getChildAt(1);
        assertEquals("પ્રેમ ", Screens.text(second, R.id.row_tv_blog_author));
        assertEquals(" કાલે", Screens.text(second, R.id.row_tv_blog_upload_date));
        assertEquals("બીજું લખાણ", Screens.text(second, R.id.row_tv_blog_title));
        assertEquals("સ્વાસ્થ્ય", Screens.text(cards.getChildAt(2), R.id.row_tv_blog_author));
        assertEquals("", Screens.text(cards.getChildAt(2), R.id.row_tv_blog_upload_date));
    }

    @Test
    public void weeklyAndMonthlyEachFetchTheirOwnPage() throws Exception {
        // The weekly and monthly pages sit under their own weekly/ and monthly/ folders. Each has
        // a text-center div, shown as the date, and a ui-large-content div, shown as the body.
        page("weekly/mithun-rashi-bhavishya.asp",
                "<div class=\"text-center\">અઠવાડિયું</div><div class=\"ui-padding-all ui-large-content text-justify\">સાપ્તાહિક લખાણ</div>");
        page("monthly/mithun-rashi-bhavishya.asp",
                "<div class=\"text-center\">મહિનો</div><div class=\"ui-padding-all ui-large-content text-justify\">માસિક લખાણ</div>");

        Activity weekly = openReading(1);
        assertEquals("Weekly Rashi Bhavishya", weekly.getTitle().toString());
        RecyclerView cards = cards(weekly);
        assertEquals(1, cards.getChildCount());
        // The weekly card's first field is a fixed label, not text from the page.
        assertEquals("સાપ્તાહિક રાશિફળ", Screens.text(cards.getChildAt(0), R.id.row_tv_blog_author));
        assertEquals("અઠવાડિયું", Screens.text(cards.getChildAt(0), R.id.row_tv_blog_upload_date));
        assertEquals("સાપ્તાહિક લખાણ", Screens.text(cards.getChildAt(0), R.id.row_tv_blog_title));

        Activity monthly = openReading(2);
        assertEquals("Monthly Rashi Bhavishya", monthly.getTitle().toString());
        cards = cards(monthly);
        assertEquals(1, cards.getChildCount());
        // The monthly label ends in a space and the current year, worked out at run time, so only
        // the ending is compared.
        String year = " " + Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(Screens.text(cards.getChildAt(0), R.id.row_tv_blog_author).endsWith(year));
        assertEquals("મહિનો", Screens.text(cards.getChildAt(0), R.id.row_tv_blog_upload_date));
        assertEquals("માસિક લખાણ", Screens.text(cards.getChildAt(0), R.id.row_tv_blog_title));
    }

    @Test
    public void missingPageLeavesAnEmptyListAndHidesTheProgressBar() {
        // No page was written, so the fetch gets a 404. The adapter is still set, with zero items,
        // and the progress bar is hidden.
        Activity daily = openReading(0);
        assertEquals(0, cards(daily).getAdapter().getItemCount());
        assertEquals(View.GONE, daily.findViewById(R.id.progress1).getVisibility());
    }

    @Test
    public void offlineShowsTheSnackbarAndFetchesNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, each screen shows the snackbar and never sets an adapter. The null adapter is
        // what separates this case from the empty list of a missing page.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int row = 0; row < 3; row++) {
            Activity reading = openReading(row);
            assertEquals("No internet connection!", ((TextView) reading.findViewById(R.id.snackbar_text)).getText().toString());
            assertNull(cards(reading).getAdapter());
        }
    }
}
