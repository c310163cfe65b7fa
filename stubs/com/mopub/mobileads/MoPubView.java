// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private BannerAdListener listener;
    private boolean autorefresh = true;
    private String keywords;
    private Location location;

    public MoPubView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClicked(this);
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Stored only; this stub never refreshes, where MoPub reloads the banner on a timer while it
     * is enabled.
     */
    public void setAutorefreshEnabled(boolean autorefresh) {
        this.autorefresh = autorefresh;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Keywords and location are kept but never sent, unlike MoPub.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void loadAd() {
        MoPub.post(() -> {
            if (listener == null) {
                return;
            }
            if (MoPub.isUsable(adUnitId)) {
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            }
        });
    }

    /** Stops all further callbacks; calling it again does nothing more. */
    public void destroy() {
        listener = null;
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
