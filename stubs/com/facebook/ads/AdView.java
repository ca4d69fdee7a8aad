/*
 * Stand-in for Facebook Audience Network's banner AdView, written for this app only.
 * It is a View (the app adds it to a container) that shows nothing and takes no space; loadAd() loads
 * nothing and destroy() has nothing to release.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
        // No ad is ever served.
    }

    @Override
    public void destroy() {
        // Nothing was loaded.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
