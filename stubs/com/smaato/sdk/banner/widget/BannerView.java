// Stand-in for the Smaato ad SDK: a banner or MREC, a plain View. An ad space id loads, a blank one
// fails with INVALID_REQUEST; callbacks go to the main looper; destroy stops them.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.ad.BannerError;

public class BannerView extends View {
    private EventListener listener;
    private boolean destroyed;
    String mediationNetworkName;
    String mediationNetworkSDKVersion;
    String mediationAdapterVersion;
    AutoReloadInterval autoReloadInterval;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setAutoReloadInterval(AutoReloadInterval interval) {
        autoReloadInterval = interval;
    }

    public void setMediationNetworkName(String name) {
        mediationNetworkName = name;
    }

    public void setMediationNetworkSDKVersion(String version) {
        mediationNetworkSDKVersion = version;
    }

    public void setMediationAdapterVersion(String version) {
        mediationAdapterVersion = version;
    }

    /**
     * The size is ignored here and no ad is fetched or drawn, unlike Smaato.
     */
    public void loadAd(String adSpaceId, BannerAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (adSpaceId == null || adSpaceId.trim().isEmpty()) {
                listener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface EventListener {
        void onAdLoaded(@NonNull BannerView bannerView);

        void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError error);

        void onAdClicked(@NonNull BannerView bannerView);

        void onAdTTLExpired(@NonNull BannerView bannerView);
    }
}
