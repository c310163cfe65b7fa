// Stand-in for the Smaato ad SDK: a loaded rewarded ad; shown once, it reports started, reward, then
// closed (main looper).
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitialAd {
    private final EventListener listener;
    private boolean shown;

    RewardedInterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public boolean isAvailableForPresentation() {
        return !shown;
    }

    /**
     * Shows nothing, unlike Smaato, and rewards without any video played.
     */
    public void showAd() {
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdStarted(this);
            listener.onAdReward(this);
            listener.onAdClosed(this);
        });
    }
}
