// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    static String appId;
    static int logLevel;
    static boolean gdprConsent;

    public static void initialize(Context context, String appId) {
        InneractiveAdManager.appId = appId;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    /**
     * This returns a fixed string, not the version of the linked SDK.
     */
    public static String getVersion() {
        return "7.5.4";
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
