/*
 * Tests the StartApp adapter through AdapterRun with one app id. It checks that init produces
 * StartAppAdParams or fails without an app id, and the banner sizes for normal and leaderboard. It
 * also checks that a native ad is handed on with every asset present, the fullscreen cycles, show
 * after destroy, and how a load with an unusable app id fails.
 */
package com.appodeal.ads.adapters.startapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.AdapterRun;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    static final String UNIT = "{\"app_id\":\"app1\"}";

    @Test
    public void initHandsOnPreferencesOrFailsOnEmptyId() throws Exception {
        // Only the type of the params is checked here, since they hold no field the test reads
        // back.
        assertTrue(new AdapterRun().init("startapp", UNIT).requestParams instanceof StartAppNetwork.StartAppAdParams);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("startapp", "{}").events);
    }

    @Test
    public void viewFormatsLoadTheirViewAndSize() throws Exception {
        // Unlike the full width banners of other adapters, this one reports fixed sizes: 320 by
        // 50, or 728 by 90 when needLeaderBoard is true.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,320,50)"), new AdapterRun().init("startapp", UNIT).cycle("banner"));
        AdapterRun leaderboard = new AdapterRun().init("startapp", UNIT);
        leaderboard.answers.put("needLeaderBoard", true);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,728,90)"), leaderboard.cycle("banner"));
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View)"), new AdapterRun().init("startapp", UNIT).cycle("mrec"));
    }

    @Test
    public void nativeHandsOnItsAd() throws Exception {
        AdapterRun host = new AdapterRun().init("startapp", UNIT);
        // The native load records onAdLoaded(Native) rather than a plain onAdLoaded.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(Native)"), host.cycle("native"));
        UnifiedNativeAd ad = host.nativeAds.get(0);
        // Only presence is checked, not values, for title, description, call to action, image and
        // icon.
        for (String asset : new String[]{ad.getTitle(), ad.getDescription(), ad.getCallToAction(), ad.getImageUrl(), ad.getIconUrl()}) {
            assertNotNull(asset);
        }
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        // The interstitial closes without finishing, while rewarded and video finish first.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("startapp", UNIT).cycle("interstitial"));
        for (String format : new String[]{"rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                    new AdapterRun().init("startapp", UNIT).cycle(format));
        }
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShowFailed"), new AdapterRun().init("startapp", UNIT).showAfterDestroy(format));
        }
    }

    @Test
    public void sdkLoadFailureMapsThroughToLoadingError() throws Exception {
        // A blank app id passes init. The load prints "No usable app id" with no code and then
        // fails as NoFill, not IncorrectAdunit.
        AdapterRun host = new AdapterRun().init("startapp", "{\"app_id\":\" \"}").create("interstitial");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(No usable app id,null)", "onAdLoadFailed(NoFill)"), host.events);
    }
}
