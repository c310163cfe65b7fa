/*
 * Forwards Amazon events for one MREC AdLayout to the unified MREC callback. A success hands over
 * the layout alone. A failure logs the error when one is present and then reports the mapped
 * error. Expand, collapse and dismiss events do nothing.
 */
package com.appodeal.ads.adapters.amazon.mrec;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedMrecCallback;

class AmazonMrecListener implements AdListener {

    private AdLayout layout;
    private UnifiedMrecCallback callback;

    AmazonMrecListener(AdLayout layout, UnifiedMrecCallback callback) {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties properties) {
        // No width or height is passed here, unlike the banner listener. The layout keeps the
        // wrap-content params set in AmazonMrec.
        callback.onAdLoaded(layout);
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
        // Logging needs a non-null error, but onAdLoadFailed runs regardless and passes the raw
        // value to mapError.
        if (error != null) {
            callback.printError(error.getMessage(), error.getCode());
        }
        callback.onAdLoadFailed(AmazonAdsNetwork.mapError(error));
    }
}
