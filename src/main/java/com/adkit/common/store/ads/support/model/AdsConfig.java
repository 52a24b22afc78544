/*
 * Holds one ads configuration as plain strings, set by the constructor in field order.
 * MyPreferencesManager stores a list of these through Gson, which matches JSON keys to field
 * names, so renaming a field brings that field back null from configs saved earlier. AdUnits.set
 * reads adType and the four unit ids, and AdHelper reads the first config's gAppId.
 */
package com.adkit.common.store.ads.support.model;

/**
 * The ads configuration that the ads server sends for an app. adType is ads_status ("0" is the
 * Google network, anything else the Facebook network) and appId is more_app_id.
 */
public class AdsConfig {
    public String status, message, gAppId, adType, banner, interstitial, fbBanner, fbInterstitial,
            glNativeKey, nativeKey, unityId, version, appId, firebaseKey;

    public AdsConfig(String status, String message, String gAppId, String adType, String banner,
                     String interstitial, String fbBanner, String fbInterstitial, String glNativeKey,
                     String nativeKey, String unityId, String version, String appId, String firebaseKey) {
        this.status = status;
        this.message = message;
        this.gAppId = gAppId;
        this.adType = adType;
        this.banner = banner;
        this.interstitial = interstitial;
        this.fbBanner = fbBanner;
        this.fbInterstitial = fbInterstitial;
        this.glNativeKey = glNativeKey;
        this.nativeKey = nativeKey;
        this.unityId = unityId;
        this.version = version;
        this.appId = appId;
        this.firebaseKey = firebaseKey;
    }
}
