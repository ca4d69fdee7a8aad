/*
 * Stand-in for Facebook Audience Network's Ad: the common type of the ad objects (AdView, InterstitialAd)
 * that listeners receive.
 */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
