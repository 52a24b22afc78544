/*
 * Holds the banner and interstitial ids picked from a saved ads config, which AdHelper and
 * AdManager read when they build their ads, and gives the ads server's base address.
 */
package com.adkit.common.store.ads.support;

import com.adkit.common.store.ads.support.model.AdsConfig;

/**
 * The ad unit ids of the configured network, set when the ads config is saved, and the address
 * of the ads server.
 */
public class AdUnits {
    public static String bannerId, interstitialId;

    public static void set(AdsConfig config) {
        // Both ids follow the same test, so the banner and the interstitial always come from one
        // network.
        boolean google = config.adType.equals("0");
        bannerId = google ? config.banner : config.fbBanner;
        interstitialId = google ? config.interstitial : config.fbInterstitial;
    }

    /** The ads server's base address: the system property ads.server, read at each request. */
    public static String serverUrl() {
        return System.getProperty("ads.server", "http://203.0.113.10");
    }
}
