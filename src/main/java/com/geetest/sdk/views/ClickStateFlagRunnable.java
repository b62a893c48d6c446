/*
 * Puts the button into the click state and marks it done: the controller's click is reset first,
 * then the click drawable, the gray logo (when shown) and the click text at full opacity are
 * applied, and finished is set to true.
 */
package com.geetest.sdk.views;

import com.geetest.sdk.R;
import com.geetest.sdk.StateTexts;

final class ClickStateFlagRunnable implements Runnable {
    final GT3GeetestButton.StateHandler holder;
    ClickStateFlagRunnable(GT3GeetestButton.StateHandler holder){
        this.holder = holder;
    }
    @Override
    public final void run() {
        this.holder.button.stateController.resetClick();
        this.holder.button.setBackgroundResource(R.drawable.gt3_lin_click_shape);
        if(this.holder.button.showLogo) {
            this.holder.button.logoView.setImageResource(R.mipmap.gt3logogray);
        }
        this.holder.button.textView.setText(StateTexts.clickText());
        this.holder.button.textView.setTextColor(-13092808);
        this.holder.button.textView.setAlpha(1.0f);
        this.holder.button.finished = true;
    }
}
