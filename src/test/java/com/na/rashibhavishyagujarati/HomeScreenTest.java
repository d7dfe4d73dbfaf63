/*
 * Robolectric tests of horoscope_main. They check its twelve rows in order, with and without a
 * network, the intent that a tap on a row sends to ViewGrammer, and the ad counter. Each test
 * builds a fresh activity with setup(), which runs create, start and resume.
 */
package com.na.rashibhavishyagujarati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Gujarati sign names in list order. Row i must show the number i+1 in view u and SIGNS[i]
     * plus the fixed suffix in view n.
     */
    private static final String[] SIGNS = {"મેષ", "વૃષભ", "મિથુન", "કર્ક", "સિંહ", "કન્યા", "તુલા", "વૃશ્વિક", "ધન", "મકર", "કુંભ", "મીન"};

    private void assertTwelveSigns(horoscope_main home) {
        // Without a tall layout, getChildCount would count only the rows that fit on screen, not
        // all twelve.
        RecyclerView list = Screens.laidOut((RecyclerView) home.findViewById(R.id.list));
        assertEquals(12, list.getChildCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(String.valueOf(i + 1), Screens.text(list.getChildAt(i), R.id.u));
            assertEquals(SIGNS[i] + " રાશિ ભવિષ્ય ૨૦૨૦", Screens.text(list.getChildAt(i), R.id.n));
        }
    }

    @Test
    public void listsTheTwelveSignsInOrder() {
        assertTwelveSigns(Robolectric.buildActivity(horoscope_main.class).setup().get());
    }

    @Test
    public void offlineStillListsTheSigns() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The test still expects the same
        // twelve rows.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTwelveSigns(Robolectric.buildActivity(horoscope_main.class).setup().get());
    }

    @Test
    public void tapOnARowOpensItsSign() {
        horoscope_main home = Robolectric.buildActivity(horoscope_main.class).setup().get();
        // Row index 4 is the fifth sign, so message1 is "5" and month1 is SIGNS[4] with the
        // suffix.
        Screens.tap((RecyclerView) home.findViewById(R.id.list), 4);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewGrammer.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("message1"));
        assertEquals("સિંહ રાશિ ભવિષ્ય ૨૦૨૦", started.getStringExtra("month1"));
    }

    @Test
    public void interstitialComesOnTapsOneThreeFive() {
        horoscope_main home = Robolectric.buildActivity(horoscope_main.class).setup().get();
        // The count is set back to 3 each time the ad is shown.
        int[] afterTap = {3, 4, 3, 4, 3};
        // Each Ads() call stands for one tap. The counts expected after taps one to five alternate
        // 3 and 4, which puts the ad on taps one, three and five.
        for (int count : afterTap) {
            home.Ads();
            assertEquals(count, home.adShowCount);
        }
    }
}
