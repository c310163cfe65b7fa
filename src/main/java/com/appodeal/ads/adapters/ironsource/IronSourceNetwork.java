/*
 * initialize requires app_key and instance_id, starts the SDK, installs the static forwarder as
 * its interstitial listener and hands the instance id and JSON on. The registry follows one order:
 * ids are registered with initializeInstances, an id counts as available only while known and
 * unheld, setInterstitialListener holds it and removeInterstitialListener frees it. The forwarder
 * looks up the current listener for each event, so events for unheld instances are dropped. The
 * in-progress flag changes only through its setter and onInterstitialLoadFailed, and
 * toLoadingError turns SDK error codes into loading errors.
 */
package com.appodeal.ads.adapters.ironsource;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.a1.i_2;
import com.ironsource.mediationsdk.x0.b;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Demand-only network entry point, and the registry the interstitial and video adapters share:
 * the instance ids the ad units name, the listener holding each instance, and one flag for a load in
 * progress. Both formats use the SDK's interstitial API, whose one listener forwards each event to
 * the instance's listener.
 */
public class IronSourceNetwork extends AdNetwork<IronSourceNetwork.RequestParams> {
    /** The SDK's error codes (x0.b.a()) that the mapping tells apart; any other code is NoFill. */
    private static final int NO_CONNECTION = 1;
    private static final int TIMEOUT = 2;
    private static final int UNKNOWN_INSTANCE = 3;

    /**
     * Every instance id registered so far, from all ad units; a set, so a duplicate id is kept
     * once, and no code here ever removes one.
     */
    private static final Set<String> instances = new HashSet<>();
    /**
     * At most one listener per instance id; a key is present exactly while the instance is held.
     */
    private static final Map<String, i_2> listeners = new HashMap<>();
    /**
     * One flag for every instance and both formats, not one per instance.
     */
    private static boolean interstitialInProgress;

    /**
     * Each method reads the map at the moment of the event, so a listener set or removed later
     * takes effect from the next event on.
     */
    private static final i_2 forwarder = new i_2() {
        @Override
        public void a(String instanceId) {
            i_2 listener = listeners.get(instanceId);
            if (listener != null) {
                listener.a(instanceId);
            }
        }

        @Override
        public void b(String instanceId, b error) {
            i_2 listener = listeners.get(instanceId);
            if (listener != null) {
                listener.b(instanceId, error);
            }
        }

        @Override
        public void c(String instanceId, b error) {
            i_2 listener = listeners.get(instanceId);
            if (listener != null) {
                listener.c(instanceId, error);
            }
        }

        @Override
        public void d(String instanceId) {
            i_2 listener = listeners.get(instanceId);
            if (listener != null) {
                listener.d(instanceId);
            }
        }

        @Override
        public void e(String instanceId) {
            i_2 listener = listeners.get(instanceId);
            if (listener != null) {
                listener.e(instanceId);
            }
        }

        @Override
        public void f(String instanceId) {
            i_2 listener = listeners.get(instanceId);
            if (listener != null) {
                listener.f(instanceId);
            }
        }
    };

    public IronSourceNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /** Remembers the instance ids of an ad unit (strings or numbers); null adds none. */
    public static void initializeInstances(@Nullable JSONArray ids) {
        // The null check sits in the loop condition, so a null array runs no pass; optString
        // stores a numeric id such as 123 as "123", matching the string id "123".
        for (int i = 0; ids != null && i < ids.length(); i++) {
            instances.add(ids.optString(i));
        }
    }

    /** Whether the instance is known and held by no listener. */
    public static boolean isInstanceAvailable(String instanceId) {
        // For example, an id never registered is unavailable even with no listener, and a
        // registered id is unavailable from setInterstitialListener until
        // removeInterstitialListener.
        return instances.contains(instanceId) && !listeners.containsKey(instanceId);
    }

    /** Routes the instance's events to the listener, which holds the instance until removed. */
    public static void setInterstitialListener(String instanceId, i_2 listener) {
        // put checks nothing: a second call for the same id replaces the first listener, which
        // then gets no more events.
        listeners.put(instanceId, listener);
    }

    public static void removeInterstitialListener(@Nullable String instanceId) {
        // Removing an id that holds no listener, or a null id, leaves the map unchanged.
        listeners.remove(instanceId);
    }

    public static void setInterstitialInProgress(boolean inProgress) {
        interstitialInProgress = inProgress;
    }

    public static boolean isInterstitialInProgress() {
        return interstitialInProgress;
    }

    public static void onInterstitialLoadFailed() {
        // Clears only the shared flag; the instance's listener stays until
        // removeInterstitialListener.
        setInterstitialInProgress(false);
    }

    public static LoadingError toLoadingError(int errorCode) {
        // For example, code 2 gives TimeoutError, while 0, a negative code or any code above 3
        // falls to NoFill.
        switch (errorCode) {
            case NO_CONNECTION:
                return LoadingError.ConnectionError;
            case TIMEOUT:
                return LoadingError.TimeoutError;
            case UNKNOWN_INSTANCE:
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.NoFill;
        }
    }

    @Nullable
    @Override
    public UnifiedInterstitial<RequestParams> createInterstitial() {
        return new com.appodeal.ads.adapters.ironsource.interstitial.IronSourceInterstitial();
    }

    @Nullable
    @Override
    public UnifiedRewarded<RequestParams> createRewarded() {
        return new com.appodeal.ads.adapters.ironsource.rewarded.IronSourceRewardedAdapter();
    }

    @Nullable
    @Override
    public UnifiedVideo<RequestParams> createVideo() {
        return new com.appodeal.ads.adapters.ironsource.video.IronSourceVideoAdapter();
    }

    @Override
    public String getVersion() {
        return IronSource.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<RequestParams> listener) throws Exception {
        JSONObject jsonData = adUnit.getJsonData();
        String appKey = jsonData.optString("app_key");
        String instanceId = jsonData.optString("instance_id");
        // optString yields an empty string for a missing key, so both fields must be present and
        // non-empty; a valid app key alone still fails.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(instanceId)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // Runs on every initialize; the static set and map are not reset, so registrations from
        // earlier ad units remain.
        IronSource.init(activity, appKey);
        IronSource.setInterstitialListener(forwarder);
        listener.onInitializationFinished(new RequestParams(instanceId, jsonData));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new IronSourceNetwork(this);
        }

        @Override
        public String getName() {
            return "ironsource";
        }

        @Override
        public String getAdapterVersion() {
            // A fixed "1", unlike getVersion, which reports the linked SDK's version.
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.ironsource.mediationsdk.IronSource"};
        }

        /** The SDK shows its ads without an activity of its own. */
        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /** The instance to load and the ad unit's JSON, whose "instances" the adapters register. */
    public static final class RequestParams {
        public final String instanceId;
        public final JSONObject jsonData;

        RequestParams(String instanceId, JSONObject jsonData) {
            this.instanceId = instanceId;
            this.jsonData = jsonData;
        }
    }
}
