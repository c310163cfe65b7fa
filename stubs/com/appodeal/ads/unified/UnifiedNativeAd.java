// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import android.content.Context;
import android.view.View;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;

import java.util.List;

/** One native ad's assets, and the hooks the host calls while it shows them. */
public class UnifiedNativeAd {
    private final String title;
    private final String description;
    private final String callToAction;
    private final String imageUrl;
    private final String iconUrl;
    private final Float rating;
    private String clickUrl;
    private String vastVideoTag;
    private List<String> impressionNotifyUrls;
    private String ageRestriction;

    public UnifiedNativeAd(String title, String description, String callToAction, String imageUrl,
                           String iconUrl, Float rating) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Float getRating() {
        return rating;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getVastVideoTag() {
        return vastVideoTag;
    }

    public void setVastVideoTag(String vastVideoTag) {
        this.vastVideoTag = vastVideoTag;
    }

    public List<String> getImpressionNotifyUrls() {
        return impressionNotifyUrls;
    }

    public void setImpressionNotifyUrls(List<String> impressionNotifyUrls) {
        this.impressionNotifyUrls = impressionNotifyUrls;
    }

    public String getAgeRestriction() {
        return ageRestriction;
    }

    public void setAgeRestriction(String ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public int getAdId() {
        return hashCode();
    }

    public boolean hasVideo() {
        return false;
    }

    public boolean containsVideo() {
        return false;
    }

    public View obtainIconView(Context context) {
        return null;
    }

    public View obtainProviderView(Context context) {
        return null;
    }

    /** True when the ad filled the media view itself; false lets the host show the image. */
    public boolean onConfigureMediaView(NativeMediaView mediaView) {
        return false;
    }

    public void onRegisterForInteraction(NativeAdView adView) {
    }

    public void onUnregisterForInteraction() {
    }

    public void onAdClick(View view) {
    }

    public void onAdImpression(View view) {
    }

    public void onDestroy() {
    }
}
