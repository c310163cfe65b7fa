// Stand-in for the Tapjoy ad SDK, an ad service: a connect with a usable SDK key succeeds and a content
// request on a usable placement name fills, empty ones fail; show reports show, video completion and
// dismissal. Callbacks go to the main looper.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/** One placement: a request, then at most one show of its content. */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean available;
    private boolean ready;
    String mediationName;
    String adapterVersion;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }

    public void setMediationName(String value) {
        mediationName = value;
    }

    public void setAdapterVersion(String value) {
        adapterVersion = value;
    }

    /**
     * Fills whenever the name is not blank, with no fetch from Tapjoy's servers as the real SDK
     * does.
     */
    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name == null || name.trim().isEmpty()) {
                listener.onRequestFailure(this, new TJError(0, "Placement name is empty"));
                return;
            }
            available = true;
            listener.onRequestSuccess(this);
            ready = true;
            listener.onContentReady(this);
        });
    }

    public boolean isContentAvailable() {
        return available;
    }

    public boolean isContentReady() {
        return ready;
    }

    /** Show, the video's completion, then dismissal; the content is spent. */
    public void showContent() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onContentShow(this);
            if (videoListener != null) {
                videoListener.onVideoComplete(this);
            }
            listener.onContentDismiss(this);
        });
    }
}
