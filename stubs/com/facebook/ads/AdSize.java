// Stand-in for the Facebook Audience Network SDK, which cannot be had here: no ad is ever
// filled and no listener is ever called. Only the members that the app calls.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
