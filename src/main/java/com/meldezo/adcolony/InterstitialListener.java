/*
 * Turns AdColony interstitial and reward callbacks into FullScreenAdListener events for one zone
 * and one AdColonyInterstitialAd. A filled request stores the AdColony interstitial in the wrapper
 * ad before reporting it loaded. An unfilled one reports AdError.NoFill. The opened and rewarded
 * flags carry state between callbacks: a reward counts only after onOpened, and the close event
 * passes on whether one was granted.
 */
package com.meldezo.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

final class InterstitialListener extends AdColonyInterstitialListener implements AdColonyRewardListener {

    @NonNull
    private AdColonyInterstitialAd ad;

    @NonNull
    private FullScreenAdListener listener;

    @NonNull
    private String zoneId;

    /**
     * Set by onOpened; a reward that arrives before this is true is ignored and leaves rewarded
     * false.
     */
    private boolean opened;

    private boolean rewarded;

    InterstitialListener(@NonNull String zoneId, @NonNull AdColonyInterstitialAd ad, @NonNull FullScreenAdListener listener) {
        this.zoneId = zoneId;
        this.ad = ad;
        this.listener = listener;
    }

    @NonNull
    String getZoneId() {
        return zoneId;
    }

    @Override
    public void onClicked(AdColonyInterstitial ad) {
        listener.onFullScreenAdClicked();
    }

    @Override
    public void onClosed(AdColonyInterstitial ad) {
        listener.onFullScreenAdClosed(rewarded);
    }

    @Override
    public void onExpiring(AdColonyInterstitial ad) {
        listener.onFullScreenAdExpired();
    }

    @Override
    public void onOpened(AdColonyInterstitial ad) {
        opened = true;
        listener.onFullScreenAdShown();
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        // The ad is given the filled interstitial first, so the object handed to
        // onFullScreenAdLoaded already wraps it.
        this.ad.setAd(ad);
        listener.onFullScreenAdLoaded(this.ad);
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        listener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public void onReward(AdColonyReward reward) {
        // A null reward is treated like a successful one, so completion is still reported when no
        // reward object arrives.
        if (reward == null || reward.success()) {
            if (opened) {
                rewarded = true;
                listener.onFullScreenAdCompleted();
            }
        }
    }
}
