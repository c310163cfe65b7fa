/*
 * Loads and shows a MoPub interstitial for the request's ad unit, reporting events through a
 * MopubAdListener. load creates the MoPubInterstitial and starts loading. show either shows it at
 * once or first waits for MopubNetwork's ready callback, and both paths go through
 * showInterstitial. A successful show sets showOnResume so that a later app state event registers
 * the interstitial with MopubNetwork once; onDestroy unregisters and destroys it.
 */
package com.appodeal.ads.adapters.mopub.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.mopub.MopubAdListener;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitialAdapter extends UnifiedInterstitial<MopubNetwork.RequestParams> {

    private MoPubInterstitial interstitial;
    /**
     * Set only when a show actually starts, and cleared after the single registration in
     * onAppStateChanged.
     */
    private boolean showOnResume = false;

    /**
     * Fails the show when load never ran, onDestroy has cleared the interstitial, or the
     * interstitial is not ready at the moment of showing.
     */
    private void showInterstitial(@NonNull UnifiedInterstitialCallback callback) {
        if (interstitial != null && interstitial.isReady()) {
            showOnResume = true;
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialParams unifiedInterstitialParams,
                     @NonNull MopubNetwork.RequestParams iNetworkParams,
                     @NonNull UnifiedInterstitialCallback unifiedInterstitialCallback) throws Exception {

        interstitial = new MoPubInterstitial(activity, iNetworkParams.adUnitId);
        interstitial.setInterstitialAdListener(new MopubAdListener(unifiedInterstitialCallback, false));
        MopubNetwork.unregisterInterstitial(interstitial);

        String keywords = iNetworkParams.keywords;
        if (keywords != null) {
            interstitial.setKeywords(keywords);
        }

        interstitial.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback unifiedInterstitialCallback) {
        // When MopubNetwork asks to wait, the show is deferred until its ready callback fires. The
        // anonymous callback captures this call's UnifiedInterstitialCallback so a deferred
        // failure still reaches the right caller.
        if (MopubNetwork.shouldAwaitReady()) {
            MopubNetwork.awaitReady(activity, new MopubNetwork.ReadyCallback() {
                @Override
                public void onReady() {
                    showInterstitial(unifiedInterstitialCallback);
                }
            });
        } else {
            showInterstitial(unifiedInterstitialCallback);
        }
    }

    @Override
    public void onAppStateChanged(@Nullable Activity activity, @NonNull AppState state, @NonNull UnifiedInterstitialCallback callback, boolean isChangingConfigurations) {
        super.onAppStateChanged(activity, state, callback, isChangingConfigurations);
        if (!isChangingConfigurations || activity == null) {
            return;
        }
        // The flag is cleared before registering, so repeated state events register the
        // interstitial at most once per show.
        if (interstitial != null && showOnResume) {
            showOnResume = false;
            MopubNetwork.registerInterstitial(activity, interstitial);
        }
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // Unregistering and detaching the listener before destroy keeps late events from
            // reaching the callback after teardown.
            MopubNetwork.unregisterInterstitial(interstitial);
            interstitial.setInterstitialAdListener(null);
            interstitial.destroy();
            interstitial = null;
        }
    }

}
