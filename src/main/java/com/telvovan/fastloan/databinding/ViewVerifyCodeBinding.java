/*
 * Binds a verification code row: an input field, plus a clear icon, a refresh icon and a "get
 * code" text that all send clicks to one fragment. setFragment stores the fragment, sets a dirty
 * bit and requests a rebind. executeBindings then wraps the fragment in a reused
 * OnClickListenerImpl and sets it on the three clickable views. invalidateAll uses a second bit,
 * so either a new fragment or a full invalidation leads to the listeners being set again. Only the
 * input field is found by id; the other three are picked up in mapBindings along with the root.
 */
package com.telvovan.fastloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.zalbelor.intomoney.fragment.verifyCode.VerifyCodeFragment;

public class ViewVerifyCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final EditText etImageCode;
    @NonNull
    public final ImageView ivClear;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivRefreshCode;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvGetCode;

    /**
     * Bit 0x1 means the fragment changed and bit 0x2 means a full invalidation; it starts with all
     * bits set until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1l;

    @Nullable
    private VerifyCodeFragment fragment;
    /**
     * Created lazily and kept across rebinds, so switching fragments retargets the same listener
     * object instead of allocating a new one.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    static {
        // Only the edit field has an id entry, at slot 4; slots 1 to 3 are the clickable views,
        // which the constructor below clears the tags of after lookup.
        sViewsWithIds.put(R.id.et_image_code, 4);
    }

    public ViewVerifyCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // The size 5 is the root plus slots 1 to 4; any view that is not found leaves a null
        // field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etImageCode = (EditText) bindings[4];
        this.ivClear = (ImageView) bindings[1];
        this.ivClear.setTag(null);
        this.ivRefreshCode = (ImageView) bindings[2];
        this.ivRefreshCode.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGetCode = (TextView) bindings[3];
        this.tvGetCode.setTag(null);
        
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the invalidation bit, which is separate from the fragment bit 0x1;
                // executeBindings reacts to either through the mask 0x3.
                dirtyFlags = 0x2l;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 41 is the only one this layout accepts; any other id returns false so the
        // caller knows it was not applied.
        if (41 == variableId) {
            setFragment((VerifyCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable VerifyCodeFragment fragment) {
        // The field is written before the lock is taken; only the flag update is synchronized, and
        // the rebind request after it picks up the new value.
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        // Tells property observers that variable 41 changed, then schedules executeBindings
        // through the base class.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public VerifyCodeFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a setFragment that races with
            // this pass sets 0x1 again and causes one more pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        VerifyCodeFragment fragment = this.fragment;
    
        if ((dirtyFlags & 0x3l) != 0) {
            // With a null fragment the local listener stays null, so the setters below remove any
            // earlier click handlers from the three views.
            if (fragment != null) {
                // read fragment::onClick
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                // setFragment on the listener returns null for a null fragment and the listener
                // itself otherwise, so the result can go straight to setOnClickListener.
                fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setFragment(fragment);
            }
        }
        // Example: after setFragment following the first pass, the flags are 0x1, and 0x1 & 0x3 is
        // not 0, so all three views get the listener again.
        if ((dirtyFlags & 0x3l) != 0) {
        
            this.ivClear.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivRefreshCode.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvGetCode.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewVerifyCodeBinding)DataBindingUtil.inflate(inflater, R.layout.view_verify_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_verify_code, null, false), bindingComponent);
    }
    @NonNull
    public static ViewVerifyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewVerifyCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing root tag throws, so a binding is only built over this exact
        // layout.
        if (!"layout/view_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVerifyCodeBinding(bindingComponent, view);
    }
    /**
     * Passes every click on the three views to the fragment's onClick along with the clicked view;
     * the views can tell themselves apart by that argument.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VerifyCodeFragment value;
        public OnClickListenerImpl setFragment(VerifyCodeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the stored fragment directly; this works because executeBindings only sets
            // this listener on views when the fragment is not null.
            this.value.onClick(arg0); 
        }
    }
    
}
