/*
 * Stateless static helpers for display text: span builders wrap a string in a
 * SpannableStringBuilder with size or colour spans, regex helpers mask or validate phone, card and
 * email text, and number formatters round through BigDecimal before printing with the
 * default-locale NumberFormat. The rest replace substrings, convert date strings between patterns
 * and indent JSON.
 */
package com.tortevex.resourcelib.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Spans [startIndex, endIndex) with a size in pixels; SPAN_EXCLUSIVE_EXCLUSIVE leaves text
     * later inserted at either edge unsized, and an out-of-range index makes setSpan throw.
     */
    public static SpannableStringBuilder applyAbsoluteSizeSpan(String allString, int absoluteSize,int startIndex, int endIndex){
        SpannableStringBuilder spannable = new SpannableStringBuilder(allString);
        AbsoluteSizeSpan absolutely = new AbsoluteSizeSpan(absoluteSize);
        spannable.setSpan(absolutely,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 该方法是对字符串里面部分字符进行替换的方法
     *
     * @param s 源字符串
     * @param soFar 要替换的字符串
     * @param newString 替换上新的字符串
     * @return 替换后的字符串
     */
    public static String replaceAllOccurrences(String s, String soFar, String newString) {
        // Scans left to right without overlap: at each i the next len characters are buffered and
        // compared, a hit writes newString and skips past the match, a miss writes only
        // s.charAt(i), and the tail shorter than len is appended after the loop. For "abca" with
        // "ab" to "X": i=0 hits, i=2 writes "c", tail "a", result "Xca".
        int len = soFar.length();
        StringBuffer match = new StringBuffer();
        StringBuffer ret = new StringBuffer();
        int i=0;
        for (i=0; i<=s.length()-len ; i++)    {
            //以len为被截取的字符串长度，从i处开始截取字符串
            int j;
            for (j=i; j<=s.length(); j++)    {
                //match为长度为len的缓存，当其长度小于len时，再每一次的i的取值中，不停的赋值
                if (match.length() < len)    {
                    match.append(s.charAt(j));
                    continue;
                }
                //当匹配的字符串和给出的指定字符串相同时，在缓存中加上新的字符串
                if (match.toString().equals(soFar))    {
                    ret.append(newString);
                    //因为j是从i开始的，所以i跟着j走，减一是因为for循环会加一，
                    //match.length()是为了移到字符串截取后的地方
                    i=i+match.length()-1;
                } else    {
                    //当从i处开始截取的字符串和其后的len个字符与指定字符串不相同时，将i处的字符加入到缓存中
                    ret.append(s.charAt(i));
                }
                match=new StringBuffer();
                break;
            }
        }
        //将不足len长度的其后的部分加入到缓存中
        ret.append(s.subSequence(i,s.length()));
        return ret.toString();
    }
    /**
     * Resolves through the application context's resources; an id with no string resource makes
     * getString throw Resources.NotFoundException.
     */
    public static String getAppString(int resId,Context context) {
       return context.getApplicationContext().getResources().getString(resId);
    }


    /**
     * The int named resourceId goes straight into ForegroundColorSpan, which takes a packed ARGB
     * colour, so pass a resolved colour value, not a colour resource id.
     */
    public static SpannableStringBuilder applyForegroundColorSpan(String allString, int resourceId, int startIndex, int endIndex){
        SpannableStringBuilder spannable = new SpannableStringBuilder(allString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(resourceId);
        spannable.setSpan(colorSpan,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    /**
     * 描述：设置字符串颜色和大小
     */
    public static SpannableStringBuilder applyColorAndSizeSpan(String allString, int resourceId, int absoluteSize, int startIndex, int endIndex) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(allString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(resourceId);
        // The colour span covers the same range as the size span.
        spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absolutely = new AbsoluteSizeSpan(absoluteSize);
        spannable.setSpan(absolutely, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 将手机号码 前3位和后4位之间的数字 替换为 “*”
     *
     * @param phone 不为空的时候
     *              手机号码
     * @return 加“*”之后的手机号码
     */
    public static String maskMiddleDigits(String phone) {
        // One star per character beyond seven replaces everything between the first three and last
        // four, so "13812345678" becomes "138****5678"; a seven-digit string comes back unchanged,
        // and shorter ones cannot match the pattern.
        String middleText = "";
        for (int i = 0; i < phone.length() - 7; i++) {
            middleText += "*";
        }

        return phone.replaceAll("(\\w{3}).*(\\w{4})", "$1" + middleText + "$2");
    }

    /**
     * 将银行卡号半隐藏的办法
     *
     * @param cardNumber 不为空的时候
     * @return 首位替换为“*”后的卡号
     */
    public static String maskLeadingChars(String cardNumber) {
        // The greedy .* leaves exactly length minus one characters for the \w run, so only the
        // first character becomes "*": the all-digit "6222021234" gives "*222021234".
        String showString = "";
        if (cardNumber == null || "".equals(cardNumber))
            return showString;
        showString = (cardNumber.replaceAll("(?U).*(\\w{" + (cardNumber.length() - 1) + "})", "*" + "$1"));

        return showString;
    }

    /**
     * 描述：判断是否是邮箱格式
     */
    public static boolean isEmail(String strEmail) {
        // matches() needs the whole string to fit, so "a.b@x-y.com" passes but "a@b" fails without
        // a dotted suffix; the pattern is compiled anew on each call.
        if (strEmail == null || "".equals(strEmail))
            return false;
        else {
            String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            return m.matches();
        }
    }

    /**
     * 描述：判断是否是手机号
     */
    public static boolean isMobileNumber(String mobiles) {
        // The match covers the whole string: "15812345678" and "18512345678" pass, while
        // "15412345678" and "17012345678" fail. Null input makes matcher throw
        // NullPointerException.
        String telRegex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    public static String formatNumber(double number) {
        // The default-locale instance groups thousands and keeps at most three fraction digits
        // with half-even rounding, so 1234.5678 gives "1,234.568" where commas group.
        NumberFormat numberFormat = DecimalFormat.getNumberInstance();
        return numberFormat.format(number);
    }

    /**
     * 格式化数字字符串
     */
    public static String formatDecimalString(String str){
        NumberFormat numberFormat = DecimalFormat.getNumberInstance();
        return numberFormat.format(new BigDecimal(str));
    }

    /**
     * 最多保留两位小数，多余位数舍去
     */
    public static String formatMoneyTwoDecimals(double mouny) {
        // The BigDecimal is built from the double's decimal string form, so 0.29 stays 0.29.
        BigDecimal bg = BigDecimal.valueOf(mouny).setScale(2, BigDecimal.ROUND_DOWN);
        // The value was already cut toward zero at two places, so 12.349 prints "12.34"; the
        // formatter drops trailing zeros, so 12.30 prints "12.3".
        NumberFormat numberFormat = DecimalFormat.getNumberInstance();
        return numberFormat.format(bg);
    }

    /**
     * 最多保留两位小数，多余位数舍去
     */
    public static String formatMoneyStringTwoDecimals(String mouny) {
        BigDecimal bg = new BigDecimal(mouny).setScale(2, BigDecimal.ROUND_DOWN);
        NumberFormat numberFormat = DecimalFormat.getNumberInstance();
        return numberFormat.format(bg);
    }

    /**
     * 最多保留四位小数，多余位数进位
     */
    public static String formatFourDecimals(String mouny) {
        // ROUND_UP moves away from zero: "0.12341" becomes 0.1235 and "-0.12341" becomes -0.1235.
        BigDecimal bg = new BigDecimal(mouny).setScale(4, BigDecimal.ROUND_UP);
        NumberFormat numberFormat = DecimalFormat.getNumberInstance();
        // Needed because the default limit of three fraction digits would print only three
        // decimals after the four-place rounding.
        numberFormat.setMaximumFractionDigits(4);
        return numberFormat.format(bg);
    }

    /**
     * originDate 原时间字符串   format_rule1 之前的时间格式   format_rule2 转换后的时间格式
     */
    public static String convertDateFormat(String originDate, String format_rule1, String format_rule2) {
        // Stays "" unless both parse and format succeed; a mismatched string, bad pattern or null
        // is caught and printed instead of thrown. Both formats use the default locale.
        String time = "";
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format_rule1);
            date = sdf.parse(originDate);
            SimpleDateFormat sdf2 = new SimpleDateFormat(format_rule2);
            time = sdf2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Breaks lines after { and [, before } and ], and after commas, indenting one tab per level;
     * quotes are not tracked, so brackets and commas inside string values also break.
     * {"a":1,"b":[2]} becomes the lines {, tab "a":1, , tab "b":[, two tabs 2, tab ], and }.
     */
    public static String formatJsonIndent(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // An unmatched closing bracket can take indent below zero; appendIndent then
                    // writes no tabs.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // last is the previous character, so a comma right after a backslash stays on
                    // its line.
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }
        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }
}
