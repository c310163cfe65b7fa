/*
 * Forwards banner-style view events from the network SDK to a unified view callback. A click
 * becomes onAdClicked, and a load failure becomes an optional logged message plus a no-fill error.
 * Each subclass adds onReceiveAd, because each ad format reports a loaded view differently.
 */
package com.appodeal.ads.adapters.startapp;

import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

public abstract class BannerAdListener<UnifiedAdCallbackType extends UnifiedViewAdCallback> implements BannerListener {

    protected final UnifiedAdCallbackType callback;

    public BannerAdListener(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onAdClicked();
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        // Only a BannerStandard view exposes an error message. Other views skip the log but still
        // report no fill.
        if (view instanceof BannerStandard) {
            callback.printError(((BannerStandard) view).getErrorMessage(), null);
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onImpression(View view) {
        // Not used
    }
}
