/*
 * String codes naming the web environments, plus an empty marker annotation meant for them.
 */
package org.apache.cordova.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 环境变量
 */
public class CordovaWebEnv {
    public static final String ENV_PRODUCTION = "prd";
    public static final String ENV_PRE = "pre";
    public static final String ENV_UAT = "uat";
    public static final String ENV_FAT = "fat";
    public static final String ENV_FAT1 = "fat1";


    /**
     * Source retention means the compiler drops this annotation, so nothing can read it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebEnv {}
}
