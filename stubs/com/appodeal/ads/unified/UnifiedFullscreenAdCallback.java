// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    void onAdLoaded();

    void onAdShown();

    void onAdClosed();

    /** The ad was watched to its end (or its reward was earned). */
    void onAdFinished();
}
