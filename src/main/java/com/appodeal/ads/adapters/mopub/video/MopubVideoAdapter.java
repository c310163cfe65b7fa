/*
 * Shows a MoPub interstitial as a video ad through the unified video interface. load builds the
 * interstitial and starts loading it. show either displays it at once or defers until MopubNetwork
 * reports ready. onDestroy tears it down. The interstitial field and the pendingShow flag are
 * shared across these calls: the flag is raised before a show and consumed on a configuration
 * change.
 */
package com.appodeal.ads.adapters.mopub.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.mopub.MopubAdListener;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubVideoAdapter extends UnifiedVideo<MopubNetwork.RequestParams> {
    /**
     * Null until load runs and again after onDestroy; package-visible so tests can reach it.
     */
    @VisibleForTesting
    @Nullable
    MoPubInterstitial interstitial;

    /**
     * Set when a show is issued and cleared only by onAppStateChanged.
     */
    private boolean pendingShow = false;

    private void showInterstitial(@NonNull UnifiedVideoCallback callback) {
        // A missing or not-yet-ready interstitial is reported as a show failure, so the caller
        // still gets a callback.
        if (interstitial == null || !interstitial.isReady()) {
            callback.onAdShowFailed();
            return;
        }
        pendingShow = true;
        interstitial.show();
    }

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedVideoParams params, @NonNull MopubNetwork.RequestParams mopubParams, @NonNull UnifiedVideoCallback callback) throws Exception {
        interstitial = new MoPubInterstitial(activity, mopubParams.adUnitId);
        interstitial.setInterstitialAdListener(new MopubAdListener(callback, false));
        MopubNetwork.unregisterInterstitial(interstitial);

        String keywords = mopubParams.keywords;
        // Keywords are optional; a null value leaves none set on the interstitial.
        if (keywords != null) {
            interstitial.setKeywords(keywords);
        }

        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull final UnifiedVideoCallback callback) {

        // When MopubNetwork asks callers to wait, the show runs later inside the ready callback,
        // using the captured callback after this method has returned.
        if (MopubNetwork.shouldAwaitReady()) {
            MopubNetwork.awaitReady(activity, new MopubNetwork.ReadyCallback() {
                @Override
                public void onReady() {
                    showInterstitial(callback);
                }
            });
        } else {
            showInterstitial(callback);
        }
    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity, @NonNull AppState state, @NonNull UnifiedVideoCallback callback, boolean isChangingConfigurations) {
        super.onAppStateChanged(activity, state, callback, isChangingConfigurations);
        // Retries only on a configuration change, with a live activity and a show still
        // pending. The flag is cleared first, so later state changes do not hand the interstitial
        // over again.
        if (isChangingConfigurations) {
            if (activity != null) {
                if (interstitial != null && pendingShow) {
                    pendingShow = false;
                    MopubNetwork.registerInterstitial(activity, interstitial);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Calling before load or a second time finds the field null and does nothing.
        if (interstitial == null) {
            return;
        }

        MopubNetwork.unregisterInterstitial(interstitial);

        // Detaching the listener before destroy keeps later interstitial events from reaching the
        // callback.
        interstitial.setInterstitialAdListener(null);
        interstitial.destroy();
        interstitial = null;
    }
}
