/*
 * Runnable that switches the holder's button to its background state: the state controller shows
 * the background, the background drawable is applied, the logo turns gray when showLogo is set,
 * and the background text is shown at full opacity.
 */
package com.geetest.sdk.views;

import com.geetest.sdk.R;
import com.geetest.sdk.StateTexts;

final class BgStateRunnable implements Runnable {
    final GT3GeetestButton.StateHandler holder;
    BgStateRunnable(GT3GeetestButton.StateHandler holder){
        this.holder = holder;
    }
    @Override
    public final void run() {
        this.holder.button.stateController.showBackground();
        this.holder.button.setBackgroundResource(R.drawable.gt3_lin_bg_shape);
        if(this.holder.button.showLogo) {
            this.holder.button.logoView.setImageResource(R.mipmap.gt3logogray);
        }
        this.holder.button.textView.setText(StateTexts.bgText());
        this.holder.button.textView.setTextColor(-13092808);
        this.holder.button.textView.setAlpha(1.0f);
    }
}
