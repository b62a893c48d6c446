package org.apache.cordova.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.bean.InterceptBean;

/**
 * 静态常量，例如key等等
 *
 */
public class CordovaConstant {

    /**
     * 简单拦截器
     */
    public static Map<String, InterceptBean> interceptors = new HashMap<String, InterceptBean>(10);
}
