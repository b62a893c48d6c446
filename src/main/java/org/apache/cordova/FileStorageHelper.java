package org.apache.cordova;

import android.content.Context;

import java.io.File;

/**
 * h5相关文件的存放目录：外部存储的应用目录(不可用时为内部存储)下的 www、cordova、framework
 */
public class FileStorageHelper {

    private static final String DIR_WWW = "www";
    private static final String DIR_CORDOVA = "cordova";
    private static final String DIR_FRAMEWORK = "framework";

    /**
     * h5页面(含preload.html)所在目录
     */
    public static String getWwwDir(Context context) {
        return getDir(context, DIR_WWW);
    }

    /**
     * 本地h5页面及其图标所在目录，即www目录
     */
    public static String getPageDir(Context context) {
        // Same directory as getWwwDir; changing one changes both.
        return getWwwDir(context);
    }

    /**
     * 注入页面的cordova.js所在目录
     */
    public static String getCordovaDir(Context context) {
        return getDir(context, DIR_CORDOVA);
    }

    /**
     * CordovaDelegate注入页面的框架js所在目录
     */
    public static String getFrameworkDir(Context context) {
        return getDir(context, DIR_FRAMEWORK);
    }

    private static String getDir(Context context, String name) {
        // getExternalFilesDir returns null when external storage is unavailable, and internal
        // storage is used then. The root can change between calls, so earlier files may sit under
        // the other root.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        // The path is returned whether or not mkdirs succeeds.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
