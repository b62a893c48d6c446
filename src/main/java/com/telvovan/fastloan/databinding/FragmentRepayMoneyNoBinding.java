/*
 * Binds the repay-money-no layout, exposing its single TextView tvOk under a root LinearLayout.
 * The constructor takes both from the array from mapBindings. The layout has no variables or
 * expressions, so a binding pass only sets and clears one dirty bit, and callers use tvOk
 * directly.
 */
package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

public class FragmentRepayMoneyNoBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvOk is found by id and placed in slot 1.
        sViewsWithIds.put(R.id.tv_ok, 1);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOk;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentRepayMoneyNoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);

        // 2 slots: the root at 0 and tvOk at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was found by a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.tvOk = (android.widget.TextView) bindings[1];
        // Stores this binding on the root view so DataBindingUtil can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This is true only until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any id without storing anything, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags is the whole bind; tvOk is never changed here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentRepayMoneyNoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentRepayMoneyNoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and casts the returned binding to this
        // class.
        return (FragmentRepayMoneyNoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.fragment_repay_money_no, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentRepayMoneyNoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentRepayMoneyNoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.fragment_repay_money_no, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentRepayMoneyNoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentRepayMoneyNoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be this layout's root, recognised by its tag; any other view throws.
        if (!"layout/fragment_repay_money_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRepayMoneyNoBinding(bindingComponent, view);
    }
}
