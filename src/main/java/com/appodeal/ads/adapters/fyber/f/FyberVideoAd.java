/*
 * Loads and shows a full-screen video ad through the Inneractive SDK. load creates one
 * FyberVideoListener and registers it on the spot as its request listener, and on both the unit
 * controller and the video content controller as their events listener. It then attaches the
 * content controller to the unit controller and the unit controller to the spot, and requests the
 * ad. show presents the unit controller only when the spot reports ready. onDestroy releases all
 * three objects and nulls them, so a later show reports a failure.
 */
package com.appodeal.ads.adapters.fyber.f;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

public class FyberVideoAd extends UnifiedVideo<FyberNetwork.SpotRequest> {

    private InneractiveAdSpot spot;
    private InneractiveFullscreenUnitController unitController;
    private InneractiveFullscreenVideoContentController contentController;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedVideoParams videoParams, @NonNull FyberNetwork.SpotRequest spotRequest, @NonNull UnifiedVideoCallback callback) throws Exception {
        FyberVideoListener listener = new FyberVideoListener(callback);

        spot = spotRequest.getSpot();
        unitController = new InneractiveFullscreenUnitController();
        unitController.setEventsListener(listener);

        contentController = new InneractiveFullscreenVideoContentController();
        contentController.setEventsListener(listener);
        // All listeners and controllers are attached before requestAd, so the request's outcome
        // and later playback events reach the callback through the one listener.
        unitController.addContentController(contentController);

        spot.setRequestListener(listener);
        spot.addUnitController(unitController);
        spot.requestAd(spotRequest.getRequest());
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        // A null spot covers show before load or after onDestroy. unitController is assigned in
        // the same load call as spot, so it is set whenever spot is.
        if (spot != null && spot.isReady()) {
            unitController.show(activity);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Each field is null-checked separately, so onDestroy is harmless before load or when
        // called twice.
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
}
