// Stand-in for the myTarget ad SDK: a native ad. A slot id above 0 loads a banner with a title, texts,
// an icon and an image; slot 0 reports no ad. A click on the registered view is reported. Main looper.
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.my.target.common.CustomParams;
import com.my.target.common.models.ImageData;
import com.my.target.nativeads.banners.NativePromoBanner;

public class NativeAd {
    private final CustomParams customParams = new CustomParams();
    private final int slotId;
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private View view;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /** Fills the banner when the slot id is usable; true when it did. */
    boolean fill() {
        if (slotId > 0) {
            // Assets are made up from the slot id, where myTarget loads them from its server.
            String url = "https://ads.example/" + slotId + "/";
            banner = new NativePromoBanner("Ad " + slotId, "Native ad of slot " + slotId, "Open",
                    new ImageData(url + "icon.png"), new ImageData(url + "image.png"));
        }
        return banner != null;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fill()) {
                listener.onLoad(banner, this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public void registerView(View view) {
        this.view = view;
        // Only the click is wired; onShow, which myTarget reports once the ad is shown, never
        // comes here.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    public void unregisterView() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }

    public interface NativeAdListener {
        void onLoad(@NonNull NativePromoBanner banner, @NonNull NativeAd ad);

        void onNoAd(@NonNull String reason, @NonNull NativeAd ad);

        void onShow(@NonNull NativeAd ad);

        void onVideoPlay(@NonNull NativeAd ad);

        void onVideoPause(@NonNull NativeAd ad);

        void onVideoComplete(@NonNull NativeAd ad);

        void onClick(@NonNull NativeAd ad);
    }
}
