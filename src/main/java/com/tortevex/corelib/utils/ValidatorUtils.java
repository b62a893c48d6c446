package com.tortevex.corelib.utils;

/**
 * Format checks for user input.
 */
public class ValidatorUtils {
    /**
     * 身份证号: 15 digits, or 17 digits followed by a digit or upper-case X. Only the form is
     * checked; IDCardValidateUtil checks area, birth date and check digit.
     */
    private static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}[0-9X]$)";

    public static boolean isIdCard(String idCard) {
        // The whole text must match, so a trailing lower-case x fails; null gives false.
        return idCard != null && idCard.matches(REGEX_ID_CARD);
    }
}
