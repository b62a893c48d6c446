/*
 * Measures, shrinks and encodes Android bitmaps and writes them to files. Sizes come from row
 * bytes times height, and getBitmapSize drives scaleToMemory, which rescales until the pixel data
 * fits a byte budget, while scaleDownToMaxSize caps the dimensions instead. The scaling methods
 * may return the same bitmap or a new one, and scaleDownToMaxSize recycles its input whenever it
 * makes a copy, so callers should keep only the returned bitmap. decodeSampledBitmap reads the
 * image bounds before decoding to pick a sample size, and the compress and save methods turn a
 * bitmap into JPEG or PNG bytes or files.
 */
package com.tortevex.corelib.exp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.tortevex.corelib.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {
    private static final int maxWidth = 1080;// 最大允许的宽度
    private static final int maxHeight = 3840;// 最大允许的高度
    /**
     * Byte budgets for decoded pixel data, compared against getBitmapSize in bytes: 8 MiB through
     * scaleToMemoryLimit and 2 MiB through scaleToSmallMemoryLimit.
     */
    private static final int maxMemorySize = 1024 * 1024 * 8;// 最大允许的内存 8M
    private static final int compressThreshold = 1024 * 1024 * 2;  // 超过2M的图片要压缩一下
    private static final int maxOutputSize = 1024 * 1024 * 10; // 输出图片最大尺寸 10M
    private static final int defaultThumbSize = 200;// 默认缩略图的大小  200X200
    public static String TAG = "BitmapUtil";

    private enum MemoryUnit {
        MB(3), KB(2), B(1);

        private int unit;

        MemoryUnit(int unit) {
            this.unit = unit;
        }
    }

    /**
     * 打印Bitmap的信息
     *
     * @param bitmap
     * @param bitmapName
     */
    public static void logBitmapInfo(Bitmap bitmap, String bitmapName) {
        if (bitmap == null) {
            return;
        }
        if (TextUtils.isEmpty(bitmapName)) {
            bitmapName = bitmap.toString();
        }
        StringBuilder builder = new StringBuilder();
        // The size line uses integer division and truncates: 1080x1920 ARGB_8888 has 4320 row
        // bytes and 8,294,400 bytes, which is logged as 7MB, and anything under 1 MiB logs as 0MB.
        builder.append("bitmap Name :")
                .append(bitmapName)
                .append("\n")
                .append("bitmap width:")
                .append(bitmap.getWidth())
                .append(" bitmap Height:")
                .append(bitmap.getHeight())
                .append("bitmap Density :")
                .append(bitmap.getDensity()) // 获取像素密度
                .append("\n")
                .append("BitMapConfig  ALPHA_8(1), RGB_565(3), ARGB_4444(4), ARGB_8888(5) :")
                .append(bitmap.getConfig())
                .append("\n")
                .append("bitmap size: " + bitmap.getRowBytes() * bitmap.getHeight() / 1024 / 1024 + "MB");
        LogUtil.d(TAG, builder.toString());
    }


    /**
     * 获得 bitmap 的大小 最好在 bitmap 预处理之后调用
     *
     * @param bitmap bitmap对象
     * @param unit   B KB M
     */
    public static int getBitmapSize(Bitmap bitmap, MemoryUnit unit) {
        // Returns 0 for a null or recycled bitmap and for a null unit. KB and MB are truncated, so
        // 8,294,400 bytes reports as 8100 KB and 7 MB.
        int bitmapSize = 0;
        if (bitmap != null && !bitmap.isRecycled()) { // 要先判断bitmap不为空并且bitmap对象是否被释放
            bitmapSize = bitmap.getRowBytes() * bitmap.getHeight();
            final int Kb = bitmapSize / 1024;
            final int Mb = Kb / 1024;
            LogUtil.d(TAG, new StringBuilder().append("BitMapSize:")
                    .append(Integer.toString(bitmapSize)).append("B\n")
                    .append(Integer.toString(Kb)).append("KB\n")
                    .append(Integer.toString(Mb)).append("MB").toString());
            if (unit == MemoryUnit.B) {
                return bitmapSize;
            } else if (unit == MemoryUnit.KB) {
                return Kb;
            } else if (unit == MemoryUnit.MB) {
                return Mb;
            }
        }
        return 0;
    }

    /**
     * 获得字节数组数据的大小
     *
     * @param data
     * @param unit
     * @return
     */
    public static int getByteArraySize(@NonNull byte[] data, @NonNull MemoryUnit unit) {
        int dataSize = 0;
        dataSize = data.length;
        final int Kb = dataSize / 1024;
        final int Mb = Kb / 1024;
        LogUtil.d(TAG, new StringBuilder().append("ByteArraySize:")
                .append(Integer.toString(dataSize)).append("B\n")
                .append(Integer.toString(Kb)).append("KB\n")
                .append(Integer.toString(Mb)).append("MB").toString());
        if (unit == MemoryUnit.B) {
            return dataSize;
        } else if (unit == MemoryUnit.KB) {
            return Kb;
        } else if (unit == MemoryUnit.MB) {
            return Mb;
        }
        return 0;
    }

    /***
     * 回收bitmap对象
     *
     * @param bitmaps
     */
    public static void recycleBitmaps(Bitmap... bitmaps) {
        // Null and already recycled entries are skipped, so passing the same bitmap twice does
        // nothing extra. The gc call after the loop only requests a collection.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        Runtime.getRuntime().gc();
    }

    /**
     * 缩放到最大支持的尺寸
     *
     * @param bitmap
     * @return
     */
    public static Bitmap scaleDownToMaxSize(Bitmap bitmap) {
        //如果宽或者高大于最大值 则等比缩小
        Float scaleByWidth = Float.MAX_VALUE, scaleByHeight = Float.MAX_VALUE, finalScale = Float.MAX_VALUE;
        if (bitmap.getWidth() > maxWidth) {
            scaleByWidth = ((float) maxWidth / bitmap.getWidth());
        }
        if (bitmap.getHeight() > maxHeight) {
            scaleByHeight = ((float) maxHeight / bitmap.getHeight());
        }
        // Float.MAX_VALUE marks an axis that is within its cap. Taking the smaller ratio shrinks
        // both axes equally, so both caps hold; for example, 2160x3000 gets 0.5 from its width
        // alone and becomes 1080x1500.
        finalScale = Math.min(scaleByHeight, scaleByWidth);
        if (finalScale != Float.MAX_VALUE) {
            Matrix matrix = new Matrix();
            matrix.setScale(finalScale, finalScale);
            // The filtered copy replaces the input, which is recycled right after, so the caller
            // must not use the bitmap it passed in. When neither cap is exceeded, the same object
            // comes back untouched.
            Bitmap bmOut = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            recycleBitmaps(bitmap);
            return bmOut;
        } else {
            return bitmap;
        }
    }

    /**
     * 内存限制
     *
     * @param bitmap
     * @return
     */
    public static Bitmap scaleToMemoryLimit(Bitmap bitmap) {
        return scaleToMemory(bitmap, maxMemorySize);
    }

    /**
     * 内存限制，为2M
     *
     * @param bitmap
     * @return
     */
    public static Bitmap scaleToSmallMemoryLimit(Bitmap bitmap) {
        return scaleToMemory(bitmap, compressThreshold);
    }

    /**
     * 内存缩放
     *
     * @param bitmap
     * @param memory
     * @return
     */
    private static Bitmap scaleToMemory(Bitmap bitmap, int memory) {
        // Inputs already under the budget are returned unchanged, including null or recycled ones,
        // whose size reads as 0. Byte size falls with the square of the scale: against 8 MiB, a
        // 1440x2560 ARGB_8888 bitmap (14,745,600 bytes) tries 0.9 (11,943,936 bytes) and 0.8
        // (9,437,184 bytes), then keeps 0.7, which is 1008x1792 at 7,225,344 bytes.
        if (getBitmapSize(bitmap, MemoryUnit.B) >= memory) {
            Bitmap retBm = bitmap;
            float scale = 1;
            // Each pass rescales the original bitmap: about 0.9, then 0.8, then 0.7 of the
            // original width. The previous attempt is recycled; the input bitmap is left as it is.
            do {
                scale -= 0.1f;
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                if (retBm != bitmap) {
                    recycleBitmaps(retBm);
                }
                retBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } while (getBitmapSize(retBm, MemoryUnit.B) > memory);
            logBitmapInfo(retBm, "scalePicToMaxMemory");
            return retBm;
        }
        return bitmap;
    }


    /***
     * 以95的质量压缩为jpeg数据
     *
     * @param bitmap
     * @return
     */
    public static byte[] compressBelowOutputLimit(Bitmap bitmap) {
        return compressToJpeg(bitmap, maxOutputSize);
    }

    /**
     * Encodes a single time at quality 95 into memory and logs the encoded byte count before
     * returning the bytes.
     */
    public static byte[] compressToJpeg(Bitmap bitmap, int maxOutPutSize) {
        int quality = 95;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.reset();//重置baos即清空baos
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int baosSize = getByteArraySize(baos.toByteArray(), MemoryUnit.B);
        LogUtil.d(TAG, "scalePicToOutPut" + baosSize);
        return baos.toByteArray();
    }

    /**
     * 保存图片为PNG
     *
     * @param bitmap
     * @param dirPath
     * @param fileName
     * @return
     */
    public static String saveBitmapAsPng(Bitmap bitmap, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        // The path is built by plain concatenation, so dirPath must end with a separator. The
        // returned string is built the same way.
        File file = new File(dirPath + fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 60 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // Any failure while creating or writing the file shows a long toast and returns null
            // instead of the path.
            Toast.makeText(Utils.getContext(), "请确认SD卡是否可用！", Toast.LENGTH_LONG).show();
            return null;
        }
        return dirPath + fileName;
    }

    /********************
     * 按采样比例解码图片
     *
     * @param path
     * @return
     */
    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels. The flag
        // must be cleared before the second decode, or no bitmap would come back.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth, height = options.outHeight;
        int be = 1;//be=1表示不缩放
        // Landscape images wider than 480 and portrait images taller than 800 get a truncated
        // ratio, so 1920x1080 gives 4; square images are never sampled. The decoder rounds
        // inSampleSize down to a power of two, so 1500x1000 (ratio 3) decodes at half size.
        if (width > height && width > 480f) {
            be = (int) (options.outWidth / 480f);
        } else if (width < height && height > 800f) {
            be = (int) (options.outHeight / 800f);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;//设置缩放比例
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;// 同时设置才会有效
        options.inInputShareable = true;//当系统内存不够时候图片自动被回收
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 计算BitmapFactory.Options的inSampleSize,用于压缩Bitmap
     * */
    private static int calculateInSampleSize(int bitmap_width, int bitmap_height, int req_width, int req_height){
        int be = 1;
        int width = bitmap_width;
        int height = bitmap_height;
        int reqWidth = req_width;
        int reqHeight = req_height;

        LogUtil.d(TAG, "app四个值 : " + width + ", " + height + ", " + reqWidth + ", " + reqHeight);
        // Both sides are first cut to 75%, then the factor grows by powers of 4 until both reduced
        // sides divided by it fall below the request. For example, 4000x3000 against 1000x1000
        // reduces to 3000x2250; 1 fails, while 4 gives 750 and 562, so 4 is returned.
        width = (int)(0.75 * width);
        height = (int)(0.75 * height);
        while (width / be >= reqWidth || height / be >= reqHeight) {
            be *= 4;
        }
        LogUtil.d(TAG, "计算完了 : be=" + be);
        return be;
    }

    //压缩质量到指定大小100kb
    public static void saveBitmapAsJpeg(Bitmap bitmap, File file){
        int quality = 80;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The check counts whole kilobytes, so output of up to 103,423 bytes passes. Quality steps
        // 80, 70 and so on down to 0, where the loop stops even if the data is still over the
        // limit.
        while (baos.toByteArray().length / 1024 > 100 && quality > 0) {	//循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            quality -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
        }
        //保存压缩到指定大小的图片
        FileOutputStream fos;
        // Failures while opening or writing the file are printed and otherwise ignored, and
        // nothing is returned to the caller.
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
