// Stand-in for the AppLovin ad SDK, an ad service: a load for a usable zone id or ad token receives
// an ad of the requested size, an empty one fails with 204 (no fill); the ad view is a plain View and
// a tap on it is a click. Callbacks go to the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    /** A usable id receives an ad of the size, an empty one fails with 204. */
    public static void load(String id, AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only emptiness decides; no server is asked, unlike the real service.
            if (id == null || id.isEmpty()) {
                listener.failedToReceiveAd(204);
            } else {
                listener.adReceived(() -> size);
            }
        });
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        load(adToken, AppLovinAdSize.BANNER, listener);
    }
}
