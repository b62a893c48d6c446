package com.telvovan.autosystembar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Colours the status bar of a screen: white with dark icons in light mode.
 */
public class SystemBarHelper {

    private SystemBarHelper(Activity activity, boolean lightMode) {
        Window window = activity.getWindow();
        // With lightMode false the window's bar is left as the theme set it.
        if (lightMode) {
            window.setStatusBarColor(Color.WHITE);
            View decor = window.getDecorView();
            // OR keeps the flags already set on the decor view; this flag turns the icons dark so
            // they show on the white bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static class Builder {
        private boolean lightMode;

        public Builder lightMode(boolean lightMode) {
            this.lightMode = lightMode;
            return this;
        }

        public SystemBarHelper into(Activity activity) {
            return new SystemBarHelper(activity, lightMode);
        }
    }
}
