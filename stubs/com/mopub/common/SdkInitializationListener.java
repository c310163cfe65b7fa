// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
