// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullscreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void showTo(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
