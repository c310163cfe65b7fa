/*
 * Checks an adapter whose unit pairs app_id with spot_id: init hands on a spot request, banner
 * loads a container view, full-screen formats fail show before load and after destroy, and a bad
 * app id maps to IncorrectAdunit at load.
 */
package com.appodeal.ads.adapters.fyber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FyberTest {
    static final String UNIT = "{\"app_id\":\"app1\",\"spot_id\":\"spot1\"}";

    @Test
    public void initHandsOnSpotRequestOrFailsOnEmptyId() throws Exception {
        // An empty spot_id fails init, while a blank app_id, as in the last test, fails only at
        // load.
        assertTrue(new AdapterRun().init("fyber", UNIT).requestParams instanceof FyberNetwork.SpotRequest);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"),
                new AdapterRun().init("fyber", "{\"app_id\":\"app1\",\"spot_id\":\"\"}").events);
    }

    @Test
    public void bannerLoadsItsViewWithHeight() throws Exception {
        AdapterRun host = new AdapterRun().init("fyber", UNIT);
        // Banner reports width -1 and height 50, and the view it hands on holds one child.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,50)"), host.cycle("banner"));
        assertEquals(1, ((android.view.ViewGroup) host.view).getChildCount());
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("fyber", UNIT).cycle("interstitial"));
        for (String format : new String[]{"rewarded", "video"}) {
            // Rewarded and video both report onAdFinished; interstitial does not.
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                    new AdapterRun().init("fyber", UNIT).cycle(format));
        }
    }

    @Test
    public void showBeforeLoadOrAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            // Same trace as the other full-screen checks: onAdShowFailed before load and again
            // after destroy.
            AdapterRun host = new AdapterRun().init("fyber", UNIT).create(format);
            host.show();
            host.load();
            host.destroy();
            host.show();
            assertEquals(List.of("onInitializationFinished", "onAdShowFailed", "onAdLoaded", "onAdShowFailed"), host.events);
        }
    }

    @Test
    public void sdkLoadFailureMapsThroughToLoadingError() throws Exception {
        // printError gets UNKNOWN_APP_ID with a null second argument, and the load fails with
        // IncorrectAdunit rather than NoFill.
        AdapterRun host = new AdapterRun().init("fyber", "{\"app_id\":\" \",\"spot_id\":\"spot1\"}").create("rewarded");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(UNKNOWN_APP_ID,null)", "onAdLoadFailed(IncorrectAdunit)"), host.events);
    }
}
