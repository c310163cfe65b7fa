/*
 * Forwards MoPub rewarded-video events to the unified rewarded callback. Load failure, playback
 * error and close all call releaseAdUnit before reporting, and this frees the ad unit that the
 * adapter registered with MopubNetwork. Load success, start, click and completion only report to
 * the callback.
 */
package com.appodeal.ads.adapters.mopub.rewarded;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

class MopubRewardedListener implements MoPubRewardedVideoListener {
    @NonNull
    private final UnifiedRewardedCallback callback;

    MopubRewardedListener(@NonNull UnifiedRewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        MopubNetwork.releaseAdUnit(adUnitId);
        // The error code is declared non-null here, so it is printed without a null check.
        callback.printError(errorCode.toString(), errorCode.getIntCode());
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        callback.onAdLoaded();
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        callback.onAdShown();
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        callback.onAdClicked();
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        MopubNetwork.releaseAdUnit(adUnitId);
        callback.onAdShowFailed();
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        MopubNetwork.releaseAdUnit(adUnitId);
        callback.onAdClosed();
    }

    /**
     * Neither the reward nor the set of ad unit ids is inspected; completion always reports
     * onAdFinished to this callback.
     */
    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
        callback.onAdFinished();
    }
}
