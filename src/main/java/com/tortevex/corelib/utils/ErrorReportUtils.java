/*
 * Sends diagnostic strings through Umeng's MobclickAgent.reportError. Each string joins the
 * current millisecond time, StaticParams.tempString and the channel from ToolUtils.getUmengChannel
 * with hyphens. The two exception variants also append the stack trace.
 */
package com.tortevex.corelib.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.tortevex.resourcelib.utils.StaticParams;

public class ErrorReportUtils {
    public static void reportError(Context context, Exception e) {
        MobclickAgent.reportError(context, System.currentTimeMillis() + "-" + StaticParams.tempString + "-" +
                ToolUtils.getUmengChannel(context) + "-" + Log.getStackTraceString(e));
    }

    public static void reportErrorWithPrefix(Context context, String prefix, Exception e) {
        // The prefix is joined directly to the timestamp with no separator, so any separator has
        // to be part of the prefix.
        MobclickAgent.reportError(context, prefix + System.currentTimeMillis() + "-" + StaticParams.tempString + "-" +
                ToolUtils.getUmengChannel(context) + "-" + Log.getStackTraceString(e));
    }

    public static void reportEvent(Context context, String message) {
        // The message also abuts the timestamp directly, and there is no stack trace, yet it goes
        // through the same error-reporting call.
        MobclickAgent.reportError(context, message + System.currentTimeMillis() + "-" + StaticParams.tempString + "-" +
                ToolUtils.getUmengChannel(context));
    }
}
