/*
 * Measures and clears the app's cache directories. The internal cache is always included, and the
 * external cache only while external storage reports MEDIA_MOUNTED. Sizes come from a recursive
 * walk that sums file lengths and are turned into text by formatFileSize. Clearing walks the same
 * trees depth-first and deletes children before their directory.
 */
package com.tortevex.corelib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class DataClearManager {


    public static String getTotalCacheSize(Context context) throws Exception {
        // A null or unreadable directory does not throw here; getFileSize prints the failure and
        // counts it as 0 bytes.
        long cacheSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return formatFileSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        // deleteFile removes the cache directory itself as well as its contents, and its boolean
        // result is discarded.
        deleteFile(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFile(context.getExternalCacheDir());
        }
    }


    /**
     * Recurses depth-first and returns false as soon as one child fails, leaving the remaining
     * siblings and the directory in place.
     */
    private static boolean deleteFile(File directory) {
        boolean isSuccess = false;
        if (directory != null && directory.isDirectory()) {
            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                isSuccess = deleteFile(new File(directory, children[i]));
                if (!isSuccess) {
                    return isSuccess;
                }
            }
        }
        // Also runs for a plain file; a null argument returns false.
        return directory != null && directory.delete();
    }

    public static long getFileSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable path, and the resulting
            // NullPointerException is caught below, so that call reports 0.
            File[] flist = file.listFiles();

            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatFileSize(double fileSize) {
        // Each unit step divides by 1024 and then rounds half-up to two places. 1536 bytes gives
        // 1.5, shown as "1.50K", and 3670016 bytes gives "3.50M". Anything under 1024 bytes prints
        // as "0K".
        double kiloByte = fileSize / 1024;
        String size;
        if (kiloByte < 1) {
            size = "0K";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                BigDecimal result = new BigDecimal(Double.toString(kiloByte));
                size = result.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "K";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    size = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + "M";
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1) {
                        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                        size = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + "GB";
                    } else {
                        // Only this terabyte branch builds the BigDecimal from the double itself
                        // rather than from its Double.toString form, and it still shows two
                        // places.
                        BigDecimal result4 = new BigDecimal(teraBytes);
                        size = result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + "TB";
                    }
                }
            }
        }
        return size;
    }
}
