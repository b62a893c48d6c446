/*
 * Binds the layout shown to a user who is not logged in: an icon image, a login text view and the
 * root LinearLayout, which is public here. Static inflate and bind overloads either inflate that
 * layout or check the tag on an existing root, and then construct the binding, which resolves the
 * views once through mapBindings. With no bound variables, the dirty flag only says whether the
 * rebind requested at construction has run. Click handling and text are left to callers, who work
 * through the public fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;

public class ViewUnloginUsericonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final ImageView ivUserIcon;
    /**
     * Sends the two child ids to slots 1 and 2 of the mapped array; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvLogin;

    /**
     * All bits are set at first, so the binding is pending even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1l;

    static {
        sViewsWithIds.put(R.id.iv_user_icon, 1);
        sViewsWithIds.put(R.id.tv_login, 2);
    }

    public ViewUnloginUsericonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // The size 3 covers the root and both mapped ids; a missing id leaves its slot, and
        // therefore its field, null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivUserIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's tag after lookup, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.tvLogin = (TextView) bindings[2];
        
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for "rebind everything", since this layout has no variables of
                // its own.
                dirtyFlags = 0x1l;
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
        // There are no variables to accept, so every id returns true and the value is ignored.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and reset under the same lock that invalidateAll uses, so an
        // invalidation that arrives after this block sets the bit again for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewUnloginUsericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewUnloginUsericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewUnloginUsericonBinding)DataBindingUtil.inflate(inflater, R.layout.view_unlogin_usericon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewUnloginUsericonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewUnloginUsericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is not attached and has no parent layout params; attaching it is left to the
        // caller.
        return bind(inflater.inflate(R.layout.view_unlogin_usericon, null, false), bindingComponent);
    }
    @NonNull
    public static ViewUnloginUsericonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewUnloginUsericonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's tag, including a null tag, by
        // throwing before a binding is built.
        if (!"layout/view_unlogin_usericon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewUnloginUsericonBinding(bindingComponent, view);
    }
    
}
