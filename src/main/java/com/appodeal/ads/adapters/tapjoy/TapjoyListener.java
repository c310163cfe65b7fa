/*
 * Adapts one TJPlacement's request, content and video events to a full-screen callback. A load is
 * only reported by onContentReady, after the request phase has passed. Video errors count as show
 * failures, video completion as finished, and dismissal as closed.
 */
package com.appodeal.ads.adapters.tapjoy;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Maps one Tapjoy placement's content and video events onto a full-screen callback.
 */
public class TapjoyListener<T extends UnifiedFullscreenAdCallback> implements TJPlacementListener, TJPlacementVideoListener {

    private final T callback;

    public TapjoyListener(T callback) {
        this.callback = callback;
    }

    /** A request that succeeds with no content is no fill; with content, loaded follows on ready. */
    @Override
    public void onRequestSuccess(TJPlacement placement) {
        if (!placement.isContentAvailable()) {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        // Every request failure becomes NoFill whatever its code; the code is only logged with the
        // message.
        callback.printError(error.message, error.code);
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        callback.onAdLoaded();
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        callback.onAdShown();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        callback.onAdClosed();
    }

    @Override
    public void onClick(TJPlacement placement) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoError(TJPlacement placement, String message) {
        // A video error is treated as happening while showing, so it never reports a load failure.
        callback.printError(message, null);
        callback.onAdShowFailed();
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        callback.onAdFinished();
    }
}
