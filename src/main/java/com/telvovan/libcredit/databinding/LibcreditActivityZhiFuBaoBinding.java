/*
 * Holds references to the views of the authorize layout and wires the authorize button's clicks to
 * the activity variable. setActivity stores the activity, sets dirty bit 0x1 under the lock and
 * requests a rebind. invalidateAll sets 0x2 instead, and executeBindings acts when either bit is
 * present (mask 0x3). The button uses a single OnClickListenerImpl that is reused across rebinds,
 * with its target activity swapped on each pass.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.ZhiFuBao.ZhiFuBaoActivity;

public class LibcreditActivityZhiFuBaoBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_agree is located by id, and it lands in slot 2; slot 0 is the root and slot 1 the
     * button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_agree, 2);
    }
    // views
    @NonNull
    public final android.widget.Button btnAuthorize;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final TextView tvAgree;
    // variables
    @Nullable
    private ZhiFuBaoActivity mActivity;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps root into 3 slots, clears the tags on the root and the button, and leaves tvAgree
     * untouched. mDirtyFlags begins at -1, then invalidateAll narrows it to 0x2 and schedules the
     * first pass.
     */
    public LibcreditActivityZhiFuBaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnAuthorize = (Button) bindings[1];
        this.btnAuthorize.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAgree = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, dropping a pending 0x1. The 0x3 mask in executeBindings
     * covers both bits, so the listener is still bound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has taken the flags and reset them to 0.
     */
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
     * Accepts only variable id 43 and casts the value to the activity type; every other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setActivity((ZhiFuBaoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same activity again still marks bit 0x1 and queues another rebind, because old
     * and new values are never compared.
     */
    public void setActivity(@Nullable ZhiFuBaoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public ZhiFuBaoActivity getActivity() {
        return mActivity;
    }

    /**
     * No observable fields are registered (the super call passes 0), so this never has anything to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under one lock keeps a concurrent setActivity from being
        // lost; its bit simply waits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityOnClickListener = null;
        com.telvovan.libcredit.activity.ZhiFuBao.ZhiFuBaoActivity activityJavaLangObjectNullActivity = null;

        activityJavaLangObjectNullActivity = mActivity;

        // Example: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is created on the first pass, pointed at a and reused on later passes.
        if ((dirtyFlags & 0x3L) != 0 && activityJavaLangObjectNullActivity != null) {

                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                activityOnClickListener = mClickListener.setActivity(activityJavaLangObjectNullActivity);
        }

            // Also runs with a null activity, which removes the button's click handler because
            // activityOnClickListener is then null.
            if ((dirtyFlags & 0x3L) != 0) {
                this.btnAuthorize.setOnClickListener(activityOnClickListener);
            }
    }
    /**
     * Inflates with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static LibcreditActivityZhiFuBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityZhiFuBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditActivityZhiFuBaoBinding)DataBindingUtil
           .inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_activity_zhi_fu_bao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditActivityZhiFuBaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind so the tag check still runs.
     */
    @NonNull
    public static LibcreditActivityZhiFuBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_activity_zhi_fu_bao, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditActivityZhiFuBaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries this layout's marker tag; a null tag fails
     * the check as well.
     */
    @NonNull
    public static LibcreditActivityZhiFuBaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/libcredit_activity_zhi_fu_bao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditActivityZhiFuBaoBinding(bindingComponent, view);
    }

    /**
     * Forwards the button's clicks, along with the clicked view, to the activity's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ZhiFuBaoActivity activity;

        /**
         * Swaps the target in place, so one instance serves every rebind.
         */
        public OnClickListenerImpl setActivity(ZhiFuBaoActivity activity) {
            this.activity = activity;
            // no listener without an activity
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): variable.activity
        flag 1 (0x2L): null
    flag mapping end*/
}
