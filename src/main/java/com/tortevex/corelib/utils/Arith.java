/*
 * Performs decimal arithmetic on doubles and numeric strings through BigDecimal and returns the
 * results as double, or as two-decimal strings in the format methods. Double arguments pass
 * through Double.toString first, so add(0.1, 0.2) works on the decimals 0.1 and 0.2 and gives 0.3,
 * not 0.30000000000000004. String arguments must parse as BigDecimal, or a NumberFormatException
 * is thrown.
 */
package com.tortevex.corelib.utils;

import java.math.BigDecimal;

public class Arith {
    // 默认除法运算精度
    private static final int DEFAULT_SCALE = 10;

    private Arith() {
    }

    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double add(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static String formatDouble(double v) {
        // new BigDecimal(double) takes the exact binary value instead of the Double.toString form
        // used elsewhere, then rounds half-up to two places, e.g. 2.5 becomes "2.50".
        BigDecimal b1 = new BigDecimal(v);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatLong(long v) {
        // A long has no fraction, so this only appends two zeros: 5 becomes "5.00".
        BigDecimal b1 = new BigDecimal(v);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatString(String v) {
        BigDecimal b1 = new BigDecimal(v);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double subtract(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    public static double divide(double v1, double v2) {
        // Uses ten decimal places rounded half-up, so divide(1, 3) gives 0.3333333333.
        return divide(v1, v2, DEFAULT_SCALE);
    }

    public static double divide(double v1, double v2, int scale) {
        // A negative scale is rejected before any parsing, while a zero divisor makes
        // BigDecimal.divide throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divide(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, DEFAULT_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // The rounding comes from dividing by one at the requested scale: round(2.345, 2) parses
        // "2.345" and yields 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
