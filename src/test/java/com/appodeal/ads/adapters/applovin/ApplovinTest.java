/*
 * Checks another network adapter: init must hand on params with a client and the zone, banner
 * sizes follow needLeaderBoard, and an empty zone id turns into a no-fill load.
 */
package com.appodeal.ads.adapters.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplovinTest {
    static final String UNIT = "{\"applovin_key\":\"k1\",\"zone_id\":\"z1\"}";

    @Test
    public void initHandsOnSdkAndZoneOrFailsWithoutKey() throws Exception {
        ApplovinNetwork.ApplovinParams params = (ApplovinNetwork.ApplovinParams) new AdapterRun().init("applovin", UNIT).requestParams;
        // zoneId is copied from zone_id; a unit without the key field fails initialization with
        // IncorrectAdunit.
        assertTrue(params.sdk != null && params.zoneId.equals("z1"));
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("applovin", "{\"zone_id\":\"z1\"}").events);
    }

    @Test
    public void bannerOrLeaderboardHandsOnItsViewAndSize() throws Exception {
        // This adapter reports fixed pixel sizes, 320 by 50 or 728 by 90, where others report a
        // width of -1.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,320,50)"), new AdapterRun().init("applovin", UNIT).cycle("banner"));
        AdapterRun host = new AdapterRun().init("applovin", UNIT);
        host.answers.put("needLeaderBoard", true);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,728,90)"), host.cycle("banner"));
    }

    @Test
    public void sdkNoFillMapsToNoFill() throws Exception {
        // An empty zone_id still initializes; the load error code 204 reaches printError with a
        // null message and is mapped to NoFill.
        assertEquals(List.of("onInitializationFinished", "printError(null,204)", "onAdLoadFailed(NoFill)"),
                new AdapterRun().init("applovin", "{\"applovin_key\":\"k1\",\"zone_id\":\"\"}").cycle("banner"));
    }
}
