// Stand-in for the InMobi ad SDK, an ad service: a load with a placement id above 0 fills, a placement id
// of 0 (none given) fails with REQUEST_INVALID; banners are plain Views, show of an interstitial reports
// displayed, rewards unlocked and dismissed. Callbacks go to the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

/** A full-screen ad; it shows once per load. */
public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    Map<String, String> extras;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            InMobiAdRequestStatus failure = InMobiAdRequestStatus.check(placementId);
            ready = failure == null;
            if (failure != null) {
                listener.onAdLoadFailed(this, failure);
            } else {
                listener.onAdLoadSucceeded(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Displayed, rewards unlocked, dismissed; or display failed when not loaded. */
    public void show() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasReady) {
                listener.onAdDisplayFailed(this);
                return;
            }
            // Every show fires onRewardsUnlocked with an empty map and dismisses at once; InMobi
            // reports rewards only for rewarded placements and dismisses when the user closes the
            // ad.
            listener.onAdDisplayed(this);
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
