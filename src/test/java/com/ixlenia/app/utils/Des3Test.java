/*
 * Checks under Robolectric that Des3 turns a query string into something else and back again, and
 * that the empty string stays empty.
 */
package com.ixlenia.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Des3Test {

    @Test
    public void encodesAndDecodesBothWays() throws Exception {
        // The non-ASCII text makes the round trip cover multi-byte characters as well as ASCII.
        String plain = "frontPhoneNo=13800000001&deviceNumber=设备";
        String encoded = Des3.encode(plain);
        assertNotEquals(plain, encoded);
        assertEquals(plain, Des3.decode(encoded));
        assertEquals("", Des3.encode(""));
    }
}
