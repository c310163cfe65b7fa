/*
 * Configures the AppodealX header-bidding adapters. initialize checks the app key and packs it
 * into RequestParams with the package name, the placement id and the ad_units array; the banner,
 * interstitial, video, rewarded and native adapters all receive these params. The static helpers
 * work on that data in sequence: createAdList filters and copies the units for one ad type,
 * prepareAds stamps the placement on the list it returns, and findAd looks a bid up by id in such
 * a list.
 */
package com.appodeal.ads.adapters.appodealx;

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
import com.appodeal.ads.adapters.appodealx.banner.BannerAdapter;
import com.appodeal.ads.adapters.appodealx.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.appodealx.interstitial2.MeldeZoInterstitialAdapter;
import com.appodeal.ads.adapters.appodealx.nativead.NativeAdapter;
import com.appodeal.ads.adapters.appodealx.rewarded.MeldeZoRewardedAdapter;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The AppodealX header-bidding network (its SDK is com.meldezo.sdk). The ad unit holds the app key,
 * the placement and the ad units (bids); each adapter builds its bid list from those of its ad type.
 */
public class AppodealXNetwork extends AdNetwork<AppodealXNetwork.RequestParams> {

    public AppodealXNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /**
     * The bids for one ad type (a bit flag: interstitial 1, video 2, banner 4, rewarded 128, native
     * 512): a copy of each ad unit whose "ad_type" mask has the flag (a unit without a mask serves
     * every type), with the app bundle and the requested type added.
     */
    @NonNull
    public static List<JSONObject> createAdList(String bundle, JSONArray adUnits, int adType) throws JSONException {
        List<JSONObject> ads = new ArrayList<>();
        for (int i = 0; i < adUnits.length(); i++) {
            // optJSONObject returns null for entries that are not objects, so such entries are
            // skipped instead of failing the whole list.
            JSONObject unit = adUnits.optJSONObject(i);
            // Example with adType 4: a unit with ad_type 5 gives 5 & 4 = 4 and is kept, a unit
            // with ad_type 1 gives 0 and is skipped, and a unit without ad_type defaults to 4,
            // giving 4 & 4 = 4, so it is kept.
            if (unit != null && (unit.optInt("ad_type", adType) & adType) != 0) {
                // Copying through toString parses a new object, so the puts below never touch the
                // shared ad_units array and later calls for other types still see the original
                // masks.
                JSONObject ad = new JSONObject(unit.toString());
                ad.put("bundle", bundle);
                // The mask is replaced by the single requested flag, e.g. 5 becomes 4.
                ad.put("ad_type", adType);
                ads.add(ad);
            }
        }
        return ads;
    }

    /**
     * Marks every bid of the list, in place, with the network's placement.
     */
    public static void prepareAds(Activity activity, String adPlacementId, List<JSONObject> ads) throws JSONException {
        for (JSONObject ad : ads) {
            // put overwrites any placement_id a unit already carried, so every bid ends up with
            // the network-level placement.
            ad.put("placement_id", adPlacementId);
        }
    }

    /**
     * The bid whose "id" is adId, or null (also for a null adId).
     */
    @Nullable
    public static JSONObject findAd(String adId, List<JSONObject> ads) {
        for (JSONObject ad : ads) {
            // With a null fallback, bids without an id yield null and never match; when ids
            // repeat, the first match in list order wins.
            if (adId != null && adId.equals(ad.optString("id", null))) {
                return ad;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public UnifiedBanner<RequestParams> createBanner() {
        return new BannerAdapter();
    }

    @Nullable
    @Override
    public UnifiedInterstitial<RequestParams> createInterstitial() {
        return new InterstitialAdapter();
    }

    @Nullable
    @Override
    public UnifiedVideo<RequestParams> createVideo() {
        return new MeldeZoInterstitialAdapter();
    }

    @Nullable
    @Override
    public UnifiedRewarded<RequestParams> createRewarded() {
        return new MeldeZoRewardedAdapter();
    }

    @Nullable
    @Override
    public UnifiedNative<RequestParams> createNativeAd() {
        return new NativeAdapter();
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * An empty "app_key" fails as an incorrect ad unit; the bundle is the app's package name.
     */
    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<RequestParams> listener) throws Exception {
        JSONObject json = adUnit.getJsonData();
        // An absent key reads as empty and fails in the same way as a blank one.
        String appKey = json.optString("app_key");
        if (TextUtils.isEmpty(appKey)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // A missing ad_units array becomes an empty one, so createAdList later returns an empty
        // list instead of failing on null.
        JSONArray adUnits = json.optJSONArray("ad_units");
        // The package name is the bundle that createAdList copies into every bid; the placement id
        // is not checked and may be empty.
        listener.onInitializationFinished(new RequestParams(appKey, activity.getPackageName(),
                json.optString("placement_id"), adUnits != null ? adUnits : new JSONArray()));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new AppodealXNetwork(this);
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }

        @Override
        public String getName() {
            return "appodealx";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.meldezo.sdk.BannerView"};
        }
    }

    /**
     * What every adapter's load gets: the app key, the app bundle, the placement and the ad units.
     */
    public static final class RequestParams {
        public final String appKey;
        public final String bundle;
        public final String adPlacementId;
        public final JSONArray adUnits;

        RequestParams(String appKey, String bundle, String adPlacementId, JSONArray adUnits) {
            this.appKey = appKey;
            this.bundle = bundle;
            this.adPlacementId = adPlacementId;
            this.adUnits = adUnits;
        }
    }
}
