// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.mraid;

import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.ralrero.iab.mraid.MRAIDNativeFeatureListener;
import com.ralrero.iab.mraid.MRAIDView;
import com.ralrero.iab.mraid.MRAIDViewListener;

/** Renders one MRAID ad through an MRAIDView for the UnifiedMraid bases. */
class MraidDisplay {
    MRAIDView view;
    private boolean loaded;

    void render(Context context, UnifiedMraidNetworkParams params, final UnifiedAdCallback callback, final Runnable onLoaded) {
        destroy();
        final Listener listener = new Listener(callback, onLoaded);
        view = new MRAIDView.builder(context, params.adm, params.width, params.height)
                .setListener(listener)
                .setNativeFeatureListener(listener)
                .setPreload(true)
                .build();
        view.load();
    }

    /** Shown, then finished where the format has it, then closed; show failed before a load. */
    void show(UnifiedFullscreenAdCallback callback, boolean finishes) {
        if (view == null || !loaded) {
            callback.onAdShowFailed();
            return;
        }
        view.show();
        callback.onAdShown();
        if (finishes) {
            callback.onAdFinished();
        }
        // Closing is reported as soon as the ad is shown, right after shown and finished, with no
        // wait for the user to dismiss it, unlike a real full-screen MRAID ad, which closes only
        // when dismissed.
        callback.onAdClosed();
    }

    void destroy() {
        if (view != null) {
            view.destroy();
            view = null;
        }
        loaded = false;
    }

    private class Listener implements MRAIDViewListener, MRAIDNativeFeatureListener {
        private final UnifiedAdCallback callback;
        private final Runnable onLoaded;

        Listener(UnifiedAdCallback callback, Runnable onLoaded) {
            this.callback = callback;
            this.onLoaded = onLoaded;
        }

        @Override
        public void mraidViewLoaded(MRAIDView mraidView) {
            loaded = true;
            onLoaded.run();
        }

        @Override
        public void mraidViewLoadFailed(MRAIDView mraidView) {
            callback.onAdLoadFailed(LoadingError.IncorrectCreative);
        }

        @Override
        public void mraidNativeFeatureOpenBrowser(String url) {
            callback.onAdClicked();
        }
    }
}
