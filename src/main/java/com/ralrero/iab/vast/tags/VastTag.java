/*
 * Subclass constructors receive the parser on their own start tag. The base constructor stores the
 * requested attributes, and skip and readText move the parser on to the matching end tag.
 * nameEquals compares tag names without failing on null.
 */
package com.ralrero.iab.vast.tags;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Base of the VAST tags. The constructor reads the attributes named by getAttributeNames() from
 * the current start tag and does not move the parser. It calls getAttributeNames() before the
 * subclass's fields exist, so a subclass returns a static array.
 */
public abstract class VastTag {
    /**
     * Holds an entry for every requested name, with a null value for attributes absent from the
     * tag.
     */
    private final Map<String, String> attributes = new HashMap<>();

    VastTag(XmlPullParser parser) {
        String[] names = getAttributeNames();
        if (names != null) {
            for (String name : names) {
                // getAttributeValueByName cannot tell an absent attribute from a name that was
                // never requested: both give null.
                attributes.put(name, parser.getAttributeValue(null, name));
            }
        }
    }

    /**
     * Names of the attributes to read; null reads none.
     */
    public String[] getAttributeNames() {
        return null;
    }

    public String getAttributeValueByName(String name) {
        return attributes.get(name);
    }

    static boolean nameEquals(String name, String expected) {
        // Two nulls are equal, and null never equals a name.
        return TextUtils.equals(name, expected);
    }

    /**
     * Expects the parser on a start tag and skips that element, children included, leaving the
     * parser on its end tag.
     */
    static void skip(XmlPullParser parser) throws Exception {
        // Example: on <Ad><X/></Ad>, X's start takes depth to 2, its end brings it back to 1, and
        // Ad's end brings it to 0, which ends the loop there.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
            }
        }
    }

    /**
     * Expects the parser on a start tag and returns its trimmed text, "" when empty, leaving the
     * parser on its end tag.
     */
    static String readText(XmlPullParser parser) throws Exception {
        // nextText throws when the element holds child elements, so this only suits text-only
        // tags.
        return parser.nextText().trim();
    }
}
