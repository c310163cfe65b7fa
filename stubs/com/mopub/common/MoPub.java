// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static final String SDK_VERSION = "5.13.1";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initialized;

    /** Initializes asynchronously; the listener runs on the main looper once it is done. */
    public static void initializeSdk(Context context, String adUnitId, SdkInitializationListener listener) {
        // Takes an ad unit id where MoPub takes an SdkConfiguration, and only sets the flag, with
        // no real setup.
        MAIN.post(() -> {
            initialized = true;
            listener.onInitializationFinished();
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    /** Posts to the main looper. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** True for a usable ad unit id. */
    public static boolean isUsable(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }
}
