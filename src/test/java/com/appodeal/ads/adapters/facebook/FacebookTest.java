/*
 * Drives an adapter whose unit is a single placement_id through view and full-screen formats,
 * checking the size each view reports, the close order, show after destroy, and how an SDK error
 * message and code map to a LoadingError.
 */
package com.appodeal.ads.adapters.facebook;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    static final String UNIT = "{\"placement_id\":\"p1\"}";

    @Test
    public void initHandsOnPlacementIdOrFailsWithoutOne() throws Exception {
        // The placement id reaches the params unchanged; an empty unit fails with IncorrectAdunit.
        assertEquals("p1", ((FacebookNetwork.AdRequestParams) new AdapterRun().init("facebook", UNIT).requestParams).placementId);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("facebook", "{}").events);
    }

    @Test
    public void viewsLoadWithTheirSize() throws Exception {
        // Banner reports width -1 and height 50; with needLeaderBoard true the height becomes 90.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,50)"),
                new AdapterRun().init("facebook", UNIT).cycle("banner"));
        AdapterRun host = new AdapterRun().init("facebook", UNIT);
        host.answers.put("needLeaderBoard", true);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,90)"), host.cycle("banner"));
        // A fresh host for mrec, since cycle appends to events and the leaderboard host's list
        // already holds its own entries.
        host = new AdapterRun().init("facebook", UNIT);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View)"), host.cycle("mrec"));
        // The captured view is the SDK's AdView class itself, not a container around it.
        assertEquals(com.facebook.ads.AdView.class, host.view.getClass());
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("facebook", UNIT).cycle("interstitial"));
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                new AdapterRun().init("facebook", UNIT).cycle("rewarded"));
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded"}) {
            // Both formats load, then fail the show that follows destroy.
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShowFailed"), new AdapterRun().init("facebook", UNIT).showAfterDestroy(format));
        }
    }

    @Test
    public void sdkLoadFailureMapsThroughToLoadingError() throws Exception {
        // A blank placement id passes init; the load error "Placement id is empty" with code 4
        // becomes InternalError.
        AdapterRun host = new AdapterRun().init("facebook", "{\"placement_id\":\" \"}").create("banner");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(Placement id is empty,4)", "onAdLoadFailed(InternalError)"),
                host.events);
    }
}
