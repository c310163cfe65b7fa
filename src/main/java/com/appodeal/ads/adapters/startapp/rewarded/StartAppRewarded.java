/*
 * Loads and shows a rewarded video through the network SDK in rewarded-video mode, using the same
 * load-then-show steps as the interstitial. One FullscreenAdListener handles loading, display and
 * video completion. The completion event is the one that reports onAdFinished to the rewarded
 * callback.
 */
package com.appodeal.ads.adapters.startapp.rewarded;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.adapters.startapp.FullscreenAdListener;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppRewarded extends UnifiedRewarded<StartAppNetwork.StartAppAdParams> {

    @VisibleForTesting
    StartAppAd ad;
    @VisibleForTesting
    FullscreenAdListener<UnifiedRewardedCallback> listener;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams params,
                     @NonNull StartAppNetwork.StartAppAdParams adParams,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        // Below Jelly Bean (API 16) the request fails as unsupported and no ad or listener is
        // created, so a later show finds ad null and fails.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            callback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
            return;
        }
        ad = new StartAppAd(activity);
        listener = new FullscreenAdListener<>(callback);
        ad.setVideoListener(listener);
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, adParams.getAdPreferences(activity), listener);
    }

    @Override
    public void onDestroy() {
        ad = null;
        listener = null;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // Show fails through the show callback when nothing was loaded, when onDestroy has run, or
        // when the ad is not ready yet.
        if (ad != null && ad.isReady()) {
            ad.showAd(listener);
        } else {
            callback.onAdShowFailed();
        }
    }
}
