// Stand-in for the myTarget ad SDK: loads several native ads at once and hands on those that filled
// (none for slot 0). Main looper.
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {
    private final int slotId;
    private final int count;
    private final Context context;
    private OnLoad onLoad;

    private NativeAdLoader(int slotId, int count, Context context) {
        this.slotId = slotId;
        this.count = count;
        this.context = context;
    }

    public static NativeAdLoader newLoader(int slotId, int count, Context context) {
        return new NativeAdLoader(slotId, count, context);
    }

    public NativeAdLoader setOnLoad(OnLoad onLoad) {
        this.onLoad = onLoad;
        return this;
    }

    /**
     * Unlike myTarget, which requests ads from its service, this stub builds the ads locally and
     * passes on only those whose fill() succeeds; nothing is called without an OnLoad.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                NativeAd ad = new NativeAd(slotId, context);
                if (ad.fill()) {
                    ads.add(ad);
                }
            }
            if (onLoad != null) {
                onLoad.onLoad(ads);
            }
        });
    }

    public interface OnLoad {
        void onLoad(@NonNull List<NativeAd> ads);
    }
}
