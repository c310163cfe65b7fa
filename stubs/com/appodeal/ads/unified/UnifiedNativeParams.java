// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import com.appodeal.ads.Native;

public interface UnifiedNativeParams extends UnifiedAdParams {
    Native.NativeAdType getNativeAdType();

    int getAdCountToLoad();

    Native.MediaAssetType getMediaAssetType();
}
