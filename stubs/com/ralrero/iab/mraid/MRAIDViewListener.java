// Stand-in for the MRAID renderer (a WebView MRAID engine): a plain View that holds the markup; load
// reports loaded (or failed for empty markup), show marks it shown. No WebView rendering.
package com.ralrero.iab.mraid;

public interface MRAIDViewListener {
    void mraidViewLoaded(MRAIDView mraidView);

    void mraidViewLoadFailed(MRAIDView mraidView);
}
