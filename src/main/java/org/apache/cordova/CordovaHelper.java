package org.apache.cordova;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 准备h5页面使用的cordova.js：从res/raw复制到cordova目录和framework目录
 */
public class CordovaHelper {
    private static final String TAG = "CordovaHelper";

    private Context mContext;

    public CordovaHelper(Context context) {
        // Holds the application context, so the helper keeps no activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 复制cordova.js，已是同样大小的文件则跳过
     */
    public void copyCordovaFiles() {
        // The same raw resource goes to both directories, under the same file name.
        copyRaw(R.raw.cordova_bridge, new File(FileStorageHelper.getCordovaDir(mContext), "cordova.js"));
        copyRaw(R.raw.cordova_bridge, new File(FileStorageHelper.getFrameworkDir(mContext),
                BaseCordovaWebActivity.URL_CORDOCA_FRAMEWORK_FILENAME));
    }

    private void copyRaw(int rawId, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mContext.getResources().openRawResource(rawId);
            // Only sizes are compared, using available() before any read. A file of the same
            // length is kept even if its bytes differ.
            if (target.exists() && target.length() == in.available()) {
                return;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failure is only logged. A partly written file usually differs in length, so the
            // next call copies it again.
            Log.e(TAG, "copy " + target + " failed: " + e.getMessage());
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                // Errors on close are ignored, so closing in finally never throws.
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
