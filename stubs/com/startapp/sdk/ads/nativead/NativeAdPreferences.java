// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.model.AdPreferences;

/** A native request: how many ads, and the image sizes; kept as told. */
public class NativeAdPreferences extends AdPreferences {
    int adsNumber = 1;
    boolean autoBitmapDownload;
    int primaryImageSize;
    int secondaryImageSize;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        primaryImageSize = size;
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int size) {
        secondaryImageSize = size;
        return this;
    }
}
