package com.facebook.ads;

/** Stand-in for the Facebook ad SDK (ad services are not rebuilt): banner sizes. */
public enum AdSize {
    BANNER_HEIGHT_50
}
