// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onImpression(View view);

    void onClick(View view);
}
