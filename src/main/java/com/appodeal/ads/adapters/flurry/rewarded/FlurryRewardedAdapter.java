/*
 * Loads a Flurry interstitial and shows it as a rewarded ad. load builds the interstitial from the
 * placement key and targeting in the init params, attaches a RewardedListener that forwards SDK
 * events to the callback, and starts the fetch. show displays the ad only when the SDK reports it
 * ready, and otherwise reports a show failure. Until show succeeds, any app state change that
 * FlurryNetwork.isStateChangeRequired flags expires the ad. onDestroy releases the SDK object and
 * the activity reference.
 */
package com.appodeal.ads.adapters.flurry.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.utils.app.AppState;
import com.flurry.android.ads.FlurryAdInterstitial;

import java.lang.ref.WeakReference;

public class FlurryRewardedAdapter extends UnifiedRewarded<FlurryNetwork.InitParams> {

    /**
     * Held weakly so the adapter does not keep the loading activity alive; onAppStateChanged
     * compares it against the activity whose state changed.
     */
    @Nullable
    private WeakReference<Activity> activityRef;

    @Nullable
    private FlurryAdInterstitial interstitial;
    /**
     * Flips to true in show and never back, so after a successful show, state changes no longer
     * expire the ad.
     */
    private boolean shown = false;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams contextParams,
                     @NonNull FlurryNetwork.InitParams params,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        activityRef = new WeakReference<>(activity);

        // Each load builds a new interstitial and overwrites the field, so show and onDestroy act
        // only on the most recent one.
        interstitial = new FlurryAdInterstitial(activity, params.placementKey);
        interstitial.setTargeting(params.targeting);
        interstitial.setListener(new RewardedListener(callback));
        interstitial.fetchAd();
    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity,
                                  @NonNull AppState state,
                                  @NonNull UnifiedRewardedCallback callback,
                                  boolean isChangingConfigurations) {
        // The base handling runs first; the expiry check below only adds to it.
        super.onAppStateChanged(activity, state, callback, isChangingConfigurations);
        if (!shown && FlurryNetwork.isStateChangeRequired(activityRef, activity, state, isChangingConfigurations)) {
            callback.onAdExpired();
        }
    }

    @Override
    public void onDestroy() {
        activityRef = null;

        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        if (interstitial != null && interstitial.isReady()) {
            // Set before displayAd so that state changes caused by opening the ad's own screen are
            // not treated as expiry.
            shown = true;
            interstitial.displayAd();
        } else {
            callback.onAdShowFailed();
        }
    }
}
