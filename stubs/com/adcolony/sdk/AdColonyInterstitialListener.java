// Stand-in for the AdColony ad SDK, an ad service: an interstitial request for a usable zone id fills,
// an empty zone is not filled; show reports opened, a successful reward for the zone to the reward
// listener, then closed. Callbacks go to the main looper; destroy stops them.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }

    public void onExpiring(AdColonyInterstitial ad) {
    }

    public void onLeftApplication(AdColonyInterstitial ad) {
    }

    public void onClicked(AdColonyInterstitial ad) {
    }
}
