/*
 * Gives code direct references to the avatar image and the two text views of one header layout,
 * looked up once when the binding is built. Every static inflate and bind overload ends in the
 * constructor, either by inflating the layout or by wrapping a root that is already inflated. The
 * constructor finds the views and schedules one rebind. No variables are bound here, so the dirty
 * flag only records whether that scheduled pass has run, and callers fill the views through the
 * public fields.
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

public class ViewLoginUsericonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final ImageView ivAvatar;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvName;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long dirtyFlags = -1l;

    static {
        sViewsWithIds.put(R.id.iv_user_icon, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
    }

    public ViewLoginUsericonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // The size 4 is the root plus the three mapped ids; if an id is absent from the inflated
        // layout, its slot stays null and so does the matching field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the root has been captured, and setRootTag then links the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        
        
        setRootTag(root);
        // Sets the dirty bit and asks for the first executeBindings pass, so hasPendingBindings is
        // true until that pass runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the pending bits under the lock; with nothing bound there are no
        // view updates, but afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewLoginUsericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLoginUsericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewLoginUsericonBinding)DataBindingUtil.inflate(inflater, R.layout.view_login_usericon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewLoginUsericonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLoginUsericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached; the caller must add it to a hierarchy.
        return bind(inflater.inflate(R.layout.view_login_usericon, null, false), bindingComponent);
    }
    @NonNull
    public static ViewLoginUsericonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLoginUsericonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout was built with; a view from another layout, or
        // one with no tag, fails here instead of at a cast later.
        if (!"layout/view_login_usericon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLoginUsericonBinding(bindingComponent, view);
    }
    
}
