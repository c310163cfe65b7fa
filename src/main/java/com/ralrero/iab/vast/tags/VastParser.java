/*
 * Turns VAST XML from a string or a stream into a Vast tree. parseString encodes the text into a
 * byte stream and hands it to parse, which scans to the first VAST start tag and lets the Vast
 * constructor read everything from there. Both methods throw a bare Exception on empty input, and
 * parse returns null when no VAST element turns up.
 */
package com.ralrero.iab.vast.tags;

import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.Nullable;

import com.ralrero.iab.vast.VastLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.xmlpull.v1.XmlPullParser;

public class VastParser {
    private static final String LOG_TAG = "VastXmlParser";

    public static Vast parse(InputStream inputStream) throws Exception {
        if (inputStream == null) {
            throw new Exception();
        }
        XmlPullParser parser = Xml.newPullParser();
        // Namespace processing is off, so getName yields names as written, prefix included.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(inputStream, null);
        int currentEvent = parser.next();
        if (currentEvent == XmlPullParser.END_DOCUMENT) {
            throw new Exception();
        }
        // The loop stops at the first end tag, so a VAST tag is found only if no element has
        // closed before it; for input <Root/> the loop ends and null is returned.
        while (currentEvent != XmlPullParser.END_TAG && currentEvent != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (VastTag.nameEquals(parser.getName(), VastElements.VAST)) {
                    return new Vast(parser);
                } else {
                    currentEvent = parser.next();
                }
            } else {
                currentEvent = parser.next();
            }
        }
        return null;
    }

    public static Vast parseString(@Nullable String data) throws Exception {
        if (TextUtils.isEmpty(data)) {
            throw new Exception();
        }
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(data.getBytes(Charset.defaultCharset().name()));
            return VastParser.parse(inputStream);
        } catch (Exception e) {
            VastLog.e(LOG_TAG, e.getMessage(), e);
            throw new Exception();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    VastLog.e(LOG_TAG, e.getMessage(), e);
                }
            }
        }
    }
}
