// Stand-in for the Tapjoy ad SDK, an ad service: a connect with a usable SDK key succeeds and a content
// request on a usable placement name fills, empty ones fail; show reports show, video completion and
// dismissal. Callbacks go to the main looper.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
