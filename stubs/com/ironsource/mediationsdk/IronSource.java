// Stand-in for the ironSource ad SDK in demand-only mode (an ad service, under the names the adapters
// use): a load of a usable instance id reports ready, a blank one fails with error 3 (unknown
// instance); show reports opened, rewarded for a rewarded instance, then closed. Callbacks go to the
// main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.a1.i_2;
import com.ironsource.mediationsdk.a1.j;
import com.ironsource.mediationsdk.x0.b;

import java.util.HashSet;
import java.util.Set;

public class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static String appKey;
    private static i_2 interstitialListener;
    private static j rewardedListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewarded = new HashSet<>();

    /** Starts the SDK in demand-only mode with the app key. */
    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    public static String getVersion() {
        // A fixed string in this stub; ironSource returns the version of its SDK.
        return "1.0";
    }

    /** Sets the one listener of every interstitial instance. */
    public static void setInterstitialListener(i_2 listener) {
        interstitialListener = listener;
    }

    /** Sets the one listener of every rewarded instance. */
    public static void L(j listener) {
        rewardedListener = listener;
    }

    /** Whether the interstitial instance is ready. */
    public static boolean m(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    /** Whether the rewarded instance is ready. */
    public static boolean n(String instanceId) {
        return readyRewarded.contains(instanceId);
    }

    /** Loads the interstitial instance. */
    public static void v(String instanceId) {
        MAIN.post(() -> {
            if (interstitialListener == null) {
                return;
            }
            b error = failure(instanceId);
            if (error != null) {
                interstitialListener.b(instanceId, error);
            } else {
                readyInterstitials.add(instanceId);
                interstitialListener.a(instanceId);
            }
        });
    }

    /** Loads the rewarded instance. */
    public static void x(String instanceId) {
        MAIN.post(() -> {
            if (rewardedListener == null) {
                return;
            }
            b error = failure(instanceId);
            if (error != null) {
                rewardedListener.a(instanceId, error);
            } else {
                readyRewarded.add(instanceId);
                rewardedListener.e(instanceId);
            }
        });
    }

    /** Shows the interstitial instance. */
    public static void Z(String instanceId) {
        MAIN.post(() -> {
            // A show of an instance that is not ready calls no listener in this stub, whereas
            // ironSource reports a show failure.
            if (interstitialListener != null && readyInterstitials.remove(instanceId)) {
                // Closed follows opened at once; ironSource reports closed only when the user
                // dismisses the ad.
                interstitialListener.d(instanceId);
                interstitialListener.e(instanceId);
            }
        });
    }

    /** Shows the rewarded instance. */
    public static void a0(String instanceId) {
        MAIN.post(() -> {
            if (rewardedListener != null && readyRewarded.remove(instanceId)) {
                rewardedListener.b(instanceId);
                rewardedListener.d(instanceId);
                rewardedListener.c(instanceId);
            }
        });
    }

    private static b failure(String instanceId) {
        return instanceId == null || instanceId.trim().isEmpty() ? new b(3, "unknown instance") : null;
    }
}
