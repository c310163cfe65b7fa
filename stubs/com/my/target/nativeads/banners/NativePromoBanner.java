// Stand-in for the myTarget ad SDK: the assets of a native ad (no rating, age mark or video).
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

public class NativePromoBanner {
    private final String title;
    private final String description;
    private final String ctaText;
    private final ImageData icon;
    private final ImageData image;

    public NativePromoBanner(String title, String description, String ctaText, ImageData icon, ImageData image) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.icon = icon;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getImage() {
        return image;
    }

    /**
     * Rating, age mark and video are fixed here at 0, null and false, where myTarget reports each
     * ad's own values.
     */
    public float getRating() {
        return 0f;
    }

    public String getAgeRestrictions() {
        return null;
    }

    public boolean hasVideo() {
        return false;
    }
}
