/*
 * Performs decimal arithmetic and comparisons on numbers held as strings, using BigDecimal so
 * binary floating-point rounding never enters. Each string method first passes its inputs through
 * FormatUtil.isNumeric, then trims and parses them. If any input fails the check, string results
 * become an empty string, boolean checks return false and compareValues returns 0. Wherever
 * rounding is applied, it is half up.
 */
package com.tortevex.corelib.exp.utils;

import java.math.BigDecimal;

public class CalculateUtil {

    private static final String EMPTY_STRING = "";
    private static final int DEFAULT_SCALE = 2;

    /**
     * 两个字符串相加
     */
    public static String add2(String str1, String str2){
        BigDecimal result;
        if (FormatUtil.isNumeric(str1) && FormatUtil.isNumeric(str2)){
            BigDecimal bigDecimal1 = new BigDecimal(str1.trim());
            BigDecimal bigDecimal2 = new BigDecimal(str2.trim());
            // The sum is exact and keeps the larger operand scale, so "1.50" plus "2" gives
            // "3.50".
            result = bigDecimal1.add(bigDecimal2);
            return result.toString();
        }
        return EMPTY_STRING;
    }

    /**
     * 两个字符串相减
     */
    public static String subtract2(String str1, String str2){
        BigDecimal result;
        if (FormatUtil.isNumeric(str1) && FormatUtil.isNumeric(str2)){
            BigDecimal bigDecimal1 = new BigDecimal(str1.trim());
            BigDecimal bigDecimal2 = new BigDecimal(str2.trim());
            result = bigDecimal1.subtract(bigDecimal2);
            return result.toString();
        }
        return EMPTY_STRING;
    }

    /**
     * 两个数值相乘,默认小数点位数
     */
    public static String multiplyDefaultScale(String str1, String str2){
        return multiply2(str1, str2, DEFAULT_SCALE);
    }
    /**
     * 两个数值相乘
     */
    public static String multiply2(String str1, String str2, int scale){
        BigDecimal result;
        if (FormatUtil.isNumeric(str1) && FormatUtil.isNumeric(str2)){
            BigDecimal bigDecimal1 = new BigDecimal(str1.trim());
            BigDecimal bigDecimal2 = new BigDecimal(str2.trim());
            // The product is exact and its scale is the sum of the operand scales, so "1.5" times
            // "2.25" gives "3.375".
            result = bigDecimal1.multiply(bigDecimal2);
            return result.toString();
        }
        return EMPTY_STRING;
    }

    /**
     *  两个数值相除
     */
    public static String divide2(String str1, String str2, int scale) {
        BigDecimal result;
        if (FormatUtil.isNumeric(str1) && FormatUtil.isNumeric(str2)){
            BigDecimal bigDecimal1 = new BigDecimal(str1.trim());
            BigDecimal bigDecimal2 = new BigDecimal(str2.trim());
            // A divisor of zero that passes isNumeric would make BigDecimal throw ArithmeticException;
            // an empty string is returned for it instead.
            if (bigDecimal2.signum() == 0) {
                return EMPTY_STRING;
            }
            // Rounds the quotient half up to scale digits: "10" divided by "3" at scale 2 gives
            // "3.33", and "2" divided by "3" gives "0.67".
            result = bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP);
            return result.toString();
        }
        return EMPTY_STRING;
    }

    /**
     *  小数格式化 指定小数位
     */
    public static String formatScale(String str, int scale) {
        BigDecimal result;
        if (FormatUtil.isNumeric(str) && scale >= 0){
            BigDecimal bigDecimal1 = new BigDecimal(str.trim());
            // HALF_UP rounds ties away from zero: "2.345" at scale 2 gives "2.35", and "-2.5" at
            // scale 0 gives "-3". A negative scale returns an empty string.
            result = bigDecimal1.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return result.toString();
        }
        return EMPTY_STRING;
    }

    /**
     *  小数格式化 指定小数位
     */
    public static String formatDecimalScale(BigDecimal decimal, int scale) {
        BigDecimal result;
        if (decimal != null && scale >= 0){
            // Same rounding as formatScale, applied to an already parsed value; a null value gives
            // an empty string.
            result = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return result.toString();
        }
        return EMPTY_STRING;
    }


    /**
     *比较两个值大小是否相等
     *@param value1
     *@param value2
     *@return 两值相等返回true，否则返回false
     */
    public static boolean isEqual(String value1,String value2){
        if (FormatUtil.isNumeric(value1) && FormatUtil.isNumeric(value2)){
            BigDecimal v1 = new BigDecimal(value1.trim());
            BigDecimal v2 =new BigDecimal(value2.trim());
            // compareTo ignores scale, so "2.0" and "2" count as equal, although BigDecimal.equals
            // would treat them as different.
            return v1.compareTo(v2) ==0;
        }
        return false;
    }


    /**
     * 是否value1大于value2
     * 当value小于等于value2时返回为false
     * @param value1
     * @param value2
     * @return
     */
    public static boolean isGreaterThan(String value1,String value2){
        if (FormatUtil.isNumeric(value1) && FormatUtil.isNumeric(value2)){
            BigDecimal v1 = new BigDecimal(value1.trim());
            BigDecimal v2 = new BigDecimal(value2.trim());
            // BigDecimal.compareTo returns exactly -1, 0 or 1, so testing for 1 means strictly
            // greater.
            return  v1.compareTo(v2)==1;
        }

        return false;
    }

    /*********************************
     * name: isNonNegative
     * 功能描述: 值必须为数字&大于等于0才返回true，否则返回false
     *
     * Return: boolean 值必须为数字&大于等于0才返回true，否则返回false
     */
    public static boolean isNonNegative(String value){
        if(FormatUtil.isNumeric(value)){
            BigDecimal v1 = new BigDecimal(value.trim());
            BigDecimal v2 =BigDecimal.ZERO;
            // Anything not below zero passes, so zero itself counts as non-negative.
            return v1.compareTo(v2)!=-1;
        }
        return false;
    }
    /*********************************
     * name: isNegative
     * 功能描述: 值必须为数字&小于0才返回true，否则返回false
     *
     * Return: boolean 值必须为数字&小于0才返回true，否则返回false
     */
    public static boolean isNegative(String value){
        if(FormatUtil.isNumeric(value)){
            BigDecimal v1 = new BigDecimal(value.trim());
            BigDecimal v2 =BigDecimal.ZERO;
            return v1.compareTo(v2)==-1;
        }
        return false;
    }



    /**
     *比较两个值大小
     *@param value1
     *@param value2
     *@return value1与value2的compareTo结果，非数字时返回0
     */
    public static int compareValues(String value1,String value2){
        if (FormatUtil.isNumeric(value1) && FormatUtil.isNumeric(value2)){
            BigDecimal v1 = new BigDecimal(value1.trim());
            BigDecimal v2 =new BigDecimal(value2.trim());
            // Because non-numeric input also returns 0, a result of 0 cannot tell equal values
            // from invalid ones.
            return v1.compareTo(v2);
        }
        return 0;
    }


}
