/*
 * Compound list row built from an inflated layout that holds a title, a description, an info text,
 * a left image and a right arrow. Each setter stores its value in a field and pushes it to the
 * matching child view at once, and empty text or a resource id of 0 hides that child. Values come
 * either from XML attributes, through readAttributes and applyAttributes during initView, or from
 * an Option whose applyTo calls the same setters. A nonzero height field overrides the measured
 * height in onMeasure and is also written into the root layout's params.
 */
package com.telvovan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovan.library.R;
import com.telvovan.ui.utils.SizeUtils;

public class ListBoxItem extends FrameLayout {

    /**
     * Root of the inflated layout; onMeasure sets its params height to the fixed row height.
     */
    private ConstraintLayout rootLayout;
    private TextView titleView;
    private TextView descView;
    private TextView infoView;
    private ImageView arrowView;
    private ImageView leftImageView;
    /**
     * Layout inflated once in initView; every child view is looked up inside it.
     */
    private View contentView;

    /**
     * These fields mirror the last value given to each setter, so applyAttributes can push them to
     * the views again.
     */
    private String title;
    private String desc;
    private String info;
    private int titleColor;
    private int descColor;
    private int infoColor;
    private float titleSize;
    private float descSize;
    private float infoSize;
    private int leftImageId;
    private int rightArrowId;
    /**
     * Row height in px; 0 keeps the height that normal measuring produces.
     */
    private int height;

    public ListBoxItem(Context context) {
        super(context);
        initView(context, null);
    }

    public ListBoxItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ListBoxItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * initView first fills the fields with attribute defaults and applies them, then applyTo
     * overwrites them with the option's values, and applyAttributes pushes the same field values
     * once more. Option colours and sizes left at 0 keep those defaults, but the texts and images
     * are applied as given, so a rightArrowId of 0 hides the arrow instead of showing the default
     * one.
     */
    public ListBoxItem(Context context, Option option) {
        super(context);
        initView(context, null);
        option.applyTo(this);
        applyAttributes(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context, AttributeSet attrs) {
        // Inflating without a parent attaches nothing here; addView below adds the tree as a child
        // of this FrameLayout.
        contentView = LayoutInflater.from(context).inflate(R.layout.wd_ui_list_box_item, null);

        // Order matters: attributes are read into fields first, views are found next, and only
        // then can applyAttributes write to them.
        readAttributes(context, attrs);
        findViews();
        applyAttributes(context);

        addView(contentView);
    }

    private void findViews() {
        titleView = contentView.findViewById(R.id.tv_title);
        descView = contentView.findViewById(R.id.tv_desc);
        infoView = contentView.findViewById(R.id.tv_info);
        arrowView = contentView.findViewById(R.id.iv_arrow);
        leftImageView = contentView.findViewById(R.id.iv_left);
        rootLayout = contentView.findViewById(R.id.layout_root);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // attrs is null in the one-argument and Option constructors; each getter falls back to its
        // second argument when an attribute has no value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListBoxItem);
        this.title = a.getString(R.styleable.ListBoxItem_wd_ui_text_title);
        this.desc = a.getString(R.styleable.ListBoxItem_wd_ui_text_desc);
        this.info = a.getString(R.styleable.ListBoxItem_wd_ui_text_info);
        // The default colours are packed ARGB ints.
        this.titleColor = a.getColor(R.styleable.ListBoxItem_wd_ui_text_title_color,
                -13421773);
        this.descColor = a.getColor(R.styleable.ListBoxItem_wd_ui_text_desc_color,
                -6710887);
        this.infoColor = a.getColor(R.styleable.ListBoxItem_wd_ui_text_info_color,
                -6710887);
        // Sizes are read as px dimensions, and the dp defaults are converted to px, so setTextSize
        // can use COMPLEX_UNIT_PX throughout.
        this.titleSize = a.getDimension(R.styleable.ListBoxItem_wd_ui_text_title_size,
                SizeUtils.dp2px(context, 16.0F));
        this.descSize = a.getDimension(R.styleable.ListBoxItem_wd_ui_text_desc_size,
                SizeUtils.dp2px(context, 12.0F));
        this.infoSize = a.getDimension(R.styleable.ListBoxItem_wd_ui_text_info_size,
                SizeUtils.dp2px(context, 15.0F));
        // 0 means no left image, which setLeftImageId turns into a hidden view; the arrow, by
        // contrast, defaults to a library drawable.
        this.leftImageId = a.getResourceId(R.styleable.ListBoxItem_wd_ui_img_left, 0);
        this.rightArrowId = a.getResourceId(R.styleable.ListBoxItem_wd_ui_img_right, R.drawable.wd_ui_default_arrow);
        a.recycle();
    }

    private void applyAttributes(Context context) {
        setTitle(title);
        setTitleColor(titleColor);
        setTitleSize(titleSize);

        setDesc(desc);
        setDescColor(descColor);
        setDescSize(descSize);

        setInfo(info);
        setInfoSize(infoSize);
        setInfoColor(infoColor);

        setRightArrowId(rightArrowId);
        setLeftImageId(leftImageId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the normal measure, so the width still comes from the parent's spec and only
        // the height is replaced; for example, setHeight(120) gives a measured height of 120 px
        // whatever the content needs.
        if (height != 0) {
            setMeasuredDimension(getMeasuredWidth(), height);
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            layoutParams.height = height;
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes px; requestLayout makes onMeasure apply the new value.
     */
    public void setHeight(int pxHeight) {
        height = pxHeight;
        requestLayout();
    }

    public void setTitle(String text) {
        title = text;
        // null and "" both hide the title view, while the field keeps the raw value.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    public void setDesc(String text) {
        desc = text;
        if (!TextUtils.isEmpty(desc)) {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        } else {
            descView.setVisibility(GONE);
        }
    }

    public void setInfo(String text) {
        info = text;
        if (!TextUtils.isEmpty(info)) {
            infoView.setVisibility(VISIBLE);
            infoView.setText(info);
        } else {
            infoView.setVisibility(GONE);
        }
    }

    public void setTitleColor(int argb) {
        titleColor = argb;
        titleView.setTextColor(titleColor);
    }

    public void setDescColor(int argb) {
        descColor = argb;
        descView.setTextColor(descColor);
    }

    public void setInfoColor(int argb) {
        infoColor = argb;
        infoView.setTextColor(infoColor);
    }

    /**
     * Sizes are in px, matching what readAttributes and Option supply.
     */
    public void setTitleSize(float pxSize) {
        titleSize = pxSize;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public void setDescSize(float pxSize) {
        descSize = pxSize;
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
    }

    public void setInfoSize(float pxSize) {
        infoSize = pxSize;
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoSize);
    }

    public void setLeftImageId(int resId) {
        leftImageId = resId;
        if (leftImageId != 0) {
            leftImageView.setVisibility(VISIBLE);
            leftImageView.setImageResource(leftImageId);
        } else {
            leftImageView.setVisibility(GONE);
        }
    }

    public void setRightArrowId(int resId) {
        rightArrowId = resId;
        if (rightArrowId != 0) {
            arrowView.setVisibility(VISIBLE);
            arrowView.setImageResource(rightArrowId);
        } else {
            arrowView.setVisibility(GONE);
        }
    }

    /**
     * Builder used with the Option constructor; every field starts at its Java default of 0 or
     * null. Height is given in dp, while the three text sizes are in px.
     */
    public static class Option {
        String title;
        String desc;
        String info;
        int titleColor;
        int descColor;
        int infoColor;
        float titleSize;
        float descSize;
        float infoSize;
        int leftImageId;
        int rightArrowId;
        int height;

        public Option setHeight(int height) {
            this.height = height;
            return this;
        }

        public Option setTitle(String titleText) {
            this.title = titleText;
            return this;
        }

        public Option setDesc(String descText) {
            this.desc = descText;
            return this;
        }

        public Option setInfo(String infoText) {
            this.info = infoText;
            return this;
        }

        public Option setTitleColor(int argb) {
            this.titleColor = argb;
            return this;
        }

        public Option setDescColor(int argb) {
            this.descColor = argb;
            return this;
        }

        public Option setInfoColor(int argb) {
            this.infoColor = argb;
            return this;
        }

        public Option setTitleSize(float sizePx) {
            this.titleSize = sizePx;
            return this;
        }

        public Option setDescSize(float sizePx) {
            this.descSize = sizePx;
            return this;
        }

        public Option setInfoSize(float sizePx) {
            this.infoSize = sizePx;
            return this;
        }

        public Option setLeftImageId(int resId) {
            this.leftImageId = resId;
            return this;
        }

        public Option setRightArrowId(int resId) {
            this.rightArrowId = resId;
            return this;
        }

        public void applyTo(ListBoxItem item) {
            // Height is converted from dp here, unlike the three sizes, which are passed through
            // as px.
            item.setHeight(SizeUtils.dp2px(item.getContext(), height));
            item.setTitle(title);
            item.setDesc(desc);
            item.setInfo(info);
            item.setLeftImageId(leftImageId);
            item.setRightArrowId(rightArrowId);
            // A zero colour or size counts as unset and keeps the row's current value, so a colour
            // whose int value is 0 cannot be set through Option.
            if (titleColor != 0) item.setTitleColor(titleColor);
            if (descColor != 0) item.setDescColor(descColor);
            if (infoColor != 0) item.setInfoColor(infoColor);
            if (titleSize != 0) item.setTitleSize(titleSize);
            if (descSize != 0) item.setDescSize(descSize);
            if (infoSize != 0) item.setInfoSize(infoSize);
        }
    }

}
