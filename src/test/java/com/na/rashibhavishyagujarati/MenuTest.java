/*
 * Drives horoscope_main's options menu through Robolectric shadows and checks the intent each item
 * starts. It then exercises the AppRater prompt across repeated launches. Within one test every
 * launch shares the same application and so the same preferences, which lets the launch count
 * build up. Each test still begins with empty preferences.
 */
package com.na.rashibhavishyagujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen's menu and its rating prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The page AppRater and the menu open: the store URL followed by the app's package name.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.na.rashibhavishyagujarati";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private horoscope_main launch() {
        horoscope_main home = Robolectric.buildActivity(horoscope_main.class).setup().get();
        // Idling runs work queued on the main looper during startup before the test inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * commit() writes at once, so the next launch reads the new date. AppRater keeps any stored
     * date, so 4 here means the three-day wait has already passed.
     */
    private void firstLaunchDaysAgo(int days) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - days * DAY).commit();
    }

    /** Launches the app and returns the rating prompt it showed, or null. */
    private AlertDialog launchForPrompt() {
        // A dialog counts as this launch's prompt only if the shown list grew and the latest
        // dialog is still up. An earlier, dismissed prompt is therefore never returned twice.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The cast assumes the only dialog a launch shows is the rating prompt.
        return ShadowDialog.getShownDialogs().size() > shown && latest.isShowing() ? (AlertDialog) latest : null;
    }

    private void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // Idling lets the click's effects run before the next step: the dismiss, the preference
        // write and any started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensTheStorePage() {
        horoscope_main home = launch();
        // clickMenuItem calls onOptionsItemSelected with an item of this id.
        shadowOf(home).clickMenuItem(R.id.rate);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE_PAGE, started.getDataString());
    }

    @Test
    public void privacyPolicyShowsThePolicy() {
        horoscope_main home = launch();
        shadowOf(home).clickMenuItem(R.id.pp);
        Intent started = shadowOf(home).getNextStartedActivity();
        privatepolicy policy = Robolectric.buildActivity(privatepolicy.class, started).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void shareSendsTheBodyWithThePackageName() {
        horoscope_main home = launch();
        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is sharebody followed directly by the package name, with no separator.
        assertEquals(home.getString(R.string.sharebody) + "com.na.rashibhavishyagujarati", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.shareTitle), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void promptWaitsForSevenLaunchesThenStopsAfterNoThanks() {
        firstLaunchDaysAgo(4);
        for (int i = 1; i < 7; i++) {
            // Launches one to six stay below the count of seven, so none of them prompts.
            assertNull(launchForPrompt());
        }
        // The seventh launch prompts, and Later is pressed. Later writes nothing, so the eighth
        // launch (count 8, still at least 7) prompts again; No thanks then sets the flag and the
        // ninth launch shows nothing.
        press(launchForPrompt(), DialogInterface.BUTTON_NEUTRAL);
        press(launchForPrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(launchForPrompt());
    }

    @Test
    public void promptWaitsForThreeDays() {
        // Two days back, the first nine launches pass the count from the seventh on but fail the
        // day check.
        firstLaunchDaysAgo(2);
        for (int i = 1; i < 10; i++) {
            assertNull(launchForPrompt());
        }
        // Moved to exactly three days back: now is at least first launch plus 3 × DAY, so the
        // tenth launch prompts.
        firstLaunchDaysAgo(3);
        assertNotNull(launchForPrompt());
    }

    @Test
    public void promptsRateOpensTheStorePage() {
        firstLaunchDaysAgo(4);
        for (int i = 1; i < 7; i++) {
            launch();
        }
        AlertDialog prompt = launchForPrompt();
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(STORE_PAGE, started.getDataString());
        // Rate has set the flag, so this launch returns before counting and shows nothing.
        assertNull(launchForPrompt());
    }
}
