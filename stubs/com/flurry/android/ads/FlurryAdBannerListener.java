// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android.ads;

public interface FlurryAdBannerListener {
    void onFetched(FlurryAdBanner ad);

    void onRendered(FlurryAdBanner ad);

    void onShowFullscreen(FlurryAdBanner ad);

    void onCloseFullscreen(FlurryAdBanner ad);

    void onAppExit(FlurryAdBanner ad);

    void onClicked(FlurryAdBanner ad);

    void onVideoCompleted(FlurryAdBanner ad);

    void onError(FlurryAdBanner ad, FlurryAdErrorType type, int errorCode);
}
