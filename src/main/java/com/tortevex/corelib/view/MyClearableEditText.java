/*
 * An edit text that shows a clear icon at its right edge while it is focused, enabled and not
 * empty, and empties itself when a touch is released over that icon. The icon is taken from the
 * right compound drawable, or from a library default if that slot is empty. The view registers
 * itself as its own focus and text listener, so it shows and hides the icon without outside
 * wiring. It also offers a horizontal shake animation.
 */
package com.tortevex.corelib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.tortevex.corelib.R;

public class MyClearableEditText extends AppCompatEditText implements
        TextWatcher, View.OnFocusChangeListener {
    private Drawable clearIcon;
    private Context context;

    public MyClearableEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    public MyClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initClearIcon();
    }

    private void initClearIcon() {
        // Compound drawables come in the order left, top, right, bottom, so an icon set in the
        // layout's right slot wins over the default.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = context.getResources().getDrawable(
                    R.drawable.ic_et_cancel);
        }
        // Bounds must be set because setCompoundDrawables draws each drawable with its own bounds
        // and no size is given here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        // The icon starts hidden, so an empty field shows nothing until text arrives.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // setClearIconVisible puts either clearIcon or null in the right slot, so a release is
        // tested only while the icon is showing.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit region lies strictly between the icon's left edge and the right padding.
                // For example, with width 600, padding 20 and icon width 40, x must be between 540
                // and 580.
                boolean isInnerWidth = event.getX() > getWidth()
                        - getPaddingRight() - clearIcon.getIntrinsicWidth()
                        && event.getX() < getWidth() - getPaddingRight();
                if (isInnerWidth) {
                    // Clearing the text fires onTextChanged, which hides the icon. The event still
                    // goes on to super, so normal cursor handling runs.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The icon shows only with focus, an enabled view and text present, and losing focus
        // always hides it.
        if (hasFocus) {
            if (v.isEnabled()) {
                setClearIconVisible(getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // Focus is not checked here, so text set from code while the field is unfocused shows the
        // icon.
        if (s.length() > 0 && isEnabled()) {
            setClearIconVisible(true);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * Translates 10 px along x under a CycleInterpolator, which swings between +10 and -10 px for
     * the given number of cycles within 1000 ms. For example, counts 5 gives five swings in one
     * second.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10,
                0, 0);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(
                counts);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void shake() {
        setAnimation(createShakeAnimation(5));
    }
}
