/*
 * Receives IronSource SDK events for one interstitial instance and forwards them to the unified
 * interstitial callback. It reads its owner's loaded and errored flags to tell a first a event
 * from a later one. It removes itself from IronSourceNetwork on events a after load or error, b, c
 * and e. The in-progress flag is cleared on c, e and a repeated a, while b goes through
 * onInterstitialLoadFailed instead.
 */
package com.appodeal.ads.adapters.ironsource.interstitial;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.ironsource.mediationsdk.a1.i_2;

class IronSourceInterstitialListener implements i_2 {
    @NonNull
    private final IronSourceInterstitial owner;
    @NonNull
    private final UnifiedInterstitialCallback callback;

    IronSourceInterstitialListener(@NonNull IronSourceInterstitial owner,
                                   @NonNull UnifiedInterstitialCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * After an earlier load, this unregisters, clears the in-progress flag and reports expiry.
     * After an earlier error, it only unregisters and clears, with nothing sent to the callback.
     */
    @Override
    public void a(String instanceId) {
        // A load event after the ad already loaded or failed is not reported as a new load
        if (owner.loaded || owner.errored) {
            IronSourceNetwork.removeInterstitialListener(instanceId);
            IronSourceNetwork.setInterstitialInProgress(false);
            if (owner.loaded) {
                callback.onAdExpired();
            }
        } else {
            callback.onAdLoaded();
        }
    }

    @Override
    public void b(String instanceId, com.ironsource.mediationsdk.x0.b error) {
        // Unregisters and notifies IronSourceNetwork before the callback runs. error.a() is mapped
        // through toLoadingError, and a null error reaches the callback as a null LoadingError.
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.onInterstitialLoadFailed();
        if (error != null) {
            callback.printError(error.b(), error.a());
            callback.onAdLoadFailed(IronSourceNetwork.toLoadingError(error.a()));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void c(String instanceId, com.ironsource.mediationsdk.x0.b error) {
        // Always ends with onAdShowFailed, and prints the error's details first only when an error
        // object is present.
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialInProgress(false);
        if (error != null) {
            callback.printError(error.b(), error.a());
        }
        callback.onAdShowFailed();
    }

    @Override
    public void d(String instanceId) {
        // Only forwards the event, and leaves the listener registered for the later close and
        // click events.
        callback.onAdShown();
    }

    @Override
    public void e(String instanceId) {
        // Unregisters and clears the in-progress flag before onAdClosed, so a new load isn't
        // reported as canceled.
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialInProgress(false);
        callback.onAdClosed();
    }

    @Override
    public void f(String instanceId) {
        // Forwards the event only; registration and flags are left unchanged.
        callback.onAdClicked();
    }
}
