package com.telvovan.login.databinding;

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

import com.telvovan.login.R;

/**
 * Binds the wd_fragment_imagecode_verify layout: image captcha dialog.
 * There are no variables or expressions.
 */
public class WdFragmentImagecodeVerifyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final EditText etImageCode;
    @NonNull
    public final ImageView ivImageCode;
    @NonNull
    public final TextView tvConfirm;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Slot numbers index the array mapBindings returns; slot 0 is the root, so there are five
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_image_code, 2);
        sViewsWithIds.put(R.id.iv_image_code, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public WdFragmentImagecodeVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is dirty until invalidateAll sets the one flag this layout uses.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag bind() checks for; setRootTag below then ties this binding to the root.
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.etImageCode = (EditText) bindings[2];
        this.ivImageCode = (ImageView) bindings[3];
        this.tvConfirm = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag is enough: there are no variables or expressions to track.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, as none are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update; clearing the flags is the whole pass and ends
        // hasPendingBindings.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WdFragmentImagecodeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdFragmentImagecodeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WdFragmentImagecodeVerifyBinding>inflate(inflater, R.layout.wd_fragment_imagecode_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WdFragmentImagecodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdFragmentImagecodeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.wd_fragment_imagecode_verify, null, false), bindingComponent);
    }

    @NonNull
    public static WdFragmentImagecodeVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WdFragmentImagecodeVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view of another layout, or for one already bound, whose tag was cleared to
        // null.
        if (!"layout/wd_fragment_imagecode_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WdFragmentImagecodeVerifyBinding(bindingComponent, view);
    }
}
