/*
 * Shows a dialog that cannot be cancelled by tapping outside it, asking whether to leave while the
 * verification SMS may still arrive. Confirming finishes the passed activity; cancelling keeps it
 * open.
 */
package com.zalbelor.intomoney.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class SmsBackDialog extends AlertDialog.Builder{
	public SmsBackDialog(final Activity activity){
		super(activity);
		// show() runs inside the constructor, so creating the object is enough.
		setCancelable(false).setMessage("验证码短信可能略有延迟，确定返回并重新开始？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
}
