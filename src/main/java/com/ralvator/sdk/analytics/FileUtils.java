package com.ralvator.sdk.analytics;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the log writer.
 */
final class FileUtils {

    private FileUtils() {
    }

    /**
     * True when path is an existing file, or was made (with its missing folders) now; false when it
     * is a folder or cannot be made.
     */
    static boolean createOrExistsFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // An existing folder at this path gives false; it is never replaced by a file.
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            // Also false if another writer created the file after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
