package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook ad SDK (ad services are not rebuilt): loadAd marks the ad loaded at
 * once and show only logs.
 */
public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * The Facebook SDK shows a full-screen ad here.
     */
    public void show() {
        Log.d("FacebookAds", "interstitial " + placementId);
    }
}
