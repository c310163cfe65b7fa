/*
 * One object serves as both the load listener and the click listener of a banner request, so that
 * request's load, failure and clicks share one owner and one SDK listener.
 */
package com.meldezo.applovin;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;

/**
 * Renders a received AppLovin banner into its owner's BannerView and relays the failure and the
 * clicks to the SDK's banner listener.
 */
class ApplovinBannerListener implements AppLovinAdLoadListener, AppLovinAdClickListener {
    private final ApplovinBannerAd owner;
    private final BannerListener listener;

    ApplovinBannerListener(@NonNull ApplovinBannerAd owner, @NonNull BannerListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // Passes itself along with the ad, as the object that also handles clicks on the rendered
        // banner.
        owner.renderAd(ad, this);
    }

    /**
     * 204 is AppLovin's no fill; any other code is an internal error.
     */
    @Override
    public void failedToReceiveAd(int errorCode) {
        // Example: 204 gives NoFill; any other code, such as -1, gives InternalError.
        listener.onBannerFailedToLoad(errorCode == 204 ? AdError.NoFill : AdError.InternalError);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        // Every click is relayed; none are filtered.
        listener.onBannerClicked();
    }
}
