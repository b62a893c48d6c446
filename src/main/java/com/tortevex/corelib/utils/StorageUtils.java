package com.tortevex.corelib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App-specific folders: on external storage when it is mounted, otherwise internal. Both need no
 * storage permission and are removed with the app.
 */
public class StorageUtils {

    /**
     * The app's cache folder (may be cleared by the system or DataClearManager).
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        // getExternalCacheDir returns null when shared storage is not available, so the internal
        // folder below also covers that case.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Created here so callers can write into the folder straight away.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The app's files folder, for files that must stay (photos to upload, downloaded apk, splash).
     */
    public static File getStorageDirectory(Context context) {
        File dir = null;
        // As in getCacheDirectory, a null external folder falls back to the internal files folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Same folder as getStorageDirectory.
     */
    public static File getStorageDir(Context context) {
        return getStorageDirectory(context);
    }
}
