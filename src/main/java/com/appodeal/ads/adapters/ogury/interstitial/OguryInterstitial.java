/*
 * Adapts an Ogury PresageInterstitial to the unified interstitial interface. load builds the
 * interstitial, passing an AdConfig only when an ad unit id is given, attaches the nested callback
 * that turns Presage events into unified callback calls, and starts loading. show displays the ad
 * only once the SDK reports it loaded; otherwise, or after onDestroy clears the reference, it
 * reports a show failure.
 */
package com.appodeal.ads.adapters.ogury.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

import io.presage.common.AdConfig;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

public class OguryInterstitial extends UnifiedInterstitial<OguryNetwork.OguryParams> {

    private PresageInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialParams unifiedInterstitialParams,
                     @NonNull OguryNetwork.OguryParams oguryParams,
                     @NonNull UnifiedInterstitialCallback callback) throws Exception {
        String adUnitId = oguryParams.adUnitId;
        // TextUtils.isEmpty is true for both null and "", so either falls back to the constructor
        // without an AdConfig instead of failing the load.
        if (TextUtils.isEmpty(adUnitId)) {
            interstitial = new PresageInterstitial(activity);
        } else {
            interstitial = new PresageInterstitial(activity, new AdConfig(adUnitId));
        }
        interstitial.setInterstitialCallback(new OguryInterstitialCallback(callback));
        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // interstitial is null before any load or after onDestroy, and isLoaded keeps show from
        // running while a load is pending or has failed; both cases end in onAdShowFailed.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped; no SDK destroy call is made here.
        interstitial = null;
    }

    @VisibleForTesting
    static final class OguryInterstitialCallback implements PresageInterstitialCallback {

        private final UnifiedInterstitialCallback callback;

        OguryInterstitialCallback(UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdAvailable() {
        }

        @Override
        public void onAdNotAvailable() {
            // Both onAdNotAvailable and onAdNotLoaded are reported as NoFill.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed() {
            callback.onAdShown();
        }

        @Override
        public void onAdError(int errorCode) {
            // Every error is logged with its message and code before branching, whether it ends as
            // expiry or as a load failure.
            callback.printError(OguryNetwork.getErrorMessage(errorCode), errorCode);
            // error code 4 means the loaded ad has expired
            if (errorCode == 4) {
                callback.onAdExpired();
            } else {
                // Any code other than 4 is converted by OguryNetwork.toLoadingError and reported
                // as a load failure.
                callback.onAdLoadFailed(OguryNetwork.toLoadingError(errorCode));
            }
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }
    }
}
