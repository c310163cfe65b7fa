/*
 * Checks the AppLovin adapters through ApplovinRun, comparing its recorded callback names in order
 * for a token and for an empty token.
 */
package com.meldezo.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.adview.AppLovinAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplovinTest {
    @Test
    public void bannerForATokenIsRenderedIntoTheBannerViewWithHeight50() {
        ApplovinRun host = new ApplovinRun();
        // Zeroing the height first makes the later 50 prove that the adapter set it.
        host.view.setBannerHeight(0);
        host.load("token1");
        assertTrue(host.view.getChildAt(0) instanceof AppLovinAdView);
        // A click on the rendered AppLovinAdView must surface as onBannerClicked.
        host.view.getChildAt(0).performClick();
        assertEquals(List.of("onBannerLoaded", "onBannerClicked"), host.events);
        assertEquals(50, host.view.getBannerHeight());
    }

    @Test
    public void emptyTokenIsNoFill() {
        ApplovinRun host = new ApplovinRun();
        host.load("");
        assertEquals(List.of("onBannerFailedToLoad(NoFill)"), host.events);
    }

    @Test
    public void interstitialForATokenRunsToItsEndAndAnEmptyTokenFailsToLoadAndToShow() {
        assertEquals(List.of("onFullScreenAdLoaded", "onFullScreenAdShown", "onFullScreenAdCompleted",
                "onFullScreenAdClosed(true)"), new ApplovinRun().cycle("token1"));
        // With an empty token, load fails with NoFill, show then fails with RendererNotReady, and
        // no shown, completed or closed callbacks follow.
        assertEquals(List.of("onFullScreenAdFailedToLoad(NoFill)", "onFullScreenAdFailedToShow(RendererNotReady)"),
                new ApplovinRun().cycle(""));
    }
}
