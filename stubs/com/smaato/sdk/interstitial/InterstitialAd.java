// Stand-in for the Smaato ad SDK: a loaded interstitial; shown once, it reports opened, then closed
// (main looper).
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final EventListener listener;
    private boolean shown;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public boolean isAvailableForPresentation() {
        return !shown;
    }

    /**
     * Shows nothing, unlike Smaato, and reports closed right after opened.
     */
    public void showAd(Activity activity) {
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdOpened(this);
            listener.onAdClosed(this);
        });
    }
}
