/*
 * Loads a medium-rectangle ad through the network SDK and hands the loaded view to the unified
 * MREC callback. Clicks and failures come from the shared BannerAdListener. The nested listener
 * adds only the load report, which, unlike the banner adapter's, carries no size.
 */
package com.appodeal.ads.adapters.startapp.mrec;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.adapters.startapp.BannerAdListener;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.startapp.sdk.ads.banner.Mrec;

public class StartAppMrec extends UnifiedMrec<StartAppNetwork.StartAppAdParams> {

    private Mrec mrec;

    @Override
    public void load(@NonNull final Activity activity,
                     @NonNull UnifiedMrecParams params,
                     @NonNull final StartAppNetwork.StartAppAdParams adParams,
                     @NonNull final UnifiedMrecCallback callback) throws Exception {
        // The Mrec object owns the listener and is kept in a field until onDestroy clears it.
        mrec = new Mrec(activity, adParams.getAdPreferences(activity), new MrecCallbackListener(callback));
        mrec.loadAd();
    }

    @Override
    public void onDestroy() {
        mrec = null;
    }

    static final class MrecCallbackListener extends BannerAdListener<UnifiedMrecCallback> {

        MrecCallbackListener(UnifiedMrecCallback callback) {
            super(callback);
        }

        @Override
        public void onReceiveAd(View view) {
            // The view is passed on exactly as the SDK delivers it, with no size and no wrapping.
            callback.onAdLoaded(view);
        }
    }
}
