/*
 * Covers an adapter whose init reads placement_key strictly: a missing key throws JSONException
 * out of init instead of reporting a failure. Banner loads a container holding one child, native
 * hands on assets built from the placement key, and full-screen formats fail show both before load
 * and after destroy. A full-screen load is refused while another type is showing, and an empty key
 * fails the fetch as NoFill.
 */
package com.appodeal.ads.adapters.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRun;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlurryTest {
    static final String UNIT = "{\"app_key\":\"key1\",\"placement_key\":\"space1\"}";

    @Test
    public void initHandsOnPlacementKeyOrThrowsWithoutIt() throws Exception {
        assertEquals("space1", ((FlurryNetwork.InitParams) new AdapterRun().init("flurry", UNIT).requestParams).placementKey);
        // No onInitializationFailed here: the exception escapes init itself.
        assertThrows(JSONException.class, () -> new AdapterRun().init("flurry", "{\"app_key\":\"key1\"}"));
    }

    @Test
    public void bannerLoadsItsContainerAndDisplaysInIt() throws Exception {
        AdapterRun host = new AdapterRun().init("flurry", UNIT);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,-1,50)"), host.cycle("banner"));
        // The reported view is a ViewGroup that holds exactly one child.
        assertEquals(1, ((ViewGroup) host.view).getChildCount());
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("flurry", UNIT).cycle("interstitial"));
        for (String format : new String[]{"rewarded", "video"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                    new AdapterRun().init("flurry", UNIT).cycle(format));
        }
    }

    @Test
    public void nativeHandsOnItsAssets() throws Exception {
        AdapterRun host = new AdapterRun().init("flurry", UNIT);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(Native)"), host.cycle("native"));
        UnifiedNativeAd ad = host.nativeAds.get(0);
        // The image and icon URLs share one base that contains the placement key, followed by
        // image.png or icon.png.
        String url = "https://ads.example/space1/";
        assertEquals(List.of("title of space1", "description of space1", "cta of space1", url + "image.png", url + "icon.png"),
                List.of(ad.getTitle(), ad.getDescription(), ad.getCallToAction(), ad.getImageUrl(), ad.getIconUrl()));
    }

    @Test
    public void showBeforeLoadOrAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            // Trace: show before load fails, load succeeds, then destroy, and the last show fails
            // again, so onAdShowFailed appears twice.
            AdapterRun host = new AdapterRun().init("flurry", UNIT).create(format);
            host.show();
            host.load();
            host.destroy();
            host.show();
            assertEquals(List.of("onInitializationFinished", "onAdShowFailed", "onAdLoaded", "onAdShowFailed"), host.events);
        }
    }

    @Test
    public void fullscreenLoadIsRefusedWhileAnotherShows() throws Exception {
        AdapterRun host = new AdapterRun().init("flurry", UNIT).create("interstitial");
        // Marking Video as showing by hand makes the network refuse an interstitial load with
        // Canceled, so the ad's load is never called.
        host.network.showing.add(AdType.Video);
        host.load();
        assertEquals(List.of("onInitializationFinished", "refused(Canceled)"), host.events);
    }

    @Test
    public void emptyAdSpaceFailsFetchWithNoFill() throws Exception {
        // An empty placement_key still initializes, but the fetch fails: printError gets FETCH and
        // 0, and the load fails as NoFill.
        AdapterRun host = new AdapterRun().init("flurry", "{\"app_key\":\"key1\",\"placement_key\":\"\"}").create("rewarded");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(FETCH,0)", "onAdLoadFailed(NoFill)"), host.events);
    }
}
