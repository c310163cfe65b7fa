/*
 * Adapts Amazon's AdListener events for one banner AdLayout to the unified banner callback. A
 * successful load hands over the layout with the height fixed when it was created. A failure logs
 * the Amazon error when one is present and reports it in mapped form. Expand, collapse and dismiss
 * events are ignored.
 */
package com.appodeal.ads.adapters.amazon.banner;

import android.view.ViewGroup;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;

class AmazonBannerListener implements AdListener {

    private AdLayout layout;
    private UnifiedBannerCallback callback;
    private int adHeight;

    AmazonBannerListener(AdLayout layout, UnifiedBannerCallback callback, int adHeight) {
        this.layout = layout;
        this.callback = callback;
        this.adHeight = adHeight;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties properties) {
        // The width is always MATCH_PARENT and the height is the stored value. For a 320x50 layout
        // the callback gets MATCH_PARENT by 50.
        callback.onAdLoaded(layout, ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
    }

    @Override
    public void onAdExpanded(Ad ad) {

    }

    @Override
    public void onAdCollapsed(Ad ad) {

    }

    @Override
    public void onAdDismissed(Ad ad) {

    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
        // Only the logging depends on a non-null error. onAdLoadFailed is called in every case,
        // and mapError receives the same value, null included.
        if (error != null) {
            callback.printError(error.getMessage(), error.getCode());
        }
        callback.onAdLoadFailed(AmazonAdsNetwork.mapError(error));
    }
}
