// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
