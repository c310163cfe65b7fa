// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpot {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    String mediationName;
    String mediationVersion;
    private RequestListener requestListener;
    private final List<InneractiveUnitController> controllers = new ArrayList<>();
    private boolean ready;
    private boolean destroyed;

    public void setMediationName(String name) {
        mediationName = name;
    }

    public void setMediationVersion(String version) {
        mediationVersion = version;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public void addUnitController(InneractiveUnitController controller) {
        controller.spot = this;
        controllers.add(controller);
    }

    /**
     * The app id is read when the request is made, not when it is answered. Only a missing or
     * blank id fails here; the real spot can also fail for no fill or network errors.
     */
    public void requestAd(InneractiveAdRequest request) {
        final String appId = InneractiveAdManager.appId;
        MAIN.post(() -> {
            if (destroyed || requestListener == null) {
                return;
            }
            if (appId == null || appId.trim().isEmpty()) {
                requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.UNKNOWN_APP_ID);
            } else {
                ready = true;
                requestListener.onInneractiveSuccessfulAdRequest(this);
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        requestListener = null;
        for (InneractiveUnitController controller : controllers) {
            controller.destroy();
        }
    }

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }
}
