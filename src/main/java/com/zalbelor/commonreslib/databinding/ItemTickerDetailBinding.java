package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.fastloan.R;

/**
 * Row of a coupon: type, expiry state, product, fit time, valid end and the checked mark.
 */
public class ItemTickerDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot: 1 for the type name through 6 for the checked mark. The
        // constructor's size 7 must stay one above the highest slot.
        sViewsWithIds.put(R.id.tv_type_name, 1);
        sViewsWithIds.put(R.id.tv_expire_status, 2);
        sViewsWithIds.put(R.id.tv_product, 3);
        sViewsWithIds.put(R.id.tv_fit_time, 4);
        sViewsWithIds.put(R.id.tv_valid_end, 5);
        sViewsWithIds.put(R.id.iv_checked, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTypeName;
    @NonNull
    public final android.widget.TextView tvExpireStatus;
    @NonNull
    public final android.widget.TextView tvProduct;
    @NonNull
    public final android.widget.TextView tvFitTime;
    @NonNull
    public final android.widget.TextView tvValidEnd;
    @NonNull
    public final android.widget.ImageView ivChecked;
    /**
     * Starts with all bits set, so the binding is pending until invalidateAll sets only 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemTickerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has been read by mapBindings and is cleared here. setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tvTypeName = (android.widget.TextView) bindings[1];
        this.tvExpireStatus = (android.widget.TextView) bindings[2];
        this.tvProduct = (android.widget.TextView) bindings[3];
        this.tvFitTime = (android.widget.TextView) bindings[4];
        this.tvValidEnd = (android.widget.TextView) bindings[5];
        // The checked mark is an ImageView, unlike the text slots before it. A change of view type
        // in the layout must be matched in this cast.
        this.ivChecked = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables exist, so bit 0x1 alone means the whole layout is dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so the caller always gets false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flags under the lock so hasPendingBindings turns false. No view takes a
            // bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTickerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTickerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTickerDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_ticker_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTickerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ticker_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTickerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTickerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries the tag, so any other view throws a RuntimeException.
        if (!"layout/item_ticker_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTickerDetailBinding(bindingComponent, view);
    }
}
