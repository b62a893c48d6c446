package com.telvovan.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 弹框基类：无标题、透明背景，内容由子类的createView提供，点击事件统一走onClick
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, which happens after onCreate; 0 keeps the default
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No dialog when this is shown as a plain fragment; a transparent window lets the
        // content's own background shape the box.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return createView(inflater, container);
    }

    /**
     * 创建弹框内容
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Empty so subclasses override it only when they use this as their listener.
     */
    @Override
    public void onClick(View v) {
    }
}
