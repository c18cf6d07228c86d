/*
 * Checks how openid parses a comma-separated line into eight fields, which fields() reads back in
 * line order.
 */
package com.talrerix.wallpaperhd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The interstitial settings line that fork parses from threaten41. */
public class openidTest {

    private static String fields(openid o) {
        return o.firstDayLimit + "," + o.delay + "," + o.clickLimit + "," + o.firstShow + "," + o.showEvery + ","
                + o.maxShow + "," + o.network + "," + o.adUnitId;
    }

    @Test
    public void parsesEightFieldsWithoutSpacesAndLowercasesTheNetwork() {
        // Spaces are stripped, Ab C becomes abc, and a showEvery of 0 comes back as 1.
        assertEquals("5,2,9,1,1,3,abc,x", fields(new openid(" 5, 2 ,9,1,0,3,Ab C,x")));
        // A ninth field is ignored, and the # in the unit is kept.
        assertEquals("5,3000,3,0,4,5,unity,game#place", fields(new openid("5,3000,3,0,4,5,Unity,game#place,extra")));
    }

    @Test
    public void fallsBackToZerosAndEmptyStrings() {
        // Any bad field zeros every field, and showEvery then stays 0; a field of only spaces
        // counts as bad.
        String zero = "0,0,0,0,0,0,,";
        assertEquals(zero, fields(new openid("")));
        assertEquals(zero, fields(new openid("5,3000,3,0,1,5,admob")));
        assertEquals(zero, fields(new openid("5,x,3,0,1,5,admob,unit")));
        assertEquals(zero, fields(new openid("5,3000,3, ,1,5,admob,unit")));
        assertEquals(zero, fields(new openid("5,3000,3,x,1,5,admob,unit")));
        assertEquals(zero, fields(new openid("5,3000,3,0,1,y,admob,unit")));
    }
}
