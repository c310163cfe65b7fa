/*
 * Tests the MRAID adapter, whose ad unit carries markup in adm either inline or as a URL to fetch.
 * A local HTTP server answers the fetched case, giving markup at /ad and an empty body anywhere
 * else. The tests check the loaded view's markup and size, the fullscreen cycles, the rewarded
 * close time, show after destroy, and empty fetched markup.
 */
package com.appodeal.ads.adapters.mraid;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;
import com.appodeal.ads.adapters.mraid.rewarded.MraidRewardedAdapter;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.ralrero.iab.mraid.MRAIDView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MraidTest {
    /**
     * Inline markup with a 300 by 50 size, which the banner test expects to see as its loaded
     * size.
     */
    static final String UNIT = "{'adm':'<b>ad</b>','width':300,'height':50}";
    static HttpServer server;
    static String url;

    /** Serves the markup at /ad and an empty body anywhere else. */
    @BeforeClass
    public static void serve() throws Exception {
        // Loopback on a port the system picks, the same as the other server tests.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] body = x.getRequestURI().getPath().equals("/ad") ? "<i>fetched</i>".getBytes() : new byte[0];
            // A length of -1 tells HttpServer there is no body, so paths other than /ad answer
            // with nothing, which the NoFill test relies on.
            x.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // The trailing slash lets the tests append "ad" or "none" directly to build the adm URL.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    static AdapterRun load(String unit, String format) throws Exception {
        AdapterRun host = new AdapterRun().init("mraid", unit).create(format);
        host.load();
        // "onAdLoad" covers both onAdLoaded and onAdLoadFailed, because fetched markup arrives
        // over HTTP rather than inline.
        host.await("onAdLoad");
        return host;
    }

    @Test
    public void initHandsOnParamsOrFailsWithoutMarkup() throws Exception {
        assertEquals("<b>ad</b>", ((MraidNetwork.MraidParams) new AdapterRun().init("mraid", UNIT).requestParams).adm);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("mraid", "{}").events);
    }

    @Test
    public void viewFormatsHandOnInlineOrFetchedMarkupInTheirView() throws Exception {
        AdapterRun host = new AdapterRun().init("mraid", UNIT);
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,300,50)"), host.cycle("banner"));
        // Inline adm is put into the MRAIDView as it is, with no fetch.
        assertEquals("<b>ad</b>", ((MRAIDView) host.view).getAdMarkup());
        // When adm is a URL, the view must hold the fetched body instead of the URL.
        host = load("{'adm':'" + url + "ad'}", "mrec");
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View)"), host.events);
        assertEquals("<i>fetched</i>", ((MRAIDView) host.view).getAdMarkup());
    }

    @Test
    public void fullscreenAdsShowFinishAndClose() throws Exception {
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"),
                new AdapterRun().init("mraid", UNIT).cycle("interstitial"));
        // Fetched rewarded and video ads expect onAdFinished before closing, while the inline
        // interstitial above does not.
        for (String format : new String[]{"rewarded", "video"}) {
            AdapterRun host = load("{'adm':'" + url + "ad'}", format);
            host.show();
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"), host.events);
        }
    }

    @Test
    public void rewardedTakesCloseTimeFromAdUnitOr30() throws Exception {
        for (String unit : new String[]{UNIT, "{'adm':'<b>ad</b>','close_time':5}"}) {
            AdapterRun host = new AdapterRun().init("mraid", unit).create("rewarded");
            // Comparing by reference works because the loop walks the very UNIT constant. UNIT has
            // no close_time and gives 30, while the second unit gives 5.
            assertEquals(unit == UNIT ? 30 : 5, ((MraidRewardedAdapter) host.ad).obtainMraidParams(host.activity,
                    (UnifiedRewardedParams) host.params, (MraidNetwork.MraidParams) host.requestParams,
                    (UnifiedRewardedCallback) host.callback).closeTime);
        }
    }

    @Test
    public void showAfterDestroyFails() throws Exception {
        for (String format : new String[]{"interstitial", "rewarded", "video"}) {
            AdapterRun host = load(UNIT, format);
            // Destroy comes between load and show, so show must record onAdShowFailed as the third
            // event.
            host.destroy();
            host.show();
            assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShowFailed"), host.events);
        }
    }

    @Test
    public void emptyFetchedMarkupIsNoFill() throws Exception {
        // The /none path gets an empty body, which must count as NoFill rather than as a loaded
        // ad.
        assertEquals(List.of("onInitializationFinished", "onAdLoadFailed(NoFill)"), load("{'adm':'" + url + "none'}", "banner").events);
    }
}
