// Stand-in for the Chartboost ad SDK, an ad service: caching a location of an app started with a usable
// app id and signature fills, an empty id fails with NO_AD_FOUND; show reports display, completion
// (rewarded video) and dismissal to the delegate. Callbacks go to the main looper.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

/** Static API: one delegate hears the events of every location. */
public class Chartboost {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static ChartboostDelegate delegate;
    private static String appId;
    private static String appSignature;
    static boolean consent;

    /**
     * A fixed string, where the Chartboost SDK reports the version of the library in use.
     */
    public static String getSDKVersion() {
        return "8.2.1";
    }

    public static void setDelegate(ChartboostDelegate value) {
        delegate = value;
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    /**
     * Only stores both values, while the Chartboost SDK initializes itself here.
     */
    public static void startWithAppId(Context context, String id, String signature) {
        appId = id;
        appSignature = signature;
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void cacheInterstitial(String location) {
        cache(location, false);
    }

    public static void showInterstitial(String location) {
        show(location, false);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        cache(location, true);
    }

    public static void showRewardedVideo(String location) {
        show(location, true);
    }

    /**
     * Fills on a non-blank id and signature alone, with no request, unlike Chartboost, which
     * fetches ads from its servers.
     */
    private static void cache(String location, boolean rewarded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean usable = appId != null && !appId.trim().isEmpty()
                    && appSignature != null && !appSignature.trim().isEmpty();
            if (usable) {
                (rewarded ? rewardedVideos : interstitials).add(location);
            }
            if (delegate == null) {
                return;
            }
            if (!usable && rewarded) {
                delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
            } else if (!usable) {
                delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
            } else if (rewarded) {
                delegate.didCacheRewardedVideo(location);
            } else {
                delegate.didCacheInterstitial(location);
            }
        });
    }

    /** Shows a cached ad once; nothing happens for a location with none. */
    private static void show(String location, boolean rewarded) {
        if (!(rewarded ? rewardedVideos : interstitials).remove(location)) {
            return;
        }
        // Reports display and dismissal at once with nothing on screen; Chartboost reports
        // dismissal when the user closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delegate == null) {
                return;
            }
            if (rewarded) {
                delegate.didDisplayRewardedVideo(location);
                delegate.didCompleteRewardedVideo(location);
                delegate.didDismissRewardedVideo(location);
            } else {
                delegate.didDisplayInterstitial(location);
                delegate.didDismissInterstitial(location);
            }
        });
    }
}
