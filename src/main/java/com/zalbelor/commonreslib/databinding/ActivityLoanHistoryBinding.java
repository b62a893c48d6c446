/*
 * Binds the loan history layout. The constructor pulls nine views out of the inflated tree, and
 * the single activity variable supplies one shared click listener for the back button and both
 * text views. Setters and invalidateAll only set bits in dirtyFlags and call requestRebind.
 * executeBindings later reads and clears those bits to decide what to reapply: bit 0x1 marks a new
 * activity and 0x2 a full rebind, so either one reattaches the listeners. The static inflate and
 * bind methods create an instance from a layout resource or from an existing view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.LoanHistory.LoanHistoryActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class ActivityLoanHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView historyText;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LoadMoreListViewContainer loadMoreContainer;
    @NonNull
    public final PtrClassicFrameLayout ptrFrame;
    @NonNull
    public final View filterView;
    @Nullable
    private LoanHistoryActivity activity;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    /**
     * Created on first use and then kept; a later activity is swapped in through init, so the
     * views keep the same listener object.
     */
    private OnClickListenerImpl clickListener;

    static {
        viewIdMap.put(R.id.rl_title, 5);
        viewIdMap.put(R.id.v_filter, 6);
        viewIdMap.put(R.id.listview_ptr_frame, 7);
        viewIdMap.put(R.id.listview, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding runs.
     */
    private long dirtyFlags = -1L;

    public ActivityLoanHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Nine slots: index 0 is the root layout and 1 to 8 are the child views read below. These
        // indexes must match viewIdMap and the layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap);
        this.backButton = (ImageView) bindings[1];
        // Tags are cleared only on the slots not filled through viewIdMap; the title layout,
        // filter view, list and refresh frame keep theirs.
        this.backButton.setTag(null);
        this.listView = (ListView) bindings[8];
        this.loadMoreContainer = (LoadMoreListViewContainer) bindings[4];
        this.loadMoreContainer.setTag(null);
        this.ptrFrame = (PtrClassicFrameLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[5];
        this.filterText = (TextView) bindings[3];
        this.filterText.setTag(null);
        this.historyText = (TextView) bindings[2];
        this.historyText.setTag(null);
        this.filterView = (View) bindings[6];
        // Stores this binding on the root view; invalidateAll then schedules the first pass, which
        // attaches the listeners.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so a pending 0x1 bit is dropped. This is harmless
            // because 0x2 alone already passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 87 is the binding variable id of the activity
        if (87 == variableId) {
            setActivity((LoanHistoryActivity) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable LoanHistoryActivity activity) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        // Only schedules the pass; the listeners change when executeBindings runs, not here.
        super.requestRebind();
    }

    @Nullable
    public LoanHistoryActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        LoanHistoryActivity activity = this.activity;

        if ((dirtyFlags & 0x3L) != 0) {
            {
                // With a null activity the local listener stays null, and the next block clears
                // the listeners of all three views. Example: setActivity(null) sets 0x1, and 0x1 &
                // 0x3 is nonzero, so each view gets setOnClickListener(null).
                if (activity != null) {
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    activityOnClickAndroidViewViewOnClickListener = clickListener.init(activity);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.filterText.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.historyText.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityLoanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoanHistoryBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.activity_loan_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then bind checks the root's layout tag
        // before wrapping it.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_loan_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoanHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, including a null tag, before the
        // constructor's casts could fail.
        if (!"layout/activity_loan_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoanHistoryBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoanHistoryActivity activity;
        /**
         * Returns null for a null activity so that no listener is attached, though the field is
         * still overwritten.
         */
        public OnClickListenerImpl init(LoanHistoryActivity value) {
            this.activity = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click from the three views goes to the same activity method, which must tell
            // them apart by the view argument.
            this.activity.onClick(arg0);
        }
    }
}
