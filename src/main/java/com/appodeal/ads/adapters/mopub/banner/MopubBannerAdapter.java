/*
 * Loads a fixed-size MoPub banner and ties its on-screen registration to the app lifecycle and to
 * the host's show and hide calls. load checks the size from the request JSON against the allowed
 * maximum, builds a MoPubView with a MopubBannerListener that reports the same width and height,
 * and starts loading. After that, onShow and resume register the view through MopubNetwork, while
 * onHide and pause unregister it. The isShown flag keeps registration from repeating, and
 * onDestroy tears everything down.
 */
package com.appodeal.ads.adapters.mopub.banner;

import android.app.Activity;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class MopubBannerAdapter extends UnifiedBanner<MopubNetwork.RequestParams> {

    @Nullable
    private WeakReference<Activity> activityRef;

    @Nullable
    private MoPubView bannerView;
    /**
     * True while the view is registered with MopubNetwork; each path that registers sets it and
     * each path that unregisters clears it.
     */
    private boolean isShown;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedBannerParams unifiedBannerParams,
                     @NonNull MopubNetwork.RequestParams iNetworkParams,
                     @NonNull UnifiedBannerCallback unifiedBannerCallback) throws Exception {
        activityRef = new WeakReference<>(activity);
        JSONObject json = iNetworkParams.jsonData;

        // The defaults give a 320 by 50 banner when the JSON omits either size.
        int width = json.optInt("width", 320);
        int height = json.optInt("height", 50);

        // For example, a 728-wide unit against an allowed maximum width of 320 fails at once with
        // IncorrectAdunit, and no view is created.
        if (width > unifiedBannerParams.getMaxWidth(activity) || height > unifiedBannerParams.getMaxHeight(activity)) {
            unifiedBannerCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        bannerView = new MoPubView(activity);
        bannerView.setAdUnitId(iNetworkParams.adUnitId);
        // With autorefresh off, this view loads only when loadAd is called.
        bannerView.setAutorefreshEnabled(false);
        bannerView.setBannerAdListener(new MopubBannerListener(unifiedBannerCallback, width, height));
        MopubNetwork.unregisterBanner(bannerView);

        String keywords = iNetworkParams.keywords;
        if (keywords != null) {
            bannerView.setKeywords(keywords);
        }

        Location location = iNetworkParams.location;
        if (location != null) {
            bannerView.setLocation(location);
        }

        bannerView.loadAd();
    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity, @NonNull AppState state, @NonNull UnifiedBannerCallback callback, boolean isChangingConfigurations) {
        super.onAppStateChanged(activity, state, callback, isChangingConfigurations);
        // Configuration changes and null activities are ignored, so a rotation leaves the current
        // registration untouched.
        if (isChangingConfigurations || activity == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        // On resume the banner is registered only if it exists and is not already registered; on
        // pause it is unregistered unconditionally, even when bannerView is null.
        if (state == AppState.Resumed) {
            if (bannerView != null && !isShown) {
                isShown = true;
                MopubNetwork.registerBanner(activity, bannerView);
            }
        } else if (state == AppState.Paused) {
            MopubNetwork.unregisterBanner(bannerView);
            isShown = false;
        }
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            MopubNetwork.unregisterBanner(bannerView);
            isShown = false;
            // Detaching the listener before destroy means no later event can reach the callback.
            bannerView.setBannerAdListener(null);
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        MopubNetwork.unregisterBanner(bannerView);
        isShown = false;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Registration needs a live Activity; if the weak reference was cleared, the banner stays
        // unregistered until a resume event supplies a new one.
        if (bannerView != null && !isShown && activityRef != null && activityRef.get() != null) {
            isShown = true;
            MopubNetwork.registerBanner(activityRef.get(), bannerView);
        }
    }
}
