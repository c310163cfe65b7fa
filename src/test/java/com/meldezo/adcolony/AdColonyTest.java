/*
 * Tests the AdColony interstitial through AdColonyRun's cycle with both values of the rewarded
 * flag. It then uses reflection to check that a rewarded ad destroyed before it fills leaves the
 * RewardDispatcher singleton's listener list the same size as before.
 */
package com.meldezo.adcolony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldezo.sdk.FullScreenAdListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    @Test
    public void zoneInterstitialFillsShowsAndClosesRewardedWhenRegistered() throws Exception {
        for (boolean rewards : new boolean[]{true, false}) {
            // With rewards on, onFullScreenAdCompleted must come before closing, and the close
            // flag must be true; without rewards there is no completion, and the flag is false.
            assertEquals(rewards ? List.of("onFullScreenAdLoaded", "onFullScreenAdShown", "onFullScreenAdCompleted", "onFullScreenAdClosed(true)")
                    : List.of("onFullScreenAdLoaded", "onFullScreenAdShown", "onFullScreenAdClosed(false)"),
                    new AdColonyRun().cycle(new JSONObject("{\"zone_id\":\"z1\"}"), rewards));
        }
    }

    @Test
    public void rewardedAdDestroyedBeforeFillReleasesItsRewardListener() throws Exception {
        // The private listeners field is read by reflection, and the list held is the live one, so
        // the size check after destroy sees any change.
        Field field = RewardDispatcher.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(RewardDispatcher.getInstance());
        int before = listeners.size();
        AdColonyInterstitialAd ad = new AdColonyInterstitialAd((FullScreenAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FullScreenAdListener.class}, (p, m, a) -> null), true);
        ad.load(new JSONObject("{\"zone_id\":\"z1\"}"));
        ad.destroy();
        // The main looper is drained after destroy so that any work posted by load or destroy has
        // run before the sizes are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, listeners.size());
    }
}
