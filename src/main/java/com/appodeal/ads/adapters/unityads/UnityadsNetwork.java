/*
 * Keeps a static registry from each full-screen ad to its UnityadsAdListener, and one static
 * dispatcher that fans every SDK event out to the registered listeners of that event's placement.
 * initialize adds the dispatcher to the SDK and starts it, then reports success straight away
 * without waiting for the SDK. Registered listeners receive events only through that dispatcher,
 * so they hear nothing until it has been added. Ads call registerListener to load and
 * unregisterListener when done. Show starts and failures are kept as running totals and written to
 * the SDK as metadata, the same path GDPR consent takes.
 */
package com.appodeal.ads.adapters.unityads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.unityads.banner.UnityadsBanner;
import com.appodeal.ads.adapters.unityads.rewarded.UnityadsRewarded;
import com.appodeal.ads.adapters.unityads.video.UnityadsVideo;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Unity Ads network: initialize starts the SDK with the game id ("app_id") and hands on the
 * placement id ("placement_id"). The SDK has one app-wide listener; the network routes its events
 * to the registered full-screen ads by placement id.
 */
public class UnityadsNetwork extends AdNetwork<UnityadsNetwork.UnityadsAdParams> {
    /**
     * Keyed by the ad object, so registering the same ad again replaces its listener. Insertion
     * order is kept, so listeners of one placement get each event in the order their ads first
     * registered. Static, so every instance of this network shares it.
     */
    private static final Map<UnityadsZoneAd, UnityadsAdListener> listeners = new LinkedHashMap<>();
    /**
     * Running totals for the whole process, never reset here; each report commits the new total,
     * not the increment.
     */
    private static int shows;
    private static int missedShows;

    /**
     * Each callback is forwarded unchanged to the listeners whose placementId matches the event's.
     */
    private static final IUnityAdsListener dispatcher = new IUnityAdsListener() {
        @Override
        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
                                                    UnityAds.PlacementState newState) {
            forPlacement(placementId, l -> l.onUnityAdsPlacementStateChanged(placementId, oldState, newState));
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            forPlacement(placementId, l -> l.onUnityAdsStart(placementId));
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            forPlacement(placementId, l -> l.onUnityAdsFinish(placementId, result));
        }

        @Override
        public void onUnityAdsClick(String placementId) {
            forPlacement(placementId, l -> l.onUnityAdsClick(placementId));
        }
    };

    public UnityadsNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    private static void forPlacement(String placementId, Consumer<UnityadsAdListener> event) {
        // Matches are copied out before any callback runs, so a listener that registers or
        // unregisters during its callback does not change the map while it is being iterated.
        List<UnityadsAdListener> matching = new ArrayList<>();
        for (UnityadsAdListener listener : listeners.values()) {
            // A listener with a null placementId never matches, and a null event placement matches
            // nothing, since equals(null) is false.
            if (listener.placementId != null && listener.placementId.equals(placementId)) {
                matching.add(listener);
            }
        }
        for (UnityadsAdListener listener : matching) {
            event.accept(listener);
        }
    }

    /**
     * Puts the ad's listener in place of any earlier one and loads its placement: a placement
     * that is ready already loads at once, otherwise the SDK is asked to load it.
     */
    public static void registerListener(UnityadsZoneAd ad, UnityadsAdListener listener) {
        listeners.put(ad, listener);
        // When the placement is already ready, onLoaded runs synchronously inside this call, so
        // the listener must be able to take it before registerListener returns.
        if (UnityAds.isReady(listener.placementId)) {
            listener.onLoaded();
        } else {
            UnityAds.load(listener.placementId);
        }
    }

    public static void unregisterListener(UnityadsZoneAd ad) {
        // Removing an ad that was never registered does nothing.
        listeners.remove(ad);
    }

    /** Counts shows started and hands the count to the SDK. */
    public static void reportShowStart(Context context, int count) {
        // Example: calling reportShowStart(ctx, 1) twice makes shows 1 and then 2, and
        // "mediation.ordinal" is committed as 1 and then as 2.
        shows += count;
        commit(context, "mediation.ordinal", shows);
    }

    /** Counts shows missed and hands the count to the SDK. */
    public static void reportShowFailure(Context context, int count) {
        missedShows += count;
        commit(context, "mediation.missed_ordinal", missedShows);
    }

    private static void commit(Context context, String key, Object value) {
        // A fresh MetaData per call, committing just this one key.
        MetaData metaData = new MetaData(context);
        metaData.set(key, value);
        metaData.commit();
    }

    @Override
    public UnifiedBanner<UnityadsAdParams> createBanner() {
        return new UnityadsBanner();
    }

    @Override
    public UnifiedRewarded<UnityadsAdParams> createRewarded() {
        return new UnityadsRewarded();
    }

    @Override
    public UnifiedVideo<UnityadsAdParams> createVideo() {
        return new UnityadsVideo();
    }

    @Override
    public String getVersion() {
        return UnityAds.getVersion();
    }

    /** An empty game id fails as IncorrectAdunit before the SDK starts. */
    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull NetworkInitializationListener<UnityadsAdParams> listener) throws Exception {
        JSONObject data = adUnit.getJsonData();
        String gameId = data.optString("app_id");
        if (TextUtils.isEmpty(gameId)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        RestrictedData restrictedData = mediationParams.getRestrictedData();
        // Consent goes to the SDK as a boolean metadata value, only for users in GDPR scope, and
        // before initialize, so it is in place when the SDK starts.
        if (restrictedData.isUserInGdprScope()) {
            commit(activity, "gdpr.consent", restrictedData.isUserHasConsent());
        }
        // The dispatcher is added before initialize, so events raised during startup already reach
        // registered listeners.
        UnityAds.addListener(dispatcher);
        UnityAds.initialize(activity, gameId, mediationParams.isTestMode());
        // Success is reported as soon as initialize has been called; a missing "placement_id"
        // becomes "" through optString.
        listener.onInitializationFinished(new UnityadsAdParams(data.optString("placement_id")));
    }

    @Override
    public void setLogging(boolean enabled) {
        UnityAds.setDebugMode(enabled);
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new UnityadsNetwork(this);
        }

        @Override
        public String getName() {
            return "unityads";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            // Banners need the SDK's BannerView class as well as UnityAds.
            return new String[]{"com.unity3d.ads.UnityAds", "com.unity3d.services.banners.BannerView"};
        }

        /** The SDK shows its ads in no activity of its own that the host must declare. */
        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /** The placement that every format loads and shows. */
    public static final class UnityadsAdParams {
        public final String placementId;

        UnityadsAdParams(String placementId) {
            this.placementId = placementId;
        }
    }
}
