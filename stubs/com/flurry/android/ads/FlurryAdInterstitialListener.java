// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android.ads;

public interface FlurryAdInterstitialListener {
    void onFetched(FlurryAdInterstitial ad);

    void onRendered(FlurryAdInterstitial ad);

    void onDisplay(FlurryAdInterstitial ad);

    void onClose(FlurryAdInterstitial ad);

    void onAppExit(FlurryAdInterstitial ad);

    void onClicked(FlurryAdInterstitial ad);

    void onVideoCompleted(FlurryAdInterstitial ad);

    void onError(FlurryAdInterstitial ad, FlurryAdErrorType type, int errorCode);
}
