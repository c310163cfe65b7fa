// Stand-in for the Smaato ad SDK: what an interstitial reports.
package com.smaato.sdk.interstitial;

import androidx.annotation.NonNull;

public interface EventListener {
    void onAdLoaded(@NonNull InterstitialAd ad);

    void onAdFailedToLoad(@NonNull InterstitialRequestError error);

    void onAdError(@NonNull InterstitialAd ad, @NonNull InterstitialError error);

    void onAdOpened(@NonNull InterstitialAd ad);

    void onAdClicked(@NonNull InterstitialAd ad);

    void onAdClosed(@NonNull InterstitialAd ad);

    void onAdTTLExpired(@NonNull InterstitialAd ad);
}
