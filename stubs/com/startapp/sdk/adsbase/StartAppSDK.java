// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static boolean testAdsEnabled;
    static String appId;
    static Boolean userConsent;

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }

    /**
     * Only stores the app id in this stub; StartApp's init also starts the SDK with the given
     * context.
     */
    public static void init(Context context, String appId) {
        StartAppSDK.appId = appId;
    }

    public static void setUserConsent(Context context, boolean consent) {
        userConsent = consent;
    }

    public static String getVersion() {
        return "1.0";
    }

    /** Why a load started now fails: null after init with a usable app id. */
    public static String loadError() {
        return appId == null || appId.trim().isEmpty() ? "No usable app id" : null;
    }
}
