// Stand-in for the Ogury (Presage) ad SDK (an ad service): a load with a usable ad unit id (or, with
// no AdConfig, the started asset key) reports loaded, a blank one reports error 2 (unknown ad unit);
// show reports displayed, rewarded for the opt-in video, then closed. Callbacks go to the main looper.
package io.presage.interstitial.optinvideo;

import android.content.Context;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

/** An opt-in (rewarded) video: an interstitial that rewards. */
public class PresageOptinVideo extends PresageInterstitial {
    public PresageOptinVideo(Context context, AdConfig config) {
        super(context, config);
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        setInterstitialCallback(callback);
    }

    @Override
    protected void rewarded(PresageInterstitialCallback callback) {
        ((PresageOptinVideoCallback) callback).onAdRewarded(new RewardItem());
    }
}
