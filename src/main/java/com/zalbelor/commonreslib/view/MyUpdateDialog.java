/*
 * Shows a non-cancelable prompt for an available app update and, when the user accepts, downloads
 * the package and hands it to the system installer. The constructor builds and shows the prompt at
 * once. The accept handler opens a second non-cancelable dialog with a progress bar, then runs
 * downloadApk on an IO thread through an Observable and receives its progress on the main thread.
 * downloadApk streams the response into a new file and emits an ApkUpdateProgress whenever the
 * whole percent changes; at 100 the main thread makes the file readable and launches an install
 * intent.
 */
package com.zalbelor.commonreslib.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.StorageUtils;
import com.tortevex.resourcelib.model.ApkUpdateBean;
import com.tortevex.resourcelib.model.ApkUpdateProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyUpdateDialog extends AlertDialog.Builder {
    private Context context;
    private AlertDialog.Builder progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;

    public MyUpdateDialog(Context context, final ApkUpdateBean bean) {
        super(context);
        this.context = context;
        // Only a positive button is set and the prompt cannot be cancelled, so accepting is the
        // only way to leave it.
        setTitle(this.context.getResources().getString(R.string.new_update_available))
                .setMessage(bean.getMessage())
                .setCancelable(false)
                .setPositiveButton(this.context.getResources().getString(R.string.update_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        View arrowView = LayoutInflater.from(MyUpdateDialog.this.context).inflate(R.layout.view_loading_apk, null);
                        progressText = (TextView) arrowView.findViewById(R.id.tv_rate);
                        progressBar = (ProgressBar) arrowView.findViewById(R.id.progressBar);
                        progressDialog = new AlertDialog.Builder(MyUpdateDialog.this.context);
                        final AlertDialog loadingDialog = progressDialog.setTitle(MyUpdateDialog.this.context.getResources().getString(R.string.update_loading_apk_title_tips))
                                .setView(arrowView)
                                .setCancelable(false)
                                .show();
                        // Nothing runs until subscribe below; subscribeOn moves the blocking
                        // network read off the main thread, where Android does not allow network
                        // access.
                        Observable<Object> observable = Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                startDownload(subscriber);
                            }

                            public void startDownload(Subscriber<? super Object> subscriber) {
                                downloadApk(MyUpdateDialog.this.context, subscriber, bean);
                            }
                        });

                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                        ApkUpdateProgress progress = (ApkUpdateProgress) o;
                                        progressBar.setProgress(progress.getProgress());
                                        progressText.setText("正在下载(" + progress.getProgress() + "%)，请耐心等待");
                                        // Reached either when the byte count hits the announced
                                        // length or, if the length was unknown, by the single 100
                                        // emitted after the loop.
                                        if (progress.getProgress() >= 100) {
                                            progressBar.setProgress(100);
                                            progressText.setText("下载完成");
                                            try {
                                                // chmod 644 lets other processes, such as the
                                                // package installer, read the file; the process is
                                                // started but not waited for before the intent
                                                // fires.
                                                String[] command = {"chmod", "644", progress.getFile().toString()};
                                                ProcessBuilder builder = new ProcessBuilder(command);
                                                builder.start();

                                                // The package-archive MIME type on a file Uri is
                                                // what routes the intent to the system installer.
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setDataAndType(Uri.fromFile(progress.getFile()),
                                                        "application/vnd.android.package-archive");
                                                MyUpdateDialog.this.context.startActivity(intent);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // Closes the progress dialog so the non-cancelable window
                                        // does not stay up after a failed download.
                                        loadingDialog.dismiss();
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Runs on the IO thread and reports only through the subscriber: onNext with progress, onError
     * on any exception.
     */
    private void downloadApk(Context context, Subscriber<? super Object> subscriber, ApkUpdateBean bean) {
        try {
            URL url = new URL(bean.getLink());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Identity encoding asks for an uncompressed body, so the announced length matches the
            // bytes actually read.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            // getContentLength returns -1 when the server sends no length; it is widened to long
            // so the later multiplication by 100 cannot overflow.
            long length = conn.getContentLength();
            long currentLength = 0;
            InputStream is = conn.getInputStream();
            File file = StorageUtils.getStorageDir(context);
            //创建字节流
            File outFile = new File(file, "exampleapp" + UUID.randomUUID().toString() + bean.getVersion());
            FileOutputStream os = new FileOutputStream(outFile);

            int len = -1;
            byte[] b = new byte[10240];
            int progress = 0;
            ApkUpdateProgress apkUpdateProgress = new ApkUpdateProgress();
            apkUpdateProgress.setFile(outFile);

            while ((len = is.read(b)) != -1) {
                currentLength += len;
                os.write(b, 0, len);
                // Integer percent of bytes so far; with a 2,000,000-byte body, 10,240 bytes give 0
                // and 30,720 bytes give 1. With no known length it stays 0.
                int rate = length > 0 ? (int) (currentLength * 100 / length) : 0;
                // Emits only when the whole percent changes, so at most 100 updates reach the main
                // thread whatever the file size; each is the same object with its progress
                // overwritten.
                if (rate != progress) {
                    apkUpdateProgress.setProgress(rate);
                    subscriber.onNext(apkUpdateProgress);
                }
                progress = rate;
            }
            // With no length, nothing was emitted in the loop, so a single 100 marks the end and
            // triggers the install step.
            if (length <= 0) {
                apkUpdateProgress.setProgress(100);
                subscriber.onNext(apkUpdateProgress);
            }

        } catch (Exception e) {
            LogUtil.d("下载错误" + e.getMessage());
            subscriber.onError(e);
        }
    }
}
