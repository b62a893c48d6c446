/*
 * Asks the user for storage access when write permission is missing, requesting read and write
 * together under request code 1, whose answer arrives in the activity's
 * onRequestPermissionsResult.
 */
package com.telvovan.modulebaiduai.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class Util {

    private static final int REQUEST_CODE_STORAGE = 1;

    private static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void setupActivity(final Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {// 检查是否有存储权限;
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }
}
