/*
 * Binds a layout made of a root LinearLayout and three text views to typed fields, after checking
 * through the view tag that the view was inflated from the matching layout. The constructor reads
 * each view from the slot array that mapBindings fills from the id map. A single dirty bit marks a
 * pending rebind. With no variables or observed fields, executeBindings only clears that bit, so
 * the class acts as a typed holder for the views.
 */
package com.telvovan.modulebaiduai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulebaiduai.R;

public class ViewChatExitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included, so slots come only from the root and the id map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_deal, btn_undeal and btn_exit take slots 1, 2 and 3 in turn, which is why the
        // constructor reads btnUndeal from 2 and btnExit from 3.
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.btn_deal, 1);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.btn_undeal, 2);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.btn_exit, 3);
    }

    @NonNull
    public final TextView btnDeal;
    @NonNull
    public final TextView btnExit;
    @NonNull
    public final TextView btnUndeal;
    /**
     * Holds 1 while a rebind is pending and 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ViewChatExitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are reserved.
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 plus the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.btnDeal = (TextView) bindings[1];
        this.btnExit = (TextView) bindings[3];
        this.btnUndeal = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag, which bind has already checked.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 in place of the initial all-bits value and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ViewChatExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChatExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.telvovan.fastloan.R, while the view ids above come from
        // com.telvovan.modulebaiduai.R, so both classes must describe the same layout.
        return (ViewChatExitBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.view_chat_exit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewChatExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChatExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation without a parent is followed by bind, so the layout tag is still verified.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.view_chat_exit, null, false), bindingComponent);
    }

    @NonNull
    public static ViewChatExitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChatExitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null or different tag throws, because the constructor's casts depend on
        // this layout's view tree.
        if ("layout/view_chat_exit_0".equals(view.getTag())) {
            return new ViewChatExitBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier flag value is replaced by the single pending bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a rebind pass clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass binds no values and only marks the binding as up to date.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
