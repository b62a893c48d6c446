/*
 * Binds the views of the micron_activity_apply_limit layout to typed fields, so callers reach them
 * without findViewById. The static VIEW_ID_MAP gives each view id a slot in the array that
 * mapBindings fills from the view tree, and the constructor casts each slot into its field. The
 * layout declares no variables, so the dirty flags only track whether a rebind is pending, and
 * executeBindings sets no view property. Every inflate and bind path ends in the constructor,
 * after bind checks the root's tag.
 */
package com.telvovan.modulemicronloan.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulemicronloan.R;

public class MicronActivityApplyLimitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1L sets every bit, so a new binding starts dirty. invalidateAll narrows it to 1 and
     * executeBindings clears it to 0; hasPendingBindings is true for any non-zero value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout flContentAuth;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivLine2;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvApplyFaceAuth;
    @NonNull
    public final TextView tvApplyIdcardAuth;
    @NonNull
    public final TextView tvApplyInfoAuth;
    static {
        // Slots start at 1 because slot 0 holds the root LinearLayout read in the constructor.
        // Nine ids plus the root give the array size of 10 used below.
        VIEW_ID_MAP.put(R.id.tv_1, 1);
        VIEW_ID_MAP.put(R.id.iv_line1, 2);
        VIEW_ID_MAP.put(R.id.tv_2, 3);
        VIEW_ID_MAP.put(R.id.iv_line2, 4);
        VIEW_ID_MAP.put(R.id.tv_3, 5);
        VIEW_ID_MAP.put(R.id.tv_apply_idcard_auth, 6);
        VIEW_ID_MAP.put(R.id.tv_apply_face_auth, 7);
        VIEW_ID_MAP.put(R.id.tv_apply_info_auth, 8);
        // This id and the layout used by inflate come from com.telvovan.fastloan.R, not this
        // module's R.
        VIEW_ID_MAP.put(com.telvovan.fastloan.R.id.fl_content_auth, 9);
    }

    public MicronActivityApplyLimitBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        // The size must be at least the highest slot in VIEW_ID_MAP plus one; a new id with a
        // higher slot needs this number raised.
        Object[] bindings = mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEW_ID_MAP);
        this.flContentAuth = (FrameLayout) bindings[9];
        this.ivLine1 = (ImageView) bindings[2];
        this.ivLine2 = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the view.
        this.rootLayout.setTag(null);
        this.tv1 = (TextView) bindings[1];
        this.tv2 = (TextView) bindings[3];
        this.tv3 = (TextView) bindings[5];
        this.tvApplyFaceAuth = (TextView) bindings[7];
        this.tvApplyIdcardAuth = (TextView) bindings[6];
        this.tvApplyInfoAuth = (TextView) bindings[8];
        setRootTag(view);
        // Marks the binding dirty and schedules a rebind, even though executeBindings has nothing
        // to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
        // Accepts any id and ignores the value; the layout has no variables to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset under the lock, but no view property depends on them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MicronActivityApplyLimitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityApplyLimitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // With a parent, DataBindingUtil.inflate uses the parent's layout params and attaches only
        // when attachToRoot is true.
        return (MicronActivityApplyLimitBinding) DataBindingUtil.inflate(layoutInflater, com.telvovan.fastloan.R.layout.micron_activity_apply_limit, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static MicronActivityApplyLimitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityApplyLimitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Without a parent, the view is inflated unattached and handed to bind, which runs the tag
        // check.
        return bind(layoutInflater.inflate(com.telvovan.fastloan.R.layout.micron_activity_apply_limit, null, false), dataBindingComponent);
    }

    @NonNull
    public static MicronActivityApplyLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityApplyLimitBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Only a root carrying exactly this tag string is accepted. Any other tag, or none, throws
        // a RuntimeException that reports the tag found.
        if ("layout/micron_activity_apply_limit_0".equals(view.getTag())) {
            return new MicronActivityApplyLimitBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
