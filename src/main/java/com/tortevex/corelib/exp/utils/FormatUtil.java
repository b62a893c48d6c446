/*
 * Static helpers that turn file sizes, second counts and numeric strings into display text, and
 * that test whether a string is a number. Most string formatters follow one path. isNumeric gates
 * the input with a regex, the value is parsed into a BigDecimal, and a DecimalFormat pattern
 * renders it. placeholderText comes back when the gate rejects the input or parsing throws. Calls
 * share no state and need no order.
 */
package com.tortevex.corelib.exp.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 数字,文件大小,列表数据，服务器返回数据等 format 操作
 */
public class FormatUtil {

    /**
     * Returned in place of a number whenever a formatter rejects or fails to parse its input.
     */
    private static final String placeholderText = "--";
    /**
     * In these DecimalFormat patterns a 0 always prints a digit and a # prints one only when it is
     * nonzero, so "0.##" turns 2.50 into "2.5" while "0.00" gives "2.50". DecimalFormat rounds
     * half-even by default, so 1.005 becomes "1.00".
     */
    private static final String integerPattern = "0";
    private static final String twoDecimalPattern = "0.00";
    private static final String threeDecimalPattern = "0.000";
    private static final String optionalDecimalPattern = "0.##";
    private static final String upToThreeDecimalPattern = "0.###";
    private static final String percentPattern = "0.00%";

    /**
     * 获得文件大小
     * @param size
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatFileSize(final int size) {
        // Size in MiB, used only to pick the unit. Below 1 MiB the result is whole KiB truncated
        // by the shift, so 1536 gives "1K". Otherwise it has one optional decimal, so 1572864
        // gives "1.5M".
        float num = (float) size / (1 << 20);
        float limit = (float) 1;
        if (num < limit) {// file size KB
            return String.format("%dK", size >> 10);
        } else { // file size MB
            DecimalFormat df = new DecimalFormat("##.#");
            return df.format(num) + "M";
        }
    }


    /**
     * 获取播放时长
     * @param time
     * @return
     */
    public static String formatDuration(final int time) {
        // Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
        int sec = time % 60;
        return padToTwoDigits(time / 60) + ":" + padToTwoDigits(sec);
    }

    /**
     * 小于10时前面补0
     * @param value
     * @return
     */
    private static String padToTwoDigits(final int value) {
        return (value < 10 ? "0" : "") + value;
    }


    /**
     * 移除0
     * @param str
     * @return
     */
    private static String removeZeroDigits(final String str) {
        // When the string starts with '0', every '0' is removed, not only the leading ones: "0105"
        // becomes "15" and "0.50" becomes ".5".
        String strDigits = str;
        if (!TextUtils.isEmpty(strDigits) && strDigits.charAt(0) == '0') {
            strDigits = strDigits.replace("0", "");
        }
        return strDigits;
    }

    /**
     * 不小于0
     * @param money
     * @return
     */
    public static boolean isNonNegative(String money) {
        // Empty or non-numeric input counts as non-negative. The trim matches the trimmed text
        // that isNumeric accepted.
        if (TextUtils.isEmpty(money))
            return true;
        if (!isNumeric(money))
            return true;
        return new BigDecimal(money.trim()).compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * 保留两位有效小数
     * @param money 保留两位有效小数
     * @return
     */
    public static String formatToTwoDecimals(String money) {
        if (!isNumeric(money))
            return placeholderText;
        DecimalFormat df = new DecimalFormat(twoDecimalPattern);
        try {
            // Parses the untrimmed string, so " 1.5" passes isNumeric but throws here and yields
            // placeholderText. The same holds in the sibling formatters.
            String s = df.format(new BigDecimal(money));
            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return placeholderText;
        }
    }

    /**
     * 保留三位有效小数
     * @param profitOrYield
     * @return
     */
    public static String formatToThreeDecimals(String profitOrYield) {
        if (!isNumeric(profitOrYield))
            return placeholderText;
        DecimalFormat df = new DecimalFormat(threeDecimalPattern);
        try {
            String s = df.format(new BigDecimal(profitOrYield));
            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return placeholderText;
        }
    }

    /**
     * 保留有效小数
     * @param money
     * @return
     */
    public static String formatOptionalDecimals(String money) {
        if (!isNumeric(money))
            return placeholderText;
        DecimalFormat df = new DecimalFormat(optionalDecimalPattern);
        try {
            return df.format(new BigDecimal(money));
        } catch (Exception e) {
            e.printStackTrace();
            return placeholderText;
        }
    }

    /**
     * 保留有效三位有效小数
     * @param money
     * @return
     */
    public static String formatUpToThreeDecimals(String money) {
        if (!isNumeric(money))
            return placeholderText;
        DecimalFormat df = new DecimalFormat(upToThreeDecimalPattern);
        try {
            return df.format(new BigDecimal(money));
        } catch (Exception e) {
            e.printStackTrace();
            return placeholderText;
        }
    }

    /**
     * 保留整数
     * @param money
     * @return
     */
    public static String formatAsInteger(String money) {
        if (!isNumeric(money))
            return placeholderText;
        DecimalFormat df = new DecimalFormat(integerPattern);
        try {
            return df.format(new BigDecimal(money));
        } catch (Exception e) {
            e.printStackTrace();
            return placeholderText;
        }
    }

    /**
     * 百分比
     * @param money
     * @return
     */
    public static String formatAsPercent(String money) {
        if (!isNumeric(money))
            return placeholderText;
        DecimalFormat df = new DecimalFormat(percentPattern);
        try {
            // The % in the pattern scales by 100, so "0.1234" gives "12.34%".
            return df.format(new BigDecimal(money));
        } catch (Exception e) {
            e.printStackTrace();
            return placeholderText;
        }
    }

    /**
     * 按指定格式格式化数字
     * @param money
     * @param format
     * @return
     */
    public static String formatWithPattern(String money, String format) {
        if (!isNumeric(money))
            return placeholderText;
        // The caller's pattern is used as given, and a malformed one throws
        // IllegalArgumentException here, outside the try.
        DecimalFormat df = new DecimalFormat(format);
        try {
            return df.format(new BigDecimal(money));
        } catch (Exception e) {
            e.printStackTrace();
            return placeholderText;
        }
    }

    /**
     * 删除金额中负数符号
     * @param money form
     * @return
     */
    public static String removeMinusSign(String money) {
        if (!isNumeric(money))
            return placeholderText;
        // Removes every '-', including one inside an exponent, and returns the input untrimmed.
        return money.replaceAll("-", "");
    }

    /**
     * 百分比
     * @param profitOrYield
     * @return
     */
    public static String toPercentValue(String profitOrYield) {
        if (!isNumeric(profitOrYield))
            return placeholderText;
        // Multiplying by 100.0, which has scale 1, adds one decimal place, so "0.25" gives
        // "25.000" with no rounding and no % sign.
        return new BigDecimal(profitOrYield.trim()).multiply(BigDecimal.valueOf(100.0)).toString();
    }

    /**
     * 支持本地
     * @param str
     * @return
     */
    public static String formatLocalizedTwoDecimals(final String str) {
        String strDigits = twoDecimalPattern;
        if (!isNumeric(str)) {
            // Non-numeric input gets the literal text "0.00", not a localized form.
            return strDigits;
        }
        // Default-locale formatter with exactly two fraction digits, so "1234.5" gives "1,234.50"
        // in a US locale.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        double x = 0;
        try {
            // Converting to double can lose precision on long values. If parsing throws, x stays 0
            // and a localized zero comes back.
            x = new BigDecimal(str).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nf.format(x);
    }

    /**
     * 用正则表达式判断是否为数字
     * @param str
     * @return
     */
    public static boolean isNumeric(final String str) {
        if (str != null) {
            // Accepts an optional sign, digits and an optional fraction. An exponent is allowed
            // only after a fraction, so "1.0E5" passes while "1E5", ".5" and "1." fail.
            // Surrounding spaces are trimmed first.
            return Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+(E[-+]?[0-9]+)?)?$").matcher(str.trim()).matches();
        } else {
            return false;
        }
    }

    /**
     * 判断是否数字0
     * @param str
     * @return
     */
    public static boolean isZero(final String str) {
        // Float.valueOf also tolerates surrounding spaces. "-0.0" counts as zero, and so does
        // "1.0E-50", which underflows to zero as a float.
        return isNumeric(str) && Float.valueOf(str) == 0;
    }

    /**
     * 统一类型后，判断是否是number数字
     * @param str
     * @return
     */
    public static boolean startsWithNumber(String str) {
        boolean matches = false;
        if (str != null) {
            // Only the start is checked, for an optional sign followed by a digit, with no trim:
            // "12abc" passes while " 1" and "+x" fail.
            matches = Pattern.compile("^[-+]?[0-9]").matcher(str).find();
        }
        return matches;
    }

}
