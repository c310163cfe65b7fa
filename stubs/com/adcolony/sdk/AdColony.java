// Stand-in for the AdColony ad SDK, an ad service: an interstitial request for a usable zone id fills,
// an empty zone is not filled; show reports opened, a successful reward for the zone to the reward
// listener, then closed. Callbacks go to the main looper; destroy stops them.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColony {
    static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** One listener for the whole process; it gets every zone's rewards. */
    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    /**
     * Fills any non-empty zone without AdColony.configure having been called, unlike the real SDK,
     * which requires configure first.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onRequestNotFilled(new AdColonyZone());
            } else {
                AdColonyInterstitial ad = new AdColonyInterstitial(zoneId);
                ad.setListener(listener);
                listener.onRequestFilled(ad);
            }
        });
        return true;
    }
}
