// Stand-in for the AdColony ad SDK, an ad service: an interstitial request for a usable zone id fills,
// an empty zone is not filled; show reports opened, a successful reward for the zone to the reward
// listener, then closed. Callbacks go to the main looper; destroy stops them.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
