/*
 * show builds a new AppLovin interstitial dialog on each call and registers this object as its
 * display, click and video playback listener, then renders the ad the load stored. Each callback
 * maps onto one SDK listener call. The one exception is the watched-to-end result: it is kept in
 * finished and only reported when the ad is hidden.
 */
package com.meldezo.applovin;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

/**
 * AppLovin interstitial for an ad token: shows the loaded ad with the AppLovin interstitial dialog
 * and relays its display, click and video playback callbacks to the SDK's listener.
 */
class ApplovinInterstitialAd extends ApplovinFullScreenAd implements AppLovinAdDisplayListener,
        AppLovinAdClickListener, AppLovinAdVideoPlaybackListener {
    /** Whether the video was watched to its end; reported when the ad is hidden. */
    private boolean finished;

    ApplovinInterstitialAd(@NonNull String adToken, @NonNull AppLovinSdk sdk,
                           @NonNull FullScreenAdListener listener) {
        super(adToken, sdk, listener);
    }

    @Override
    public void show(@NonNull Activity activity) {
        // ad is set by the load listener on success; a show before that reports RendererNotReady.
        if (ad == null) {
            listener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
        } else {
            AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, activity);
            dialog.setAdDisplayListener(this);
            dialog.setAdClickListener(this);
            dialog.setAdVideoPlaybackListener(this);
            dialog.showAndRender(ad);
        }
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        listener.onFullScreenAdShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        // finished stays false if the ad is hidden before any playback end, so closed(false) is
        // reported.
        listener.onFullScreenAdClosed(finished);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        listener.onFullScreenAdClicked();
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        // Example: fullyWatched true reports completed now and closed(true) on hide, while false
        // reports only closed(false). A later playback end overwrites the flag.
        finished = fullyWatched;
        if (fullyWatched) {
            listener.onFullScreenAdCompleted();
        }
    }
}
