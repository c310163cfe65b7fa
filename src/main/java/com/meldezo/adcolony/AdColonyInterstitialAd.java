/*
 * load reads the zone and builds an InterstitialListener for it. For rewarded use it registers
 * that listener with the RewardDispatcher, then requests through AdColonyAdapter. The filled
 * interstitial arrives through setAd, and until then show reports RendererNotReady. destroy undoes
 * both halves: it unregisters the reward listener, then destroys and drops the interstitial.
 */
package com.meldezo.adcolony;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyInterstitial;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen AdColony interstitial; the same class serves rewarded use when registerRewards is
 * set.
 */
final class AdColonyInterstitialAd extends FullScreenAdObject {
    /**
     * Receives the load failures and the show results.
     */
    @NonNull
    private FullScreenAdListener fullScreenListener;

    /**
     * Null until load gets a non-empty zone; built anew on each such load.
     */
    @Nullable
    private InterstitialListener interstitialListener;

    /**
     * Fixed at construction; it decides both the registering in load and the unregistering in
     * destroy.
     */
    private boolean registerRewards;

    /**
     * Set only through setAd and cleared by destroy.
     */
    @Nullable
    private AdColonyInterstitial ad;

    AdColonyInterstitialAd(@NonNull FullScreenAdListener listener, boolean registerRewards) {
        this.fullScreenListener = listener;
        this.registerRewards = registerRewards;
    }

    void load(@NonNull JSONObject parsedParams) {
        try {
            // getString throws JSONException when "zone_id" is missing, which is reported as a
            // load failure like an empty zone.
            final String zoneId = parsedParams.getString("zone_id");
            if (TextUtils.isEmpty(zoneId)) {
                fullScreenListener.onFullScreenAdFailedToLoad(AdError.InternalError);
            } else {
                // The listener is handed both this ad and the SDK listener.
                interstitialListener = new InterstitialListener(zoneId, this, fullScreenListener);
                if (registerRewards) {
                    // Registered before the request so rewards for this zone reach the listener
                    // once the ad plays.
                    RewardDispatcher.getInstance().register(interstitialListener);
                }
                AdColonyAdapter.requestInterstitial(zoneId, interstitialListener);
            }
        } catch (JSONException e) {
            fullScreenListener.onFullScreenAdFailedToLoad(AdError.InternalError);
        }
    }

    void setAd(@Nullable AdColonyInterstitial ad) {
        this.ad = ad;
    }

    @Override
    public void destroy() {
        // The reward listener is released whether or not an ad was set (no fill, or destroy
        // before fill); repeated calls do nothing because it is removed once and ad is cleared.
        if (registerRewards && interstitialListener != null) {
            RewardDispatcher.getInstance().unregister(interstitialListener);
        }
        if (ad != null) {
            ad.destroy();
            // Cleared so that a show after destroy reports RendererNotReady rather than using the
            // destroyed interstitial.
            ad = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity) {
        // A missing ad fails to show, and an expired one is reported as expired instead of being
        // shown.
        if (ad == null) {
            fullScreenListener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
        } else if (ad.isExpired()) {
            fullScreenListener.onFullScreenAdExpired();
        } else {
            ad.show();
        }
    }
}
