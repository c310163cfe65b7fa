package com.meldezo.adcolony;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    @Test
    public void zoneInterstitialFillsShowsAndClosesRewardedWhenRegistered() throws Exception {
        for (boolean rewards : new boolean[]{true, false}) {
            assertEquals(rewards ? List.of("onFullScreenAdLoaded", "onFullScreenAdShown", "onFullScreenAdCompleted", "onFullScreenAdClosed(true)")
                    : List.of("onFullScreenAdLoaded", "onFullScreenAdShown", "onFullScreenAdClosed(false)"),
                    new AdColonyRun().cycle(new JSONObject("{\"zone_id\":\"z1\"}"), rewards));
        }
    }
}
