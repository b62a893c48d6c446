/*
 * Gives typed access to the views of the libcredit_fragment_identity_upgrade layout: a scroll-view
 * root, a message text, an identity list and a next button. Every factory ends in the constructor,
 * which resolves the views by slot through the id-to-index table, tags the root with the binding
 * and marks itself dirty. No variables or observable fields are bound, so executeBindings only
 * clears the flag.
 */
package com.telvovan.libcredit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvovan.libcredit.R;

public class LibcreditFragmentIdentityUpgradeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids fill slots 1 to 3 after the root at slot 0, which gives the array size of 4
     * used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg, 1);
        sViewsWithIds.put(R.id.lv_identity, 2);
        sViewsWithIds.put(com.telvovan.login.R.id.btn_next, 3);
    }
    // views
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.ListView identityList;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView messageText;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LibcreditFragmentIdentityUpgradeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts rely on slot 0 being a ScrollView and on slots 1 to 3 matching the id order in
        // sViewsWithIds; a layout with different view types fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.nextButton = (android.widget.Button) bindings[3];
        this.identityList = (android.widget.ListView) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the single dirty bit and requests a rebind; hasPendingBindings stays true until
     * executeBindings clears the bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id without storing anything, because this binding keeps no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The constructor passes 0 observer slots, so no field change can reach this method with a
     * slot to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock; there are no expressions to evaluate
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LibcreditFragmentIdentityUpgradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the layout id from the com.telvovan.fastloan R class,
     * passing the parent and attach arguments through unchanged.
     */
    @NonNull
    public static LibcreditFragmentIdentityUpgradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LibcreditFragmentIdentityUpgradeBinding>inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_identity_upgrade, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentIdentityUpgradeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentIdentityUpgradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_identity_upgrade, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentIdentityUpgradeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentIdentityUpgradeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker, a null tag included, so
        // bind cannot wrap a view from another layout.
        if (!"layout/libcredit_fragment_identity_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentIdentityUpgradeBinding(bindingComponent, view);
    }
}
