package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook ad SDK (ad services are not rebuilt): nothing to set up. */
public class AudienceNetworkAds {
    /**
     * Empty here, unlike the SDK, which sets itself up.
     */
    public static void initialize(Context context) {
    }
}
