// Stand-in for the MRAID renderer (a WebView MRAID engine): a plain View that holds the markup; load
// reports loaded (or failed for empty markup), show marks it shown. No WebView rendering.
package com.ralrero.iab.mraid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MRAIDView extends FrameLayout {
    private final String adMarkup;
    private MRAIDViewListener listener;
    private MRAIDNativeFeatureListener nativeFeatureListener;
    private boolean preload;
    private boolean displayed;

    private MRAIDView(Context context, String adMarkup) {
        super(context);
        this.adMarkup = adMarkup;
        // A tap asks the app to open the ad's click-through.
        setOnClickListener(v -> {
            if (nativeFeatureListener != null) {
                nativeFeatureListener.mraidNativeFeatureOpenBrowser(null);
            }
        });
    }

    public String getAdMarkup() {
        return adMarkup;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    /** Loads the markup; the result is posted to the main looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adMarkup == null || adMarkup.trim().isEmpty()) {
                listener.mraidViewLoadFailed(this);
            } else {
                listener.mraidViewLoaded(this);
            }
        });
    }

    public void show() {
        displayed = true;
    }

    /** Stops all further callbacks. */
    public void destroy() {
        listener = null;
        nativeFeatureListener = null;
        displayed = false;
    }

    public static class builder {
        private final MRAIDView view;

        public builder(Context context, String adMarkup, int width, int height) {
            view = new MRAIDView(context, adMarkup);
        }

        public builder setListener(MRAIDViewListener listener) {
            view.listener = listener;
            return this;
        }

        public builder setNativeFeatureListener(MRAIDNativeFeatureListener listener) {
            view.nativeFeatureListener = listener;
            return this;
        }

        public builder setPreload(boolean preload) {
            view.preload = preload;
            return this;
        }

        public MRAIDView build() {
            return view;
        }
    }
}
