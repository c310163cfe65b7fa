// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;

import java.util.EnumSet;
import java.util.Set;

/** A mediated network: it initializes with an ad unit and creates the adapters of its formats. */
public abstract class AdNetwork<T> {
    /** The full-screen formats this network is showing now; the host keeps it. */
    public final Set<AdType> showing = EnumSet.noneOf(AdType.class);

    public AdNetwork(AdNetworkBuilder builder) {
    }

    public abstract String getVersion();

    protected abstract void initialize(Activity activity, AdUnit adUnit, AdNetworkMediationParams mediationParams,
                                       NetworkInitializationListener<T> listener) throws Exception;

    public void setLogging(boolean enabled) {
    }

    public UnifiedBanner<T> createBanner() {
        return null;
    }

    public UnifiedMrec<T> createMrec() {
        return null;
    }

    public UnifiedInterstitial<T> createInterstitial() {
        return null;
    }

    public UnifiedRewarded<T> createRewarded() {
        return null;
    }

    public UnifiedVideo<T> createVideo() {
        return null;
    }

    public UnifiedNative<T> createNativeAd() {
        return null;
    }

    public boolean canLoadInterstitialWhenDisplaying() {
        return true;
    }

    public boolean canLoadVideoWhenDisplaying() {
        return true;
    }

    public boolean canLoadRewardedWhenDisplaying() {
        return true;
    }

    public boolean isInterstitialShowing() {
        return showing.contains(AdType.Interstitial);
    }

    public boolean isVideoShowing() {
        return showing.contains(AdType.Video);
    }

    public boolean isRewardedShowing() {
        return showing.contains(AdType.Rewarded);
    }

    /** Null when a load of this type may start, else the reason it may not. */
    public LoadingError verifyLoadAvailability(AdType type) {
        return null;
    }
}
