/*
 * Observable title-bar model for data binding, with left, centre and right texts, their
 * visibility, a divider line and a right-title colour. Each setter stores the value and then calls
 * notifyPropertyChanged with the BR id generated from the matching @Bindable getter, so bound
 * views refresh. By default the left part, centre title and line are shown, and the right part is
 * hidden.
 */
package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.telvovan.login.BR;
import com.weimida.resourcelib.R;

public class TitleBean extends BaseObservable {
    /*
    * 是否显示线
    * */
    private boolean lineVisible = true;
    /*
    * 右边标题颜色
    * */
    private int rightTitleColor = R.color.text_color_2096fe;

    /*
    * 中间标题
    * */
    private String titleName = "";
    /*
     * 右边标题
     * */
    private String rightName = "";
    /*
     * 左边标题
     * */
    private String leftName = "";
    /*
     * 右边是否显示
     * */
    private boolean rightVisible = false;
    /*
     * 左边是否显示
     * */
    private boolean leftVisible = true;
    /*
     * 中间标题是否显示
     * */
    private boolean titleVisible = true;

    @Bindable
    public boolean isLineVisible() {
        return lineVisible;
    }

    /**
     * The notifyPropertyChanged call after the assignment is what pushes the new value to bound
     * views; without it they keep showing the old value, and every setter here follows this
     * pattern.
     */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        notifyPropertyChanged(BR.lineVisible);
    }

    @Bindable
    public boolean isLeftVisible() {
        return leftVisible;
    }

    public void setLeftVisible(boolean leftVisible) {
        this.leftVisible = leftVisible;
        notifyPropertyChanged(BR.leftVisible);
    }

    @Bindable
    public boolean isTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        notifyPropertyChanged(BR.titleVisible);
    }

    @Bindable
    public boolean isRightVisible() {
        return rightVisible;
    }

    public void setRightVisible(boolean rightVisible) {
        this.rightVisible = rightVisible;
        notifyPropertyChanged(BR.rightVisible);
    }

    /**
     * Holds a colour resource id, with R.color.text_color_2096fe as the default, not a resolved
     * colour value, so whatever binds it must resolve it as a resource.
     */
    @Bindable
    public int getRightTitleColor() {
        return rightTitleColor;
    }

    public void setRightTitleColor(int rightTitleColor) {
        this.rightTitleColor = rightTitleColor;
        notifyPropertyChanged(BR.rightTitleColor);
    }

    /**
     * A null passed to setTitleName reads back as "", so bindings never receive null here;
     * getRightName and getLeftName do the same.
     */
    @Bindable
    public String getTitleName() {
        return titleName == null ? "" : titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        notifyPropertyChanged(BR.titleName);
    }

    @Bindable
    public String getRightName() {
        return rightName == null ? "" : rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
        notifyPropertyChanged(BR.rightName);
    }

    @Bindable
    public String getLeftName() {
        return leftName == null ? "" : leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
        notifyPropertyChanged(BR.leftName);
    }
}
