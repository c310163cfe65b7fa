// Stand-in for the Amazon ad SDK, an ad service: a load with a usable app key (AdRegistration)
// fills, a blank one fails with REQUEST_ERROR; a banner or MREC is a plain View; show of an
// interstitial reports its dismissal. Callbacks go to the main looper.
package com.amazon.device.ads;

import android.content.Context;

/** A full-screen ad: shown once per load, then dismissed. */
public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        final AdError error = AdRegistration.keyError();
        AdRegistration.MAIN.post(() -> {
            if (error == null) {
                ready = true;
                listener.onAdLoaded(this, new AdProperties());
            } else {
                listener.onAdFailedToLoad(this, error);
            }
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    /** False unless ready; the dismissal follows on the main looper. */
    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        // Nothing is displayed here: the dismissal is posted at once, whereas the real SDK opens a
        // full-screen ad first.
        AdRegistration.MAIN.post(() -> listener.onAdDismissed(this));
        return true;
    }
}
