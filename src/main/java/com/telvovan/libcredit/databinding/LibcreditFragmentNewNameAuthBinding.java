/*
 * Binds the libcredit_fragment_new_name_auth layout, a root linear layout around one frame
 * container, to typed fields and holds a fragment reference. A static table maps view ids to slots
 * in the array mapBindings returns, and the constructor casts those slots into fields. It then
 * tags the root with this binding and marks everything dirty. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the object's lock, but executeBindings only clears
 * the flags and writes nothing to the views. Every static inflate and bind factory ends in the
 * constructor, either directly or through DataBindingUtil.
 */
package com.telvovan.libcredit.databinding;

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
import android.widget.LinearLayout;

import com.telvovan.fastloan.R;
import com.telvovan.libcredit.fragment.newAuthName.NewNameAuthFragment;

public class LibcreditFragmentNewNameAuthBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root view, so the
     * frame container gets slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flContentFragment;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this); invalidateAll stores 2
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @Nullable
    private NewNameAuthFragment mFragment;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fl_content_fragment_new_name_auth, 1);
    }

    public LibcreditFragmentNewNameAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll below narrows the value to 2; either way
        // hasPendingBindings reports true from construction onward.
        this.mDirtyFlags = -1L;
        // Walks the view tree under root into an array of 2 slots: index 0 for the root layout and
        // index 1 for the view whose id sViewsWithIds maps to 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flContentFragment = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which is how DataBindingUtil.getBinding later
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Asks the base class to run executeBindings later rather than at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id changes nothing and returns false. A value
        // of the wrong type fails the cast with a ClassCastException.
        if (26 == variableId) {
            setFragment((NewNameAuthFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested, so the views do
     * not change because of it.
     */
    public void setFragment(@Nullable NewNameAuthFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Nullable
    public NewNameAuthFragment getFragment() {
        return this.mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock as invalidateAll; no view is written, so
        // the views keep what the layout XML gave them.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibcreditFragmentNewNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentNewNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditFragmentNewNameAuthBinding) DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_new_name_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentNewNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentNewNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so attachToRoot is false and no parent layout params are
        // applied, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.libcredit_fragment_new_name_auth, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentNewNameAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentNewNameAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and the _0 suffix is accepted. A view
        // inflated from any other layout ends in the RuntimeException, with its actual tag in the
        // message.
        if ("layout/libcredit_fragment_new_name_auth_0".equals(view.getTag())) {
            return new LibcreditFragmentNewNameAuthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
