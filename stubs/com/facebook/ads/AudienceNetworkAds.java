/*
 * Stand-in for Facebook Audience Network's AudienceNetworkAds, written for this app only.
 * The stand-in serves no ads (see AdView and InterstitialAd), so initialisation has nothing to do.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        // Nothing to set up: no ad is ever served.
    }
}
