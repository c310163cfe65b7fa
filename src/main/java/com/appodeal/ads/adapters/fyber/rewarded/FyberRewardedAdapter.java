/*
 * Loads and shows a rewarded video through an ad spot. It works like the interstitial flow, but
 * also creates a video content controller. That controller is attached to the fullscreen unit
 * controller, and both share one RewardedEventsListener, so video completion reaches the callback.
 * show presents the ad only when the spot is ready; otherwise it reports a show failure. onDestroy
 * releases the spot, the unit controller and the content controller, nulling each one.
 */
package com.appodeal.ads.adapters.fyber.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

public class FyberRewardedAdapter extends UnifiedRewarded<FyberNetwork.SpotRequest> {

    private InneractiveAdSpot spot;
    private InneractiveFullscreenUnitController unitController;
    private InneractiveFullscreenVideoContentController contentController;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedRewardedParams params, @NonNull FyberNetwork.SpotRequest spotRequest, @NonNull UnifiedRewardedCallback callback) throws Exception {
        RewardedEventsListener localEventsListener = new RewardedEventsListener(callback);
        spot = spotRequest.getSpot();
        unitController = new InneractiveFullscreenUnitController();
        // One listener serves the unit controller, the content controller and the spot, so every
        // event lands on the same callback.
        unitController.setEventsListener(localEventsListener);
        contentController = new InneractiveFullscreenVideoContentController();
        contentController.setEventsListener(localEventsListener);
        // The content controller is attached to the unit controller, not to the spot, and this
        // happens before the unit controller joins the spot.
        unitController.addContentController(contentController);
        spot.setRequestListener(localEventsListener);
        spot.addUnitController(unitController);
        spot.requestAd(spotRequest.getRequest());
    }

    @Override
    public void onDestroy() {
        // Each object is null-checked, so onDestroy works before load or when called repeatedly.
        if (spot != null) {
            spot.destroy();
            spot = null;
        }
        if (unitController != null) {
            unitController.destroy();
            unitController = null;
        }
        if (contentController != null) {
            contentController.destroy();
            contentController = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // spot is null before load and after onDestroy; either case, or a spot that is not ready,
        // fails the show immediately.
        if (spot != null && spot.isReady()) {
            unitController.show(activity);
        } else {
            callback.onAdShowFailed();
        }
    }
}
