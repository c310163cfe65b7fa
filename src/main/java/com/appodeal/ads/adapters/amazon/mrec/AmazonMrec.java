/*
 * Loads a 300x250 Amazon ad into an AdLayout for the unified MREC flow. load creates the layout
 * and attaches a listener that forwards results to the MREC callback. It then sets wrap-content
 * frame layout params and starts the request with the network's targeting options. onDestroy
 * destroys and clears the layout.
 */
package com.appodeal.ads.adapters.amazon.mrec;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdSize;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

public class AmazonMrec extends UnifiedMrec<AmazonAdsNetwork.AmazonParams> {

    private AdLayout adLayout;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedMrecParams unifiedMrecParams,
                     @NonNull AmazonAdsNetwork.AmazonParams amazonParams,
                     @NonNull UnifiedMrecCallback unifiedMrecCallback) throws Exception {
        // Unlike the banner adapter, this size is used without calling disableScaling.
        adLayout = new AdLayout(activity, AdSize.SIZE_300x250);
        adLayout.setListener(new AmazonMrecListener(adLayout, unifiedMrecCallback));
        // The callback later receives only the layout with no size arguments. These wrap-content
        // params are the sizing the layout carries with it.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        adLayout.setLayoutParams(layoutParams);
        adLayout.loadAd(amazonParams.targetingOptions);
    }

    @Override
    public void onDestroy() {
        // The guard makes a repeat or early onDestroy a no-op. Nulling the field drops the
        // destroyed layout.
        if (adLayout != null) {
            adLayout.destroy();
            adLayout = null;
        }
    }
}
