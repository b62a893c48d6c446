/*
 * Edit text that shows a clear icon at its right edge while it holds text, and empties the field
 * when that icon is tapped. Focus changes reach setHasFocus through an internal focus listener,
 * which records focus and sets the icon. Typing updates the icon through onTextChanged only while
 * focused, but setText updates it regardless of focus. A release inside the right compound padding
 * plus 3 px goes to the right-image listener, whose default clears the text and which callers may
 * replace.
 */
package com.telvovan.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvovan.library.R;

public class ClearableEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Set only by setHasFocus, and it gates the icon updates made from onTextChanged.
     */
    private boolean focused = false;

    /**
     * When true, every hide request still shows the icon; changing it takes effect only at the
     * next visibility update.
     */
    private boolean drawableAlwaysVisible = false;

    /**
     * Icon put in the right compound slot, taken from the styled attribute when one is given and
     * otherwise from the library's clear drawable.
     */
    private Drawable rightImageDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this path and the one-argument constructor that delegates to it read the custom
        // right drawable; the three-argument constructor goes straight to initDrawables and gets
        // the default icon.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ClearableEditText);
        //get the right drawable
        rightImageDrawable = a.getDrawable(R.styleable.ClearableEditText_wd_ui_edit_img_right);
        init(context);
        a.recycle();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables(context, attrs);
    }

    private void init(Context context) {
        initDrawables(context, null);
    }

    private void initDrawables(Context context, AttributeSet attrs) {
        try {
            // Keeps a drawable already read from attributes and fills in the default only when
            // none was given.
            if (rightImageDrawable == null) {
                rightImageDrawable = context.getResources().getDrawable(R.drawable.wd_ui_ic_clear);
            }
            initBehavior();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initBehavior() {
        try {
            attachListeners();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void attachListeners() {
        try {
            // The listener is installed with setOnFocusChangeListener, so a later external call to
            // that method replaces it and focus changes stop updating the icon.
            setOnFocusChangeListener(focusChangeListener);
            // Registers this view as its own TextWatcher so onTextChanged runs on every edit.
            addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Rebuilds all four compound drawables, keeping left, top and bottom as they are and putting
     * either the icon or null in the right slot, which is index 2 of getCompoundDrawables.
     */
    private void setClearDrawablesVisible(boolean visible) {
        Drawable compoundDrawableLeft = getCompoundDrawables()[0];
        Drawable compoundDrawableTop = getCompoundDrawables()[1];
        Drawable compoundDrawableBottom = getCompoundDrawables()[3];

        if (visible || drawableAlwaysVisible) {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawableLeft,
                    compoundDrawableTop,
                    rightImageDrawable,
                    compoundDrawableBottom);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawableLeft,
                    compoundDrawableTop,
                    null,
                    compoundDrawableBottom);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Decides the icon before handing the text to the superclass; null and "" both count as
        // empty and hide it.
        if (!TextUtils.isEmpty(text)) {
            setClearDrawablesVisible(true);
        } else {
            setClearDrawablesVisible(false);
        }

        super.setText(text, type);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //if we're focused, then make sure the clear icon is visible or not
        if (focused) {
            if (TextUtils.isEmpty(s)) {
                //we need the clear icon to be hidden
                setClearDrawablesVisible(false);
            } else {
                //we need the clear icon to be visible
                setClearDrawablesVisible(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Only the finger-up event is tested, so a press that ends on the icon counts as a tap
            // wherever it started.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: a width of 600 and a right compound padding of 60 give 600 - x <= 63,
                // so any release at x of 537 or more hits the icon.
                boolean tappedRightIcon = (getWidth()
                        - ((int) event.getX())) <= (getCompoundPaddingRight() + 3);
                if (tappedRightIcon) {
                    this.rightImageClickListener.onRightImageClick();

                    // Returning true skips super.onTouchEvent for this release.
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            try {
                setHasFocus(hasFocus);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private OnRightImageClickListener rightImageClickListener = new OnRightImageClickListener() {
        @Override
        public void onRightImageClick() {
            // With an empty field the default click does nothing; setText("") goes through the
            // overridden setText, which already hides the icon.
            if (!TextUtils.isEmpty(getText().toString())) {
                setText("");
                setClearDrawablesVisible(false);
            }
        }
    };

    public void setOnRightImageClickListener(OnRightImageClickListener listener) {
        this.rightImageClickListener = listener;
    }

    public OnRightImageClickListener getOnRightImageClickListener() {
        return this.rightImageClickListener;
    }

    /**
     * Public, so callers can drive the icon state without a real focus change; the icon shows only
     * when focused and the text is not empty.
     */
    public void setHasFocus(boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus && !TextUtils.isEmpty(getText().toString())) {
            //we need the clear icon to be visible
            setClearDrawablesVisible(true);
        } else {
            //we need the clear icon to be hidden
            setClearDrawablesVisible(false);
        }
    }

    public void setDrawableAlwaysVisible(boolean visible) {
        this.drawableAlwaysVisible = visible;
    }

    public interface OnRightImageClickListener {
        void onRightImageClick();
    }
}
