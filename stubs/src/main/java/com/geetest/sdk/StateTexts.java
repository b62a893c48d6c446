package com.geetest.sdk;

/**
 * Stand-in for the Geetest GT3 SDK's captcha button texts (the vendor AAR is not served): the
 * label of each button state, fixed in Chinese.
 */
public final class StateTexts {

    private StateTexts() {
    }

    public static String bgText() {
        return "点击按钮进行验证";
    }

    public static String clickText() {
        return "点击按钮进行验证";
    }

    public static String waitText() {
        return "正在进行验证";
    }

    public static String successText() {
        return "验证成功";
    }

    public static String fileText() {
        return "验证失败";
    }

    public static String fileTipText() {
        return "请点击此处重试";
    }
}
