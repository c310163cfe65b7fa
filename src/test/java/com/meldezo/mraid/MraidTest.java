package com.meldezo.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MraidTest {
    @Test
    public void bannerIsPreloadedThenAttachedOnShowAndFailsShownTwice() {
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView view = new BannerView(activity);
        BannerListener listener = (BannerListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BannerListener.class},
                (p, m, a) -> {
                    events.add(m.getName() + (a != null && a[0] instanceof Enum ? "(" + a[0] + ")" : ""));
                    return null;
                });
        MraidBannerAd ad = new MraidBannerAd(view, "<div>ad</div>", 320, 50, listener);
        ad.load2(activity);
        assertEquals(0, view.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getChildAt(0) == ad.getMraidView() && ad.getMraidView().isDisplayed());
        ad.getMraidView().performClick();
        ad.showBanner();
        assertEquals(List.of("onBannerLoaded", "onBannerClicked", "onBannerFailedToLoad(InternalError)"), events);
    }
}
