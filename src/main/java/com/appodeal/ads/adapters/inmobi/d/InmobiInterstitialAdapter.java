/*
 * Runs one InMobi interstitial for the mediation layer: load creates the SDK object for the
 * network's placement id with a listener bound to that load's callback, attaches the shared extras
 * and starts the request. The nested listener turns SDK events into unified callback calls, and
 * show only reaches the SDK while the stored instance is ready.
 */
package com.appodeal.ads.adapters.inmobi.d;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/**
 * Wraps an InMobiInterstitial. Each load builds a new instance and listener, bound to that load's
 * callback.
 */
public class InmobiInterstitialAdapter extends UnifiedInterstitial<InmobiNetwork.InmobiParams> {

    /**
     * Holds the latest instance only; a new load replaces it, while the old instance's listener
     * still reports to the old callback.
     */
    @VisibleForTesting
    InMobiInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedInterstitialParams interstitialParams, @NonNull InmobiNetwork.InmobiParams params, @NonNull UnifiedInterstitialCallback callback) throws Exception {
        // The listener is given at construction, before extras are set and load starts, so no load
        // result is missed.
        interstitial = new InMobiInterstitial(activity, params.placementId, new InterstitialListener(callback));
        // The static map filled in InmobiNetwork.initialize, so a request carries the mediation
        // entries only when initialize has run before this load.
        interstitial.setExtras(InmobiNetwork.InmobiParams.extras);
        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // interstitial is null before load and after onDestroy. In that case, or while the ad is
        // not ready, a show failure is reported.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // Only the reference is dropped; after this, show reports onAdShowFailed because the
            // field is null.
            interstitial = null;
        }
    }

    /**
     * Maps InMobi interstitial events onto the unified interstitial callback, one event to one
     * callback call.
     */
    @VisibleForTesting
    static final class InterstitialListener extends InterstitialAdEventListener {

        /**
         * The callback of the load that built this listener; it is fixed, so events never reach
         * another load's callback.
         */
        private final UnifiedInterstitialCallback callback;

        InterstitialListener(@NonNull UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial interstitial) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
            // status may be null. Every load failure is reported as NoFill whatever the status
            // code.
            if (status != null) {
                // The message and code are logged before the failure, so the reason stays visible
                // though the reported error is always NoFill.
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial interstitial) {
            // The ad counts as shown on onAdDisplayed, not when show is called.
            callback.onAdShown();
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial interstitial) {
            callback.onAdShowFailed();
        }

        @Override
        public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params) {
            // The click params map is ignored; the callback gets no click details.
            callback.onAdClicked();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial interstitial) {
            // Dismissal is reported as onAdClosed, with no finished or reward event.
            callback.onAdClosed();
        }

    }
}
