/*
 * Connects a fourteen-slot face-check layout to an ApplyFaceAuthFragmentRH so that taps on five
 * views reach that fragment's onClick. The constructor fills the view fields from mapBindings and
 * calls invalidateAll. setFragment stores the fragment, sets bit 0x1 and asks for a rebind.
 * executeBindings takes the pending bits under the lock, clears them, and points one reusable
 * listener at the fragment. It installs that listener, or null when no fragment is set, on each of
 * the five views. The inflate and bind factories create instances, and bind throws when the root's
 * tag belongs to a different layout.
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.fragment.ronghui.ApplyFaceAuthFragmentRH;

public class LibcreditFragmentApplyFaceAuthRhBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final Button btnRetry;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    public final Button btnStart;
    @NonNull
    public final Button btnNext;
    private OnClickListenerImpl clickListener;
    @Nullable
    private ApplyFaceAuthFragmentRH fragment;
    @NonNull
    public final TextView tvErrorTip;
    @NonNull
    public final LinearLayout llFaceFail;
    @NonNull
    public final LinearLayout llFaceError;
    @NonNull
    public final TextView tvFaceRetry;
    @NonNull
    public final LinearLayout llFaceUploading;
    @NonNull
    public final TextView tvErrorCode;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout llFaceStart;
    @NonNull
    public final LinearLayout llFaceSuccess;

    static {
        includedLayouts = null;
        // Lists only the views found by id, at indices 6 to 13. Indices 0 to 5 come from binding
        // tags and are read in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_face_success, 6);
        viewIdMap.put(R.id.tv_auto_go, 7);
        viewIdMap.put(R.id.ll_face_start, 8);
        viewIdMap.put(R.id.ll_face_loading, 9);
        viewIdMap.put(R.id.indeterminate_horizontal_progress, 10);
        viewIdMap.put(R.id.ll_face_fail, 11);
        viewIdMap.put(R.id.tv_face_no_pass_warn, 12);
        viewIdMap.put(R.id.tv_face_failed, 13);
    }

    /**
     * Starts with every bit set, so a pass counts as pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public LibcreditFragmentApplyFaceAuthRhBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root ScrollView, 1 to 5 are the tagged clickable views, and 6 to 13 come
        // from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        tvCountdown = (TextView) bindings[7];
        btnRetry = (Button) bindings[5];
        // Once a tagged view is mapped, its binding tag is removed. The id-mapped views are not
        // touched.
        btnRetry.setTag(null);
        tvErrorTip = (TextView) bindings[13];
        llFaceError = (LinearLayout) bindings[2];
        llFaceError.setTag(null);
        tvFaceRetry = (TextView) bindings[3];
        tvFaceRetry.setTag(null);
        llFaceUploading = (LinearLayout) bindings[9];
        tvErrorCode = (TextView) bindings[12];
        progressBar = (ProgressBar) bindings[10];
        btnStart = (Button) bindings[1];
        btnStart.setTag(null);
        llFaceStart = (LinearLayout) bindings[8];
        btnNext = (Button) bindings[4];
        btnNext.setTag(null);
        llFaceSuccess = (LinearLayout) bindings[6];
        rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        llFaceFail = (LinearLayout) bindings[11];
        // Records this binding on the root view so that DataBindingUtil can retrieve it from that
        // view.
        setRootTag(root);
        // Requests the first pass. With no fragment yet, every listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x2. It is covered by the 0x3 mask in
            // executeBindings, so it causes the same listener wiring as a fragment change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example after setFragment and before its rebind has
            // run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 7 is the only one handled. Other ids return false and change nothing.
        if (7 == variableId) {
            setFragment((ApplyFaceAuthFragmentRH) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ApplyFaceAuthFragmentRH Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property id 7, the same id that setVariable handles, to callbacks registered on
        // this binding.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ApplyFaceAuthFragmentRH getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were reserved in the super call, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing the bits together under the lock means a concurrent setFragment
            // sets new bits and triggers its own pass.
            this.dirtyFlags = 0;
        }
        ApplyFaceAuthFragmentRH fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener_r1 = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // When the fragment is null the local listener stays null, and the setters below
            // detach click handling from the five views.
            if (fragment != null) {
                // read fragment::onClick
                if (clickListener == null) {
                    // The listener is allocated only once and kept in clickListener; later passes
                    // reuse it with a new target.
                    fragmentOnClickAndroidViewViewOnClickListener_r1 = new OnClickListenerImpl();
                    clickListener = fragmentOnClickAndroidViewViewOnClickListener_r1;
                } else {
                    fragmentOnClickAndroidViewViewOnClickListener_r1 = clickListener;
                }
                // setValue returns the listener itself here because fragment is known to be
                // non-null.
                fragmentOnClickAndroidViewViewOnClickListener_r1 = fragmentOnClickAndroidViewViewOnClickListener_r1.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes to all five views, so the fragment's onClick has to branch on
            // the view argument.
            this.btnRetry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.llFaceError.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.tvFaceRetry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.btnStart.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.btnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
        }
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthRhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthRhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding for the new root and
        // attaches to root only when attachToRoot is true.
        return (LibcreditFragmentApplyFaceAuthRhBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_apply_face_auth_rh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthRhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthRhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then lets bind check the tag and construct the
        // binding.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_apply_face_auth_rh, null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthRhBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthRhBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the root was not inflated
        // from this layout.
        if (!"layout/libcredit_fragment_apply_face_auth_rh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentApplyFaceAuthRhBinding(bindingComponent, view);
    }
    /**
     * A single reusable click handler whose target fragment is swapped through setValue on each
     * pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ApplyFaceAuthFragmentRH value;
        public OnClickListenerImpl setValue(ApplyFaceAuthFragmentRH value) {
            this.value = value;
            // Gives back null for a null fragment, so the result can be installed directly and
            // clears any handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view on to the fragment's onClick.
            this.value.onClick(view); 
        }
    }
}
