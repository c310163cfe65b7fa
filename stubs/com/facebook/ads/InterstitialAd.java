// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullscreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void showTo(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
