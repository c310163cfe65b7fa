/*
 * Tests the myTarget adapter through AdapterRun, using slot 7 except where a failure is wanted. It
 * checks slot hand-off, banner heights driven by the needLeaderBoard answer, fullscreen cycles
 * that all finish, show after destroy, native batches, and the SDK's no-ad path.
 */
package com.appodeal.ads.adapters.mytarget;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyTargetTest {
    /**
     * Slot 7 shows up in the native assets that nativeHandsOnOneAdOrABatch expects.
     */
    static final String UNIT = "{\"slot_id\":7}";

    @Test
    public void initHandsOnSlotOrFailsWithoutOne() throws Exception {
        assertEquals(7, ((MyTargetNetwork.MyTargetParams) new AdapterRun().init("mytarget", UNIT).requestParams).slotId);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("mytarget", "{}").events);
    }

    @Test
    public void viewFormatsLoadTheirViewAndSize() throws Exception {
        // The banner reports a width of -1 and a height of 50, and 90 once the needLeaderBoard
        // answer is set to true.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,50)"), new AdapterRun().init("mytarget", UNIT).cycle("banner"));
        AdapterRun host = new AdapterRun().init("mytarget", UNIT);
        // The answers map sets what the host replies when the adapter asks by that name; here it
        // asks for a leaderboard.
        host.answers.put("needLeaderBoard", true);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,90)"), host.cycle("banner"));
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View)"), new AdapterRun().init("mytarget", UNIT).cycle("mrec"));
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        // All three fullscreen formats expect onAdFinished here, interstitial included.
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                    new AdapterRun().init("mytarget", UNIT).cycle(format));
        }
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShowFailed"), new AdapterRun().init("mytarget", UNIT).showAfterDestroy(format));
        }
    }

    @Test
    public void nativeHandsOnOneAdOrABatch() throws Exception {
        for (int count : new int[]{1, 3}) {
            AdapterRun host = new AdapterRun().init("mytarget", UNIT);
            // The getAdCountToLoad answer sets how many native ads are asked for. The event list
            // must then hold 2 events for 1 ad and 4 for 3, and the last ad, at count - 1, carries
            // slot 7's assets.
            host.answers.put("getAdCountToLoad", count);
            host.cycle("native");
            assertEquals(count + 1, host.events.size());
            UnifiedNativeAd ad = host.nativeAds.get(count - 1);
            assertEquals(List.of("Ad 7", "Native ad of slot 7", "Open", "https://ads.example/7/image.png", "https://ads.example/7/icon.png"),
                    List.of(ad.getTitle(), ad.getDescription(), ad.getCallToAction(), ad.getImageUrl(), ad.getIconUrl()));
        }
    }

    @Test
    public void sdkNoAdFailsTheLoadWithoutError() throws Exception {
        // Slot 0 gets the SDK's "No ad" with no code, and the load then fails with a null error.
        AdapterRun host = new AdapterRun().init("mytarget", "{\"slot_id\":0}").create("interstitial");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(No ad,null)", "onAdLoadFailed(null)"), host.events);
    }
}
