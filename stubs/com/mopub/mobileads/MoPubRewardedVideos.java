// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.mobileads;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    /**
     * Takes no mediation settings, unlike MoPub's varargs overload.
     */
    public static void loadRewardedVideo(String adUnitId, MoPubRewardedVideoManager.RequestParameters parameters) {
        MoPub.post(() -> {
            if (MoPub.isUsable(adUnitId)) {
                loaded.add(adUnitId);
                listener.onRewardedVideoLoadSuccess(adUnitId);
            } else {
                listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    /** Started, completed with a reward of 1, then closed. */
    public static void showRewardedVideo(String adUnitId) {
        if (!loaded.remove(adUnitId)) {
            return;
        }
        MoPub.post(() -> {
            listener.onRewardedVideoStarted(adUnitId);
            // The reward is always 1, where MoPub pays the amount set for the ad unit.
            listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward(1));
            listener.onRewardedVideoClosed(adUnitId);
        });
    }
}
