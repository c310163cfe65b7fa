/*
 * Tests the ironSource adapter through AdapterRun: init must pass on the instance id and fail
 * without an app key. Fullscreen formats must run through load, show and close, with rewarded
 * adding onAdFinished. An SDK load failure must turn into a logged error and then a load failure.
 */
package com.appodeal.ads.adapters.ironsource;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceTest {
    /**
     * The instance_id "0" also appears in the instances list, which is the case the successful
     * tests use.
     */
    static final String UNIT = "{\"app_key\":\"k1\",\"instance_id\":\"0\",\"instances\":[\"0\",\"1\"]}";

    @Test
    public void initHandsOnInstanceOrFailsWithoutAppKey() throws Exception {
        assertEquals("0", ((IronSourceNetwork.RequestParams) new AdapterRun().init("ironsource", UNIT).requestParams).instanceId);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"),
                new AdapterRun().init("ironsource", "{\"instance_id\":\"0\"}").events);
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        // Interstitial and video never record onAdFinished; only the rewarded cycle below expects
        // it between shown and closed.
        for (String format : new String[]{"interstitial", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                    new AdapterRun().init("ironsource", UNIT).cycle(format));
        }
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                new AdapterRun().init("ironsource", UNIT).cycle("rewarded"));
    }

    @Test
    public void sdkLoadFailureMapsThroughToLoadingError() throws Exception {
        // A blank instance id in both places gets through init but fails the load: the SDK error
        // "unknown instance" with code 3 is printed, and then it maps to IncorrectAdunit.
        AdapterRun host = new AdapterRun().init("ironsource", "{\"app_key\":\"k1\",\"instance_id\":\" \",\"instances\":[\" \"]}")
                .create("interstitial");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(unknown instance,3)", "onAdLoadFailed(IncorrectAdunit)"),
                host.events);
    }
}
