package com.telvovan.base.architecture.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders of the SDK under the app's own storage.
 */
public class WFileUtil {

    /**
     * The app's external files folder, or its internal files folder when no external storage is
     * mounted.
     */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable.
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * Creates the folder when it does not exist yet and returns it.
     */
    public static File ensureDir(File dir) {
        // An existing path is returned as it is, even when it is a file.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
