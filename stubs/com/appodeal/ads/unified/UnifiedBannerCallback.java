// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import android.view.View;

public interface UnifiedBannerCallback extends UnifiedViewAdCallback {
    void onAdLoaded(View view, int width, int height);
}
