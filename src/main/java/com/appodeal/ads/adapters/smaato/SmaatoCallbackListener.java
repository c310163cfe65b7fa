/*
 * Turns banner-view events from the Smaato SDK into calls on a view callback. Load failures,
 * clicks and expiry are handled the same way for both formats, and the callback is fixed at
 * construction.
 */
package com.appodeal.ads.adapters.smaato;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.smaato.sdk.banner.ad.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * Shared by banner and MREC. Subclasses supply onAdLoaded because their callbacks report a loaded
 * view differently.
 */
public abstract class SmaatoCallbackListener<C extends UnifiedViewAdCallback> implements BannerView.EventListener {

    protected final C callback;

    public SmaatoCallbackListener(C callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError error) {
        // Errors go through the shared SmaatoNetwork mapping; for example, NETWORK_ERROR becomes
        // ConnectionError.
        callback.printError(error.toString(), null);
        callback.onAdLoadFailed(SmaatoNetwork.toLoadingError(error));
    }

    @Override
    public void onAdClicked(@NonNull BannerView bannerView) {
        callback.onAdClicked();
    }

    @Override
    public void onAdTTLExpired(@NonNull BannerView bannerView) {
        callback.onAdExpired();
    }
}
