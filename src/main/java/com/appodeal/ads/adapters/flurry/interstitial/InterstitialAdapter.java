/*
 * Wraps a Flurry interstitial in the unified interstitial lifecycle. load keeps a weak reference
 * to the activity, builds and targets the ad, attaches an InterstitialListener and starts the
 * fetch. show displays the ad only if it is ready and otherwise reports a show failure.
 * onAppStateChanged marks an ad that was loaded but never shown as expired when
 * FlurryNetwork.isStateChangeRequired accepts the activity change.
 */
package com.appodeal.ads.adapters.flurry.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.utils.app.AppState;
import com.flurry.android.ads.FlurryAdInterstitial;

import java.lang.ref.WeakReference;

public class InterstitialAdapter extends UnifiedInterstitial<FlurryNetwork.InitParams> {

    private FlurryAdInterstitial adInterstitial;
    /**
     * Set once the ad is displayed, so app state changes after that point no longer expire it.
     */
    private boolean shown = false;
    /**
     * A weak reference lets the activity be garbage-collected even while this adapter is still
     * held.
     */
    private WeakReference<Activity> activityRef;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialParams interstitialParams,
                     @NonNull FlurryNetwork.InitParams initParams,
                     @NonNull UnifiedInterstitialCallback callback) throws Exception {
        activityRef = new WeakReference<>(activity);
        adInterstitial = new FlurryAdInterstitial(activity, initParams.placementKey);
        adInterstitial.setTargeting(initParams.targeting);
        adInterstitial.setListener(new InterstitialListener(callback));
        adInterstitial.fetchAd();
    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity,
                                  @NonNull AppState state,
                                  @NonNull UnifiedInterstitialCallback callback,
                                  boolean isChangingConfigurations) {
        super.onAppStateChanged(activity, state, callback, isChangingConfigurations);
        // The expiry check only runs while shown is false, so an ad that is already on screen is
        // never reported as expired.
        if (!shown && FlurryNetwork.isStateChangeRequired(activityRef, activity, state, isChangingConfigurations)) {
            callback.onAdExpired();
        }
    }

    @Override
    public void onDestroy() {
        // The reference is cleared before the ad is destroyed, so later state checks see a null
        // activity reference.
        activityRef = null;
        if (adInterstitial != null) {
            adInterstitial.destroy();
            adInterstitial = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // An ad that is missing (never loaded or already destroyed) or not yet ready leads to
        // onAdShowFailed instead of displayAd.
        if (adInterstitial != null && adInterstitial.isReady()) {
            // shown is set before displayAd, so a state change that displaying triggers does not
            // expire the ad.
            shown = true;
            adInterstitial.displayAd();
        } else {
            callback.onAdShowFailed();
        }
    }
}
