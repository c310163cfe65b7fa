/*
 * Forwards myTarget banner events to the unified banner callback, reporting a loaded view at full
 * width and at the height fixed by the adapter.
 */
package com.appodeal.ads.adapters.mytarget.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.my.target.ads.MyTargetView;

class MyTargetBannerListener implements MyTargetView.MyTargetViewListener {

    private UnifiedBannerCallback callback;
    /**
     * Set once by the adapter, 50 or 90, and passed unchanged to onAdLoaded.
     */
    private int height;

    MyTargetBannerListener(UnifiedBannerCallback callback, int height) {
        this.callback = callback;
        this.height = height;
    }

    @Override
    public void onLoad(@NonNull MyTargetView myTargetView) {
        callback.onAdLoaded(myTargetView, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull MyTargetView myTargetView) {
        // The reason text is only logged; the failure itself carries no LoadingError.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    /**
     * Show events are not forwarded to the callback.
     */
    @Override
    public void onShow(@NonNull MyTargetView myTargetView) {

    }

    @Override
    public void onClick(@NonNull MyTargetView myTargetView) {
        callback.onAdClicked();
    }
}
