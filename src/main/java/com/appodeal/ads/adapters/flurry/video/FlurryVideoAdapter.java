/*
 * Drives a Flurry interstitial as a video ad. load creates it with the placement key and targeting
 * from the init params, wires a VideoListener to the callback and starts fetching. show calls
 * displayAd only if the interstitial exists and is ready, and reports onAdShowFailed otherwise.
 * While nothing has been shown, app state changes that FlurryNetwork.isStateChangeRequired flags
 * for the stored activity expire the ad. onDestroy destroys the interstitial and clears both
 * references.
 */
package com.appodeal.ads.adapters.flurry.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.utils.app.AppState;
import com.flurry.android.ads.FlurryAdInterstitial;

import java.lang.ref.WeakReference;

public class FlurryVideoAdapter extends UnifiedVideo<FlurryNetwork.InitParams> {

    /**
     * Weak so that an ad sitting loaded does not hold on to a finished activity; null after
     * onDestroy.
     */
    @Nullable
    private WeakReference<Activity> activityRef;

    @Nullable
    private FlurryAdInterstitial interstitial;
    /**
     * Once true, it stays true for this adapter instance and stops the expiry path in
     * onAppStateChanged.
     */
    private boolean shown = false;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedVideoParams contextParams,
                     @NonNull FlurryNetwork.InitParams params,
                     @NonNull UnifiedVideoCallback callback) throws Exception {
        activityRef = new WeakReference<>(activity);

        // A repeated load replaces the field, so an earlier interstitial is no longer reachable
        // for show or destroy.
        interstitial = new FlurryAdInterstitial(activity, params.placementKey);
        interstitial.setTargeting(params.targeting);
        interstitial.setListener(new VideoListener(callback));
        interstitial.fetchAd();

    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity,
                                  @NonNull AppState state,
                                  @NonNull UnifiedVideoCallback callback,
                                  boolean isChangingConfigurations) {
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
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        if (interstitial != null && interstitial.isReady()) {
            shown = true;
            // The flag is raised first, so a state change triggered by the ad opening cannot
            // expire it.
            interstitial.displayAd();
        } else {
            callback.onAdShowFailed();
        }
    }
}
