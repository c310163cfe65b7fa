/*
 * Exercises an adapter whose unit carries acc_id and a numeric placement_id. Beyond the usual
 * init, load, show and destroy traces, it checks that an mrec destroyed before its load result
 * arrives reports nothing. It also checks that native text and image URLs are built from the
 * placement id with no rating, and that a unit without placement_id loads as placement 0 and fails
 * as NoFill.
 */
package com.appodeal.ads.adapters.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.appodeal.ads.AdapterRun;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InmobiTest {
    /**
     * placement_id is a JSON number, which the params keep as the int 1001.
     */
    static final String UNIT = "{\"acc_id\":\"acc1\",\"placement_id\":1001}";
    /**
     * Every trace here starts with this event.
     */
    static final String INIT = "onInitializationFinished";

    @Test
    public void initHandsOnPlacementOrFailsWithoutAccountId() throws Exception {
        assertEquals(1001, ((InmobiNetwork.InmobiParams) new AdapterRun().init("inmobi", UNIT).requestParams).placementId);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"),
                new AdapterRun().init("inmobi", "{\"placement_id\":1001}").events);
    }

    @Test
    public void bannerAndMrecLoadTheirView() throws Exception {
        AdapterRun banner = new AdapterRun().init("inmobi", UNIT);
        // Banner reports 320 by 50 here, not a width of -1.
        assertEquals(List.of(INIT, "onAdLoaded(View,320,50)"), banner.cycle("banner"));
        assertEquals(1, ((ViewGroup) banner.view).getChildCount());
        assertEquals(List.of(INIT, "onAdLoaded(View)"), new AdapterRun().init("inmobi", UNIT).cycle("mrec"));
        AdapterRun abandoned = new AdapterRun().init("inmobi", UNIT).create("mrec");
        // ad.load is called directly, with no idle, so destroy runs before any posted load result;
        // the events must then hold only the init event.
        abandoned.ad.load(abandoned.activity, abandoned.params, abandoned.requestParams, abandoned.callback);
        abandoned.destroy();
        assertEquals("an MREC destroyed mid-load reports nothing", List.of(INIT), abandoned.events);
    }

    @Test
    public void nativeLoadsAnUnratedAdWithItsAssets() throws Exception {
        AdapterRun host = new AdapterRun().init("inmobi", UNIT);
        assertEquals(List.of(INIT, "onAdLoaded(Native)"), host.cycle("native"));
        UnifiedNativeAd ad = host.nativeAds.get(0);
        // Title, description and call to action embed the placement id, and getRating is null for
        // this ad.
        assertEquals(List.of("Ad 1001", "Description of ad 1001", "Open"),
                List.of(ad.getTitle(), ad.getDescription(), ad.getCallToAction()));
        assertEquals("https://example.com/inmobi/1001/image.png", ad.getImageUrl());
        assertEquals("https://example.com/inmobi/1001/icon.png", ad.getIconUrl());
        assertNull(ad.getRating());
    }

    @Test
    public void fullscreenAdsShowFinishWhereRewardedAndClose() throws Exception {
        for (String format : new String[]{"interstitial", "video"}) {
            // Only rewarded reports onAdFinished.
            assertEquals(List.of(INIT, "onAdLoaded", "onAdShown", "onAdClosed"),
                    new AdapterRun().init("inmobi", UNIT).cycle(format));
        }
        assertEquals(List.of(INIT, "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                new AdapterRun().init("inmobi", UNIT).cycle("rewarded"));
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            // Each format loads, then fails the show that follows destroy.
            assertEquals(List.of(INIT, "onAdLoaded", "onAdShowFailed"), new AdapterRun().init("inmobi", UNIT).showAfterDestroy(format));
        }
    }

    @Test
    public void sdkLoadFailureIsNoFill() throws Exception {
        // Without placement_id init still succeeds; the load error names placement id 0 with
        // REQUEST_INVALID and is mapped to NoFill.
        AdapterRun host = new AdapterRun().init("inmobi", "{\"acc_id\":\"acc1\"}").create("interstitial");
        host.load();
        assertEquals(List.of(INIT, "printError(Invalid placement id 0,REQUEST_INVALID)", "onAdLoadFailed(NoFill)"), host.events);
    }
}
