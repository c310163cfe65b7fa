// Stand-in for the MRAID renderer (a WebView MRAID engine): a plain View that holds the markup; load
// reports loaded (or failed for empty markup), show marks it shown. No WebView rendering.
package com.ralrero.iab.mraid;

/** Features the ad asks the app for, such as opening its click URL. */
public interface MRAIDNativeFeatureListener {
    void mraidNativeFeatureOpenBrowser(String url);
}
