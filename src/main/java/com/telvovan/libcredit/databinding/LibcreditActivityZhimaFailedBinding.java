/*
 * Holds references to the views of the failure layout and connects the retry button's clicks to
 * the activity variable. setActivity stores the activity, sets dirty bit 0x1 under the object lock
 * and requests a rebind. invalidateAll sets 0x2, and executeBindings handles either bit through
 * the mask 0x3. The two text views are only exposed as fields, and nothing here writes to them. A
 * single OnClickListenerImpl is reused across rebinds and retargeted on each pass.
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
import com.telvovan.libcredit.activity.ZhiMaFailedActivity;

public class LibcreditActivityZhimaFailedBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_reason and tv_server_mobile are located by id in slots 2 and 3; slot 0 is the root and
     * slot 1 the retry button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reason, 2);
        sViewsWithIds.put(R.id.tv_server_mobile, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnRetry;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvServerMobile;
    // variables
    @Nullable
    private ZhiMaFailedActivity mActivity;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps root into 4 slots; only the root and the button have tags to clear. mDirtyFlags starts
     * at -1 until invalidateAll sets it to 0x2 and schedules the first pass.
     */
    public LibcreditActivityZhimaFailedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnRetry = (Button) bindings[1];
        this.btnRetry.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvReason = (TextView) bindings[2];
        this.tvServerMobile = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending 0x1 with 0x2. Both bits fall within the 0x3 mask, so the listener is
     * rebound either way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while a dirty bit is waiting; executeBindings resets the flags to 0 when it starts.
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
     * Accepts only variable id 44 and casts the value to the activity type; any other id returns
     * false and leaves the binding as it was.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setActivity((ZhiMaFailedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 even when the same activity is passed again, so every call leads to another
     * rebind.
     */
    public void setActivity(@Nullable ZhiMaFailedActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public ZhiMaFailedActivity getActivity() {
        return mActivity;
    }

    /**
     * With 0 observable fields registered by the super call, there is never a field change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock the setters use, so a bit set during
        // this pass is kept for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvovan.libcredit.activity.ZhiMaFailedActivity activityJavaLangObjectNullActivity = null;
        OnClickListenerImpl activityOnClickListener = null;

        activityJavaLangObjectNullActivity = mActivity;

        // Example: with flags 0x2 from invalidateAll and no activity yet, the test fails, so no
        // listener is created and the button receives null below.
        if ((dirtyFlags & 0x3L) != 0 && activityJavaLangObjectNullActivity != null) {

                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                activityOnClickListener = mClickListener.setActivity(activityJavaLangObjectNullActivity);
        }

            // Runs whenever either bit is set, so clearing the activity removes the retry button's
            // click handler.
            if ((dirtyFlags & 0x3L) != 0) {
                this.btnRetry.setOnClickListener(activityOnClickListener);
            }
    }
    /**
     * Inflates with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static LibcreditActivityZhimaFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditActivityZhimaFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditActivityZhimaFailedBinding)DataBindingUtil
           .inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_activity_zhima_failed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditActivityZhimaFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and hands the view to bind, which applies the tag check.
     */
    @NonNull
    public static LibcreditActivityZhimaFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_activity_zhima_failed, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditActivityZhimaFailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException that reports the actual tag unless the view carries this layout's
     * marker tag; a null tag fails too.
     */
    @NonNull
    public static LibcreditActivityZhimaFailedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/libcredit_activity_zhima_failed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditActivityZhimaFailedBinding(bindingComponent, view);
    }

    /**
     * Sends each retry-button click, with the clicked view, to the activity's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ZhiMaFailedActivity activity;

        /**
         * Retargets the existing instance, so repeated rebinds keep one listener object.
         */
        public OnClickListenerImpl setActivity(ZhiMaFailedActivity activity) {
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
