// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad. A tap on a registered view is reported as a click to the display listener
 * given with the clickable views; registering a view without a listener adds it and keeps that
 * listener.
 */
public class NativeAdDetails implements NativeAdInterface {
    private final int number;
    private final List<View> views = new ArrayList<>();
    private NativeAdDisplayListener listener;

    NativeAdDetails(int number) {
        this.number = number;
    }

    public String getTitle() {
        return "Ad " + number;
    }

    public String getDescription() {
        return "Description of ad " + number;
    }

    /**
     * Always true here; StartApp reports whether the ad promotes an app.
     */
    public boolean isApp() {
        return true;
    }

    /** Addresses under a reserved domain that never resolves: nothing is fetched. */
    public String getImageUrl() {
        return "https://ads.invalid/" + number + "/image.png";
    }

    public String getSecondaryImageUrl() {
        return "https://ads.invalid/" + number + "/icon.png";
    }

    /**
     * Always 0 here; StartApp gives each ad's own rating.
     */
    public float getRating() {
        return 0f;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews, NativeAdDisplayListener listener) {
        this.listener = listener;
        for (View clickable : clickableViews) {
            register(clickable);
        }
    }

    public void registerViewForInteraction(View view) {
        register(view);
    }

    public void unregisterView() {
        for (View view : views) {
            view.setOnClickListener(null);
        }
        views.clear();
        listener = null;
    }

    private void register(View view) {
        views.add(view);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.adClicked(this);
            }
        });
    }
}
