/*
 * Maps Unity Ads events for one placement onto UnifiedVideoCallback. loaded makes onAdLoaded fire
 * once and keeps show failures from being forwarded before a load. shown turns on at the first
 * start event, and until then clicks, finish and close are ignored. Start and finish call the
 * UnityadsAdListener handlers first, so the base class still sees them.
 */
package com.appodeal.ads.adapters.unityads.video;

import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityadsAdListener;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.unity3d.ads.UnityAds;

class UnityadsVideoListener extends UnityadsAdListener {

    @VisibleForTesting
    boolean loaded;
    @VisibleForTesting
    boolean shown;

    private UnifiedVideoCallback callback;

    UnityadsVideoListener(String placementId, UnifiedVideoCallback callback) {
        super(placementId);
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(LoadingError e) {
        // A null error skips only the log line; onAdLoadFailed still receives it.
        if (e != null) {
            callback.printError(e.toString(), e.getCode());
        }
        callback.onAdLoadFailed(e);
    }

    @Override
    public void onLoaded() {
        // A second load notification for the same placement does not call onAdLoaded again.
        if (!loaded) {
            loaded = true;
            callback.onAdLoaded();
        }
    }

    @Override
    public void onShowFailed() {
        if (loaded) {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        if (!shown) return;
        callback.onAdClicked();
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        super.onUnityAdsFinish(placementId, finishState);
        // Finish before a start event, for example when playback never began, produces no callback
        // at all.
        if (!shown) return;
        // Only a COMPLETED finish adds onAdFinished; onAdClosed follows for every finish state
        // once shown is set.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        super.onUnityAdsStart(placementId);
        if (!shown) {
            shown = true;
            callback.onAdShown();
        }
    }

}
