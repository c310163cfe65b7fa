/*
 * Reads the ad unit's JSON once in initialize and turns it into a TapjoyAdParams, which goes to
 * the mediation listener when the connect succeeds. GDPR scope and consent are pushed to the
 * Tapjoy SDK before the connect call, so they are set by the time the SDK connects. The connect
 * result arrives through a TJConnectListener whose callbacks report to the mediation listener:
 * finished with the params, or failed with InternalError. The nested builder supplies the name,
 * adapter version and required class of this network. getVersion and setLogging pass straight
 * through to the SDK.
 */
package com.appodeal.ads.adapters.tapjoy;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.tapjoy.rewarded.TapjoyRewarded;
import com.appodeal.ads.adapters.tapjoy.video.TapjoyVideo;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import org.json.JSONObject;

/**
 * Connects the Tapjoy SDK in limited mode with the ad unit's SDK key; the adapters then request
 * limited placements by the ad unit's placement name.
 */
public class TapjoyNetwork extends AdNetwork<TapjoyNetwork.TapjoyAdParams> {

    public TapjoyNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    @Nullable
    @Override
    public UnifiedRewarded<TapjoyAdParams> createRewarded() {
        return new TapjoyRewarded();
    }

    @Nullable
    @Override
    public UnifiedVideo<TapjoyAdParams> createVideo() {
        return new TapjoyVideo();
    }

    @Override
    public String getVersion() {
        return Tapjoy.getVersion();
    }

    @Override
    public void setLogging(boolean enabled) {
        Tapjoy.setDebugEnabled(enabled);
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull final NetworkInitializationListener<TapjoyAdParams> listener) throws Exception {
        JSONObject json = adUnit.getJsonData();
        // An empty SDK key is left to the SDK, whose connect then fails; an empty placement name
        // fails each content request.
        String sdkKey = json.optString("sdk_key");
        // optString turns a missing "placement_name" into "", so placementName is never null. The
        // mediator name comes from the ad unit rather than the JSON, and configurePlacement checks
        // it with TextUtils.isEmpty.
        final TapjoyAdParams params = new TapjoyAdParams(json.optString("placement_name"), adUnit.getMediatorName());

        RestrictedData restrictedData = mediationParams.getRestrictedData();
        // subjectToGDPR is always told the scope, and consent follows only in scope, as "1" or
        // "0". Example: a user in scope without consent gives subjectToGDPR(true), then
        // setUserConsent("0"); a user out of scope gives subjectToGDPR(false) and no consent call.
        Tapjoy.subjectToGDPR(restrictedData.isUserInGdprScope());
        if (restrictedData.isUserInGdprScope()) {
            Tapjoy.setUserConsent(restrictedData.isUserHasConsent() ? "1" : "0");
        }

        Tapjoy.limitedConnect(activity.getApplicationContext(), sdkKey, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // A throw from onInitializationFinished is caught here and reported as
                // InternalError, so it does not escape into the SDK's callback.
                try {
                    listener.onInitializationFinished(params);
                } catch (Exception e) {
                    listener.onInitializationFailed(LoadingError.InternalError);
                }
            }

            @Override
            public void onConnectFailure() {
                listener.onInitializationFailed(LoadingError.InternalError);
            }
        });
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public TapjoyNetwork build() {
            return new TapjoyNetwork(this);
        }

        @Override
        public String getName() {
            return "tapjoy";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            // The only class listed is the Tapjoy SDK class that this file calls.
            return new String[]{"com.tapjoy.Tapjoy"};
        }

        /** No file names the SDK's ad activity. */
        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /**
     * The placement every adapter requests, and the mediation details set on each placement.
     */
    public static final class TapjoyAdParams {
        /**
         * Public for the adapters; "" when the JSON has no placement name.
         */
        public final String placementName;
        private final String mediatorName;

        TapjoyAdParams(String placementName, String mediatorName) {
            this.placementName = placementName;
            this.mediatorName = mediatorName;
        }

        /** Names the mediator and the Appodeal version on the placement, when a mediator is named. */
        public void configurePlacement(TJPlacement placement) {
            // TextUtils.isEmpty covers both null and "", so when the ad unit has no mediator name
            // the placement is left untouched, version included.
            if (!TextUtils.isEmpty(mediatorName)) {
                placement.setMediationName(mediatorName);
                placement.setAdapterVersion(Appodeal.getVersion());
            }
        }
    }
}
