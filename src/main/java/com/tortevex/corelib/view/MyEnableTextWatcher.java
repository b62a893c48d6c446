/*
 * Keeps a target view enabled only while each watched text view holds non-blank text and, if a
 * check box is given, that box is checked. It does not add itself to the text views, so
 * afterTextChanged runs only on fields where callers have added it as a watcher. Each text change
 * rechecks every watched field, and a check box change stores the checked state in the enabled
 * flag that the text check also reads.
 */
package com.tortevex.corelib.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 让按钮有效无效的TextWatcher
 */
public class MyEnableTextWatcher implements TextWatcher,
        CompoundButton.OnCheckedChangeListener {

    private View targetView;
    private ArrayList<TextView> watchedViews = new ArrayList<>();
    /**
     * This starts true, so without a check box it never blocks, and only onCheckedChanged changes
     * it.
     */
    private boolean enabled = true;
    /**
     * Set only by the three-argument constructor, which also registers this object as the box's
     * change listener.
     */
    private CheckBox checkBox;

    public MyEnableTextWatcher(View view) {
        this.targetView = view;
    }

    public MyEnableTextWatcher(View view, TextView... textViews) {
        this.targetView = view;
        for (TextView textView : textViews) {
            this.watchedViews.add(textView);
        }

    }

    public MyEnableTextWatcher(View view, CheckBox checkBox, TextView... textViews) {
        this.checkBox = checkBox;
        this.targetView = view;
        for (TextView textView : textViews) {
            this.watchedViews.add(textView);
        }
        this.checkBox.setOnCheckedChangeListener(this);
    }

    public void addWatchedViews(TextView... textViews) {
        for (TextView textView : textViews) {
            // The list is created at construction, so this check always passes and each given view
            // is appended, including duplicates.
            if (watchedViews != null) {
                watchedViews.add(textView);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The target is enabled first, then disabled at the first trimmed-blank field or when the
        // flag is false. With no watched views the target stays enabled, whatever the flag says.
        targetView.setEnabled(true);
        for (TextView watchedView : watchedViews) {
            if (!enabled) {
                targetView.setEnabled(false);
                break;
            }
            if (watchedView.getText().toString().trim().equals("")) {
                targetView.setEnabled(false);
                break;
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        enabled = isChecked;
        boolean flag = true;
        for (TextView watchedView : watchedViews) {
            // Text is compared here without trimming, so a field of only spaces counts as filled
            // on a check box change but as blank on the next text change.
            if (watchedView.getText().toString().equals("")) {
                flag = false;
            }

        }
        targetView.setEnabled(isChecked && flag ? true : false);

    }
}
