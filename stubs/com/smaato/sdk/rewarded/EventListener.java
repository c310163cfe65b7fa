// Stand-in for the Smaato ad SDK: what a rewarded ad reports.
package com.smaato.sdk.rewarded;

import androidx.annotation.NonNull;

public interface EventListener {
    void onAdLoaded(@NonNull RewardedInterstitialAd ad);

    void onAdFailedToLoad(@NonNull RewardedRequestError error);

    void onAdError(@NonNull RewardedInterstitialAd ad, @NonNull RewardedError error);

    void onAdStarted(@NonNull RewardedInterstitialAd ad);

    void onAdReward(@NonNull RewardedInterstitialAd ad);

    void onAdClicked(@NonNull RewardedInterstitialAd ad);

    void onAdClosed(@NonNull RewardedInterstitialAd ad);

    void onAdTTLExpired(@NonNull RewardedInterstitialAd ad);
}
