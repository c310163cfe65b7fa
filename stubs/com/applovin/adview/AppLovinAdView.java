// Stand-in for the AppLovin ad SDK, an ad service: a load for a usable zone id or ad token receives
// an ad of the requested size, an empty one fails with 204 (no fill); the ad view is a plain View and
// a tap on it is a click. Callbacks go to the main looper.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize size;
    private final String zoneId;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAd ad;
    private boolean autoDestroy = true;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        this(sdk, size, null, context);
    }

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.size = size;
        this.zoneId = zoneId;
        setOnClickListener(v -> {
            if (clickListener != null && ad != null) {
                clickListener.adClicked(ad);
            }
        });
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAutoDestroy(boolean autoDestroy) {
        this.autoDestroy = autoDestroy;
    }

    /** Loads an ad for the zone and renders it. */
    public void loadNextAd() {
        AppLovinAdService.load(zoneId, size, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                // With no load listener set, the received ad is dropped unrendered, unlike the
                // real SDK, which renders it anyway.
                if (loadListener != null) {
                    renderAd(received);
                    loadListener.adReceived(received);
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (loadListener != null) {
                    loadListener.failedToReceiveAd(errorCode);
                }
            }
        });
    }

    public void renderAd(AppLovinAd ad) {
        // Only keeps the ad for clicks; nothing is drawn, unlike the real SDK, which shows the
        // ad's content.
        this.ad = ad;
    }

    /** Stops all further callbacks. */
    public void destroy() {
        loadListener = null;
        clickListener = null;
        ad = null;
    }
}
