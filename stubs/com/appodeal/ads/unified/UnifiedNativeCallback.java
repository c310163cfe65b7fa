// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

public interface UnifiedNativeCallback extends UnifiedAdCallback {
    void onAdLoaded(UnifiedNativeAd ad);

    void onAdClicked(int adId, Object clickInfo);
}
