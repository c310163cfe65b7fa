/*
 * Tests the Ogury adapter through AdapterRun: init must pass on the ad unit id and fail without an
 * asset key. Interstitial and rewarded must cycle through show and close, with only rewarded
 * finishing, and must fail to show after destroy. An SDK load error must map to a loading error.
 */
package com.appodeal.ads.adapters.ogury;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OguryTest {
    static final String UNIT = "{\"asset_key\":\"k1\",\"ad_unit_id\":\"u1\"}";

    @Test
    public void initHandsOnAdUnitIdOrFailsWithoutAssetKey() throws Exception {
        assertEquals("u1", ((OguryNetwork.OguryParams) new AdapterRun().init("ogury", UNIT).requestParams).adUnitId);
        // The ad unit id alone is not enough, because the asset key is what init needs.
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("ogury", "{\"ad_unit_id\":\"u1\"}").events);
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        // The interstitial closes without onAdFinished, while rewarded finishes before closing.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("ogury", UNIT).cycle("interstitial"));
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"),
                new AdapterRun().init("ogury", UNIT).cycle("rewarded"));
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded"}) {
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShowFailed"), new AdapterRun().init("ogury", UNIT).showAfterDestroy(format));
        }
    }

    @Test
    public void sdkLoadFailureMapsThroughToLoadingError() throws Exception {
        // A blank ad unit id passes init, then the SDK reports "unknown ad unit" with code 2,
        // which maps to IncorrectAdunit.
        AdapterRun host = new AdapterRun().init("ogury", "{\"asset_key\":\"k1\",\"ad_unit_id\":\" \"}").create("rewarded");
        host.load();
        assertEquals(List.of("onInitializationFinished", "printError(unknown ad unit,2)", "onAdLoadFailed(IncorrectAdunit)"),
                host.events);
    }
}
