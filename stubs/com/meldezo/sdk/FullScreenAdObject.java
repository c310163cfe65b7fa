// Stand-in for the AppodealX header-bidding SDK (com.meldezo.sdk), an ad service: a load with bids
// fills from the first bid (its demand source, ecpm and id), an empty bid list fails with NoFill; a
// banner is the BannerView itself, native assets come from the bid; a shown full-screen ad runs to
// its end and closes. What the SDK would report to its server is logged under the tag "MeldeZo".
// Callbacks go to the main looper; destroy stops them.
package com.meldezo.sdk;

import android.app.Activity;

import org.json.JSONObject;

/** A filled full-screen ad, the SDK's own or a demand adapter's. */
public abstract class FullScreenAdObject {
    private String demandSource;
    private double ecpm;
    private String adId;

    void fill(JSONObject bid) {
        demandSource = bid.optString("demand_source", null);
        ecpm = bid.optDouble("ecpm", 0);
        adId = bid.optString("id", null);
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

    public abstract void show(Activity activity);

    public abstract void destroy();
}
