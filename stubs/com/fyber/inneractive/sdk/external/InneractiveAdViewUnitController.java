// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener listener;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        this.listener = listener;
    }

    /** Puts the ad's view in the container; a tap on it is reported as a click. */
    public void bindView(ViewGroup container) {
        View ad = new View(container.getContext());
        // A tap only reports the click in this stub; the Fyber SDK also opens the ad's landing
        // page.
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(spot);
            }
        });
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdImpression(spot);
        }
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
