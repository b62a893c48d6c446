/*
 * Starts the controller's wait state and restyles the button with the wait drawable and the wait
 * text at half opacity; the logo and the finished flag are left unchanged.
 */
package com.geetest.sdk.views;

import com.geetest.sdk.R;
import com.geetest.sdk.StateTexts;

final class WaitStateRunnable implements Runnable {
    final GT3GeetestButton.StateHandler holder;
    WaitStateRunnable(GT3GeetestButton.StateHandler holder){
        this.holder = holder;
    }
    @Override
    public final void run() {
        this.holder.button.stateController.startWait();
        this.holder.button.setBackgroundResource(R.drawable.gt3_lin_wait_shape);
        this.holder.button.textView.setTextColor(-13092808);
        this.holder.button.textView.setText(StateTexts.waitText());
        this.holder.button.textView.setAlpha(0.5f);
    }
}
