// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig() builds: the listener of one load. */
public class LoadAdConfig<L extends AdListener> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final L listener;

    LoadAdConfig(L listener) {
        this.listener = listener;
    }

    /** The failure of a load with this placement id, or null when it fills. */
    static AdError failure(String placementId) {
        // Code 4 is the SDK's internal error.
        return placementId == null || placementId.trim().isEmpty() ? new AdError(4, "Placement id is empty") : null;
    }

    public static class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
