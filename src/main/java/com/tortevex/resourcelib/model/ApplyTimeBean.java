/*
 * A pair of strings whose getters replace an empty value with a default.
 */
package com.tortevex.resourcelib.model;

import android.text.TextUtils;

public class ApplyTimeBean {
    private String applyResult; // 上标结果
    private String time; // 时间，为空时取本地当前时间

    public String getApplyResult() {
        // A null or "" result reads as "0".
        return TextUtils.isEmpty(applyResult) ? "0" : applyResult;
    }

    public void setApplyResult(String applyResult) {
        this.applyResult = applyResult;
    }

    public String getTime() {
        // An empty time gives the current epoch milliseconds, worked out on each call, so two
        // reads can differ.
        return TextUtils.isEmpty(time) ? String.valueOf(System.currentTimeMillis()) : time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
