// Stand-in for the myTarget ad SDK: a banner or MREC, a plain View. A slot id above 0 loads, slot 0
// reports no ad; callbacks go to the main looper; destroy stops them.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.my.target.common.CustomParams;

public class MyTargetView extends View {
    private final CustomParams customParams = new CustomParams();
    private MyTargetViewListener listener;
    private int slotId;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slotId, int adSize, boolean isRefreshAd) {
        // adSize and isRefreshAd are ignored, where myTarget uses them for the banner format and
        // rotation.
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (slotId > 0) {
                // onShow never comes from this stub.
                listener.onLoad(this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface MyTargetViewListener {
        void onLoad(@NonNull MyTargetView view);

        void onNoAd(@NonNull String reason, @NonNull MyTargetView view);

        void onShow(@NonNull MyTargetView view);

        void onClick(@NonNull MyTargetView view);
    }
}
