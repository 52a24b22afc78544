/*
 * Facebook network counterpart of AdHelper: it initialises Audience Network, puts a 50-high banner
 * into main_banner_container and loads an interstitial, both with the ids AdUnits holds. It shows
 * the interstitial on request, if it has loaded. setContentView and AdUnits.set must both have run
 * first.
 */
package com.adkit.common.store.ads.support;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.tl.citizen.calculator.calculator.R;

/**
 * Facebook network ads: a banner in the activity's main_banner_container and an interstitial.
 */
public class AdManager {
    public InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        AudienceNetworkAds.initialize(activity);

        AdView adView = new AdView(activity, AdUnits.bannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = activity.findViewById(R.id.main_banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(activity, AdUnits.interstitialId);
        interstitialAd.loadAd();
    }

    public void show() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
