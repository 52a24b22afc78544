package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): nothing to set up. */
public class MobileAds {
    /**
     * Empty here, unlike the SDK, which starts its ad services.
     */
    public static void initialize(Context context, String appId) {
    }
}
