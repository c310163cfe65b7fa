/*
 * Loads an interstitial by building a bid list from the network params, preparing those bids, and
 * handing them to a new InterstitialAd together with a listener. The listener forwards each SDK
 * event to the unified video callback. The same bid list object is shared with the listener, so a
 * loaded ad's id can be checked against it. The ad field ties load, show, onError and onDestroy
 * together: show and the timeout report act only while it is set, and onDestroy releases and
 * clears it.
 */
package com.appodeal.ads.adapters.appodealx.interstitial2;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Interstitial adapter that drives an MeldeZo InterstitialAd through the unified video callback.
 * The ad field is null before load and after onDestroy.
 */
public class MeldeZoInterstitialAdapter extends UnifiedVideo<AppodealXNetwork.RequestParams> {
    /**
     * Assigned in load, read by show and onError, destroyed and set back to null in onDestroy.
     */
    @VisibleForTesting
    FullScreenAd ad;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedVideoParams unifiedAdParams,
                     @NonNull AppodealXNetwork.RequestParams adNetworkParams,
                     @NonNull UnifiedVideoCallback unifiedFullscreenCallback) throws Exception {
        // The third argument is 2 here, while the rewarded adapter passes 128. This one list goes
        // to prepareAds, loadAd and the listener alike.
        List<JSONObject> bids = AppodealXNetwork.createAdList(adNetworkParams.bundle, adNetworkParams.adUnits, 2);
        // Runs before the ad object exists, so the bids are prepared before any load request uses
        // them.
        AppodealXNetwork.prepareAds(activity, adNetworkParams.adPlacementId, bids);
        // Set before loadAd returns, so onError and show see the ad even while its load is still
        // pending.
        ad = new InterstitialAd();
        // All later load, show and close outcomes arrive through this listener, not through the
        // return of loadAd.
        ad.loadAd(activity, adNetworkParams.appKey, bids, Long.valueOf(unifiedAdParams.obtainSegmentId()), new MeldeZoInterstitialAdapter.VideoEventListener(unifiedFullscreenCallback, bids, unifiedAdParams));
    }

    @Override
    public void onDestroy() {
        // The null check makes a second onDestroy a no-op. Clearing the field makes any later show
        // report a failure.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback unifiedVideoCallback) {
        // With no ad (never loaded, or already destroyed), the failure goes straight to the
        // caller's callback, because no listener exists to report it.
        if (ad != null) {
            ad.show(activity);
        } else {
            unifiedVideoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        // Base handling always runs first. Only a TimeoutError with an ad present is also passed
        // to the ad as error 1005.
        super.onError(loadingError);
        if (ad != null && loadingError == LoadingError.TimeoutError) {
            ad.trackError(1005);
        }
    }

    /**
     * Holds the callback, the bid list and the params given at load time, and maps each SDK event
     * onto one unified callback call.
     */
    @VisibleForTesting
    final static class VideoEventListener implements FullScreenAdListener {
        private final UnifiedVideoCallback callback;
        private final List<JSONObject> ads;
        private final UnifiedVideoParams params;

        VideoEventListener(@NonNull UnifiedVideoCallback callback,
                           @NonNull List<JSONObject> ads, @NonNull UnifiedVideoParams params) {
            this.callback = callback;
            this.ads = ads;
            this.params = params;
        }

        @Override
        public int getPlacementId() {
            // Read from the params on each call rather than cached.
            return Integer.valueOf(params.obtainPlacementId());
        }

        @Override
        public void onFullScreenAdCompleted() {

        }

        @Override
        public void onFullScreenAdFailedToLoad(@NonNull AdError reason) {
            // Every load failure is logged with the SDK's reason and then reported as NoFill,
            // whatever the AdError says.
            callback.printError(reason.toString(), null);
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject object) {
            Bundle extras = new Bundle();
            extras.putString("demand_source", object.getDemandSource());
            extras.putDouble("ecpm", object.getEcpm());
            // The id is added only when findAd locates it among this load's bids. If the returned
            // id is not in the list, the bundle carries just demand_source and ecpm.
            if (AppodealXNetwork.findAd(object.getAdId(), ads) != null) {
                extras.putString("id", object.getAdId());
            }
            // Ad info is sent before onAdLoaded, so it is in place when the load is reported.
            callback.onAdInfoRequested(extras);
            callback.onAdLoaded();
        }

        @Override
        public void onFullScreenAdShown() {
            callback.onAdShown();
        }

        @Override
        public void onFullScreenAdClosed(boolean finished) {
            // finished true gives onAdFinished then onAdClosed. false gives onAdClosed alone.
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
            // The AdError is dropped; only the failure itself is reported.
            callback.onAdShowFailed();
        }

        @Override
        public void onFullScreenAdExpired() {
            callback.onAdExpired();
        }
    }
}
