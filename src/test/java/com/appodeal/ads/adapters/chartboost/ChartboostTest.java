/*
 * Checks a full-screen-only adapter whose unit needs both app_id and app_signature:
 * initialization, the show and close order per format, the cache check on show, and how a load
 * failure is mapped.
 */
package com.appodeal.ads.adapters.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartboostTest {
    /**
     * Both fields are required; dropping app_signature fails initialization with IncorrectAdunit.
     */
    static final String UNIT = "{\"app_id\":\"app1\",\"app_signature\":\"sig1\"}";

    @Test
    public void initHandsOnParamsOrFailsOnMissingId() throws Exception {
        assertTrue(new AdapterRun().init("chartboost", UNIT).requestParams instanceof ChartboostNetwork.RequestParams);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"),
                new AdapterRun().init("chartboost", "{\"app_id\":\"app1\"}").events);
    }

    @Test
    public void fullscreenAdsShowFinishAndCloseEachAtItsLocation() throws Exception {
        for (String format : new String[]{"interstitial", "video"}) {
            // Interstitial and video close without onAdFinished; only rewarded reports it, between
            // shown and closed.
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                    new AdapterRun().init("chartboost", UNIT).cycle(format));
        }
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                new AdapterRun().init("chartboost", UNIT).cycle("rewarded"));
    }

    /** Show checks the SDK's cache; destroy unhooks the callback, so a later show reports nothing. */
    @Test
    public void showWithNothingCachedFailsAndDestroyUnhooks() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            AdapterRun host = new AdapterRun().init("chartboost", UNIT).create(format);
            // Expected trace: the first show gives onAdShowFailed and load gives onAdLoaded, while
            // the show after destroy adds no entry at all.
            host.show();
            host.load();
            host.destroy();
            host.show();
            assertEquals(List.of("onInitializationFinished", "onAdShowFailed", "onAdLoaded"), host.events);
        }
    }

    @Test
    public void sdkLoadFailureMapsToNoFill() throws Exception {
        // A blank app_id passes initialization; the SDK's NO_AD_FOUND reaches printError with a
        // null second argument and the load fails as NoFill.
        AdapterRun host = new AdapterRun().init("chartboost", "{\"app_id\":\" \",\"app_signature\":\"sig1\"}").create("rewarded");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(NO_AD_FOUND,null)", "onAdLoadFailed(NoFill)"), host.events);
    }
}
