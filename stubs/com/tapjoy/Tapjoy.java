// Stand-in for the Tapjoy ad SDK, an ad service: a connect with a usable SDK key succeeds and a content
// request on a usable placement name fills, empty ones fail; show reports show, video completion and
// dismissal. Callbacks go to the main looper.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Static API: keeps what it is told. */
public class Tapjoy {
    static boolean debug;
    static boolean gdprScope;
    static String userConsent;
    static Activity activity;

    public static String getVersion() {
        return "12.4.2";
    }

    public static void setDebugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static void subjectToGDPR(boolean inScope) {
        gdprScope = inScope;
    }

    public static void setUserConsent(String consent) {
        userConsent = consent;
    }

    /**
     * Only the key's blankness decides the result here, with no network call and the context
     * ignored; Tapjoy's connect contacts its servers.
     */
    public static void limitedConnect(Context context, String sdkKey, TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sdkKey == null || sdkKey.trim().isEmpty()) {
                listener.onConnectFailure();
            } else {
                listener.onConnectSuccess();
            }
        });
    }

    public static TJPlacement getLimitedPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void setActivity(Activity value) {
        activity = value;
    }
}
