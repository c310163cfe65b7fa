/*
 * Runs every format of a bidding adapter over a unit whose ad_units array lists bids. BID lacks
 * its closing brace so each test can append an id field or nothing before closing it, and unit
 * wraps the array with the app key and placement. Each format must first report onAdInfoRequested
 * with the bid's demand source, ecpm and, when present, id, then its usual load, show and close
 * callbacks. Timeout tracking is read from the Robolectric log, and an empty bid list must fail
 * every format as NoFill.
 */
package com.appodeal.ads.adapters.appodealx;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdapterRun;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppodealXTest {
    static final String[] FORMATS = {"banner", "interstitial", "video", "rewarded", "native"};
    /**
     * Left open: callers close it with ,"id":"b1"} or just }.
     */
    static final String BID = "{\"demand_source\":\"dsp\",\"ecpm\":1.5,\"title\":\"T\",\"description\":\"D\",\"cta\":\"Go\","
            + "\"image\":\"http://a/i.png\",\"icon\":\"http://a/c.png\"";
    static final String UNIT = unit("[" + BID + ",\"id\":\"b1\"}]");

    static String unit(String adUnits) {
        return "{\"app_key\":\"k1\",\"placement_id\":\"p1\",\"ad_units\":" + adUnits + "}";
    }

    static AdapterRun load(String unit, String format) throws Exception {
        AdapterRun host = new AdapterRun().init("appodealx", unit).create(format);
        host.load();
        return host;
    }

    @Test
    public void initHandsOnParamsOrFailsWithoutKey() throws Exception {
        AppodealXNetwork.RequestParams params = (AppodealXNetwork.RequestParams) new AdapterRun().init("appodealx", UNIT).requestParams;
        // An adUnits length of 1 shows the bid array was kept from the unit.
        assertEquals("k1 p1 1", params.appKey + " " + params.adPlacementId + " " + params.adUnits.length());
        assertEquals(List.of("onInitializationFailed(IncorrectAdunit)"), new AdapterRun().init("appodealx", "{}").events);
    }

    @Test
    public void formatsLoadBidInfoThenShowFinishAndClose() throws Exception {
        String info = "onAdInfoRequested(Bundle[{demand_source=dsp, id=b1, ecpm=1.5}])";
        for (String format : FORMATS) {
            AdapterRun host = new AdapterRun().init("appodealx", UNIT);
            List<String> events = host.cycle(format);
            // A second show after cycle's destroy: full-screen formats add onAdShowFailed, while
            // banner and native add nothing.
            host.show();
            String tail = format.equals("banner") ? "onAdLoaded(View,-1,50)" : format.equals("native") ? "onAdLoaded(Native)"
                    : format.equals("interstitial") ? "onAdLoaded,onAdShown,onAdClosed,onAdShowFailed"
                    : "onAdLoaded,onAdShown,onAdFinished,onAdClosed,onAdShowFailed";
            // The regex splits only at commas followed by "on", so the Bundle's own ", "
            // separators and the View,-1,50 arguments stay inside one event, while
            // "onAdLoaded,onAdShown" gives two entries.
            assertEquals(format, List.of(("onInitializationFinished," + info + "," + tail).split(",(?=on)")), events);
        }
        UnifiedNativeAd ad = load(UNIT, "native").nativeAds.get(0);
        assertEquals("T D Go http://a/i.png http://a/c.png", String.join(" ", ad.getTitle(), ad.getDescription(),
                ad.getCallToAction(), ad.getImageUrl(), ad.getIconUrl()));
    }

    @Test
    public void bidInfoHasIdOnlyWhenTheAdIsAmongTheBids() throws Exception {
        for (String format : FORMATS) {
            // With no id field in the bid, the info bundle holds only demand_source and ecpm;
            // index 1 is the event right after onInitializationFinished.
            assertEquals("onAdInfoRequested(Bundle[{demand_source=dsp, ecpm=1.5}])", load(unit("[" + BID + "}]"), format).events.get(1));
        }
    }

    @Test
    public void timeoutIsTrackedAs1005() throws Exception {
        for (String format : FORMATS) {
            ShadowLog.clear();
            // onError is called straight on the loaded ad with TimeoutError, and the adapter must
            // log "trackError 1005" under that tag; the log is cleared first so each format's line
            // is at index 0.
            load(UNIT, format).ad.onError(LoadingError.TimeoutError);
            assertEquals(format, "trackError 1005", ShadowLog.getLogsForTag("MeldeZo").get(0).msg);
        }
    }

    @Test
    public void noBidsIsNoFill() throws Exception {
        for (String format : FORMATS) {
            // An empty ad_units array still initializes, but every format fails load: printError
            // gets NoFill and null, then onAdLoadFailed gets NoFill.
            assertEquals(List.of("onInitializationFinished", "printError(NoFill,null)", "onAdLoadFailed(NoFill)"),
                    load(unit("[]"), format).events);
        }
    }
}
