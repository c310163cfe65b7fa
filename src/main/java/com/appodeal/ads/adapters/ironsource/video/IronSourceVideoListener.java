/*
 * Relays IronSource interstitial events to a UnifiedVideoCallback for IronSourceVideoAdapter.
 * Unlike the rewarded listener, it does not compare instance ids; it uses the id only to remove
 * its own registration from IronSourceNetwork. Load failure, show failure and close each remove
 * the listener. Show failure and close also clear the shared in-progress flag, while load failure
 * goes through IronSourceNetwork.onInterstitialLoadFailed instead.
 */
package com.appodeal.ads.adapters.ironsource.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.ironsource.mediationsdk.a1.i_2;

class IronSourceVideoListener implements i_2 {

    @NonNull
    private final IronSourceVideoAdapter adapter;
    @NonNull
    private final UnifiedVideoCallback callback;

    IronSourceVideoListener(@NonNull IronSourceVideoAdapter adapter, @NonNull UnifiedVideoCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void a(@Nullable String instanceId) {
        // A success event counts as the load only while the adapter has neither loaded nor
        // errored. For example, once onLoaded has set isLoaded, a second success event unregisters
        // the listener, clears the in-progress flag and reports onAdExpired.
        if (!adapter.isLoaded && !adapter.hasError) {
            callback.onAdLoaded();
        } else {
            IronSourceNetwork.removeInterstitialListener(instanceId);
            IronSourceNetwork.setInterstitialInProgress(false);
            // After an error with no load, the event only cleans up and reports nothing to the
            // callback.
            if (adapter.isLoaded) {
                callback.onAdExpired();
            }
        }
    }

    @Override
    public void b(@Nullable String instanceId, com.ironsource.mediationsdk.x0.b ironSourceError) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.onInterstitialLoadFailed();
        if (ironSourceError != null) {
            callback.printError(ironSourceError.b(), ironSourceError.a());
            callback.onAdLoadFailed(IronSourceNetwork.toLoadingError(ironSourceError.a()));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void c(@Nullable String instanceId, com.ironsource.mediationsdk.x0.b ironSourceError) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialInProgress(false);
        if (ironSourceError != null) {
            callback.printError(ironSourceError.b(), ironSourceError.a());
        }
        callback.onAdShowFailed();
    }

    @Override
    public void d(@Nullable String instanceId) {
        // Shown and clicked events keep the listener registered, so close or show-failure events
        // can still reach this callback.
        callback.onAdShown();
    }

    @Override
    public void e(@Nullable String instanceId) {
        IronSourceNetwork.removeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialInProgress(false);
        callback.onAdClosed();
    }

    @Override
    public void f(@Nullable String instanceId) {
        callback.onAdClicked();
    }

}
