// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import android.os.Bundle;

import com.appodeal.ads.LoadingError;

/** What an adapter reports to the host about one ad. */
public interface UnifiedAdCallback {
    void onAdLoadFailed(LoadingError error);

    void onAdShowFailed();

    void printError(String message, Object code);

    void onAdClicked();

    void onAdExpired();

    void onAdInfoRequested(Bundle info);
}
