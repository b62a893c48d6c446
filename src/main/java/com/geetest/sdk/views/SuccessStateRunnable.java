/*
 * Switches the button to its success state: the state controller shows success, and the success
 * drawable and success text are applied with their own colour value at full opacity. The logo
 * turns green when shown, and finished is set to true.
 */
package com.geetest.sdk.views;

import com.geetest.sdk.R;
import com.geetest.sdk.StateTexts;

final class SuccessStateRunnable implements Runnable {
    final GT3GeetestButton.StateHandler holder;
    SuccessStateRunnable(GT3GeetestButton.StateHandler holder){
        this.holder = holder;
    }
    @Override
    public final void run() {
        this.holder.button.stateController.showSuccess();
        this.holder.button.setBackgroundResource(R.drawable.gt3_lin_success_shape);
        this.holder.button.textView.setText(StateTexts.successText());
        this.holder.button.textView.setTextColor(-15162286);
        this.holder.button.textView.setAlpha(1.0f);
        if(this.holder.button.showLogo) {
            this.holder.button.logoView.setImageResource(R.mipmap.gt3logogreen);
        }
        this.holder.button.finished = true;
    }
}
