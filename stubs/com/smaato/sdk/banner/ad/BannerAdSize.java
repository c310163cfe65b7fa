// Stand-in for the Smaato ad SDK: the banner sizes asked for.
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    XX_LARGE_320x50(50),
    MEDIUM_RECTANGLE_300x250(250),
    LEADERBOARD_728x90(90);

    public final AdDimension adDimension;

    BannerAdSize(int height) {
        adDimension = new AdDimension(height);
    }
}
