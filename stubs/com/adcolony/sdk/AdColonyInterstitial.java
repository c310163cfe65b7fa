// Stand-in for the AdColony ad SDK, an ad service: an interstitial request for a usable zone id fills,
// an empty zone is not filled; show reports opened, a successful reward for the zone to the reward
// listener, then closed. Callbacks go to the main looper; destroy stops them.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    private boolean destroyed;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Always false here; a real AdColony interstitial expires after a while.
     */
    public boolean isExpired() {
        return false;
    }

    public boolean show() {
        if (destroyed) {
            return false;
        }
        AdColony.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onOpened(this);
            if (AdColony.rewardListener != null) {
                AdColony.rewardListener.onReward(new AdColonyReward(zoneId, true));
            }
            listener.onClosed(this);
        });
        return true;
    }

    public boolean destroy() {
        destroyed = true;
        listener = null;
        return true;
    }
}
