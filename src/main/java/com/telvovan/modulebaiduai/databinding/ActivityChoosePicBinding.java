/*
 * Data-binding class for the picture-chooser screen. It finds the grid, counter, send button,
 * background and preview views once and exposes them as fields. The layout has no includes and no
 * observed fields, so the binding logic only tracks one dirty bit. mapBindings fills a 7-slot
 * array, where slot 0 is the root frame and slots 1 to 6 come from viewIdMap. Every inflate path
 * ends in the constructor after bind checks the root tag.
 */
package com.telvovan.modulebaiduai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.telvovan.modulebaiduai.R;

public class ActivityChoosePicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView bgView;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final PhotoView imageView;
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout parentLayout;
    @NonNull
    public final TextView numView;
    @NonNull
    public final TextView sendView;
    
    static {
        // This layout includes no other layouts.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.gv, 1);
        // Each id maps to its slot in the 7-entry array that the constructor reads.
        ActivityChoosePicBinding.viewIdMap.put(R.id.tv_num, 2);
        ActivityChoosePicBinding.viewIdMap.put(R.id.tv_send, 3);
        ActivityChoosePicBinding.viewIdMap.put(R.id.parent, 4);
        ActivityChoosePicBinding.viewIdMap.put(R.id.bg, 5);
        ActivityChoosePicBinding.viewIdMap.put(R.id.img, 6);
    }
    
    public ActivityChoosePicBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 7 slots: the root plus the six mapped views.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 7, ActivityChoosePicBinding.includedLayouts, ActivityChoosePicBinding.viewIdMap);
        this.bgView = (ImageView)mapBindings[5];
        this.gridView = (GridView)mapBindings[1];
        this.imageView = (PhotoView)mapBindings[6];
        this.rootFrame = (FrameLayout)mapBindings[0];
        // Clears the root frame's tag after mapBindings has found it.
        this.rootFrame.setTag((Object)null);
        this.parentLayout = (FrameLayout)mapBindings[4];
        this.numView = (TextView)mapBindings[2];
        this.sendView = (TextView)mapBindings[3];
        this.setRootTag(root);
        // Sets the single dirty bit so that the first frame runs executeBindings.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; hasPendingBindings returns true until executeBindings resets
            // it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts any variable id without storing anything.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed fields, so every change report is ignored.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long n;
        synchronized (this) {
            // Takes a snapshot and resets under the lock; nothing is bound afterwards, so the
            // snapshot goes unread.
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivityChoosePicBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChoosePicBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Attaches the inflated layout to viewGroup only when b is true.
        return (ActivityChoosePicBinding)DataBindingUtil.inflate(layoutInflater, com.telvovan.fastloan.R.layout.activity_choose_pic, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityChoosePicBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChoosePicBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(layoutInflater.inflate(com.telvovan.fastloan.R.layout.activity_choose_pic, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityChoosePicBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChoosePicBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws RuntimeException unless the root view carries the tag
        // "layout/activity_choose_pic_0".
        if (!"layout/activity_choose_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoosePicBinding(dataBindingComponent, view);
    }
}
