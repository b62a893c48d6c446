/*
 * Shared static values: a service hotline string and a default count of 10.
 */
package com.zalbelor.commonreslib.utils;

/**
 * 公共常量
 */

public class Constants {

    public static String serviceHotline = "400-000-0000";

    public static final int defaultCount = 10;
}
