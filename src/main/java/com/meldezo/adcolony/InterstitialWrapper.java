/*
 * Wraps one AdColony interstitial and installs a single permanent listener on it that relays each
 * callback to whichever listener is attached at that moment. The receiver can therefore be swapped
 * with setListener without touching the AdColony object. Callbacks that arrive while no listener
 * is attached are dropped. The expiring and opened callbacks both end by passing this wrapper to
 * AdColonyAdapter.releaseInterstitial.
 */
package com.meldezo.adcolony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

class InterstitialWrapper {

    @NonNull
    private AdColonyInterstitial ad;

    /**
     * Read on every relayed callback rather than captured, so events go to the listener attached
     * when they fire.
     */
    @Nullable
    private AdColonyInterstitialListener listener;

    InterstitialWrapper(@NonNull AdColonyInterstitial ad) {
        this.ad = ad;
        // Forwards all callbacks to the currently attached listener
        this.ad.setListener(new AdColonyInterstitialListener() {
            @Override
            public void onClicked(AdColonyInterstitial ad) {
                super.onClicked(ad);
                if (listener != null) {
                    listener.onClicked(ad);
                }
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                super.onClosed(ad);
                if (listener != null) {
                    listener.onClosed(ad);
                }
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                super.onExpiring(ad);
                if (listener != null) {
                    listener.onExpiring(ad);
                }
                // Release happens after relaying, so the attached listener sees the expiry before
                // the wrapper is passed on.
                AdColonyAdapter.releaseInterstitial(InterstitialWrapper.this);
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial ad) {
                super.onLeftApplication(ad);
                if (listener != null) {
                    listener.onLeftApplication(ad);
                }
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                super.onOpened(ad);
                if (listener != null) {
                    listener.onOpened(ad);
                }
                // As with expiry, the listener is notified of the open before the wrapper is
                // released.
                AdColonyAdapter.releaseInterstitial(InterstitialWrapper.this);
            }

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // Unlike the other relays, this one does not call the superclass method first.
                if (listener != null) {
                    listener.onRequestFilled(ad);
                }
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                if (listener != null) {
                    listener.onRequestNotFilled(zone);
                }
            }
        });
    }

    @NonNull
    AdColonyInterstitial getAd() {
        return ad;
    }

    /**
     * Read from the AdColony object on each call rather than stored, so it always matches the
     * wrapped ad.
     */
    String getZoneId() {
        return ad.getZoneID();
    }

    boolean isExpired() {
        return ad.isExpired();
    }

    void setListener(@Nullable AdColonyInterstitialListener listener) {
        this.listener = listener;
    }
}
