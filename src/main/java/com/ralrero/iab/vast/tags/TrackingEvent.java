/*
 * Represents a tracking element whose attribute name list, handed to the VastTag base through
 * getAttributeNames, holds only the event attribute.
 */
package com.ralrero.iab.vast.tags;

import org.xmlpull.v1.XmlPullParser;

public class TrackingEvent extends VastTag {
    private static final String[] eventAttributes = new String[]{
            VastAttributes.EVENT
    };

    TrackingEvent(XmlPullParser parser) throws Exception {
        super(parser);
    }

    @Override
    public String[] getAttributeNames() {
        return eventAttributes;
    }
}
