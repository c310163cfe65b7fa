// Stand-in for the myTarget ad SDK: a full-screen ad. A slot id above 0 loads, slot 0 reports no ad;
// show of a loaded ad reports display, video completed and dismiss. Main looper; destroy stops callbacks.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.my.target.common.CustomParams;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CustomParams customParams = new CustomParams();
    private final int slotId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            // The slot id alone decides the fill here; myTarget asks its server.
            loaded = slotId > 0;
            if (loaded) {
                listener.onLoad(this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public void show() {
        main.post(() -> {
            if (listener == null || !loaded) {
                return;
            }
            loaded = false;
            listener.onDisplay(this);
            // Video completion is always reported, where myTarget reports it only when a video
            // creative plays to its end.
            listener.onVideoCompleted(this);
            listener.onDismiss(this);
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface InterstitialAdListener {
        void onLoad(@NonNull InterstitialAd ad);

        void onNoAd(@NonNull String reason, @NonNull InterstitialAd ad);

        void onClick(@NonNull InterstitialAd ad);

        void onDismiss(@NonNull InterstitialAd ad);

        void onVideoCompleted(@NonNull InterstitialAd ad);

        void onDisplay(@NonNull InterstitialAd ad);
    }
}
