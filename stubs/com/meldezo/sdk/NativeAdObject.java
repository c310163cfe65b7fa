// Stand-in for the AppodealX header-bidding SDK (com.meldezo.sdk), an ad service: a load with bids
// fills from the first bid (its demand source, ecpm and id), an empty bid list fails with NoFill; a
// banner is the BannerView itself, native assets come from the bid; a shown full-screen ad runs to
// its end and closes. What the SDK would report to its server is logged under the tag "MeldeZo".
// Callbacks go to the main looper; destroy stops them.
package com.meldezo.sdk;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A filled native ad; its assets are the bid's "title", "description", "cta", "image", "icon", ... */
public class NativeAdObject {
    private final NativeAd owner;
    private final JSONObject bid;
    private final List<View> clickableViews = new ArrayList<>();

    NativeAdObject(NativeAd owner, JSONObject bid) {
        this.owner = owner;
        this.bid = bid;
    }

    public String getTitle() {
        return bid.optString("title", null);
    }

    public String getDescription() {
        return bid.optString("description", null);
    }

    public String getCta() {
        return bid.optString("cta", null);
    }

    public String getImage() {
        return bid.optString("image", null);
    }

    public String getIcon() {
        return bid.optString("icon", null);
    }

    public double getRating() {
        return bid.optDouble("rating", 0);
    }

    public String getUrl() {
        return bid.optString("url", null);
    }

    public String getVideoTag() {
        return bid.optString("video_tag", null);
    }

    public boolean containsVideo() {
        return getVideoTag() != null;
    }

    public boolean hasVideo() {
        return containsVideo();
    }

    public String getAgeRestrictions() {
        return bid.optString("age_restrictions", null);
    }

    public String getDemandSource() {
        return bid.optString("demand_source", null);
    }

    public double getEcpm() {
        return bid.optDouble("ecpm", 0);
    }

    public String getAdId() {
        return bid.optString("id", null);
    }

    public View getIconView(Context context) {
        return new View(context);
    }

    public View getProviderView(Context context) {
        return new View(context);
    }

    public View getMediaView(Context context) {
        return new View(context);
    }

    /** A tap on one of the clickable views is a click. */
    public void registerViewForInteraction(View adView, List<View> clickableViews) {
        unregisterViewForInteraction();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                onAdClick();
                if (owner.listener != null) {
                    owner.listener.onNativeClicked();
                }
            });
            this.clickableViews.add(view);
        }
    }

    public void unregisterViewForInteraction() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    public void onAdClick() {
        Sdk.track("trackClick");
    }

    public void onImpression(int placementId) {
        Sdk.track("trackImpression " + placementId);
    }

    public void destroy() {
        unregisterViewForInteraction();
    }
}
