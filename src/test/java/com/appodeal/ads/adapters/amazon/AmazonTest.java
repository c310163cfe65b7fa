/*
 * Checks one network adapter through AdapterRun: each test builds a fresh host, initializes it
 * with an app_key unit, and compares the recorded callbacks in order.
 */
package com.appodeal.ads.adapters.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmazonTest {
    /**
     * A non-blank app_key; the blank-key unit in the load-failure test passes initialization yet
     * fails at load.
     */
    static final String UNIT = "{\"app_key\":\"key1\"}";

    @Test
    public void initHandsOnTargetingOrFailsOnEmptyKey() throws Exception {
        assertTrue(new AdapterRun().init("amazon", UNIT).requestParams instanceof AmazonAdsNetwork.AmazonParams);
        // An empty unit fails with IncorrectAdunit, and that is the only event.
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("amazon", "{}").events);
    }

    @Test
    public void viewFormatsLoadTheirViewAndSize() throws Exception {
        // Banner reports width -1 and height 50, or height 90 once needLeaderBoard answers true;
        // mrec passes only the view.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,50)"), new AdapterRun().init("amazon", UNIT).cycle("banner"));
        AdapterRun leaderboard = new AdapterRun().init("amazon", UNIT);
        leaderboard.answers.put("needLeaderBoard", true);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,90)"), leaderboard.cycle("banner"));
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View)"), new AdapterRun().init("amazon", UNIT).cycle("mrec"));
    }

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("amazon", UNIT).cycle("interstitial"));
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        // The steps are called one by one so that show comes after destroy; the loaded ad then
        // reports onAdShowFailed instead of onAdShown.
        AdapterRun host = new AdapterRun().init("amazon", UNIT).create("interstitial");
        host.load();
        host.destroy();
        host.show();
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShowFailed"), host.events);
    }

    @Test
    public void sdkLoadFailureMapsThroughToLoadingError() throws Exception {
        // A blank key passes initialization, so the failure surfaces at load: the callback's
        // printError gets the SDK message and code, then onAdLoadFailed gets IncorrectAdunit.
        AdapterRun host = new AdapterRun().init("amazon", "{\"app_key\":\" \"}").create("banner");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(Invalid application key,REQUEST_ERROR)",
                "onAdLoadFailed(IncorrectAdunit)"), host.events);
    }
}
