package com.telvovan.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.telvovan.login.R;
import com.telvovan.login.databinding.WdDialogTipsBinding;

/**
 * Two-button dialog: title, an optional message (links in it work), a negative button that
 * closes it and a positive button that runs its listener and closes it.
 */
public class TipsDialog {

    private final Dialog dialog;
    private final WdDialogTipsBinding mBinding;
    private View.OnClickListener positiveListener;

    public TipsDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.WDDialogStyle);
        // No parent here; the dialog's content view takes the root.
        mBinding = WdDialogTipsBinding.inflate(activity.getLayoutInflater(), null);
        dialog.setContentView(mBinding.getRoot());
        // Needed for ClickableSpan links in the title or message to react to taps.
        mBinding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvNegative.setOnClickListener(v -> dialog.dismiss());
        mBinding.tvPositive.setOnClickListener(v -> {
            // Dismissed first; without a listener, the button only closes the dialog.
            dialog.dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
    }

    public TipsDialog setTitleText(CharSequence title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public TipsDialog setMessageText(CharSequence message) {
        mBinding.tvMessage.setText(message);
        // Setting any message, even an empty one, shows the view; nothing here hides it again.
        mBinding.tvMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public TipsDialog setNegativeText(String text) {
        mBinding.tvNegative.setText(text);
        return this;
    }

    public TipsDialog setPositiveText(String text) {
        mBinding.tvPositive.setText(text);
        return this;
    }

    /**
     * The listener is read at click time, so it may be set after show.
     */
    public TipsDialog setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
