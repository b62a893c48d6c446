/*
 * Builds online speech-recognition parameters. The constructor adds online-only keys to the
 * inherited string, int and boolean key lists. fetchParams reads the values through the parent
 * from SharedPreferences, then passes the map through PidBuilder.addPidInfo and returns the
 * result.
 */
package com.telvovan.modulebaiduai.recognization;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Map;

/**
 * 在线识别参数管理类
 */
public class OnlineRecogParams extends CommonRecogParams {
    private static final String TAG = "OnlineRecogParams";

    public OnlineRecogParams(Activity activity) {
        super(activity);
        stringParams.addAll(Arrays.asList(new String[]{"_language", "_model"}));
        intParams.addAll(Arrays.asList(new String[]{"prop"}));
        boolParams.addAll(Arrays.asList(new String[]{"disable-punctuation"}));
    }

    @Override
    public Map<String, Object> fetchParams(SharedPreferences sp) {
        Map<String, Object> params = super.fetchParams(sp);

        return new PidBuilder().addPidInfo(params);
    }
}
