/*
 * Binds a fast-borrow completion layout to two variables: a date string shown in the title text,
 * and a FastBorrowOKActivity that receives clicks from the confirm and cancel buttons. The static
 * bind and inflate factories check or inflate the layout and build the binding. Its constructor
 * picks views out of the bindings array and schedules a full rebind. Setters store a value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under
 * the object lock and updates only the views whose bits are set. Bit 1 is the date, bit 2 the
 * activity and bit 4 a full invalidation.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.FastBorrowOK.FastBorrowOKActivity;
import com.zalbelor.commonreslib.utils.DatabindingUtils;

public class MicronActivityFastBorrowCompleteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final Button btnJiaji;
    @NonNull
    public final LinearLayout llFailed;
    @NonNull
    public final LinearLayout llJiaji;
    @NonNull
    public final LinearLayout llOk;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvServerMobile;
    /**
     * Guarded by synchronizing on this binding; zero means nothing is waiting to be bound.
     */
    private long mDirtyFlags;
    @Nullable
    private String date;
    /**
     * Created on the first bind that has a non-null activity and reused after that, so a later
     * activity change retargets this one listener.
     */
    private MicronActivityFastBorrowCompleteBinding.OnClickListenerImpl clickListener;
    @Nullable
    private FastBorrowOKActivity activity;

    public MicronActivityFastBorrowCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no variable fields are observed, which is why onFieldChange never triggers a
        // rebind.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 12 slots: slots 4 to 11 come from the id map in the static block, and slots 0 to 3
        // are the views whose tags are cleared below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap);
        this.btnConfirm = (Button)bindings[3];
        this.btnConfirm.setTag((Object)null);
        this.btnCancel = (Button)bindings[1];
        this.btnCancel.setTag((Object)null);
        this.ivBanner = (ImageView)bindings[6];
        this.btnJiaji = (Button)bindings[10];
        this.llFailed = (LinearLayout)bindings[4];
        this.llJiaji = (LinearLayout)bindings[11];
        this.llOk = (LinearLayout)bindings[7];
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag((Object)null);
        this.tvTitle = (TextView)bindings[2];
        this.tvTitle.setTag((Object)null);
        this.tvNote = (TextView)bindings[9];
        this.tvError = (TextView)bindings[5];
        this.tvServerMobile = (TextView)bindings[8];
        this.setRootTag(root);
        // Replaces the -1 start value with just the invalidate bit and schedules the first pass,
        // so the title and listeners are set even if no variable is ever supplied.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks used by executeBindings (6 and 5), so this bit alone
            // refreshes the listeners and the title.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable was not applied.
        if (52 == variableId) {
            this.setDate((String)variable);
        } else if (21 == variableId) {
            this.setActivity((FastBorrowOKActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDate(@Nullable String date) {
        this.date = date;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Nullable
    public String getDate() {
        return this.date;
    }

    public void setActivity(@Nullable FastBorrowOKActivity activity) {
        this.activity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public FastBorrowOKActivity getActivity() {
        return this.activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String date = this.date;
        OnClickListenerImpl activityJavaLangObjectNull = null;
        FastBorrowOKActivity activity = this.activity;
        // flag 2: activity changed, flag 1: date changed
        if ((dirtyFlags & 6L) != 0L && activity != null) {
            if (this.clickListener == null) {
                this.clickListener = new OnClickListenerImpl();
            }

            // Returns the listener itself because activity is non-null here; when the activity was
            // cleared this block is skipped and the local stays null.
            activityJavaLangObjectNull = this.clickListener.setActivity(activity);
        }

        // Also runs for a null activity, so clearing it detaches both buttons: flags 2 with a null
        // activity sets a null listener on each.
        if ((dirtyFlags & 6L) != 0L) {
            this.btnConfirm.setOnClickListener(activityJavaLangObjectNull);
            this.btnCancel.setOnClickListener(activityJavaLangObjectNull);
        }

        // Mask 5 combines the date bit 1 and the invalidate bit 4. For example, setDate leaves
        // flags 1: 1 & 5 is nonzero, so the title is rebound, while 1 & 6 is zero, so the
        // listeners are untouched.
        if ((dirtyFlags & 5L) != 0L) {
            DatabindingUtils.bindText(this.tvTitle, date);
        }

    }

    @NonNull
    public static MicronActivityFastBorrowCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MicronActivityFastBorrowCompleteBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.micron_activity_fast_borrow_complete, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MicronActivityFastBorrowCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the result through
        // bind.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.micron_activity_fast_borrow_complete, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static MicronActivityFastBorrowCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MicronActivityFastBorrowCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws with the tag it actually carried.
        if (!"layout/micron_activity_fast_borrow_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MicronActivityFastBorrowCompleteBinding(bindingComponent, view);
        }
    }

    // maps view ids to their index in the bindings array
    static {
        // No included layouts, so only these id entries and the tagged views feed mapBindings.
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_failed, 4);
        viewIdMap.put(R.id.tv_error, 5);
        viewIdMap.put(R.id.iv_banner, 6);
        viewIdMap.put(R.id.ll_OK, 7);
        viewIdMap.put(com.telvovan.fastloan.R.id.tv_server_mobile, 8);
        viewIdMap.put(R.id.textView8, 9);
        viewIdMap.put(R.id.iv_jiaji, 10);
        viewIdMap.put(R.id.ll_jiaji, 11);
    }

    /**
     * One instance serves both buttons, passing the clicked view along to the activity's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private FastBorrowOKActivity activity;

        public OnClickListenerImpl() {
        }

        public MicronActivityFastBorrowCompleteBinding.OnClickListenerImpl setActivity(FastBorrowOKActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Installed only after setActivity received a non-null activity.
            activity.onClick(view);
        }
    }
}
