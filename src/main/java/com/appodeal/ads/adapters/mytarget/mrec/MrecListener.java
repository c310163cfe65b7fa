/*
 * Relays MREC view events to the mediation callback, and hands over the loaded view itself on load
 * so it can be displayed.
 */
package com.appodeal.ads.adapters.mytarget.mrec;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.my.target.ads.MyTargetView;

class MrecListener implements MyTargetView.MyTargetViewListener {

    private final UnifiedMrecCallback callback;

    MrecListener(UnifiedMrecCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull MyTargetView myTargetView) {
        callback.onAdLoaded(myTargetView);
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull MyTargetView myTargetView) {
        // The SDK's reason is only logged; the failure carries no error code.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    /**
     * Shows are not forwarded; only load, failure and click reach the callback.
     */
    @Override
    public void onShow(@NonNull MyTargetView myTargetView) {

    }

    @Override
    public void onClick(@NonNull MyTargetView myTargetView) {
        callback.onAdClicked();
    }
}
