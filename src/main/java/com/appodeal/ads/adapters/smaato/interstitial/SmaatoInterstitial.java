/*
 * Loads and shows a Smaato interstitial for the mediation interstitial slot. load wraps the
 * callback in an InterstitialListener, sets mediation details on the static Interstitial entry
 * point when a name is present, and starts the load. show takes the ad that the listener holds.
 * The listener field links load, show and onDestroy, so show works only after a load whose ad is
 * still presentable.
 */
package com.appodeal.ads.adapters.smaato.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.InterstitialListener;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;

public class SmaatoInterstitial extends UnifiedInterstitial<SmaatoNetwork.AdRequestParams> {

    @VisibleForTesting
    InterstitialListener interstitialListener;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialParams params,
                     @NonNull SmaatoNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedInterstitialCallback callback) throws Exception {
        // Each load replaces the listener, and show uses the most recent one.
        interstitialListener = new InterstitialListener(callback);
        if (!TextUtils.isEmpty(adRequestParams.mediationName)) {
            // These setters are static, so they apply to the Interstitial entry point as a whole
            // rather than to this one request.
            Interstitial.setMediationNetworkName(adRequestParams.mediationName);
            Interstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            Interstitial.setMediationAdapterVersion(adRequestParams.adapterVersion);
        }
        Interstitial.loadAd(adRequestParams.adSpaceId, interstitialListener);
    }

    @Override
    public void onDestroy() {
        if (interstitialListener != null) {
            interstitialListener.destroy();
            interstitialListener = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // The listener is null before any load or after onDestroy, and the ad is null until a load
        // succeeds; either case ends in onAdShowFailed.
        InterstitialAd interstitialAd = interstitialListener != null ? interstitialListener.getAd() : null;
        if (interstitialAd != null && interstitialAd.isAvailableForPresentation()) {
            // The showing flag is set before showAd, so events raised during presentation already
            // see it.
            interstitialListener.setShowing(true);
            interstitialAd.showAd(activity);
        } else {
            callback.onAdShowFailed();
        }
    }
}
