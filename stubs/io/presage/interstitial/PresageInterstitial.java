// Stand-in for the Ogury (Presage) ad SDK (an ad service): a load with a usable ad unit id (or, with
// no AdConfig, the started asset key) reports loaded, a blank one reports error 2 (unknown ad unit);
// show reports displayed, rewarded for the opt-in video, then closed. Callbacks go to the main looper.
package io.presage.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.presage.Presage;
import io.presage.common.AdConfig;

public class PresageInterstitial {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AdConfig config;
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Context context) {
        this(context, null);
    }

    public PresageInterstitial(Context context, AdConfig config) {
        this.config = config;
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        String id = config != null ? config.adUnitId : Presage.assetKey;
        MAIN.post(() -> {
            if (callback == null) {
                return;
            }
            if (id == null || id.trim().isEmpty()) {
                callback.onAdError(2);
            } else {
                loaded = true;
                callback.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        MAIN.post(() -> {
            if (callback != null) {
                loaded = false;
                callback.onAdDisplayed();
                rewarded(callback);
                callback.onAdClosed();
            }
        });
    }

    /** Where the format rewards, reports the reward between display and close. */
    protected void rewarded(PresageInterstitialCallback callback) {
    }
}
