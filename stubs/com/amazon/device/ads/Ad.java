// Stand-in for the Amazon ad SDK, an ad service: a load with a usable app key (AdRegistration)
// fills, a blank one fails with REQUEST_ERROR; a banner or MREC is a plain View; show of an
// interstitial reports its dismissal. Callbacks go to the main looper.
package com.amazon.device.ads;

/** An ad, as the listener sees it. */
public interface Ad {
}
