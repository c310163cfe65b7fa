/*
 * Tests the Unity Ads adapter through AdapterRun with a game id and a placement id. It checks
 * placement hand-off and init failure without a game id, banner sizes from the needLeaderBoard
 * answer, and that rewarded and video cycles cannot be shown a second time. It also checks that an
 * empty placement is reported as NoFill.
 */
package com.appodeal.ads.adapters.unityads;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityadsTest {
    static final String UNIT = "{\"app_id\":\"game1\",\"placement_id\":\"rewardedVideo\"}";
    static final String INIT = "onInitializationFinished";

    @Test
    public void initHandsOnPlacementOrFailsWithoutGameId() throws Exception {
        assertEquals("rewardedVideo",
                ((UnityadsNetwork.UnityadsAdParams) new AdapterRun().init("unityads", UNIT).requestParams).placementId);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"),
                new AdapterRun().init("unityads", "{\"placement_id\":\"rewardedVideo\"}").events);
    }

    @Test
    public void bannerLoadsItsViewInTheNeededSize() throws Exception {
        // The banner is 320 by 50, or 728 by 90 when the host answers needLeaderBoard with true.
        assertEquals(List.of(INIT, "onAdLoaded(View,320,50)"), new AdapterRun().init("unityads", UNIT).cycle("banner"));
        AdapterRun host = new AdapterRun().init("unityads", UNIT);
        host.answers.put("needLeaderBoard", true);
        assertEquals(List.of(INIT, "onAdLoaded(View,728,90)"), host.cycle("banner"));
    }

    @Test
    public void rewardedAndVideoShowFinishCloseThenFailToShowAgain() throws Exception {
        for (String format : new String[]{"rewarded", "video"}) {
            AdapterRun host = new AdapterRun().init("unityads", UNIT);
            host.cycle(format);
            // A second show after a full cycle must add onAdShowFailed as the sixth event, so a
            // shown ad cannot be reused.
            host.show();
            assertEquals(List.of(INIT, "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed", "onAdShowFailed"), host.events);
        }
    }

    @Test
    public void sdkNoFillOfAnEmptyPlacementIsNoFill() throws Exception {
        AdapterRun host = new AdapterRun().init("unityads", "{\"app_id\":\"game1\",\"placement_id\":\"\"}").create("rewarded");
        host.load();
        // Destroy after the failed load adds no event, so the list ends with the NoFill failure
        // that came from the SDK's code 2.
        host.destroy();
        assertEquals(List.of(INIT, "printError(NoFill,2)", "onAdLoadFailed(NoFill)"), host.events);
    }
}
