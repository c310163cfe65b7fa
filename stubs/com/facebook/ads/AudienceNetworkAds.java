// Stand-in for the Facebook Audience Network SDK entry point (an ad service): keeps what it is told.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    /** This process is never the SDK's own ad process. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    /**
     * This marks the SDK initialized at once, while the real SDK completes initialization
     * asynchronously.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static String getVersion() {
        return "1.0";
    }
}
