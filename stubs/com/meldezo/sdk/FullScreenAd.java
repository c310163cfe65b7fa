// Stand-in for the AppodealX header-bidding SDK (com.meldezo.sdk), an ad service: a load with bids
// fills from the first bid (its demand source, ecpm and id), an empty bid list fails with NoFill; a
// banner is the BannerView itself, native assets come from the bid; a shown full-screen ad runs to
// its end and closes. What the SDK would report to its server is logged under the tag "MeldeZo".
// Callbacks go to the main looper; destroy stops them.
package com.meldezo.sdk;

import android.app.Activity;

import org.json.JSONObject;

import java.util.List;

public abstract class FullScreenAd {
    private FullScreenAdListener listener;
    private FullScreenAdObject ad;

    public void loadAd(Activity activity, String appKey, List<JSONObject> ads, Long segmentId,
                       FullScreenAdListener listener) {
        this.listener = listener;
        Sdk.post(() -> {
            if (this.listener == null) {
                return;
            }
            if (ads.isEmpty()) {
                this.listener.onFullScreenAdFailedToLoad(AdError.NoFill);
            } else {
                ad = new Ad();
                ad.fill(ads.get(0));
                this.listener.onFullScreenAdLoaded(ad);
            }
        });
    }

    /** Shows the filled ad; before a fill the show fails. */
    public void show(Activity activity) {
        if (ad != null) {
            ad.show(activity);
        } else {
            Sdk.post(() -> {
                if (listener != null) {
                    listener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
                }
            });
        }
    }

    public void destroy() {
        listener = null;
        ad = null;
    }

    public void trackError(int code) {
        Sdk.track("trackError " + code);
    }

    private final class Ad extends FullScreenAdObject {
        /** Shown (the impression tracked for the listener's placement), completed, closed finished. */
        @Override
        public void show(Activity activity) {
            Sdk.post(() -> {
                if (listener != null) {
                    Sdk.track("trackImpression " + listener.getPlacementId());
                    listener.onFullScreenAdShown();
                    listener.onFullScreenAdCompleted();
                    listener.onFullScreenAdClosed(true);
                }
            });
        }

        @Override
        public void destroy() {
        }
    }
}
