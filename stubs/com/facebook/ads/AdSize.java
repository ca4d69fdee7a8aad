/*
 * Stand-in for Facebook Audience Network's AdSize: the banner size the app asks for.
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public String toString() {
        return "AdSize{height=" + heightDp + "dp}";
    }
}
