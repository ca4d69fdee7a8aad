/*
 * Stand-in for Facebook Audience Network's InterstitialAd, written for this app only.
 * loadAd(buildLoadAdConfig().withAdListener(l).build()) never loads anything: l.onError(this, AdError.NO_FILL)
 * is posted to the main looper (unless destroy() comes first). isAdLoaded() is always false and show() does
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class InterstitialAd implements Ad {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
        // No ad network is contacted, so neither argument is kept.
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        final InterstitialAdListener listener = config == null ? null : config.listener;
        if (listener == null) {
            return;
        }
        mainHandler.postAtTime(() -> listener.onError(InterstitialAd.this, AdError.NO_FILL),
                this, SystemClock.uptimeMillis());
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Returns whether an ad was shown: never. */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(this);
    }

    /** Returned by {@link #buildLoadAdConfig()}. */
    public final class LoadConfigBuilder {
        private InterstitialAdListener listener;

        private LoadConfigBuilder() {
        }

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    /** What {@link #loadAd(LoadConfig)} takes. */
    public static final class LoadConfig {
        private final InterstitialAdListener listener;

        private LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
