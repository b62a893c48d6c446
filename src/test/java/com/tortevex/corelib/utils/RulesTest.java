package com.tortevex.corelib.utils;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules that the identity, borrow and repayment screens rest on. */
public class RulesTest {

    @Test
    public void idCardValidation() {
        // An empty string means valid; any other return is an error message.
        assertEquals("", IDCardValidateUtil.validate("11010519491231002X"));
        assertEquals("", IDCardValidateUtil.validate("11010519491231002x"));
        // The 15-digit form is accepted, even though it has no check character.
        assertEquals("", IDCardValidateUtil.validate("110105491231002"));
        assertNotEquals("", IDCardValidateUtil.validate("110105194912310021")); // check digit
        assertNotEquals("", IDCardValidateUtil.validate("99010519491231002X")); // area
        assertNotEquals("", IDCardValidateUtil.validate("110105194902300028")); // Feb 30th
        assertNotEquals("", IDCardValidateUtil.validate("1101051949"));
        assertTrue(ValidatorUtils.isIdCard("11010519491231002X"));
        assertFalse(ValidatorUtils.isIdCard("11010519491231002Y"));
        assertFalse(ValidatorUtils.isIdCard(null));
    }

    @Test
    public void amountsAreExactToTheCent() {
        // A delta of 0 demands exact equality. Plain double addition gives 0.30000000000000004
        // here, so this passes only if Arith works in decimal.
        assertEquals(0.3, Arith.add("0.1", "0.2"), 0);
        assertEquals(0.3, Arith.add(0.1, 0.2), 0);
        assertEquals(1.1, Arith.subtract("3.3", "2.2"), 0);
        // Half-up rounding: 12.345 becomes 12.35, where half-even would give 12.34.
        assertEquals("12.35", Arith.formatString("12.345"));
        assertEquals("1000.00", Arith.formatLong(1000));
        assertEquals(0.33, Arith.divide(1, 3, 2), 0);
        assertEquals(2.35, Arith.round(2.345, 2), 0);
    }

    @Test
    public void datesFormatFromMilliseconds() {
        TimeZone zone = TimeZone.getDefault();
        // Formatting uses the default zone. In the fixed +8 zone, a millisecond value at midnight
        // UTC shows as 08:00. The finally block restores the zone so other tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2018-01-01 08:00", DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", "1514764800000"));
            // An empty timestamp yields an empty string rather than an exception.
            assertEquals("", DateUtils.formatTimestamp("yyyy-MM-dd", ""));
            assertEquals(1514764800000L, DateUtils.toDate("1514764800000").getTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
