/*
 * Loads and shows a fullscreen ad through an ad spot. load registers one
 * InterstitialEventsListener both as the spot's request listener and as the events listener of a
 * new fullscreen unit controller attached to the spot, then requests the ad. show presents the ad
 * only when the spot exists and is ready; otherwise it reports a show failure at once. onDestroy
 * releases and nulls both objects, so a later show fails.
 */
package com.appodeal.ads.adapters.fyber.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;

public class FyberInterstitialAdapter extends UnifiedInterstitial<FyberNetwork.SpotRequest> {

    private InneractiveAdSpot spot;
    private InneractiveFullscreenUnitController unitController;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedInterstitialParams params, @NonNull FyberNetwork.SpotRequest spotRequest, @NonNull UnifiedInterstitialCallback callback) throws Exception {
        InterstitialEventsListener localEventsListener = new InterstitialEventsListener(callback);
        spot = spotRequest.getSpot();
        unitController = new InneractiveFullscreenUnitController();
        spot.setRequestListener(localEventsListener);
        spot.addUnitController(unitController);
        unitController.setEventsListener(localEventsListener);
        // The request goes out last, after the listener and the controller are attached.
        spot.requestAd(spotRequest.getRequest());
    }

    @Override
    public void onDestroy() {
        // The null checks make onDestroy harmless before load or on a repeated call.
        if (spot != null) {
            spot.destroy();
            spot = null;
        }
        if (unitController != null) {
            unitController.destroy();
            unitController = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // spot is null before load and after onDestroy, and it is not ready until a request has
        // succeeded. Either case fails the show through the callback instead of calling the
        // controller.
        if (spot != null && spot.isReady()) {
            unitController.show(activity);
        } else {
            callback.onAdShowFailed();
        }
    }
}
