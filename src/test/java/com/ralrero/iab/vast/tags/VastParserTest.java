/*
 * Checks VastParser.parseString on a small document, on empty input and on a document whose root
 * is not VAST.
 */
package com.ralrero.iab.vast.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VastParserTest {
    @Test
    public void parsesVersionAndAdsSkippingUnknownElements() throws Exception {
        // The Ad inside InLine and the one under Other must not be counted; only the two direct Ad
        // children of VAST, ids 1 and 2, are.
        Vast vast = VastParser.parseString("<VAST version=\"3.0\"><Ad id=\"1\"><InLine><Ad id=\"x\"/></InLine></Ad>"
                + "<Other><Ad id=\"y\"/></Other><Ad id=\"2\"/></VAST>");
        assertEquals("3.0", vast.getAttributeValueByName(VastAttributes.VERSION));
        List<Ad> ads = vast.getAds();
        assertEquals(2, ads.size());
        assertEquals("1", ads.get(0).getAttributeValueByName(VastAttributes.ID));
        assertEquals("2", ads.get(1).getAttributeValueByName(VastAttributes.ID));
    }

    @Test(expected = Exception.class)
    public void emptyStringThrows() throws Exception {
        // Empty input throws rather than giving null.
        VastParser.parseString("");
    }

    @Test
    public void documentWithoutVastGivesNull() throws Exception {
        // Well-formed XML with no VAST element gives null, not an exception.
        assertNull(VastParser.parseString("<root><Other/></root>"));
    }
}
