/*
 * Parses the file named by -Dvast and prints its VAST version and each ad's id. A parser exception
 * and a missing VAST element are each reported as text and end the run without failing the test.
 */
package com.ralrero.iab.vast.tags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The VAST parser's example (the parser is a library; Robolectric supplies android.util.Xml):
 * parses the file -Dvast and prints the VAST version and each ad's id:
 * mvn test -Dtest=VastRun -Dvast=src/test/resources/sample-vast.xml
 */
@RunWith(RobolectricTestRunner.class)
public class VastRun {
    @Test
    public void run() throws Exception {
        // There is no default: without -Dvast, Paths.get receives null and throws before parsing.
        byte[] file = Files.readAllBytes(Paths.get(System.getProperty("vast")));
        Vast vast;
        try {
            vast = VastParser.parse(new ByteArrayInputStream(file));
        } catch (Exception e) {
            System.out.println("the parser threw " + e);
            return;
        }
        // parse gives null when the document has no VAST element.
        if (vast == null) {
            System.out.println("no VAST element");
            return;
        }
        System.out.println("VAST version " + vast.getAttributeValueByName(VastAttributes.VERSION));
        for (Ad ad : vast.getAds()) {
            System.out.println("ad " + ad.getAttributeValueByName(VastAttributes.ID));
        }
    }
}
