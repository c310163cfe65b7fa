// Stand-in for the Smaato ad SDK: loads rewarded ads. An ad space id loads, a blank one fails with
// INVALID_REQUEST; callbacks go to the main looper. Keeps the mediation details it is told.
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitial {
    static String mediationNetworkName;
    static String mediationNetworkSDKVersion;
    static String mediationAdapterVersion;

    public static void setMediationNetworkName(String name) {
        mediationNetworkName = name;
    }

    public static void setMediationNetworkSDKVersion(String version) {
        mediationNetworkSDKVersion = version;
    }

    public static void setMediationAdapterVersion(String version) {
        mediationAdapterVersion = version;
    }

    public static void loadAd(String adSpaceId, EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adSpaceId == null || adSpaceId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new RewardedRequestError(RewardedError.INVALID_REQUEST));
            } else {
                listener.onAdLoaded(new RewardedInterstitialAd(listener));
            }
        });
    }
}
