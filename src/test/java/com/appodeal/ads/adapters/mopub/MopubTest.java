/*
 * Tests the MoPub adapter through AdapterRun, with one fresh host per ad unit JSON built by
 * host(). It checks parameter hand-off, banner width limits and fullscreen cycles per type. It
 * also checks that show fails after destroy, that a rewarded ad unit serves one listener at a
 * time, and how SDK load errors surface.
 */
package com.appodeal.ads.adapters.mopub;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MopubTest {
    /**
     * Every run starts with this event, so each expected list begins with it.
     */
    static final String INIT = "onInitializationFinished";

    static AdapterRun host(String unit) throws Exception {
        return new AdapterRun().init("mopub", unit);
    }

    @Test
    public void initHandsOnParamsOrFailsWithoutAdUnit() throws Exception {
        MopubNetwork.RequestParams params = (MopubNetwork.RequestParams) host("{\"ad_unit_id\":\"u1\",\"keywords\":\"k\"}").requestParams;
        // Both fields are joined with a space so that one assertion checks the ad unit and the
        // keywords together.
        assertEquals("u1 k", params.adUnitId + " " + params.keywords);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), host("{}").events);
    }

    @Test
    public void bannerAndMrecHandOnTheirViewWithinTheAllowedSize() throws Exception {
        // A width of 300 loads a 300 by 50 banner, while 728 is refused as IncorrectAdunit.
        assertEquals(List.of(INIT, "onAdLoaded(View,300,50)"), host("{\"ad_unit_id\":\"u1\",\"width\":300}").cycle("banner"));
        assertEquals(List.of(INIT, "onAdLoadFailed(IncorrectAdunit)"), host("{\"ad_unit_id\":\"u1\",\"width\":728}").cycle("banner"));
        assertEquals(List.of(INIT, "onAdLoaded(View)"), host("{\"ad_unit_id\":\"u1\"}").cycle("mrec"));
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        assertEquals(List.of(INIT, "onAdLoaded", "onAdShown", "onAdClosed"), host("{\"ad_unit_id\":\"u1\"}").cycle("interstitial"));
        assertEquals(List.of(INIT, "onAdLoaded", "onAdShown", "onAdClosed"), host("{\"ad_unit_id\":\"u1\"}").cycle("video"));
        // Under the rewarded format, both the "interstitial" and "rewarded" types finish before
        // closing, while an unknown type such as "x" fails the load.
        for (String type : new String[]{"interstitial", "rewarded"}) {
            assertEquals(List.of(INIT, "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                    host("{\"ad_unit_id\":\"u1\",\"type\":\"" + type + "\"}").cycle("rewarded"));
        }
        assertEquals(List.of(INIT, "onAdLoadFailed(IncorrectAdunit)"), host("{\"ad_unit_id\":\"u1\",\"type\":\"x\"}").cycle("rewarded"));
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            assertEquals(List.of(INIT, "onAdLoaded", "onAdShowFailed"), host("{\"ad_unit_id\":\"u1\"}").showAfterDestroy(format));
        }
    }

    @Test
    public void rewardedAdUnitTakesOneListenerAtATime() throws Exception {
        // Two hosts load the same ad unit u2. The second load fails with InternalError while the
        // first still holds it, and the first can still show and finish; the order of the loads
        // matters.
        AdapterRun first = host("{\"ad_unit_id\":\"u2\",\"type\":\"rewarded\"}").create("rewarded");
        first.load();
        AdapterRun second = host("{\"ad_unit_id\":\"u2\",\"type\":\"rewarded\"}").create("rewarded");
        second.load();
        assertEquals(List.of(INIT, "onAdLoadFailed(InternalError)"), second.events);
        first.show();
        assertEquals(List.of(INIT, "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"), first.events);
    }

    @Test
    public void sdkLoadFailureIsLoggedAndFailsTheLoad() throws Exception {
        AdapterRun host = host("{\"ad_unit_id\":\" \"}").create("interstitial");
        host.load();
        // A blank ad unit id reaches the SDK, which reports MISSING_AD_UNIT_ID with code 2, and
        // the load then fails with a null error.
        assertEquals(List.of(INIT, "printError(MISSING_AD_UNIT_ID,2)", "onAdLoadFailed(null)"), host.events);
    }
}
