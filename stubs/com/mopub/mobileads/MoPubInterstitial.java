// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPub;

public class MoPubInterstitial {
    private final String adUnitId;
    private InterstitialAdListener listener;
    private String keywords;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Keywords are kept but never used, where MoPub sends them with the request.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void load() {
        MoPub.post(() -> {
            // With no listener nothing loads and isReady stays false; MoPub loads regardless of a
            // listener.
            if (listener == null) {
                return;
            }
            if (MoPub.isUsable(adUnitId)) {
                ready = true;
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shown, then dismissed; false when nothing is loaded. */
    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        MoPub.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
