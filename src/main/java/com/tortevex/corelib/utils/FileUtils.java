/*
 * Gathers file helpers: readable sizes, where photos are written, MIME lookup, paths from a Uri,
 * and bitmap loading. Bitmaps are decoded in two passes: the first reads only the bounds, and the
 * second decodes with a power-of-two inSampleSize from calculateInSampleSize.
 * decodeSampledBitmapFromPath then stretches the result to the exact requested size through
 * scaleBitmap. Several methods prefer the root of external storage when it is mounted, and
 * otherwise fall back to the app cache directory or the caller's File.
 */
package com.tortevex.corelib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;

public class FileUtils {

    public static String formatSize(long size) {
        String result = null;
        if (size >= 1073741824L) {
            // 保留两位小数
            int index = String.valueOf(size / 1073741824f).indexOf(".");
            // Two decimals come from cutting the float's text, not from rounding. 1536 bytes gives
            // 1.5, padded to "1.5000" and cut three characters past the dot to "1.50KB", while
            // 2047 bytes gives "1.99KB".
            result = (size / 1073741824f + "000").substring(0, index + 3) + "GB";
        } else if (size >= 1048576L) {
            int index = String.valueOf(size / 1048576f).indexOf(".");
            result = (size / 1048576f + "000").substring(0, index + 3) + "MB";
        } else if (size >= 1024L) {
            int index = String.valueOf(size / 1024f).indexOf(".");
            result = (size / 1024f + "000").substring(0, index + 3) + "KB";
        } else if (size < 1024L) {
            // Every remaining value, negatives included, lands in this branch, so the result is
            // never null.
            result = Long.toString(size) + "B";
        }
        return result;
    }

    public static File getPhotoFile(Context context, String photoName) {
        // 如果外部存储存在则保存在外部储存中,否则保存在内部存储中
        File dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The external file sits directly in the storage root rather than in an app folder,
            // and both branches add the .jpg suffix.
            dir = new File(Environment.getExternalStorageDirectory() + File.separator
                    + photoName + ".jpg");
        } else {
            dir = context.getCacheDir();
            dir = new File(dir, photoName + ".jpg");
        }

        return dir;
    }


    public static String getMimeType(String filePath) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = null;
        try {
            // The lookup uses the URL-encoded path. An unknown extension, or an encoding failure,
            // leaves type null and triggers the octet-stream fallback below.
            type = fileNameMap.getContentTypeFor(URLEncoder.encode(filePath, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    /**
     * 从根据地址创建一个缩放过的位图
     */
    public static Bitmap decodeSampledBitmapFromPath(String pathName,
                                                     int reqWidth, int reqHeight) {
        // 首先设置 inJustDecodeBounds=true 来检查尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. A file that cannot be read leaves them at -1, which gives an inSampleSize of
        // 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);

        // 使用获取到的insampleSize再次解析图片
        options.inJustDecodeBounds = false;
        // If the file cannot be decoded, b is null and null is returned.
        Bitmap b = BitmapFactory.decodeFile(pathName, options);
        if (b == null) {
            return null;
        }

        // The output is exactly reqWidth by reqHeight, so the aspect ratio is not kept, and the
        // sampled bitmap is recycled if a new one is made.
        return scaleBitmap(b, reqWidth, reqHeight);
    }

    /**
     * 根据路径 创建自适应缩放的位图
     */
    public static Bitmap decodeBitmapFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Targets 480 by 800 but, unlike decodeSampledBitmapFromPath, returns the sampled bitmap
        // without scaling it to that size, and returns null if decoding fails.
        options.inSampleSize = FileUtils.calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 计算合适的缩放比例
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // For a 4000x3000 image and a 480x800 target, the half sizes are 2000 and 1500. Since 2000
        // > 480 and 1500 > 800, the value doubles to 2. Then 750 is not above 800, so 2 is
        // returned and the decode gives 2000x1500.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和分辨率的比率
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高
            while (halfHeight / inSampleSize > reqHeight
                    && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 缩放bitmap到指定大小
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // 缩放图片到适当大小
        Bitmap b = Bitmap.createScaledBitmap(bitmap, width, height, false);

        // createScaledBitmap can return the same instance when the size already matches, so only a
        // different source is recycled. Once a new bitmap is returned, the caller's bitmap can no
        // longer be used.
        if (bitmap != b) {
            bitmap.recycle();
        }

        return b;
    }

    /**
     * 保存bitmap到文件中
     */
    public static File saveBitmap(Bitmap bitmap, File file, String fileName) {
        // When external storage is mounted, the passed file is ignored and the image goes to the
        // storage root as fileName.jpg; otherwise the given file is used.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory()
                    + File.separator + fileName + ".jpg");
        }
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(file);
            // JPEG at quality 40; a failed write is logged and null is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static File resolveExternalFile(File oldFile, String fileName) {
        // Picks the same destination saveBitmap would write to, without writing anything.
        File file = oldFile;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory()
                    + File.separator + fileName + ".jpg");
        }
        return file;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (uri != null) {
            // No scheme, or the file scheme, yields the Uri path directly. The content scheme asks
            // the resolver for the DATA column of the first row. Any other scheme, or a null Uri,
            // returns null.
            String scheme = uri.getScheme();
            if (scheme == null) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                Cursor cursor = context.getContentResolver().query(uri,
                        filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor
                                .getColumnIndex(MediaStore.MediaColumns.DATA);
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return path;
    }

    public static Bitmap decodeBitmapSafely(String path) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                // A missing file is created empty before opening, so decoding yields a null bitmap
                // instead of a FileNotFoundException.
                boolean newState = false;
                try {
                    newState = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("---创建文件结果----" + newState);
            }
            is = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the stream whether or not decoding succeeded.
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
