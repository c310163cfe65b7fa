/*
 * Tests the inneractive adapter against a local HTTP server whose fixed answer per path plays the
 * ad server: MRAID markup, a "NoAd" body, or a native JSON response. Each test builds an
 * AdapterRun from an ad unit JSON whose url points at one of those paths, loads a format, and
 * compares the recorded callback events, the loaded view's markup or the native assets. The server
 * starts once before all tests and stops after them, so every test shares the same url.
 */
package com.appodeal.ads.adapters.inneractive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.appodeal.ads.AdapterRun;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.ralrero.iab.mraid.MRAIDView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InneractiveTest {
    /**
     * Maps each request path to the body sent back. The native body holds a click link and six
     * assets, which nativeHandsOnItsAssets expects to come out as title, description, call to
     * action, rating, image and icon.
     */
    static final Map<String, String> ANSWERS = Map.of("/mraid", "<b>ad</b>", "/noad", "NoAd", "/native",
            "{'native':{'link':{'url':'http://click'},'assets':[{'id':1,'title':{'text':'Title'}},"
                    + "{'id':12,'data':{'value':'Text'}},{'id':22,'data':{'value':'Games'}},{'id':32,'data':{'value':4.5}},"
                    + "{'id':4,'img':{'url':'http://image'}},{'id':6,'img':{'url':'http://icon'}}]}}");
    static HttpServer server;
    static String url;

    /** The ad server: answers each path with its response. */
    @BeforeClass
    public static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Only the path is looked up, so any query string on the request does not change the
            // answer.
            byte[] body = ANSWERS.get(x.getRequestURI().getPath()).getBytes();
            // The exact byte count is sent as the content length before the body is written.
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    static AdapterRun load(String path, String format, String more) throws Exception {
        AdapterRun host = new AdapterRun().init("inneractive", "{'url':'" + url + path + "'" + more + "}").create(format);
        host.load();
        // "onAdLoad" is the common start of both onAdLoaded and onAdLoadFailed, and the callers
        // check for both.
        host.await("onAdLoad");
        return host;
    }

    @Test
    public void initHandsOnParamsOrFailsWithoutUrl() throws Exception {
        InnerActiveNetwork.RequestParams params = (InnerActiveNetwork.RequestParams)
                new AdapterRun().init("inneractive", "{'url':'http://s/a','min_price':2}").requestParams;
        assertEquals("http://s/a", params.serverUrl);
        assertEquals(Integer.valueOf(2), params.minPrice);
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("inneractive", "{}").events);
    }

    @Test
    public void mraidFormatsLoadServerMarkupShowAndClose() throws Exception {
        AdapterRun host = load("/mraid", "banner", "");
        // A plain banner comes back in the 320 by 50 size.
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View,320,50)"), host.events);
        assertEquals("<b>ad</b>", ((MRAIDView) host.view).getAdMarkup());
        assertEquals(List.of("onInitializationFinished", "onAdLoaded(View)"), load("/mraid", "mrec", "").events);
        host = load("/mraid", "interstitial", "");
        host.show();
        assertEquals(List.of("onInitializationFinished", "onAdLoaded", "onAdShown", "onAdClosed"), host.events);
        host.destroy();
        // After destroy, a second show records onAdShowFailed as the fifth event, right after the
        // four events of the first cycle.
        host.show();
        assertEquals("onAdShowFailed", host.events.get(4));
    }

    @Test
    public void nativeHandsOnItsAssets() throws Exception {
        UnifiedNativeAd ad = load("/native", "native", "").nativeAds.get(0);
        assertEquals(List.of("Title", "Text", "Games", "http://image", "http://icon", "4.5", "http://click"), List.of(ad.getTitle(),
                ad.getDescription(), ad.getCallToAction(), ad.getImageUrl(), ad.getIconUrl(), "" + ad.getRating(), ad.getClickUrl()));
        // The native answer carries no impression trackers, so the list stays null.
        assertNull(ad.getImpressionNotifyUrls());
    }

    @Test
    public void noAdIsNoFillAndAnAnswerBelowTheMinimumIsCanceled() throws Exception {
        // A "NoAd" body is NoFill with or without a min_price, while markup under a min_price of
        // 100000 is Canceled and a 728 wide banner is rejected as IncorrectAdunit; index 1 is the
        // event right after init.
        assertEquals("onAdLoadFailed(NoFill)", load("/noad", "native", "").events.get(1));
        assertEquals("onAdLoadFailed(NoFill)", load("/noad", "mrec", ",'min_price':1").events.get(1));
        assertEquals("onAdLoadFailed(Canceled)", load("/mraid", "mrec", ",'min_price':100000").events.get(1));
        assertEquals("onAdLoadFailed(IncorrectAdunit)", load("/mraid", "banner", ",'width':728").events.get(1));
    }
}
