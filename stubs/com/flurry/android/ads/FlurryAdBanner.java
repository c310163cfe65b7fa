// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class FlurryAdBanner {
    private final Context context;
    private final ViewGroup container;
    private final String adSpace;
    private FlurryAdTargeting targeting;
    private FlurryAdBannerListener listener;

    public FlurryAdBanner(Context context, ViewGroup container, String adSpace) {
        this.context = context;
        this.container = container;
        this.adSpace = adSpace;
    }

    /**
     * The targeting is stored but never read here, so test ads change nothing, unlike the real
     * SDK.
     */
    public void setTargeting(FlurryAdTargeting targeting) {
        this.targeting = targeting;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Only an empty ad space fails here; the real fetch can also fail for no fill or network
     * errors.
     */
    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adSpace == null || adSpace.trim().isEmpty()) {
                listener.onError(this, FlurryAdErrorType.FETCH, 0);
            } else {
                listener.onFetched(this);
            }
        });
    }

    /** Puts the ad, a plain View, into the container. */
    public void displayAd() {
        container.addView(new View(context));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRendered(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
