/*
 * Base for AppLovin full-screen ads. load asks the AppLovin ad service for the next ad for the
 * token and routes the result through an ApplovinAdRequestListener bound to this object and the
 * caller's listener. Nothing in this class sets the ad field.
 */
package com.meldezo.applovin;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;

abstract class ApplovinFullScreenAd extends FullScreenAdObject {
    protected FullScreenAdListener listener;
    AppLovinSdk sdk;
    AppLovinAd ad;
    private String adToken;
    ApplovinAdRequestListener requestListener;

    ApplovinFullScreenAd(@NonNull String adToken, @NonNull AppLovinSdk sdk,
                         @NonNull FullScreenAdListener listener) {
        this.adToken = adToken;
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void destroy() {
        //no impl
    }

    public void load() {
        AppLovinAdService adService = sdk.getAdService();
        // Each call to load makes a new request listener and replaces any earlier one held here.
        requestListener = new ApplovinAdRequestListener(this, listener);
        adService.loadNextAdForAdToken(adToken, requestListener);
    }
}
