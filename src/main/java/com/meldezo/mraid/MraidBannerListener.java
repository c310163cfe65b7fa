/*
 * Bridges an MRAID view's load and native-feature callbacks to the SDK's BannerListener for one
 * MraidBannerAd owner. It reaches back into the owner both to show the banner and to get the view
 * whose context starts the browser.
 */
package com.meldezo.mraid;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.ralrero.iab.mraid.MRAIDNativeFeatureListener;
import com.ralrero.iab.mraid.MRAIDView;
import com.ralrero.iab.mraid.MRAIDViewListener;

/**
 * Shows the banner once its markup is preloaded, reports a failed load, and turns the ad's request
 * to open a browser into a click (opening the URL when the ad gives one).
 */
class MraidBannerListener implements MRAIDViewListener, MRAIDNativeFeatureListener {
    private final MraidBannerAd owner;
    private final BannerListener listener;

    MraidBannerListener(@NonNull MraidBannerAd owner, @NonNull BannerListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void mraidViewLoaded(MRAIDView mraidView) {
        owner.showBanner();
    }

    @Override
    public void mraidViewLoadFailed(MRAIDView mraidView) {
        listener.onBannerFailedToLoad(AdError.InternalError);
    }

    @Override
    public void mraidNativeFeatureOpenBrowser(String url) {
        // The click is reported first and always, even when no browser can be opened.
        listener.onBannerClicked();
        MRAIDView mraidView = owner.getMraidView();
        // A missing view leaves no context to start from, and an empty or null URL has nothing to
        // open.
        if (mraidView != null && !TextUtils.isEmpty(url)) {
            // NEW_TASK lets the view's context start the activity even when that context is not an
            // Activity.
            mraidView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
