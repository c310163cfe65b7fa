// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

public abstract class UnifiedNative<T> extends UnifiedAd<UnifiedNativeParams, UnifiedNativeCallback, T> {
}
