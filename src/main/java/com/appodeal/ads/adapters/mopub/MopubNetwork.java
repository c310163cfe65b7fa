/*
 * initialize requires ad_unit_id, installs the rewarded router and starts the SDK, whose
 * completion runs every ReadyCallback queued by awaitReady. Three static tables are shared by all
 * adapters: attached maps banners and interstitials weakly to their activities, pending queues
 * work until the SDK is initialized, and rewardedListeners gives each ad unit at most one rewarded
 * listener. Register and unregister calls come in pairs, and registerRewardedListener holds an ad
 * unit id until releaseAdUnit frees it. The factory methods return a new adapter per format.
 */
package com.appodeal.ads.adapters.mopub;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.adapters.mopub.banner.MopubBannerAdapter;
import com.appodeal.ads.adapters.mopub.interstitial.MopubInterstitialAdapter;
import com.appodeal.ads.adapters.mopub.mrec.MopubMrecAdapter;
import com.appodeal.ads.adapters.mopub.rewarded.MopubRewardedAdapter;
import com.appodeal.ads.adapters.mopub.video.MopubVideoAdapter;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Network entry point. It starts the SDK, keeps which banner and interstitial is attached to which
 * activity, holds shows until the SDK is initialized, and routes rewarded video events by ad unit.
 */
public class MopubNetwork extends AdNetwork<MopubNetwork.RequestParams> {

    /**
     * Weak keys and weak values: an ad object that nothing else holds drops out of the map, and an
     * entry never keeps its activity alive.
     */
    private static final Map<Object, WeakReference<Activity>> attached = new WeakHashMap<>();
    /**
     * Only gains entries while the SDK is not initialized, and is emptied by the initialization
     * completion in initialize.
     */
    private static final List<ReadyCallback> pending = new ArrayList<>();
    /**
     * Keyed by MoPub ad unit id; RewardedRouter reads it for every rewarded event.
     */
    private static final Map<String, MoPubRewardedVideoListener> rewardedListeners = new HashMap<>();

    public MopubNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    public static void registerBanner(@NonNull Activity activity, @NonNull MoPubView banner) {
        // Registering the same banner again replaces its activity reference.
        attached.put(banner, new WeakReference<>(activity));
    }

    /** Null-safe: it is called before load and after destroy too. */
    public static void unregisterBanner(@Nullable MoPubView banner) {
        attached.remove(banner);
    }

    public static void registerInterstitial(@NonNull Activity activity, @NonNull MoPubInterstitial interstitial) {
        // Same map as banners; an interstitial and a banner never collide, since the keys are the
        // ad objects themselves.
        attached.put(interstitial, new WeakReference<>(activity));
    }

    public static void unregisterInterstitial(@Nullable MoPubInterstitial interstitial) {
        // Null-safe like unregisterBanner; removing an unregistered interstitial does nothing.
        attached.remove(interstitial);
    }

    /** True while the SDK is not initialized, so a show must wait for awaitReady. */
    public static boolean shouldAwaitReady() {
        return !MoPub.isSdkInitialized();
    }

    /** Runs the callback once the SDK is initialized, at once if it already is. */
    public static void awaitReady(@NonNull Activity activity, @NonNull ReadyCallback callback) {
        // When the SDK is already initialized the callback runs at once on the calling thread and
        // is not queued.
        if (MoPub.isSdkInitialized()) {
            callback.onReady();
        } else {
            pending.add(callback);
        }
    }

    /** False when the ad unit already has a rewarded listener. */
    public static boolean registerRewardedListener(@NonNull String adUnitId, @NonNull MoPubRewardedVideoListener listener) {
        // For example, a second listener for the same ad unit gets false, and the first keeps the
        // id until releaseAdUnit.
        if (rewardedListeners.containsKey(adUnitId)) {
            return false;
        }
        rewardedListeners.put(adUnitId, listener);
        return true;
    }

    public static void releaseAdUnit(@NonNull String adUnitId) {
        // Removing an id that holds no listener does nothing.
        rewardedListeners.remove(adUnitId);
    }

    @Override
    public String getVersion() {
        return MoPub.SDK_VERSION;
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull NetworkInitializationListener<RequestParams> listener) throws Exception {
        JSONObject json = adUnit.getJsonData();
        // optString gives an empty string for a missing key, so a missing and an empty ad_unit_id
        // both fail.
        String adUnitId = json.optString("ad_unit_id");
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // A new router is installed on every initialize; all routers read the same static map, so
        // registered listeners carry over.
        MoPubRewardedVideos.setRewardedVideoListener(new RewardedRouter());
        // Loads may start before the SDK is up; shows wait for it through awaitReady.
        MoPub.initializeSdk(activity, adUnitId, () -> {
            // Iterates a copy, so a callback that adds to pending during the loop cannot break the
            // iteration.
            for (ReadyCallback callback : new ArrayList<>(pending)) {
                callback.onReady();
            }
            pending.clear();
        });
        // keywords becomes null when absent, through the explicit null fallback, and location is
        // always null here.
        listener.onInitializationFinished(new RequestParams(adUnitId, json.optString("keywords", null), null, json));
    }

    @Override
    public UnifiedBanner<RequestParams> createBanner() {
        return new MopubBannerAdapter();
    }

    @Override
    public UnifiedMrec<RequestParams> createMrec() {
        return new MopubMrecAdapter();
    }

    @Override
    public UnifiedInterstitial<RequestParams> createInterstitial() {
        return new MopubInterstitialAdapter();
    }

    @Override
    public UnifiedRewarded<RequestParams> createRewarded() {
        return new MopubRewardedAdapter();
    }

    @Override
    public UnifiedVideo<RequestParams> createVideo() {
        return new MopubVideoAdapter();
    }

    /**
     * Work passed to awaitReady, run once the SDK is initialized.
     */
    public interface ReadyCallback {
        void onReady();
    }

    /** The one rewarded video listener of the SDK; it hands each event to the ad unit's listener. */
    private static final class RewardedRouter implements MoPubRewardedVideoListener {
        @Override
        public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
            // Each event goes only to the listener registered for its ad unit; events for an ad
            // unit with no listener are dropped, and the same holds for every method below.
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoLoadFailure(adUnitId, errorCode);
            }
        }

        @Override
        public void onRewardedVideoStarted(@NonNull String adUnitId) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoStarted(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoPlaybackError(adUnitId, errorCode);
            }
        }

        @Override
        public void onRewardedVideoClicked(@NonNull String adUnitId) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoClicked(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoClosed(@NonNull String adUnitId) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoClosed(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
            // A completion can name several ad units; each registered listener receives the whole
            // set and the reward, so a listener may also see other ad units' ids.
            for (String adUnitId : adUnitIds) {
                MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
                if (listener != null) {
                    listener.onRewardedVideoCompleted(adUnitIds, reward);
                }
            }
        }
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public String getName() {
            return "mopub";
        }

        @Override
        public AdNetwork build() {
            return new MopubNetwork(this);
        }

        @Override
        public String getAdapterVersion() {
            // A fixed "1", separate from getVersion, which reports MoPub.SDK_VERSION.
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            // The SDK entry point and the banner, interstitial and rewarded classes this network
            // calls are listed.
            return new String[]{"com.mopub.common.MoPub", "com.mopub.mobileads.MoPubView",
                    "com.mopub.mobileads.MoPubInterstitial", "com.mopub.mobileads.MoPubRewardedVideos"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /** The ad unit id, keywords and location of every MoPub request, and the ad unit's JSON. */
    public static final class RequestParams {
        public final String adUnitId;
        @Nullable
        public final String keywords;
        /**
         * Null in every params built by initialize.
         */
        @Nullable
        public final Location location;
        public final JSONObject jsonData;

        RequestParams(String adUnitId, @Nullable String keywords, @Nullable Location location, JSONObject jsonData) {
            this.adUnitId = adUnitId;
            this.keywords = keywords;
            this.location = location;
            this.jsonData = jsonData;
        }
    }
}
