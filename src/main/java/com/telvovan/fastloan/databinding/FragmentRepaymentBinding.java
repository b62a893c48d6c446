package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

/**
 * Binding for fragment_repayment: the month and week titles with their underlines, over the pager of the two lists.
 */
public class FragmentRepaymentBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves no nested bindings.
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root and these run 1
        // to 7, so a new id needs the next slot and a larger count below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_group_title, 1);
        sViewsWithIds.put(R.id.rb_month, 2);
        sViewsWithIds.put(R.id.rb_week, 3);
        sViewsWithIds.put(R.id.ll_title_line, 4);
        sViewsWithIds.put(R.id.tv_line, 5);
        sViewsWithIds.put(R.id.tv_line2, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup radioGroupTitle;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton radioMonth;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton radioWeek;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout lineLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLine;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLine2;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRepaymentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The count is one past the highest slot: 7 + 1 = 8. A slot at or past the count would not
        // fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on this view fail the tag check.
        // setRootTag then ties this binding to the view.
        this.mboundView0.setTag(null);
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        this.radioGroupTitle = (android.widget.RadioGroup) bindings[1];
        this.radioMonth = (android.widget.RadioButton) bindings[2];
        this.radioWeek = (android.widget.RadioButton) bindings[3];
        this.lineLayout = (android.widget.LinearLayout) bindings[4];
        this.tvLine = (android.widget.TextView) bindings[5];
        this.tvLine2 = (android.widget.TextView) bindings[6];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this so the write cannot interleave with the read-and-reset in
        // executeBindings.
        synchronized(this) {
                // Bit 0 is the only dirty flag. Setting it and requesting a rebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts with every bit set, so this holds
            // from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared in one locked step, so an invalidateAll that comes afterwards sets the
        // flag again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentRepaymentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentRepaymentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRepaymentBinding>inflate(inflater, com.telvovan.fastloan.R.layout.fragment_repayment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentRepaymentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentRepaymentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.fragment_repayment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentRepaymentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentRepaymentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag, or a view already bound once all fail here, because
        // the constructor cleared that view's tag.
        if (!"layout/fragment_repayment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRepaymentBinding(bindingComponent, view);
    }
}
