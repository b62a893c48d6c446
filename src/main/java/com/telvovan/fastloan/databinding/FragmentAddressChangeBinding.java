/*
 * Binds the address-change fragment layout, exposing its ListView and holding an
 * AddressChangeFragment reference. The constructor takes the root LinearLayout from slot 0 and the
 * list from slot 1 of the array from mapBindings, then marks the binding dirty. The layout has no
 * binding expressions, so executeBindings only clears the dirty flags. The fragment stored by
 * setFragment never reaches a view and never triggers a rebind.
 */
package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

public class FragmentAddressChangeBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is the only view found by id; it goes in slot 1.
        sViewsWithIds.put(R.id.listview, 1);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ListView listView;
    // variables
    @android.support.annotation.Nullable
    private com.zalbelor.intomoney.fragment.AddressChangeFragment mFragment;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAddressChangeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);

        // 2 slots are needed: root at 0 and the list at 1. The count must be larger than the
        // highest slot index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The list is found by its id, not by a binding tag, so it has no tag to clear, unlike the
        // root below.
        this.listView = (android.widget.ListView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets a dirty bit in this class; setFragment leaves the flags
                // alone.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings has run after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the fragment variable. Any other id returns false, meaning the variable
        // is not part of this layout.
        if (4 == variableId) {
            setFragment((com.zalbelor.intomoney.fragment.AddressChangeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@android.support.annotation.Nullable com.zalbelor.intomoney.fragment.AddressChangeFragment Fragment) {
        // Only stores the reference. No dirty bit is set, no property change is reported, and no
        // rebind is requested.
        this.mFragment = Fragment;
    }
    @android.support.annotation.Nullable
    public com.zalbelor.intomoney.fragment.AddressChangeFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed fields, so every change report returns false and requests no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them makes hasPendingBindings return false; no view is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @android.support.annotation.NonNull
    public static FragmentAddressChangeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAddressChangeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding.
        return (FragmentAddressChangeBinding)android.databinding.DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.fragment_address_change, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentAddressChangeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAddressChangeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.fragment_address_change, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentAddressChangeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAddressChangeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout throws instead of
        // being bound.
        if (!"layout/fragment_address_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressChangeBinding(bindingComponent, view);
    }
}
