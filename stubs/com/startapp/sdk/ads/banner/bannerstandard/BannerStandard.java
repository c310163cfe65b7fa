// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppSDK;

/** A view ad: a plain View that reports to its listener whether it received an ad. */
public class BannerStandard extends FrameLayout {
    private final BannerListener listener;
    private String errorMessage;

    protected BannerStandard(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Posts only StartAppSDK.loadError's result; no ad is fetched or drawn, unlike StartApp, so
     * the view stays blank.
     */
    protected void request() {
        final String error = StartAppSDK.loadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            errorMessage = error;
            if (error == null) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }
}
