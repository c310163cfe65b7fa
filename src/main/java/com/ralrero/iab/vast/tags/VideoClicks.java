/*
 * Reads a VideoClicks element into one click-through URL and two lists, click-tracking and
 * custom-click URLs. The constructor fills these as it walks the children, and the getters expose
 * them afterwards.
 */
package com.ralrero.iab.vast.tags;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class VideoClicks extends VastTag {
    private String clickThroughUrl;
    /**
     * Stays null until the first ClickTracking child, so getClickTrackingUrls returns null, not an
     * empty list, when there is none.
     */
    private List<String> clickTrackingUrls;
    private List<String> customClickUrls;

    VideoClicks(XmlPullParser parser) throws Exception {
        super(parser);
        parser.require(XmlPullParser.START_TAG, null, VastElements.VIDEO_CLICKS);
        // The loop ends at the first end tag it meets, so each branch must leave the parser on its
        // own child's end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (VastTag.nameEquals(name, VastElements.CLICK_THROUGH)) {
                // A repeated ClickThrough replaces the earlier value, so the last one wins.
                setClickThrough(VastTag.readText(parser));
            } else if (VastTag.nameEquals(name, VastElements.CLICK_TRACKING)) {
                addClickTracking(VastTag.readText(parser));
            } else if (VastTag.nameEquals(name, VastElements.CUSTOM_CLICK)) {
                addCustomClick(VastTag.readText(parser));
            } else {
                VastTag.skip(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, null, VastElements.VIDEO_CLICKS);
    }

    private void addClickTracking(String url) {
        if (clickTrackingUrls == null) {
            clickTrackingUrls = new ArrayList<>();
        }
        clickTrackingUrls.add(url);
    }

    private void addCustomClick(String url) {
        if (customClickUrls == null) {
            customClickUrls = new ArrayList<>();
        }
        customClickUrls.add(url);
    }

    private void setClickThrough(String url) {
        this.clickThroughUrl = url;
    }

    public String getClickThrough() {
        return clickThroughUrl;
    }

    public List<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    List<String> getCustomClickUrls() {
        return customClickUrls;
    }
}
