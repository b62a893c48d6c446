/*
 * Provides static helpers that prepare directories and pull bundled asset files out of the APK,
 * either as UTF-8 text or as a byte-for-byte copy at an absolute path.
 */
package com.telvovan.modulebaiduai.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Returns true when the path already exists, otherwise the result of mkdirs, which also
     * creates any missing parents.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 将assets目录中的文件读出成文本
     * @param path asset中的相对路径
     */
    public static String readAssetAsString(AssetManager assetMgr, String path) {
        String ret;
        try {
            InputStream asset = assetMgr.open(path);
            // Sizes the buffer from available() before decoding it as UTF-8; an IOException on
            // open or read is printed and yields the empty result instead of an exception.
            int size = asset.available();
            byte[] buffer = new byte[size];
            asset.read(buffer);
            ret = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /**
     * 将assets中的文件拷贝到别的路径
     */
    public static boolean copyAsset(AssetManager assets, String srcRelativePath, String destAbsolutePath, boolean forceCover) throws IOException {
        InputStream is = null;
        boolean write = false;
        File file = new File(destAbsolutePath);
        // With forceCover true the destination is overwritten whether or not it exists; the method
        // returns true only when a copy actually ran.
        boolean isWrite = forceCover || (!forceCover && !file.exists());// forceCover为false且已存在则不copy
        if (isWrite) {
            FileOutputStream fos = null;
            try {
                is = assets.open(srcRelativePath);
                fos = new FileOutputStream(destAbsolutePath);
                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop; the asset is copied in
                // chunks of up to 1024 bytes.
                while ((count = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, count);
                }
                write = true;
            } finally {
                // The nested finally closes the input stream even if closing the output stream
                // throws; IOExceptions still propagate to the caller.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }
        return write;
    }
}
