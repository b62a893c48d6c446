/*
 * Shows a non-cancelable dialog with the customer service hotline and offers to call it or cancel.
 * Choosing call requests the phone-call permission through RxPermissions; if it is granted a
 * direct call to the hotline starts, and if refused a permission explanation dialog is shown. The
 * dialog is built and shown in the constructor, so creating the object is enough.
 */
package com.zalbelor.commonreslib.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zalbelor.commonreslib.utils.Constants;
import com.tortevex.corelib.utils.ToolUtils;

import rx.functions.Action1;

public class ServerMobileDialog extends AlertDialog.Builder {
    public ServerMobileDialog(final Context context) {
        super(context);
        setCancelable(false)
                .setMessage("客服电话:" + Constants.serviceHotline)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The request completes asynchronously; the dialog is dismissed right
                        // after subscribing, so the result arrives after it has closed.
                        RxPermissions.getInstance(context)
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        onPermissionResult(aBoolean);
                                    }

                                    public void onPermissionResult(Boolean aBoolean) {
                                        if (aBoolean) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.serviceHotline));
                                            // ACTION_CALL dials without a confirmation step and
                                            // needs the permission at that moment, so it is
                                            // checked again; if it is not granted, nothing
                                            // happens.
                                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                context.startActivity(intent);
                                            }
                                        } else {
                                            ToolUtils.showPermissionDialog(context, "拨打电话");
                                        }
                                    }
                                });
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
