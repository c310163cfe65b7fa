// Stand-in for the Amazon ad SDK, an ad service: a load with a usable app key (AdRegistration)
// fills, a blank one fails with REQUEST_ERROR; a banner or MREC is a plain View; show of an
// interstitial reports its dismissal. Callbacks go to the main looper.
package com.amazon.device.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner or MREC ad: a plain View. */
public class AdLayout extends FrameLayout implements Ad {
    final AdSize size;
    private AdListener listener;

    public AdLayout(Activity activity, AdSize size) {
        super(activity);
        this.size = size;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        // The outcome rests only on the app key, with no network request, unlike the real SDK,
        // which asks its ad server.
        final AdError error = AdRegistration.keyError();
        AdRegistration.MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded(this, new AdProperties());
            } else {
                listener.onAdFailedToLoad(this, error);
            }
        });
        return true;
    }

    /** Stops further callbacks. */
    public void destroy() {
        listener = null;
    }
}
