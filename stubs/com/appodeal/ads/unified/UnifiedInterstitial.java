// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

public abstract class UnifiedInterstitial<T> extends UnifiedFullscreenAd<UnifiedInterstitialParams, UnifiedInterstitialCallback, T> {
}
