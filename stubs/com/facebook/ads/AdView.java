// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner or MREC: a plain View. */
public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    /**
     * The size argument is ignored here, whereas the real banner lays itself out at the given
     * size.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    /**
     * Only a blank placement id fails here; the real SDK can also report no fill or network
     * errors.
     */
    public void loadAd(LoadAdConfig<AdListener> config) {
        listener = config.listener;
        LoadAdConfig.MAIN.post(() -> {
            AdError error = LoadAdConfig.failure(placementId);
            if (listener != null && error != null) {
                listener.onError(this, error);
            } else if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
