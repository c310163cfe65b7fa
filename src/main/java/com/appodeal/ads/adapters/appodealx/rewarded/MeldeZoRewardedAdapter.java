/*
 * Loads a rewarded video by building a bid list from the network params, preparing it, and passing
 * it to a new RewardedVideoAd with a listener. The listener translates SDK events into unified
 * rewarded callback calls. The listener keeps the same bid list so it can tell whether a loaded
 * ad's id belongs to this request. The ad field is shared by load, show, onError and onDestroy:
 * show and the timeout report need it set, and onDestroy destroys and clears it.
 */
package com.appodeal.ads.adapters.appodealx.rewarded;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.RewardedVideoAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Rewarded adapter around an MeldeZo RewardedVideoAd. The ad field is null before load and after
 * onDestroy, and non-null in between.
 */
public class MeldeZoRewardedAdapter extends UnifiedRewarded<AppodealXNetwork.RequestParams> {
    /**
     * Written by load and cleared by onDestroy. show and onError read it to decide whether there
     * is an ad to act on.
     */
    @VisibleForTesting
    FullScreenAd ad;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedRewardedParams unifiedAdParams,
                     @NonNull AppodealXNetwork.RequestParams adNetworkParams,
                     @NonNull UnifiedRewardedCallback unifiedFullscreenCallback) throws Exception {
        // Passes 128 as the third argument, where the interstitial adapter passes 2. The resulting
        // list is reused unchanged by prepareAds, loadAd and the listener.
        List<JSONObject> bids = AppodealXNetwork.createAdList(adNetworkParams.bundle, adNetworkParams.adUnits, 128);
        // Must come before loadAd, which receives the same prepared list.
        AppodealXNetwork.prepareAds(activity, adNetworkParams.adPlacementId, bids);
        // Assigned before the load starts, so a timeout reported while loading can still reach
        // this ad.
        ad = new RewardedVideoAd();

        // Results come back only through the listener's callbacks.
        ad.loadAd(activity, adNetworkParams.appKey, bids, Long.valueOf(unifiedAdParams.obtainSegmentId()), new MeldeZoRewardedAdapter.RewardedEventListener(unifiedFullscreenCallback, bids, unifiedAdParams));
    }

    @Override
    public void onDestroy() {
        // Guarded so that repeated destroy calls do nothing. The null afterwards routes a later
        // show to the failure branch.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback unifiedRewardedCallback) {
        // No ad means there is no listener to report through, so the failure is sent directly.
        if (ad != null) {
            ad.show(activity);
        } else {
            unifiedRewardedCallback.onAdShowFailed();
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        // The superclass handles every error first. Error 1005 is sent to the ad only on
        // TimeoutError while an ad exists.
        super.onError(loadingError);
        if (ad != null && loadingError == LoadingError.TimeoutError) {
            ad.trackError(1005);
        }
    }

    /**
     * Bridges SDK events to one UnifiedRewardedCallback, using the bids and params captured in
     * load.
     */
    @VisibleForTesting
    final static class RewardedEventListener implements FullScreenAdListener {
        private final UnifiedRewardedCallback callback;
        private final List<JSONObject> ads;
        private final UnifiedRewardedParams params;

        RewardedEventListener(@NonNull UnifiedRewardedCallback callback,
                              @NonNull List<JSONObject> ads, @NonNull UnifiedRewardedParams params) {
            this.callback = callback;
            this.ads = ads;
            this.params = params;
        }

        @Override
        public int getPlacementId() {
            // Taken from the params each time it is asked for.
            return Integer.valueOf(params.obtainPlacementId());
        }

        @Override
        public void onFullScreenAdCompleted() {

        }

        @Override
        public void onFullScreenAdFailedToLoad(@NonNull AdError reason) {
            // Logs the SDK reason, then always reports NoFill regardless of the error kind.
            callback.printError(reason.toString(), null);
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject object) {
            Bundle extras = new Bundle();
            extras.putString("demand_source", object.getDemandSource());
            extras.putDouble("ecpm", object.getEcpm());
            // findAd must locate the returned id among this request's bids for the id to be
            // included. Otherwise only demand source and eCPM are sent.
            if (AppodealXNetwork.findAd(object.getAdId(), ads) != null) {
                extras.putString("id", object.getAdId());
            }
            // Sent ahead of onAdLoaded so the info is available when the load is signalled.
            callback.onAdInfoRequested(extras);
            callback.onAdLoaded();
        }

        @Override
        public void onFullScreenAdShown() {
            callback.onAdShown();
        }

        @Override
        public void onFullScreenAdClosed(boolean finished) {
            // onAdFinished fires only when the SDK reports finished true; onAdClosed follows in
            // every case.
            if (finished) {
                callback.onAdFinished();
            }
            callback.onAdClosed();
        }

        @Override
        public void onFullScreenAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onFullScreenAdFailedToShow(@NonNull AdError adError) {
            // The SDK's reason is not forwarded.
            callback.onAdShowFailed();
        }

        @Override
        public void onFullScreenAdExpired() {
            callback.onAdExpired();
        }
    }
}
