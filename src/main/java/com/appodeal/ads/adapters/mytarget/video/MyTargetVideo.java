/*
 * Adapts a myTarget InterstitialAd to the unified video ad interface. load creates the ad for the
 * configured slot, applies custom parameters, attaches a listener that relays SDK events to the
 * callback, and starts loading. show plays the held ad, or reports a show failure when none
 * exists, and onDestroy releases it.
 */
package com.appodeal.ads.adapters.mytarget.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.my.target.ads.InterstitialAd;

public class MyTargetVideo extends UnifiedVideo<MyTargetNetwork.MyTargetParams> {

    /**
     * Set by load and cleared by onDestroy; show checks it for null before use.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedVideoParams adTypeParams,
                     @NonNull MyTargetNetwork.MyTargetParams adNetworkParams,
                     @NonNull UnifiedVideoCallback callback) throws Exception {
        interstitialAd = new InterstitialAd(adNetworkParams.slotId, activity);
        // Custom parameters are applied before load() is called, so the request is made with them.
        adNetworkParams.applyCustomParams(interstitialAd.getCustomParams());
        interstitialAd.setListener(new MyTargetVideoListener(callback));
        interstitialAd.load();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the reference makes a later show report onAdShowFailed instead of touching
            // a destroyed ad.
            interstitialAd = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }
}
