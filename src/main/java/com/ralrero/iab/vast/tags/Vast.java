package com.ralrero.iab.vast.tags;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class Vast extends VastTag {
    private static final String[] versionAttributes = new String[]{
            VastAttributes.VERSION,
    };

    private final List<Ad> ads = new ArrayList<>();

    /**
     * Expects the parser on the VAST start tag and leaves it on the matching end tag. Each Ad
     * child becomes an Ad, and any other child is skipped.
     */
    Vast(XmlPullParser parser) throws Exception {
        super(parser);
        parser.require(XmlPullParser.START_TAG, null, VastElements.VAST);
        // Each child handler must consume through its own end tag, so the next END_TAG seen here
        // is the one closing VAST.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (VastTag.nameEquals(parser.getName(), VastElements.AD)) {
                ads.add(new Ad(parser));
            } else {
                VastTag.skip(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, null, VastElements.VAST);
    }

    public List<Ad> getAds() {
        return ads;
    }

    public boolean hasAds() {
        return ads != null && ads.size() > 0;
    }

    @Override
    public String[] getAttributeNames() {
        return versionAttributes;
    }
}
