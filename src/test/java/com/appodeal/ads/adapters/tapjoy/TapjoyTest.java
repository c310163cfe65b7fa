/*
 * Tests the Tapjoy adapter through AdapterRun for the rewarded and video formats. It checks
 * placement hand-off and that a missing SDK key fails init with InternalError. It also checks full
 * cycles, that show fails both before load and after destroy, and that a request error from the
 * SDK becomes NoFill.
 */
package com.appodeal.ads.adapters.tapjoy;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TapjoyTest {
    static final String UNIT = "{\"sdk_key\":\"key1\",\"placement_name\":\"place1\"}";

    @Test
    public void initHandsOnPlacementOrFailsToConnectWithoutKey() throws Exception {
        assertEquals("place1", ((TapjoyNetwork.TapjoyAdParams) new AdapterRun().init("tapjoy", UNIT).requestParams).placementName);
        // Without sdk_key, init fails as InternalError, not as IncorrectAdunit like the other
        // adapters.
        assertEquals(List.of("onInitializationFailed(InternalError)"),
                new AdapterRun().init("tapjoy", "{\"placement_name\":\"place1\"}").events);
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        for (String format : new String[]{"rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                    new AdapterRun().init("tapjoy", UNIT).cycle(format));
        }
    }

    @Test
    public void showBeforeLoadOrAfterDestroyFails() throws Exception {
        for (String format : new String[]{"rewarded", "video"}) {
            AdapterRun host = new AdapterRun().init("tapjoy", UNIT).create(format);
            // The order is show, load, destroy, show. The early show and the show after destroy
            // must each record onAdShowFailed, with onAdLoaded between them.
            host.show();
            host.load();
            host.destroy();
            host.show();
            assertEquals(List.of("onInitializationFinished", "onAdShowFailed", "onAdLoaded", "onAdShowFailed"), host.events);
        }
    }

    @Test
    public void sdkRequestFailureMapsToNoFill() throws Exception {
        // An empty placement name passes init, but the load prints "Placement name is empty" with
        // code 0 and fails as NoFill.
        AdapterRun host = new AdapterRun().init("tapjoy", "{\"sdk_key\":\"key1\",\"placement_name\":\"\"}").create("video");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(Placement name is empty,0)", "onAdLoadFailed(NoFill)"), host.events);
    }
}
