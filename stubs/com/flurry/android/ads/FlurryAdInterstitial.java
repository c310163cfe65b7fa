// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FlurryAdInterstitial {
    private final String adSpace;
    private FlurryAdTargeting targeting;
    private FlurryAdInterstitialListener listener;
    private boolean ready;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setTargeting(FlurryAdTargeting targeting) {
        this.targeting = targeting;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adSpace == null || adSpace.trim().isEmpty()) {
                listener.onError(this, FlurryAdErrorType.FETCH, 0);
            } else {
                ready = true;
                listener.onFetched(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Display, then the video's completion, then close; the ad is spent. */
    public void displayAd() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onDisplay(this);
            listener.onVideoCompleted(this);
            listener.onClose(this);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
