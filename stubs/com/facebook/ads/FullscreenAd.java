// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

import android.content.Context;

/** What the interstitial and the rewarded video share: load, state, show and destroy. */
abstract class FullscreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    private boolean loaded;
    private boolean destroyed;

    FullscreenAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<L> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        LoadAdConfig.MAIN.post(() -> {
            AdError error = LoadAdConfig.failure(placementId);
            if (listener != null && error != null) {
                listener.onError(this, error);
            } else if (listener != null) {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Only destroy() invalidates the ad here, while a real ad also becomes invalidated when it
     * expires.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    /**
     * The return value tells whether the ad was loaded, but the showing callbacks are posted even
     * when it was not, unlike the real SDK, which shows nothing then.
     */
    public boolean show() {
        LoadAdConfig.MAIN.post(() -> {
            if (listener != null) {
                loaded = false;
                showTo(listener);
            }
        });
        return loaded;
    }

    /** Reports the ad's showing, from impression to close. */
    abstract void showTo(L listener);

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
