/*
 * Made per owner and listener pair; it writes straight into the owner's ad field, which the
 * owner's show reads.
 */
package com.meldezo.applovin;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

/**
 * Stores a received AppLovin full-screen ad on its owner, so the owner can show it, and reports the
 * load or its failure to the SDK's listener.
 */
class ApplovinAdRequestListener implements AppLovinAdLoadListener {
    private final ApplovinFullScreenAd owner;
    private final FullScreenAdListener listener;

    ApplovinAdRequestListener(@NonNull ApplovinFullScreenAd owner, @NonNull FullScreenAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // The ad is stored before the loaded callback, so a show made from inside that callback
        // already finds it.
        owner.ad = ad;
        listener.onFullScreenAdLoaded(owner);
    }

    /**
     * 204 is AppLovin's no fill; any other code is an internal error.
     */
    @Override
    public void failedToReceiveAd(int errorCode) {
        // Example: 204 gives NoFill, while -1 or 500 give InternalError.
        listener.onFullScreenAdFailedToLoad(errorCode == 204 ? AdError.NoFill : AdError.InternalError);
    }
}
