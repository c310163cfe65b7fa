// Stand-in for the InMobi ad SDK, an ad service: a load with a placement id above 0 fills, a placement id
// of 0 (none given) fails with REQUEST_INVALID; banners are plain Views, show of an interstitial reports
// displayed, rewards unlocked and dismissed. Callbacks go to the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A native ad: texts and image URLs of the placement, unrated; its primary view is a plain View. */
public class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;
    Map<String, String> extras;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            InMobiAdRequestStatus failure = InMobiAdRequestStatus.check(placementId);
            if (listener == null) {
                return;
            }
            if (failure != null) {
                listener.onAdLoadFailed(this, failure);
            } else {
                listener.onAdLoadSucceeded(this);
            }
        });
    }

    private String url(String path) {
        return "https://example.com/inmobi/" + placementId + "/" + path;
    }

    public String getAdTitle() {
        return "Ad " + placementId;
    }

    public String getAdDescription() {
        return "Description of ad " + placementId;
    }

    public String getAdCtaText() {
        return "Open";
    }

    public String getAdIconUrl() {
        return url("icon.png");
    }

    /** 0 when the ad has no rating. */
    public float getAdRating() {
        // Always 0 in this stub; InMobi returns the ad's rating where it has one.
        return 0;
    }

    public String getAdLandingPageUrl() {
        return url("");
    }

    /** Extra assets: the screenshot. */
    public JSONObject getCustomAdContent() {
        try {
            return new JSONObject().put("screenshots", new JSONObject().put("url", url("image.png")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reports the click; no landing page opens here. */
    public void reportAdClickAndOpenLandingPage() {
        // InMobi opens the landing page as well as reporting the click.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    /**
     * A blank View that ignores convertView, parent and width; InMobi returns the ad's rendered
     * media view.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        return new View(context);
    }

    public void destroy() {
        listener = null;
    }
}
