/*
 * Forwards MoPub banner events for an MREC slot to the unified MREC callback. Load success passes
 * the loaded view on, and a click maps to onAdClicked. Failures destroy the view first and are
 * reported as either expiry or load failure.
 */
package com.appodeal.ads.adapters.mopub.mrec;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MopubBannerListener implements MoPubView.BannerAdListener {
    @NonNull
    private final UnifiedMrecCallback callback;

    MopubBannerListener(@NonNull UnifiedMrecCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        callback.onAdLoaded(banner);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // The view is destroyed before either callback runs, so a failed banner is never reused.
        banner.destroy();
        if (errorCode == MoPubErrorCode.EXPIRED) {
            callback.onAdExpired();
        } else {
            // A null code skips printError but still reports the load failure, always with a null
            // error.
            if (errorCode != null) {
                callback.printError(errorCode.toString(), errorCode.getIntCode());
            }
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        callback.onAdClicked();
    }

    /**
     * Expand and collapse are accepted and ignored.
     */
    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
