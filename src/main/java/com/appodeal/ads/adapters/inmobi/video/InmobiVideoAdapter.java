/*
 * Adapts InMobi interstitial ads to the Appodeal unified video interface, following the same load
 * and show flow as the rewarded adapter. load creates an InMobiInterstitial for the placement with
 * a listener holding the callback, applies the shared extras and starts loading, and show plays it
 * only once it reports ready. The listener forwards load, display, dismiss and click events one to
 * one and has no reward handling.
 */
package com.appodeal.ads.adapters.inmobi.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InmobiVideoAdapter extends UnifiedVideo<InmobiNetwork.InmobiParams> {

    /**
     * Replaced on each load; show needs it to be non-null and ready.
     */
    @VisibleForTesting
    InMobiInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedVideoParams unifiedParams,
                     @NonNull InmobiNetwork.InmobiParams adapterParams,
                     @NonNull UnifiedVideoCallback callback) throws Exception {
        interstitial = new InMobiInterstitial(activity, adapterParams.placementId,
                new InmobiVideoListener(callback));
        interstitial.setExtras(InmobiNetwork.InmobiParams.extras);
        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        // A missing interstitial or one not yet ready both end in onAdShowFailed and never call
        // InMobi's show.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Only clears the reference so a later show fails cleanly; no InMobi teardown happens
        // here.
        if (interstitial != null) {
            interstitial = null;
        }
    }

    /**
     * Static nested class, so it keeps the callback but holds no reference to the adapter.
     */
    @VisibleForTesting
    static final class InmobiVideoListener extends InterstitialAdEventListener {
        private final UnifiedVideoCallback callback;

        InmobiVideoListener(@NonNull UnifiedVideoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus adRequestStatus) {
            // The status can be null; its message and code are printed only when present, while
            // NoFill is reported either way.
            if (adRequestStatus != null) {
                callback.printError(adRequestStatus.getMessage(), adRequestStatus.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdShown();
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdShowFailed();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            // Dismissal maps to onAdClosed; no finished event is sent because this listener
            // handles no reward unlock.
            callback.onAdClosed();
        }

        @Override
        public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            callback.onAdClicked();
        }
    }
}
