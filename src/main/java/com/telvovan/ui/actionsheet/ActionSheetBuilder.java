/*
 * Fluent builder that fills one ActionSheetConfig and hands it to a new ActionSheetDialog. The
 * dialog keeps this same config object, not a copy, so builder calls made after show change the
 * shown dialog's data. addItem appends one entry, while setItems replaces the whole list.
 */
package com.telvovan.ui.actionsheet;

import android.support.v4.app.FragmentActivity;

import java.util.List;

public class ActionSheetBuilder {

    private ActionSheetConfig config;

    public ActionSheetBuilder() {
        config = ActionSheetConfig.create();
    }

    public ActionSheetBuilder setTitle(CharSequence title) {
        config.title = title;
        return this;
    }

    public ActionSheetBuilder setCancelText(CharSequence title) {
        config.cancelText = title;
        return this;
    }

    public ActionSheetBuilder setMaxVisibleItems(int visibleItems) {
        config.maxVisibleItems = visibleItems;
        return this;
    }

    public ActionSheetBuilder setCallback(ActionSheetCallback callback) {
        config.callback = callback;
        return this;
    }

    public ActionSheetBuilder addItem(CharSequence title) {
        config.items.add(new ActionSheetData(title));
        return this;
    }

    public <T extends CharSequence> ActionSheetBuilder setItems(List<T> items) {
        config.items.clear();
        for (CharSequence item : items) {
            config.items.add(new ActionSheetData(item));
        }
        return this;
    }

    /**
     * setConfig runs before show, while the dialog is not yet added, so binding waits until
     * onActivityCreated.
     */
    public ActionSheetDialog show(FragmentActivity context) {
        // show the fragment and pass on config
        ActionSheetDialog dialog = ActionSheetDialog.newInstance();
        dialog.setConfig(config);
        dialog.show(context.getSupportFragmentManager(), "ActionSheetDialog");
        return dialog;
    }
}
