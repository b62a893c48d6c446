/*
 * Binds the name-auth result layout: an OK panel with result text and a complete button, and a
 * failed panel with a retry button. The constructor takes the root and all five views from their
 * slots in the array from mapBindings. The layout has no variables or expressions. A binding cycle
 * therefore only sets and clears a single dirty bit, and callers work with the public view fields
 * directly.
 */
package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

public class FragmentApplyNameAuthResultBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Every child view is found by id. Slots 1 to 5 follow the layout order, and the root
        // takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_OK, 1);
        sViewsWithIds.put(R.id.tv_result, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
        sViewsWithIds.put(R.id.ll_Failed, 4);
        sViewsWithIds.put(R.id.btn_retry, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnComplete;
    @android.support.annotation.NonNull
    public final android.widget.Button btnRetry;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llFailed;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llOk;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvResult;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentApplyNameAuthResultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);

        // 6 slots: the root at 0 plus the five id views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnComplete = (android.widget.Button) bindings[3];
        this.btnRetry = (android.widget.Button) bindings[5];
        this.llFailed = (android.widget.LinearLayout) bindings[4];
        this.llOk = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was found through a binding tag, so only its tag is cleared; the id-found
        // views keep their tags.
        this.rootLayout.setTag(null);
        this.tvResult = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every id even though nothing is stored, because the layout has no
        // variables to set.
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
            // Zeroing the flags is the whole bind; no view changes.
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
    public static FragmentApplyNameAuthResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentApplyNameAuthResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and casts the returned binding to this
        // class.
        return (FragmentApplyNameAuthResultBinding)android.databinding.DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.fragment_apply_name_auth_result, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentApplyNameAuthResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentApplyNameAuthResultBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.fragment_apply_name_auth_result, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentApplyNameAuthResultBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentApplyNameAuthResultBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, recognised by its tag; any other view throws.
        if (!"layout/fragment_apply_name_auth_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentApplyNameAuthResultBinding(bindingComponent, view);
    }
}
