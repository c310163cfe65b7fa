// Stand-in for the AppodealX header-bidding SDK (com.meldezo.sdk), an ad service: a load with bids
// fills from the first bid (its demand source, ecpm and id), an empty bid list fails with NoFill; a
// banner is the BannerView itself, native assets come from the bid; a shown full-screen ad runs to
// its end and closes. What the SDK would report to its server is logged under the tag "MeldeZo".
// Callbacks go to the main looper; destroy stops them.
package com.meldezo.sdk;

import android.app.Activity;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class NativeAd {
    NativeListener listener;

    public void loadAd(Activity activity, String appKey, List<JSONObject> ads, Map<String, String> targeting,
                       Long segmentId, NativeListener listener) {
        this.listener = listener;
        Sdk.post(() -> {
            if (this.listener == null) {
                return;
            }
            if (ads.isEmpty()) {
                this.listener.onNativeFailedToLoad(AdError.NoFill);
            } else {
                this.listener.onNativeLoaded(new NativeAdObject(this, ads.get(0)));
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public void trackError(int code) {
        Sdk.track("trackError " + code);
    }
}
