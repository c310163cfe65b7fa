/*
 * Loads and shows a StartApp video ad through the unified video interface. load creates a
 * StartAppAd tied to the activity, wraps the callback in one FullscreenAdListener and requests the
 * ad in VIDEO mode. show plays the ad with that same listener only once the ad reports ready;
 * otherwise it calls onAdShowFailed. onDestroy drops both references, so any later show takes the
 * failure path.
 */
package com.appodeal.ads.adapters.startapp.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.startapp.FullscreenAdListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppVideo extends UnifiedVideo<StartAppNetwork.StartAppAdParams> {

    @VisibleForTesting
    StartAppAd ad;
    @VisibleForTesting
    FullscreenAdListener<UnifiedVideoCallback> videoListener;

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedVideoParams videoParams,
            @NonNull StartAppNetwork.StartAppAdParams startAppAdParams,
            @NonNull UnifiedVideoCallback callback) throws Exception {
        // A new StartAppAd is built on each load and replaces any earlier one held in the field.
        ad = new StartAppAd(activity);

        videoListener = new FullscreenAdListener<>(callback);
        // One FullscreenAdListener is attached both as the video listener and as the load listener, so
        // every event for this ad reaches the same callback.
        ad.setVideoListener(videoListener);
        ad.loadAd(StartAppAd.AdMode.VIDEO, startAppAdParams.getAdPreferences(activity), videoListener);
    }

    @Override
    public void onDestroy() {
        ad = null;
        videoListener = null;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        // ad is null before load and after onDestroy, and isReady is false until loading
        // completes; in each case the callback hears onAdShowFailed.
        if (ad != null && ad.isReady()) {
            ad.showAd(videoListener);
        } else {
            callback.onAdShowFailed();
        }
    }
}
