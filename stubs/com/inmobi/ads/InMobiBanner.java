// Stand-in for the InMobi ad SDK, an ad service: a load with a placement id above 0 fills, a placement id
// of 0 (none given) fails with REQUEST_INVALID; banners are plain Views, show of an interstitial reports
// displayed, rewards unlocked and dismissed. Callbacks go to the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

/** A banner: a plain View that holds its creative, a child View, once loaded. */
public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;
    Map<String, String> extras;
    boolean autoRefresh = true;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * The flag is only stored and nothing here reloads the banner, whereas InMobi refreshes a
     * banner on its own while auto-refresh is on.
     */
    public void setEnableAutoRefresh(boolean enabled) {
        autoRefresh = enabled;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /** Stops further callbacks. */
    public void destroy() {
        listener = null;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            InMobiAdRequestStatus failure = InMobiAdRequestStatus.check(placementId);
            if (listener == null) {
                return;
            }
            if (failure != null) {
                listener.onAdLoadFailed(this, failure);
                return;
            }
            removeAllViews();
            addView(new View(getContext()));
            listener.onAdLoadSucceeded(this);
        });
    }
}
