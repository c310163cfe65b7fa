// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

/** A full-screen ad: shown once per load. */
public class StartAppAd extends Ad {
    public static boolean splashDisabled;
    public static boolean autoInterstitialDisabled;
    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoListener videoListener;
    private AdMode mode;
    private boolean ready;

    public enum AdMode {
        FULLPAGE,
        VIDEO,
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean loadAd(AdMode mode, AdPreferences preferences, AdEventListener listener) {
        this.mode = mode;
        final String error = StartAppSDK.loadError();
        main.post(() -> {
            errorMessage = error;
            ready = error == null;
            if (ready) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    /** Displayed, the video's completion in the video modes, then hidden; false unless ready. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            return false;
        }
        ready = false;
        main.post(() -> {
            listener.adDisplayed(this);
            if (mode != AdMode.FULLPAGE && videoListener != null) {
                // Completion is reported at once with no video played; StartApp reports it only
                // after the video ends.
                videoListener.onVideoCompleted();
            }
            listener.adHidden(this);
        });
        return true;
    }
}
