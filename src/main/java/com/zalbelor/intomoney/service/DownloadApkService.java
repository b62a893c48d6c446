/*
 * Downloads an APK from the URL in the intent into the app cache directory, keeps a progress
 * notification updated as bytes arrive, and then launches the package installer on the finished
 * file. IntentService runs onHandleIntent on a worker thread, so the blocking HTTP read and file
 * write stay off the main thread. Any exception is logged, and the finally block closes the output
 * and input streams.
 */
package com.zalbelor.intomoney.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.telvovan.fastloan.R;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadApkService extends IntentService {
    private static final String TAG = "DownloadApkService";
    /**
     * Read buffer of 10 * 1024 = 10240 bytes, so each loop pass writes at most this many bytes.
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public DownloadApkService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InputStream in = null;
        FileOutputStream out = null;

        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Created for each intent and kept in fields so updateProgress can reuse them.
        notificationBuilder = new NotificationCompat.Builder(this);

        String mAppName = getString(getApplicationInfo().labelRes);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setContentTitle(mAppName);

        String urlStr = intent.getStringExtra("apk_download_url");
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Requesting identity encoding keeps the body uncompressed, so the reported length
            // matches the bytes read.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            // getContentLength returns -1 when the server sends no length, and the progress
            // formula below treats that as unknown.
            long length = conn.getContentLength();
            in = conn.getInputStream();

            File file = StorageUtils.getCacheDirectory(this);
            // The file name is the text after the last slash: a URL ending in /files/app-v2.apk is
            // saved as app-v2.apk in the cache directory.
            String name = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
            final File outFile = new File(file, name);
            out = new FileOutputStream(outFile);
            long count = 0;
            byte[] buf = new byte[BUFFER_SIZE];
            int index = 0;
            int currentProgress = 0;
            while ((index = in.read(buf)) != -1) {
                count += index;
                out.write(buf, 0, index);
                // Percent done, computed in long: 5,120,000 of 10,240,000 bytes gives 50. An
                // unknown length stays at 0.
                int progress = length > 0 ? (int) (count * 100 / length) : 0;
                // A notification is posted only when the whole percent changes, so a large file
                // gives about 100 updates instead of one per 10 KB read.
                if (progress != currentProgress) {
                    updateProgress(progress);
                }
                currentProgress = progress;
            }
            // The success text and cleared progress bar are set on the builder but not posted,
            // because notification 0 is cancelled just below.
            notificationBuilder.setContentText(getString(R.string.download_success))
                    .setProgress(0, 0, false);
            // Mode 644 makes the cached file readable by the installer, which runs as another app.
            // The process is started without waiting for it to finish.
            String[] command = {"chmod", "644", outFile.toString()};
            new ProcessBuilder(command).start();
            notificationManager.cancel(0);
            installApk(outFile);

        } catch (Exception e) {
            LogUtil.error(e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // other from closing.
            if (out != null) {
                try {
                    out.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void updateProgress(int progress) {
        notificationBuilder.setContentText(getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);
        Intent intent = new Intent();
        // Wraps an intent with no target, so tapping the notification has no destination.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        // Id 0 is reused, so each update replaces the same notification.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void installApk(File outFile) {
        Intent intent = new Intent();
        // NEW_TASK is required because a service has no activity task to start from.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The package-archive MIME type routes this file URI to the system installer.
        intent.setDataAndType(Uri.fromFile(outFile),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
