// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/** A native request; a fill holds as many ads as the preferences ask for. */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        final String error = StartAppSDK.loadError();
        // Only adsNumber is read; the image sizes and bitmap download are ignored, unlike
        // StartApp.
        final int count = preferences.adsNumber;
        new Handler(Looper.getMainLooper()).post(() -> {
            errorMessage = error;
            ads.clear();
            if (error != null) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            for (int i = 1; i <= count; i++) {
                ads.add(new NativeAdDetails(i));
            }
            listener.onReceiveAd(this);
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
