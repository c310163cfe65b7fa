// Stand-in for the Ogury (Presage) ad SDK (an ad service): a load with a usable ad unit id (or, with
// no AdConfig, the started asset key) reports loaded, a blank one reports error 2 (unknown ad unit);
// show reports displayed, rewarded for the opt-in video, then closed. Callbacks go to the main looper.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdError(int errorCode);

    void onAdClosed();
}
