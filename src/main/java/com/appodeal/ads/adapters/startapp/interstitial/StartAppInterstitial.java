/*
 * Loads and shows a full-page interstitial through the network SDK. load creates the ad and one
 * FullscreenAdListener and registers that listener for both video and load events. show reuses the
 * same listener so display events reach the load's callback, and onDestroy clears both references.
 */
package com.appodeal.ads.adapters.startapp.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.adapters.startapp.FullscreenAdListener;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppInterstitial extends UnifiedInterstitial<StartAppNetwork.StartAppAdParams> {

    @VisibleForTesting
    StartAppAd ad;
    @VisibleForTesting
    FullscreenAdListener<UnifiedInterstitialCallback> listener;

    @Override
    public void load(@NonNull Activity context,
                     @NonNull UnifiedInterstitialParams params,
                     @NonNull StartAppNetwork.StartAppAdParams adParams,
                     @NonNull UnifiedInterstitialCallback callback) throws Exception {
        ad = new StartAppAd(context);
        listener = new FullscreenAdListener<>(callback);
        // The video listener is registered before loadAd, so it is in place before any ad can
        // play.
        ad.setVideoListener(listener);
        ad.loadAd(StartAppAd.AdMode.FULLPAGE, adParams.getAdPreferences(context), listener);
    }

    @Override
    public void onDestroy() {
        ad = null;
        listener = null;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // ad is null before any load and after onDestroy. In those cases, or when the ad is not
        // ready, show fails at once through the callback passed to show, not through the listener.
        if (ad != null && ad.isReady()) {
            ad.showAd(listener);
        } else {
            callback.onAdShowFailed();
        }
    }
}
