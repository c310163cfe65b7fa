// Stand-in for the Ogury (Presage) ad SDK (an ad service): a load with a usable ad unit id (or, with
// no AdConfig, the started asset key) reports loaded, a blank one reports error 2 (unknown ad unit);
// show reports displayed, rewarded for the opt-in video, then closed. Callbacks go to the main looper.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitialCallback;

public interface PresageOptinVideoCallback extends PresageInterstitialCallback {
    void onAdRewarded(RewardItem rewardItem);
}
