// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A native ad: texts and image URLs by asset name; a click on its tracking view is reported. */
public class FlurryAdNative {
    private final String adSpace;
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private FlurryAdTargeting targeting;
    private FlurryAdNativeListener listener;
    private View trackingView;

    public FlurryAdNative(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setTargeting(FlurryAdTargeting targeting) {
        this.targeting = targeting;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    /** Fills title, description, cta, image and icon, named after the ad space. */
    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adSpace == null || adSpace.trim().isEmpty()) {
                listener.onError(this, FlurryAdErrorType.FETCH, 0);
                return;
            }
            for (String text : new String[]{"title", "description", "cta"}) {
                assets.put(text, new FlurryAdNativeAsset(text + " of " + adSpace));
            }
            for (String image : new String[]{"image", "icon"}) {
                assets.put(image, new FlurryAdNativeAsset("https://ads.example/" + adSpace + "/" + image + ".png"));
            }
            listener.onFetched(this);
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    /**
     * This replaces any click listener the view already had, and only clicks are reported here.
     */
    public void setTrackingView(View view) {
        trackingView = view;
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(this);
            }
        });
    }

    public void removeTrackingView() {
        if (trackingView != null) {
            trackingView.setOnClickListener(null);
            trackingView = null;
        }
    }

    public void destroy() {
        removeTrackingView();
        listener = null;
    }
}
