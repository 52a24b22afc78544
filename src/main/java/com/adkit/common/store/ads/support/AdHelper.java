/*
 * Shows Google network ads in an activity. The constructor starts the SDK with the gAppId of the
 * first saved ads config, adds a standard banner to main_banner_container and starts it loading,
 * then creates an interstitial and loads it. A config must already be saved, because the ids come
 * from it and from AdUnits. The layout must already contain the container.
 */
package com.adkit.common.store.ads.support;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.tl.citizen.calculator.calculator.R;
import com.tl.citizen.calculator.calculator.ads.MyPreferences.MyPreferencesManager;

/**
 * Google network ads: a banner in the activity's main_banner_container and an interstitial.
 */
public class AdHelper {
    public InterstitialAd interstitialAd;

    public AdHelper(Activity activity) {
        MobileAds.initialize(activity, MyPreferencesManager.getAdsConfigList().get(0).gAppId);

        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdUnits.bannerId);
        LinearLayout adContainer = activity.findViewById(R.id.main_banner_container);
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AdUnits.interstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        // Shows the interstitial only once it has loaded; a call before that does nothing, and
        // nothing here loads a second one after it is shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
