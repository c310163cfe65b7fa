/*
 * Loads a MoPub banner view for an MREC placement and ties its registration with MopubNetwork to
 * the ad and activity lifecycle. load builds the view with autorefresh off and a listener that
 * reports to the callback. onShow and a Resumed state register the view, while onHide and a Paused
 * state unregister it. The shown flag keeps registration from repeating, and activityRef keeps the
 * latest activity without keeping it reachable.
 */
package com.appodeal.ads.adapters.mopub.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubView;

import java.lang.ref.WeakReference;

public class MopubMrecAdapter extends UnifiedMrec<MopubNetwork.RequestParams> {
    /**
     * True from a registerBanner call until the next unregister, destroy or pause.
     */
    private boolean shown;
    @Nullable
    private WeakReference<Activity> activityRef;

    @Nullable
    private MoPubView bannerView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedMrecParams mrecParams,
                     @NonNull MopubNetwork.RequestParams adParams,
                     @NonNull UnifiedMrecCallback callback) throws Exception {
        activityRef = new WeakReference<>(activity);
        bannerView = new MoPubView(activity);
        bannerView.setAdUnitId(adParams.adUnitId);
        bannerView.setAutorefreshEnabled(false);
        bannerView.setBannerAdListener(new MopubBannerListener(callback));
        // The view starts unregistered; only onShow or a Resumed state change registers it, each
        // guarded by shown.
        MopubNetwork.unregisterBanner(bannerView);

        if (adParams.keywords != null) {
            bannerView.setKeywords(adParams.keywords);
        }

        if (adParams.location != null) {
            bannerView.setLocation(adParams.location);
        }

        // With autorefresh off, the view loads this one ad per load call.
        bannerView.loadAd();
    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity,
                                  @NonNull AppState appState,
                                  @NonNull UnifiedMrecCallback callback,
                                  boolean isChangingConfigurations) {
        super.onAppStateChanged(activity, appState, callback, isChangingConfigurations);
        // Acts only when isChangingConfigurations is false and an activity is given. The new
        // activity replaces the weak reference that onShow uses later.
        if (!isChangingConfigurations && activity != null) {
            activityRef = new WeakReference<>(activity);
            if (appState == AppState.Resumed) {
                // Registers only once per display; a second Resumed without a Paused in between is
                // ignored.
                if (bannerView != null && !shown) {
                    shown = true;
                    MopubNetwork.registerBanner(activity, bannerView);
                }
            } else if (appState == AppState.Paused) {
                MopubNetwork.unregisterBanner(bannerView);
                shown = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            MopubNetwork.unregisterBanner(bannerView);
            shown = false;
            // Clearing the listener first means events from this view no longer reach the
            // callback.
            bannerView.setBannerAdListener(null);
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        MopubNetwork.unregisterBanner(bannerView);
        // Resetting the flag lets the next onShow or Resumed register the view again.
        shown = false;
    }

    @Override
    public void onShow() {
        super.onShow();
        // If the weak reference has been cleared, nothing is registered and shown stays false.
        if (bannerView != null && !shown && activityRef != null && activityRef.get() != null) {
            shown = true;
            MopubNetwork.registerBanner(activityRef.get(), bannerView);
        }
    }
}
