/*
 * Process-wide singleton that takes AdColony's global reward callback and passes each reward to
 * the registered InterstitialListener objects for the matching zone. Creating the instance also
 * installs it as the SDK reward listener, so getInstance must run before any reward is routed.
 */
package com.meldezo.adcolony;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import java.util.ArrayList;
import java.util.List;

class RewardDispatcher implements AdColonyRewardListener {

    private static volatile RewardDispatcher instance;

    private final List<InterstitialListener> listeners = new ArrayList<>();

    static RewardDispatcher getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps two threads from each creating an instance and installing it.
        if (instance == null) {
            synchronized (RewardDispatcher.class) {
                if (instance == null) {
                    instance = new RewardDispatcher();
                    AdColony.setRewardListener(instance);
                }
            }
        }
        return instance;
    }

    void register(@NonNull InterstitialListener listener) {
        listeners.add(listener);
    }

    void unregister(@NonNull InterstitialListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReward(AdColonyReward reward) {
        // A null reward is passed to every listener, otherwise only to the matching zone
        for (InterstitialListener listener : listeners) {
            if (reward == null || TextUtils.equals(reward.getZoneID(), listener.getZoneId())) {
                listener.onReward(reward);
            }
        }
    }
}
