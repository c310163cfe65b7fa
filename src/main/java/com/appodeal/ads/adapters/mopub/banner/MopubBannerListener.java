/*
 * Maps MoPub banner events onto a UnifiedBannerCallback, passing along the width and height that
 * the adapter checked at load time. Expand and collapse events are ignored.
 */
package com.appodeal.ads.adapters.mopub.banner;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MopubBannerListener implements MoPubView.BannerAdListener {

    @NonNull
    private UnifiedBannerCallback callback;
    private int width;
    private int height;

    MopubBannerListener(@NonNull UnifiedBannerCallback callback, int width, int height) {
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        callback.onAdLoaded(banner, width, height);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        callback.onAdClicked();
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // The view is destroyed on every failure, including expiry, before either callback runs.
        banner.destroy();
        // EXPIRED is reported as expiry. Every other code, including null, becomes a load failure
        // with no LoadingError, and a non-null code is first logged by name and integer value.
        if (errorCode == MoPubErrorCode.EXPIRED) {
            callback.onAdExpired();
        } else {
            if (errorCode != null) {
                callback.printError(errorCode.toString(), errorCode.getIntCode());
            }
            callback.onAdLoadFailed(null);
        }
    }

}
