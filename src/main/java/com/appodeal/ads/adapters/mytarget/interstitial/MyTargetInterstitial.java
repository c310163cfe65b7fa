/*
 * Drives one interstitial through load, show and destroy, keeping the SDK ad in a field between
 * these calls. load creates the ad for the slot, applies custom parameters, attaches the event
 * listener and starts loading. show only works after a load and otherwise reports a show failure.
 */
package com.appodeal.ads.adapters.mytarget.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.my.target.ads.InterstitialAd;

public class MyTargetInterstitial extends UnifiedInterstitial<MyTargetNetwork.MyTargetParams> {

    private InterstitialAd ad;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedInterstitialParams params, @NonNull MyTargetNetwork.MyTargetParams data, @NonNull UnifiedInterstitialCallback callback) throws Exception {
        ad = new InterstitialAd(data.slotId, activity);
        data.applyCustomParams(ad.getCustomParams());
        ad.setListener(new InterstitialListener(callback));
        ad.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        if (ad != null) {
            ad.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
            // Clearing the field makes a later show report failure instead of calling a destroyed
            // ad, and makes repeated destroy calls do nothing.
            ad = null;
        }
    }
}
