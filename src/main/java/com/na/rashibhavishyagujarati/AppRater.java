/*
 * Decides on each call to show() whether to put up the rating dialog, using counters kept in the
 * "apprater" SharedPreferences file, so they outlive the process. The two thresholds must be set
 * through the setters before show(). Left at their default of 0, both checks pass and the dialog
 * comes on the very first call. Only the Rate and No thanks buttons write the flag that makes
 * later calls return at once; the counters themselves are never reset.
 */
package com.na.rashibhavishyagujarati;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app once it has been launched launchesBeforePrompt times and
 * daysBeforePrompt days have passed since its first launch. Both are kept in SharedPreferences.
 * Later asks again on a later launch; Rate and No thanks end the asking.
 */
public class AppRater {
    /**
     * MenuTest writes "apprater" and "date_firstlaunch" directly, so renaming a key breaks those
     * tests.
     */
    private static final String PREFS = "apprater";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH = "date_firstlaunch";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";

    private Context context;
    private int daysBeforePrompt;
    private int launchesBeforePrompt;

    public AppRater(Context context) {
        this.context = context;
    }

    public void setDaysBeforePrompt(int daysBeforePrompt) {
        this.daysBeforePrompt = daysBeforePrompt;
    }

    public void setLaunchesBeforePrompt(int launchesBeforePrompt) {
        this.launchesBeforePrompt = launchesBeforePrompt;
    }

    /**
     * Counts this launch, and shows the prompt when both thresholds are reached.
     */
    public void show() {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        // Each call counts, whether or not a dialog follows.
        long launches = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        // With no stored date this falls back to now, and the next line stores it. From then on
        // the first-launch time stays fixed unless someone overwrites the key.
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, now);
        // The write comes before the threshold check, so launches that show no dialog are still
        // counted; apply() saves in the background.
        prefs.edit().putLong(LAUNCH_COUNT, launches).putLong(FIRST_LAUNCH, firstLaunch).apply();
        // With 7 launches and 3 days, the sixth call returns here. A seventh call with the first
        // launch four days back goes on to the dialog. Past both thresholds, every later call
        // shows the dialog again until the flag is set. The 24L keeps the product in long, so a
        // large day count cannot overflow int.
        if (launches < launchesBeforePrompt || now < firstLaunch + daysBeforePrompt * 24L * 60 * 60 * 1000) {
            return;
        }

        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before leaving for the store page, so the next launch
                        // shows nothing even if the user never rates.
                        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNeutralButton(R.string.later, null)
                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .show();
    }
}
