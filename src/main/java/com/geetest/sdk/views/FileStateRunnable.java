/*
 * Shows the button's file state: the controller shows the file view, the file drawable and gray
 * logo are applied, and the given text goes into the hint view. The main text comes from the hint
 * or a default, the tip view is revealed, the main text is dimmed to half opacity, and finished is
 * set.
 */
package com.geetest.sdk.views;

import android.text.TextUtils;
import android.view.View;

import com.geetest.sdk.R;
import com.geetest.sdk.StateTexts;

final class FileStateRunnable implements Runnable {
    final GT3GeetestButton.StateHandler holder;
    final String text;
    final String hint;
    FileStateRunnable(GT3GeetestButton.StateHandler holder, String text, String hint){
        this.holder = holder;
        this.text = text;
        this.hint = hint;
    }
    @Override
    public final void run() {
        this.holder.button.stateController.showFile();
        this.holder.button.setBackgroundResource(R.drawable.gt3_lin_file_shape);
        if(this.holder.button.showLogo) {
            this.holder.button.logoView.setImageResource(R.mipmap.gt3logogray);
        }
        this.holder.button.hintView.setText(text);
        this.holder.button.hintView.setVisibility(View.VISIBLE);
        // Text starting with "_" plus a non-empty hint shows the hint, e.g. text "_x" with hint
        // "retry" shows "retry"; an empty text also shows the hint; a null or other text, such as
        // "abc", shows the default file text.
        if(!TextUtils.isEmpty(text) && text.startsWith("_") && !TextUtils.isEmpty(hint)) {
            this.holder.button.textView.setText(hint);
        } else if(TextUtils.equals("", text)) {
            this.holder.button.textView.setText(hint);
        } else {
            this.holder.button.textView.setText(StateTexts.fileText());
        }

        this.holder.button.tipView.setVisibility(View.VISIBLE);
        this.holder.button.tipView.setText(StateTexts.fileTipText());
        this.holder.button.textView.setTextColor(-13092808);
        this.holder.button.textView.setAlpha(0.5f);
        this.holder.button.finished = true;
    }
}
