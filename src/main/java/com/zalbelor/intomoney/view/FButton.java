/*
 * A Button that draws a flat rounded face over a darker band shadowHeight pixels tall and, while
 * pressed, drops the face into that band. Values start from resource defaults, XML attributes
 * override them, and the setters override both. Every setter and setEnabled rebuild the pressed
 * and normal LayerDrawables through refreshAppearance, which also recomputes the real padding as
 * the stored base padding plus shadowHeight.
 */
package com.zalbelor.intomoney.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.View.OnTouchListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.telvovan.fastloan.R;

public class FButton extends Button implements OnTouchListener {
    /**
     * 按钮颜色
     */
    private int buttonColor;
    /**
     * 按钮阴影颜色
     */
    private int shadowColor;
    /**
     * 阴影高度
     */
    private int shadowHeight;
    /**
     * 圆角度数
     */
    private int cornerRadius;
    /**
     * 按钮顶部间距
     */
    private int paddingTop;
    /**
     * 按钮底部间距
     */
    private int paddingBottom;
    /**
     * 按钮左边间距
     */
    private int paddingLeft;
    /**
     * 按钮右边间距
     */
    private int paddingRight;
    /**
     * 按钮按压状态Drawable
     */
    private Drawable pressedDrawable;
    /**
     * 按钮正常状态Drawable
     */
    private Drawable normalDrawable;
    /**
     * 是否启用阴影
     */
    private boolean shadowEnabled = true;
    /**
     * Set by the XML shadowColor attribute or by setShadowColor; once true, refreshAppearance
     * keeps the given shadow color instead of deriving it from buttonColor.
     */
    boolean shadowColorSet = false;

    /**
     * Nothing here builds the drawables, and onFinishInflate runs only for inflated views. A
     * button made in code therefore keeps its default background until a setter or setEnabled
     * triggers refreshAppearance.
     */
    public FButton(Context context) {
        super(context);
        initDefaults();
        // Registering itself as the touch listener drives the press effect; a later
        // setOnTouchListener call replaces it and the effect stops.
        setOnTouchListener(this);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        readAttributes(context, attrs);
        setOnTouchListener(this);
    }

    public FButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();
        readAttributes(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshAppearance();
    }

    /**
     * Returns false so that Button's own press and click handling still run, and this listener
     * only swaps background and padding. Android calls it only while the view is enabled.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            setBackgroundCompat(pressedDrawable);
            // Pressed padding keeps the extra top shadowHeight but drops the extra bottom one.
            // With paddingTop 8, paddingBottom 8 and shadowHeight 4, the padding goes from 12/12
            // to 12/8, so the content area reaches 4 px lower along with the face.
            setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            setBackgroundCompat(normalDrawable);
            setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
            break;
        case MotionEvent.ACTION_MOVE:
            Rect rect = new Rect();
            v.getLocalVisibleRect(rect);
            // The finger counts as inside while it is within 3 × shadowHeight above or below the
            // visible rect, with no horizontal margin. With shadowHeight 4 and a 48 px rect, y =
            // 58 stays pressed because 58 − 12 = 46 is inside, while y = 61 reverts the look. Only
            // a new ACTION_DOWN restores the pressed look.
            if (!rect.contains((int)event.getX(), (int)event.getY() + shadowHeight * 3)
                    && !rect.contains((int)event.getX(), (int)event.getY() - shadowHeight * 3)) {
                setBackgroundCompat(normalDrawable);
                setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
            }
            break;
        }
        return false;
    }

    private void initDefaults() {
        shadowEnabled = true;
        Resources res = getResources();
        if (res != null) {
            buttonColor = res.getColor(R.color.fbutton_default_color);
            shadowColor = res.getColor(R.color.fbutton_default_shadow_color);
            shadowHeight = res.getDimensionPixelSize(R.dimen.fbutton_default_shadow_height);
            cornerRadius = res.getDimensionPixelSize(R.dimen.fbutton_default_conner_radius);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FButton);
        if (a != null) {
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int index = a.getIndex(i);
                if (index == R.styleable.FButton_shadowEnabled) {
                    shadowEnabled = a.getBoolean(index, true);
                } else if (index == R.styleable.FButton_buttonColor) {
                    buttonColor = a.getColor(index, getResources().getColor(R.color.fbutton_default_color));
                } else if (index == R.styleable.FButton_shadowColor) {
                    shadowColor = a.getColor(index, getResources().getColor(R.color.fbutton_default_shadow_color));
                    shadowColorSet = true;
                } else if (index == R.styleable.FButton_shadowHeight) {
                    shadowHeight = a.getDimensionPixelSize(index, R.dimen.fbutton_default_shadow_height);

                } else if (index == R.styleable.FButton_cornerRadius) {
                    cornerRadius = a.getDimensionPixelSize(index, R.dimen.fbutton_default_conner_radius);
                }
            }
            a.recycle();

            // Only the side-specific padding attributes are read, and indexes 0 and 1 follow the
            // order of the requested array. These become the base padding that refreshAppearance
            // and onTouch add shadowHeight to.
            TypedArray ha = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingLeft,
                    android.R.attr.paddingRight });
            if (ha != null) {
                paddingLeft = ha.getDimensionPixelSize(0, 0);
                paddingRight = ha.getDimensionPixelSize(1, 0);
                ha.recycle();
                ha = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingTop,
                        android.R.attr.paddingBottom });
                if (ha != null) {
                    paddingTop = ha.getDimensionPixelSize(0, 0);
                    paddingBottom = ha.getDimensionPixelSize(1, 0);
                    ha.recycle();
                }
            }

        }
    }

    public void refreshAppearance() {
        // The derived shadow keeps the alpha and scales the HSV value by 0.8, so (200, 0.6, 1.0)
        // becomes (200, 0.6, 0.8).
        int alpha = Color.alpha(buttonColor);
        float[] hsv = new float[3];
        Color.colorToHSV(buttonColor, hsv);
        hsv[2] *= 0.8f; // value component
        if (!shadowColorSet) {
            shadowColor = Color.HSVToColor(alpha, hsv);
        }

        if (isEnabled()) {
            if (shadowEnabled) {
                pressedDrawable = createButtonDrawable(cornerRadius, Color.TRANSPARENT, buttonColor);
                normalDrawable = createButtonDrawable(cornerRadius, buttonColor, shadowColor);
            } else {
                // The stored height becomes 0, so the insets and the extra padding vanish.
                // Pressing then shows a full face in the darker shadowColor.
                shadowHeight = 0;
                pressedDrawable = createButtonDrawable(cornerRadius, shadowColor, Color.TRANSPARENT);
                normalDrawable = createButtonDrawable(cornerRadius, buttonColor, Color.TRANSPARENT);
            }

        } else {
            // HSV is recomputed because hsv[2] was already scaled for the shadow. The disabled
            // color keeps the original brightness and only cuts saturation to a quarter, so 0.6
            // becomes 0.15.
            Color.colorToHSV(buttonColor, hsv);
            hsv[1] *= 0.25f;
            int disabledColor = Color.HSVToColor(alpha, hsv);
            pressedDrawable = createButtonDrawable(cornerRadius, disabledColor, Color.TRANSPARENT);
            normalDrawable = createButtonDrawable(cornerRadius, disabledColor, Color.TRANSPARENT);
        }
        setBackgroundCompat(normalDrawable);
        setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundCompat(Drawable drawable) {
        // Drawables are null until the first refreshAppearance, so an earlier call leaves the
        // background unchanged.
        if (null == drawable) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * Layer 0 is the rect in bottomColor, and layer 1 is the rect in topColor, inset by
     * shadowHeight at its bottom. For a 48 px button with shadowHeight 4, the normal state draws
     * the face over 0–44 and the shadow over 44–48.
     */
    private LayerDrawable createButtonDrawable(int radius, int topColor, int bottomColor) {
        LayerDrawable layerDrawable;

        float[] outerR = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };

        // Top
        RoundRectShape topRoundRect = new RoundRectShape(outerR, null, null);
        ShapeDrawable topShapeDrawable = new ShapeDrawable(topRoundRect);
        topShapeDrawable.getPaint().setColor(topColor);

        // Bottom
        RoundRectShape bottomRoundRect = new RoundRectShape(outerR, null, null);
        ShapeDrawable bottomShapeDrawable = new ShapeDrawable(bottomRoundRect);
        bottomShapeDrawable.getPaint().setColor(bottomColor);

        @SuppressWarnings("deprecation") Drawable[] layers = { bottomShapeDrawable, topShapeDrawable };

        layerDrawable = new LayerDrawable(layers);
        // A transparent top marks the pressed state: the bottom layer is pushed down by
        // shadowHeight, so the face appears over 4–48, lowered into the band.
        if (shadowEnabled && topColor != Color.TRANSPARENT) {
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        } else {
            layerDrawable.setLayerInset(0, 0, shadowHeight, 0, 0);
        }
        layerDrawable.setLayerInset(1, 0, 0, 0, shadowHeight);
        return layerDrawable;

    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        // Whether the shadow is being enabled or disabled, the height is set to 0; a visible band
        // needs a later setShadowHeight call.
        setShadowHeight(0);
        refreshAppearance();
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        refreshAppearance();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        shadowColorSet = true;
        refreshAppearance();
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        refreshAppearance();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        refreshAppearance();
    }

    /**
     * Use this instead of setPadding, because refreshAppearance and onTouch rebuild the view
     * padding from these fields and overwrite anything set directly.
     */
    public void setPaddings(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
        refreshAppearance();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshAppearance();
    }

    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    /**
     * Overrides TextView.getShadowColor, so a caller asking this view for its text shadow color
     * gets the button's shadow band color.
     */
    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
