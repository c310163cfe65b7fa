/*
 * Subclasses implement the three abstract results. The network's dispatcher calls these methods
 * only for listeners whose placementId equals the event's, so they never check the placement
 * argument themselves. Start and click are received and ignored.
 */
package com.appodeal.ads.adapters.unityads;

import com.appodeal.ads.LoadingError;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * One full-screen ad's share of the SDK's events: the network hands it only the events of its
 * placement, and this turns placement states and show errors into load and show results.
 */
public abstract class UnityadsAdListener implements IUnityAdsListener {
    /** The placement id whose events this listener receives. */
    final String placementId;

    public UnityadsAdListener(String placementId) {
        this.placementId = placementId;
    }

    public abstract void onLoadFailed(LoadingError error);

    public abstract void onLoaded();

    public abstract void onShowFailed();

    /** READY loads; NO_FILL fails the load; other states are steps on the way. */
    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
                                                UnityAds.PlacementState newState) {
        // Any state other than READY and NO_FILL reports nothing, so a load result waits for one
        // of these two.
        if (newState == UnityAds.PlacementState.READY) {
            onLoaded();
        } else if (newState == UnityAds.PlacementState.NO_FILL) {
            onLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    /** A show that ends in ERROR failed. */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Other finish states, such as COMPLETED or SKIPPED, report nothing here.
        if (finishState == UnityAds.FinishState.ERROR) {
            onShowFailed();
        }
    }

    @Override
    public void onUnityAdsClick(String placementId) {
    }
}
