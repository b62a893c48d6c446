/*
 * Moves the button into the active click state: the state controller first stops its idle
 * behaviour and then starts the click animation. After that the click drawable, the gray logo
 * (when showLogo is set) and the click text at full opacity are applied.
 */
package com.geetest.sdk.views;

import com.geetest.sdk.R;
import com.geetest.sdk.StateTexts;

final class ClickStateRunnable implements Runnable {
    final GT3GeetestButton.StateHandler holder;
    ClickStateRunnable(GT3GeetestButton.StateHandler holder){
        this.holder = holder;
    }
    @Override
    public final void run() {
        this.holder.button.stateController.stopIdle();
        this.holder.button.stateController.startClickAnimation();
        this.holder.button.setBackgroundResource(R.drawable.gt3_lin_click_shape);
        if(this.holder.button.showLogo) {
            this.holder.button.logoView.setImageResource(R.mipmap.gt3logogray);
        }
        this.holder.button.textView.setText(StateTexts.clickText());
        this.holder.button.textView.setTextColor(-13092808);
        this.holder.button.textView.setAlpha(1.0f);
    }
}
