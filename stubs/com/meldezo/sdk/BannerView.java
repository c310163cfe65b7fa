// Stand-in for the AppodealX header-bidding SDK (com.meldezo.sdk), an ad service: a load with bids
// fills from the first bid (its demand source, ecpm and id), an empty bid list fails with NoFill; a
// banner is the BannerView itself, native assets come from the bid; a shown full-screen ad runs to
// its end and closes. What the SDK would report to its server is logged under the tag "MeldeZo".
// Callbacks go to the main looper; destroy stops them.
package com.meldezo.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.List;

public class BannerView extends FrameLayout {
    private BannerListener listener;
    private Runnable destroyRunnable;
    private int bannerHeight = 50;
    private String demandSource;
    private double ecpm;
    private String adId;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(String appKey, List<JSONObject> ads, Long segmentId, BannerListener listener) {
        this.listener = listener;
        Sdk.post(() -> {
            if (this.listener == null) {
                return;
            }
            if (ads.isEmpty()) {
                this.listener.onBannerFailedToLoad(AdError.NoFill);
            } else {
                JSONObject bid = ads.get(0);
                demandSource = bid.optString("demand_source", null);
                ecpm = bid.optDouble("ecpm", 0);
                adId = bid.optString("id", null);
                this.listener.onBannerLoaded(this);
            }
        });
    }

    /** Run on destroy, by whoever renders into this view. */
    public void setDestroyRunnable(Runnable destroyRunnable) {
        this.destroyRunnable = destroyRunnable;
    }

    public void destroy() {
        listener = null;
        if (destroyRunnable != null) {
            destroyRunnable.run();
            destroyRunnable = null;
        }
    }

    public void trackImpression(int placementId) {
        Sdk.track("trackImpression " + placementId);
    }

    public void trackError(int code) {
        Sdk.track("trackError " + code);
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getAdId() {
        return adId;
    }
}
