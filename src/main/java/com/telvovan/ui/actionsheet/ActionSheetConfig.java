/*
 * Plain holder of action sheet settings, which the dialog reads directly through package-private
 * fields. create returns an instance with defaults: an empty item list, no title, five visible
 * items, a fixed cancel label and no callback.
 */
package com.telvovan.ui.actionsheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains behavioral data for {@link ActionSheetDialog} objects.
 * Filled in through {@link ActionSheetBuilder}.
 */
class ActionSheetConfig {

    List<ActionSheetData> items;
    CharSequence title;
    CharSequence cancelText;
    int maxVisibleItems;
    ActionSheetCallback callback;

    public static ActionSheetConfig create() {
        ActionSheetConfig instance = new ActionSheetConfig();
        instance.initDefaults();
        return instance;
    }

    private ActionSheetConfig() {
        initDefaults();
    }

    private static final class InstanceHolder {
        private static final ActionSheetConfig instance = new ActionSheetConfig();
    }

    private void initDefaults() {
        items = new ArrayList<>();
        maxVisibleItems = 5;
        // An empty title makes the dialog hide its title view.
        title = "";
        cancelText = "取消";
        callback = null;
    }

}
