/*
 * A static, lock-guarded list of InterstitialWrapper entries lets a later request for the same
 * zone reuse an unexpired interstitial instead of asking AdColony again. Only fills are stored; a
 * no-fill is relayed and leaves the list unchanged. Entries leave the list only through
 * releaseInterstitial.
 */
package com.meldezo.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the filled AdColony interstitials, each in an InterstitialWrapper, until they open or
 * expire: a request for a zone that has a live one is served from it, otherwise the SDK is asked.
 */
final class AdColonyAdapter {
    /**
     * Every read and write of this list holds the list's own lock.
     */
    private static final List<InterstitialWrapper> interstitials = new ArrayList<>();

    private AdColonyAdapter() {
    }

    static void requestInterstitial(@NonNull String zoneId, @NonNull final AdColonyInterstitialListener listener) {
        synchronized (interstitials) {
            for (InterstitialWrapper wrapper : interstitials) {
                // The first unexpired wrapper for the zone wins; expired ones are passed over but
                // stay in the list.
                if (zoneId.equals(wrapper.getZoneId()) && !wrapper.isExpired()) {
                    // The wrapper relays to one listener at a time: the new consumer takes it over.
                    wrapper.setListener(listener);
                    listener.onRequestFilled(wrapper.getAd());
                    return;
                }
            }
        }
        // The SDK request is made after the lock is released, so the lock is not held across the
        // SDK call.
        AdColony.requestInterstitial(zoneId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                InterstitialWrapper wrapper = new InterstitialWrapper(ad);
                // The wrapper starts out relaying to the requester, and the requester hears of the
                // fill only after the wrapper is listed.
                wrapper.setListener(listener);
                synchronized (interstitials) {
                    interstitials.add(wrapper);
                }
                listener.onRequestFilled(ad);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                listener.onRequestNotFilled(zone);
            }
        });
    }

    static void releaseInterstitial(@NonNull InterstitialWrapper wrapper) {
        synchronized (interstitials) {
            interstitials.remove(wrapper);
        }
    }
}
