// Stand-in for the Unity Ads SDK, an ad service: a load of a non-empty placement id makes it ready, an
// empty one ends in NO_FILL; a banner is a plain View; show of a ready placement reports start, then
// finish COMPLETED. Callbacks go to the main looper.
package com.unity3d.ads;

/** The app-wide listener of full-screen events, each naming its placement. */
public interface IUnityAdsListener {
    void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsClick(String placementId);
}
