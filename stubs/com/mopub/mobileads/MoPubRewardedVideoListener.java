// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Set;

public interface MoPubRewardedVideoListener {
    void onRewardedVideoLoadSuccess(String adUnitId);

    void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode);

    void onRewardedVideoStarted(String adUnitId);

    void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode);

    void onRewardedVideoClicked(String adUnitId);

    void onRewardedVideoClosed(String adUnitId);

    void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward);
}
