// Stand-in for the AppodealX header-bidding SDK (com.meldezo.sdk), an ad service: a load with bids
// fills from the first bid (its demand source, ecpm and id), an empty bid list fails with NoFill; a
// banner is the BannerView itself, native assets come from the bid; a shown full-screen ad runs to
// its end and closes. What the SDK would report to its server is logged under the tag "MeldeZo".
// Callbacks go to the main looper; destroy stops them.
package com.meldezo.sdk;

public interface NativeListener {
    void onNativeLoaded(NativeAdObject nativeAdObject);

    void onNativeFailedToLoad(AdError adError);

    void onNativeClicked();

    void onNativeExpired();
}
