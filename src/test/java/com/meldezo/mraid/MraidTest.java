/*
 * Drives one MRAID preload through MraidRun and checks that the view is attached only after the
 * looper runs, that clicks reach the listener, and that a later show fails.
 */
package com.meldezo.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MraidTest {
    @Test
    public void bannerIsPreloadedThenAttachedOnShowAndFailsShownTwice() {
        MraidRun host = new MraidRun();
        MraidBannerAd ad = host.load("<div>ad</div>", 320, 50);
        // Before idling nothing is attached, so the preload is asynchronous.
        assertEquals(0, host.view.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.view.getChildAt(0) == ad.getMraidView() && ad.getMraidView().isDisplayed());
        ad.getMraidView().performClick();
        // The view is already attached and shown, so this call adds
        // onBannerFailedToLoad(InternalError) as the third event.
        ad.showBanner();
        assertEquals(List.of("onBannerLoaded", "onBannerClicked", "onBannerFailedToLoad(InternalError)"), host.events);
    }
}
