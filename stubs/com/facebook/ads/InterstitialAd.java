// Stand-in for the Facebook Audience Network SDK, which cannot be had here: no ad is ever
// filled and no listener is ever called. Only the members that the app calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Drops the listener; the SDK calls it back on load, display and error.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    /** Returns false: no ad is ever loaded, so none is shown. */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
