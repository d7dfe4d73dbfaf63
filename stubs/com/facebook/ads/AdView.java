// Stand-in for the Facebook Audience Network SDK, which cannot be had here: no ad is ever
// filled and no listener is ever called. Only the members that the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing, while the SDK's loadAd fetches a banner into the view.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
