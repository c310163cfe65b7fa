/*
 * Wraps a Tapjoy placement as a unified rewarded ad. load builds one TapjoyListener around the
 * callback, attaches it for both placement and video events, lets the params configure the
 * placement, then requests content. show displays the content only when it is ready, after handing
 * Tapjoy the current activity. onDestroy detaches the video listener and drops the placement, so a
 * later show reports failure.
 */
package com.appodeal.ads.adapters.tapjoy.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.tapjoy.TapjoyListener;
import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class TapjoyRewarded extends UnifiedRewarded<TapjoyNetwork.TapjoyAdParams> {

    @VisibleForTesting
    TJPlacement placement;

    @Override
    public void load(
            @NonNull final Activity activity,
            @NonNull UnifiedRewardedParams rewardedParams,
            @NonNull final TapjoyNetwork.TapjoyAdParams tapjoyAdParams,
            @NonNull final UnifiedRewardedCallback callback) throws Exception {
        TapjoyListener placementListener = new TapjoyListener<>(callback);
        placement = Tapjoy.getLimitedPlacement(tapjoyAdParams.placementName, placementListener);
        placement.setVideoListener(placementListener);
        // Configuration runs after the listeners are attached and before requestContent, so its
        // settings apply to this request.
        tapjoyAdParams.configurePlacement(placement);
        placement.requestContent();
    }

    @Override
    public void onDestroy() {
        if (placement != null) {
            // Clearing the video listener first stops video events from reaching the callback
            // through a placement this adapter no longer holds.
            placement.setVideoListener(null);
            placement = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        if (placement != null && placement.isContentReady()) {
            // The activity passed to show may differ from the one used in load, so Tapjoy is given
            // the current one just before showing.
            Tapjoy.setActivity(activity);
            placement.showContent();
        } else {
            callback.onAdShowFailed();
        }
    }
}
