// Stand-in for the AppLovin ad SDK, an ad service: a load for a usable zone id or ad token receives
// an ad of the requested size, an empty one fails with 204 (no fill); the ad view is a plain View and
// a tap on it is a click; a shown interstitial reports displayed, its video played to the end, then
// hidden. Callbacks go to the main looper.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdVideoPlaybackListener videoPlaybackListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    /** Nothing taps a stand-in's interstitial, so no click is ever reported. */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        videoPlaybackListener = listener;
    }

    /** Shows the ad: displayed, its video played to the end, then hidden. */
    public void showAndRender(AppLovinAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (displayListener != null) {
                displayListener.adDisplayed(ad);
            }
            if (videoPlaybackListener != null) {
                // Always reports the whole video watched without playing anything; the real SDK
                // reports what the user actually viewed.
                videoPlaybackListener.videoPlaybackEnded(ad, 100, true);
            }
            if (displayListener != null) {
                displayListener.adHidden(ad);
            }
        });
    }
}
