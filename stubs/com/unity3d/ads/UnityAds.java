// Stand-in for the Unity Ads SDK, an ad service: a load of a non-empty placement id makes it ready, an
// empty one ends in NO_FILL; a banner is a plain View; show of a ready placement reports start, then
// finish COMPLETED. Callbacks go to the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** Placements are ready for the whole app: a load readies one, a show uses it up. */
public final class UnityAds {
    static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    static final Set<String> ready = new HashSet<>();
    static String gameId;
    static boolean testMode;
    static boolean debugMode;

    public enum FinishState { ERROR, COMPLETED }

    public enum PlacementState { WAITING, READY, NO_FILL }

    /**
     * Only the game id and test flag are kept here; the activity is ignored and nothing is
     * started, unlike Unity Ads.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void load(String placementId) {
        post(l -> {
            boolean fill = placementId != null && !placementId.isEmpty();
            if (fill) {
                ready.add(placementId);
            }
            l.onUnityAdsPlacementStateChanged(placementId, PlacementState.WAITING,
                    fill ? PlacementState.READY : PlacementState.NO_FILL);
        });
    }

    /** Start, then finish COMPLETED; a placement that is not ready finishes with ERROR. */
    public static void show(Activity activity, String placementId) {
        boolean wasReady = ready.remove(placementId);
        post(l -> {
            if (wasReady) {
                l.onUnityAdsStart(placementId);
            }
            l.onUnityAdsFinish(placementId, wasReady ? FinishState.COMPLETED : FinishState.ERROR);
        });
    }

    private static void post(java.util.function.Consumer<IUnityAdsListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                event.accept(listener);
            }
        });
    }

    /**
     * A fixed string in this stub; Unity Ads returns the version of the SDK in use.
     */
    public static String getVersion() {
        return "3.7.5";
    }

    public static void setDebugMode(boolean debugMode) {
        UnityAds.debugMode = debugMode;
    }
}
