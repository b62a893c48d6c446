/*
 * Binds the view_share_dialog layout: a root LinearLayout and eight TextViews for the share
 * options, a cancel entry and a title, exposed as public fields. Callers get an instance from one
 * of the inflate methods or from bind, which requires the view's layout tag to match this layout
 * before the constructor runs. The constructor asks mapBindings for a nine-slot array and casts
 * each id-mapped slot to its TextView. There are no layout variables, so the dirty flags only say
 * whether a rebind is waiting, and executeBindings merely resets them.
 */
package com.zalbelor.commonreslib.databinding;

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

import com.zalbelor.commonreslib.R;

public class ViewShareDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvFuzhi;
    @NonNull
    public final TextView tvPengyouquan;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvQqzone;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvSms;
    @NonNull
    public final TextView tvWeixin;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Slot numbers follow the insertion order here, 1 for tv_share through 8 for tv_cancel,
        // with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_share, 1);
        sViewsWithIds.put(R.id.tv_weixin, 2);
        sViewsWithIds.put(R.id.tv_pengyouquan, 3);
        sViewsWithIds.put(R.id.tv_qq, 4);
        sViewsWithIds.put(R.id.tv_qqzone, 5);
        sViewsWithIds.put(R.id.tv_sms, 6);
        sViewsWithIds.put(R.id.tv_fuzhi, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
    }

    public ViewShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll replaces them with the single flag this binding uses.
        this.mDirtyFlags = -1;
        // Nine slots: the root plus the eight ids put into sViewsWithIds above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Fields are filled by slot index, not in declaration order: tvCancel comes from slot 8
        // because tv_cancel was mapped eighth, and tvShare from slot 1.
        this.tvCancel = (TextView) bindings[8];
        this.tvFuzhi = (TextView) bindings[7];
        this.tvPengyouquan = (TextView) bindings[3];
        this.tvQq = (TextView) bindings[4];
        this.tvQqzone = (TextView) bindings[5];
        this.tvShare = (TextView) bindings[1];
        this.tvSms = (TextView) bindings[6];
        this.tvWeixin = (TextView) bindings[2];
        // Associates this binding with the root view after the root's own tag has been cleared.
        this.setRootTag(root);
        // Marks the binding pending and requests a rebind, so executeBindings runs once even
        // though it has nothing to set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit suffices because nothing in the layout is bound to data.
            this.mDirtyFlags = 1;
        }

        // requestRebind schedules executeBindings, where the flags are cleared.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has reset the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set; the value is discarded because the
        // layout declares no variables.
        boolean
        variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing observed can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the lock, which ends the pending state; there
            // are no expressions to evaluate afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;


        }
    }

    @NonNull
    public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this type; attachToRoot decides whether
        // the view joins root.
        return (ViewShareDialogBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.view_share_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes through bind so the layout tag is still
        // checked.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.view_share_dialog, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewShareDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShareDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a null tag, throws instead of being
        // bound with the wrong fields.
        if (!"layout/view_share_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ViewShareDialogBinding(bindingComponent, view);
        }
    }
}
