/*
 * Holds shared string constants: four time-range tab keys, a customer service phone number and an
 * app store channel name.
 */
package com.zalbelor.intomoney.utils;

public class Constants {
    // 时间tab
    public static final String oneDayRange = "oneDay";
    public static final String sevenDaysRange = "sevenDays";
    public static final String thirtyDaysRange = "thirtyDays";
    public static final String currentMonthRange = "currentMonth";
    
    //联系客服电话号码
    public static final String servicePhone = "400-000-0000";
    public static final String appStoreChannel = "yingyongbao";

}
