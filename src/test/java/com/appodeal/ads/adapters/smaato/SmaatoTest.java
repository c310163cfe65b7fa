/*
 * Tests the Smaato adapter through AdapterRun with a publisher id and an ad space id. It checks ad
 * space hand-off and init failure on an empty publisher id, and banner heights from the
 * needLeaderBoard answer. It also checks fullscreen cycles, show after destroy, and the mapping of
 * an SDK load error for the banner and fullscreen formats.
 */
package com.appodeal.ads.adapters.smaato;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmaatoTest {
    static final String UNIT = "{\"publisher_id\":\"pub1\",\"adspace_id\":\"space1\"}";

    @Test
    public void initHandsOnAdSpaceOrFailsOnEmptyId() throws Exception {
        assertEquals("space1", ((SmaatoNetwork.AdRequestParams) new AdapterRun().init("smaato", UNIT).requestParams).adSpaceId);
        // An empty publisher id fails init even when the ad space id is present.
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"),
                new AdapterRun().init("smaato", "{\"publisher_id\":\"\",\"adspace_id\":\"space1\"}").events);
    }

    @Test
    public void viewFormatsLoadTheirViewAndSize() throws Exception {
        // The banner is full width, shown as -1, with a height of 50, or 90 when the host answers
        // needLeaderBoard with true.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,50)"), new AdapterRun().init("smaato", UNIT).cycle("banner"));
        AdapterRun host = new AdapterRun().init("smaato", UNIT);
        host.answers.put("needLeaderBoard", true);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,90)"), host.cycle("banner"));
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View)"), new AdapterRun().init("smaato", UNIT).cycle("mrec"));
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        // Only rewarded and video expect onAdFinished; the interstitial goes straight from shown
        // to closed.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("smaato", UNIT).cycle("interstitial"));
        for (String format : new String[]{"rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                    new AdapterRun().init("smaato", UNIT).cycle(format));
        }
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShowFailed"), new AdapterRun().init("smaato", UNIT).showAfterDestroy(format));
        }
    }

    @Test
    public void sdkLoadFailureMapsToLoadingError() throws Exception {
        for (String format : new String[]{"banner", "interstitial", "rewarded"}) {
            // A blank ad space id fails the same way for banner, interstitial and rewarded: the
            // SDK's INVALID_REQUEST is printed with no code, then the load fails as
            // IncorrectAdunit.
            AdapterRun host = new AdapterRun().init("smaato", "{\"publisher_id\":\"pub1\",\"adspace_id\":\" \"}").create(format);
            host.load();
            assertEquals(List.of("onInitializationFinished", "printError(INVALID_REQUEST,null)", "onAdLoadFailed(IncorrectAdunit)"), host.events);
        }
    }
}
