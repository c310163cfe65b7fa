/*
 * Parsing an Ad keeps only its id, readable through getAttributeValueByName with
 * VastAttributes.ID.
 */
package com.ralrero.iab.vast.tags;

import org.xmlpull.v1.XmlPullParser;

/**
 * Represents an Ad element. It keeps the id attribute and skips the content, leaving the parser
 * on the Ad end tag.
 */
public class Ad extends VastTag {
    private static final String[] adAttributes = new String[]{
            VastAttributes.ID
    };

    Ad(XmlPullParser parser) throws Exception {
        super(parser);
        // Runs after super has read the id from the start tag; skip then moves the parser past the
        // body.
        VastTag.skip(parser);
    }

    @Override
    public String[] getAttributeNames() {
        return adAttributes;
    }
}
