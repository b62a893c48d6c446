package com.telvovan.base.architecture.base.subscriber;

import android.support.v7.app.AlertDialog;

/**
 * 将弹窗的操作暴露出来，便于更换
 *
 */

public interface IProgressDialog {
    /**
     * @return 返回null,则使用库中的默认实现
     */
    AlertDialog getDialog();
}
