/*
 * Adapts InMobi interstitial ads to the Appodeal unified rewarded interface. load creates an
 * InMobiInterstitial for the placement with a listener holding the callback, applies the shared
 * extras and starts loading. show displays the ad only when it exists and reports ready. The
 * listener maps each InMobi event onto one callback call: an unlocked reward is reported as a
 * finished ad, and every load failure is reported as no fill.
 */
package com.appodeal.ads.adapters.inmobi.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InmobiRewardedAdapter extends UnifiedRewarded<InmobiNetwork.InmobiParams> {

    /**
     * Replaced on each load; show needs it to be non-null and ready.
     */
    @VisibleForTesting
    InMobiInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams unifiedParams,
                     @NonNull InmobiNetwork.InmobiParams adapterParams,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        interstitial = new InMobiInterstitial(activity, adapterParams.placementId,
                new InmobiRewardedListener(callback));
        interstitial.setExtras(InmobiNetwork.InmobiParams.extras);
        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // Covers both a missing interstitial and one that is not ready yet; either case reports a
        // show failure and does not call InMobi's show.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Only drops the reference, so a later show reports failure; no InMobi teardown happens
        // here.
        if (interstitial != null) {
            interstitial = null;
        }
    }

    /**
     * Static, so it holds only the callback and no reference to the adapter instance.
     */
    @VisibleForTesting
    static final class InmobiRewardedListener extends InterstitialAdEventListener {
        private final UnifiedRewardedCallback callback;

        InmobiRewardedListener(@NonNull UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus adRequestStatus) {
            // The status may be null; it is printed only when present, and the callback always
            // gets NoFill.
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
            // A display failure after a successful load is reported as a show failure, the same
            // way show reports a missing or unready ad.
            callback.onAdShowFailed();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdClosed();
        }

        @Override
        public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            callback.onAdClicked();
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            // Unlocking the reward is the signal for a completed view; the reward map is not read.
            callback.onAdFinished();
        }
    }
}
