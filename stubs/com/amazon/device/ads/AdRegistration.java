// Stand-in for the Amazon ad SDK, an ad service: a load with a usable app key (AdRegistration)
// fills, a blank one fails with REQUEST_ERROR; a banner or MREC is a plain View; show of an
// interstitial reports its dismissal. Callbacks go to the main looper.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRegistration {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static String appKey;
    static boolean testing;
    static boolean logging;

    private AdRegistration() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void enableTesting(boolean enabled) {
        testing = enabled;
    }

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }

    public static String getVersion() {
        // A fixed string here, unlike the real SDK, which reports its own version.
        return "1.0";
    }

    /** The error a request gets now: none with a usable app key, else the request error. */
    static AdError keyError() {
        return appKey == null || appKey.trim().isEmpty()
                ? new AdError(AdError.ErrorCode.REQUEST_ERROR, "Invalid application key") : null;
    }
}
