/*
 * Fetches a native ad as JSON from a server and turns it into a UnifiedNativeAd. load starts the
 * server task with the request's URL, restricted data and minimum price. On success, parseAd reads
 * the native object's assets by numeric id, plus the click link and impression trackers. Any
 * JSONException during parsing becomes an IncorrectAdunit failure. The nested InnerActiveNativeAd
 * passes the parsed fields to the base ad and then sets the video tag, click URL and impression
 * URLs.
 */
package com.appodeal.ads.adapters.inneractive.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveServerAdTask;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerActiveNative extends UnifiedNative<InnerActiveNetwork.RequestParams> {

    /**
     * Throws JSONException when adm isn't a JSON object, lacks a native object or its assets
     * array, or has an asset entry that isn't an object. Other fields stay null when absent.
     */
    InnerActiveNativeAd parseAd(@NonNull String adm) throws JSONException {
        JSONObject root = new JSONObject(adm);
        JSONObject nativeObject = root.getJSONObject("native");
        JSONArray assets = nativeObject.getJSONArray("assets");
        String title = null;
        String description = null;
        String category = null;
        String iconUrl = null;
        String imageUrl = null;
        String vastVideoTag = null;
        Float rating = null;
        for (int i = 0; i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            // Skips assets with no id, an id of 0, or an id that optInt can't read as a number,
            // since all of these yield 0.
            if (asset.optInt("id", 0) == 0) {
                continue;
            }
            // Assets are identified by their numeric id
            switch (asset.optInt("id")) {
                // Ids other than 1, 2, 4, 6, 12, 22 and 32 match no case and are ignored. If two
                // assets share an id, the later one overwrites the earlier value.
                case 1:
                    title = asset.optJSONObject("title").optString("text");
                    break;

                case 2:
                    vastVideoTag = asset.optJSONObject("video").optString("vasttag");
                    break;

                // Ids 4 and 6 both read img.url. Id 4 fills the main image and id 6 fills the
                // icon.
                case 4:
                    imageUrl = asset.optJSONObject("img").optString("url");
                    break;

                case 6:
                    iconUrl = asset.optJSONObject("img").optString("url");
                    break;

                case 12:
                    description = asset.optJSONObject("data").optString("value");
                    break;

                case 22:
                    category = asset.optJSONObject("data").optString("value");
                    break;

                // Keeps the rating only when it is positive. A value of 4.5 becomes 4.5f, while 0,
                // a negative number, or a missing or non-numeric value leaves rating null.
                case 32:
                    Double value = asset.optJSONObject("data").optDouble("value", 0);
                    if (value > 0) {
                        rating = value.floatValue();
                    }
                    break;
            }
        }
        // An empty url leaves clickUrl null, so a missing link and an empty url look the same to
        // the ad. A whitespace-only url is still kept.
        String clickUrl = null;
        if (nativeObject.optJSONObject("link") != null) {
            String url = nativeObject.getJSONObject("link").optString("url");
            if (!TextUtils.isEmpty(url)) {
                clickUrl = url;
            }
        }
        // The list stays null when imptrackers is absent, but is an empty list when the array
        // exists with no usable entries. For example, [null, "  ", "u"] yields just ["u"].
        List<String> impTrackers = null;
        if (nativeObject.optJSONArray("imptrackers") != null) {
            impTrackers = new ArrayList<>();
            JSONArray impTrackersArray = nativeObject.getJSONArray("imptrackers");
            for (int i = 0; i < impTrackersArray.length(); i++) {
                if (!impTrackersArray.isNull(i)) {
                    String impTracker = impTrackersArray.optString(i);
                    if (!TextUtils.isEmpty(impTracker) && TextUtils.getTrimmedLength(impTracker) != 0) {
                        impTrackers.add(impTracker);
                    }
                }
            }
        }

        // Arguments follow InnerActiveNativeAd's parameter order, where iconUrl comes before
        // imageUrl.
        return new InnerActiveNativeAd(
                title,
                description,
                category,
                iconUrl,
                imageUrl,
                rating,
                vastVideoTag,
                clickUrl,
                impTrackers
        );
    }

    @Override
    public void load(@NonNull final Activity activity,
                     @NonNull UnifiedNativeParams nativeParams,
                     @NonNull final InnerActiveNetwork.RequestParams data,
                     @NonNull final UnifiedNativeCallback callback) throws Exception {
        final S2SAdTask.Callback<String> s2SCallback = new S2SAdTask.Callback<String>() {
            @Override
            public void onSuccess(@NonNull Context context, String adm) {
                try {
                    // Parsing runs inside the success callback, so any JSONException is reported
                    // as IncorrectAdunit and the exception itself is not passed on.
                    callback.onAdLoaded(parseAd(adm));
                } catch (JSONException e) {
                    callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                }
            }

            @Override
            public void onFail(@Nullable LoadingError error) {
                // A failed server request passes its error, possibly null, straight through.
                callback.onAdLoadFailed(error);
            }
        };
        // Uses the request data's minimum price directly. This class keeps no state between calls.
        InneractiveServerAdTask.launch(activity, data.serverUrl, data.restrictedData, s2SCallback, data.minPrice);
    }

    @Override
    public void onDestroy() {

    }

    @VisibleForTesting
    static class InnerActiveNativeAd extends UnifiedNativeAd {
        InnerActiveNativeAd(String title,
                            String description,
                            String category,
                            String iconUrl,
                            String imageUrl,
                            Float rating,
                            String vastVideoTag,
                            @Nullable String clickUrl,
                            @Nullable List<String> impTrackers) {
            // Passes imageUrl before iconUrl, the reverse of this constructor's own parameter
            // order. The optional fields are then set after the base constructor runs.
            super(title, description, category, imageUrl, iconUrl, rating);
            setVastVideoTag(vastVideoTag);
            setClickUrl(clickUrl);
            setImpressionNotifyUrls(impTrackers);
        }
    }
}
