/*
 * Serves a rewarded placement through one of two MoPub formats, chosen by the type field of the
 * request JSON: a full-screen interstitial held by this adapter, or a rewarded video addressed by
 * ad unit id. load records adType and adUnitId, and showAd later switches on them, so show depends
 * on a prior load. The interstitial path keeps an object with its own listener. The video path
 * registers a listener with MopubNetwork per ad unit and uses the static MoPubRewardedVideos
 * calls.
 */
package com.appodeal.ads.adapters.mopub.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mopub.MopubAdListener;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;

public class MopubRewardedAdapter extends UnifiedRewarded<MopubNetwork.RequestParams> {

    @Nullable
    @VisibleForTesting
    MoPubInterstitial interstitial;

    @VisibleForTesting
    String adType;

    private String adUnitId;

    /**
     * Set when the interstitial is shown, and cleared when a configuration change re-registers it.
     */
    private boolean showPending = false;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams rewardedParams,
                     @NonNull MopubNetwork.RequestParams adParams,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        // A missing type yields interstitial; for example {"type":"rewarded"} takes the video
        // path, while a value such as banner fails at once with IncorrectAdunit.
        adType = adParams.jsonData.optString("type","interstitial");
        adUnitId = adParams.adUnitId;

        switch (adType){
            case "interstitial":
                loadInterstitial(activity, adParams, callback);
                break;
            case "rewarded":
                loadRewardedVideo(activity, adParams, callback);
                break;
            default:
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        }
    }

    private void loadInterstitial(@NonNull Activity activity,
                                  @NonNull MopubNetwork.RequestParams adParams,
                                  @NonNull UnifiedRewardedCallback callback) {
        // Uses the adUnitId field that load has already set, not the value from adParams.
        interstitial = new MoPubInterstitial(activity, adUnitId);
        // The network also tracks the interstitial. onDestroy later passes the same object to
        // unregisterInterstitial again before destroying it.
        interstitial.setInterstitialAdListener(new MopubAdListener(callback, true));
        MopubNetwork.unregisterInterstitial(interstitial);
        // Only keywords are passed to the interstitial; location is used only on the
        // rewarded-video path.
        if (adParams.keywords != null) {
            interstitial.setKeywords(adParams.keywords);
        }
        interstitial.load();
    }

    private void loadRewardedVideo(@NonNull Activity activity,
                                   @NonNull MopubNetwork.RequestParams adParams,
                                   @NonNull UnifiedRewardedCallback callback) {
        MoPubRewardedVideoManager.RequestParameters requestParameters = null;

        // Request parameters are built only when keywords or a location are present; otherwise
        // null is passed to the load.
        if (adParams.keywords != null || adParams.location != null) {
            requestParameters = new MoPubRewardedVideoManager.RequestParameters(
                    adParams.keywords, null, adParams.location, null);
        }

        // If MopubNetwork rejects the listener for this ad unit, no load is started and
        // InternalError is reported. The listener hands the ad unit to releaseAdUnit on load
        // failure, playback error and close.
        if (MopubNetwork.registerRewardedListener(adUnitId, new MopubRewardedListener(callback))) {
            MoPubRewardedVideos.loadRewardedVideo(adUnitId, requestParameters);
        } else {
            callback.onAdLoadFailed(LoadingError.InternalError);
        }
    }

    @Override
    public void show(@NonNull final Activity activity, @NonNull final UnifiedRewardedCallback callback) {
        // When the network reports shouldAwaitReady, showing waits for awaitReady. Otherwise the ad
        // is shown immediately.
        if (MopubNetwork.shouldAwaitReady()) {
            MopubNetwork.awaitReady(activity, new MopubNetwork.ReadyCallback() {
                @Override
                public void onReady() {
                    showAd(callback);
                }
            });
        } else {
            showAd(callback);
        }
    }

    private void showAd(@NonNull UnifiedRewardedCallback callback) {
        // An adType other than these two matches no case, so showAd makes no callback.
        switch (adType) {
            case "interstitial":
                if (interstitial != null && interstitial.isReady()) {
                    // Set before show so the next configuration change with an activity resumes
                    // this interstitial.
                    showPending = true;
                    interstitial.show();
                } else {
                    callback.onAdShowFailed();
                }
                break;
            case "rewarded":
                // Availability is checked by ad unit id at show time, since this path keeps no ad
                // object.
                if (MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
                    MoPubRewardedVideos.showRewardedVideo(adUnitId);
                } else {
                    callback.onAdShowFailed();
                }
                break;
        }
    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity,
                                  @NonNull AppState appState,
                                  @NonNull UnifiedRewardedCallback callback,
                                  boolean isChangingConfigurations) {
        super.onAppStateChanged(activity, appState, callback, isChangingConfigurations);
        // Acts only during a configuration change with an activity; showPending is consumed, so a
        // shown interstitial is re-registered at most once per show.
        if (isChangingConfigurations && activity != null) {
            if (interstitial != null && showPending) {
                showPending = false;
                MopubNetwork.registerInterstitial(activity, interstitial);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the interstitial is released here; the rewarded-video listener is released by
        // MopubRewardedListener through releaseAdUnit.
        if (interstitial != null) {
            MopubNetwork.unregisterInterstitial(interstitial);
            interstitial.setInterstitialAdListener(null);
            interstitial.destroy();
            interstitial = null;
        }
    }
}
