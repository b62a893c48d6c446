/*
 * Binds a fourteen-view face-check layout to a fragment, so that five of its views pass their taps
 * on to that fragment. The constructor maps the inflated tree into fixed slots, fills the public
 * view fields and requests a first pass. Setting the fragment marks a dirty bit and requests
 * another pass. Each pass in executeBindings copies and clears the bits under the object lock. It
 * then attaches one shared listener, or null when no fragment is set, to every clickable view. The
 * static inflate and bind methods create the binding, and bind rejects a root whose tag does not
 * match this layout.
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
import com.telvovan.libcredit.fragment.newAuthName.applyFaceAuth.ApplyFaceAuthFragment;

public class LibcreditFragmentApplyFaceAuthBinding extends ViewDataBinding {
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
    private ApplyFaceAuthFragment fragment;
    @NonNull
    public final TextView tvFailTip;
    @NonNull
    public final LinearLayout layoutFail;
    @NonNull
    public final LinearLayout layoutLicenseError;
    @NonNull
    public final TextView tvFaceRetry;
    @NonNull
    public final LinearLayout layoutUploading;
    @NonNull
    public final TextView tvErrorCode;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout layoutStart;
    @NonNull
    public final LinearLayout layoutSuccess;

    static {
        includedLayouts = null;
        // Maps id-only views to their slot in the array that mapBindings returns, filling slots 6
        // to 13. Slots 0 to 5 are not listed here because they are found through binding tags.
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
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public LibcreditFragmentApplyFaceAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots, one per exposed view, with index 0 holding the root ScrollView.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        tvCountdown = (TextView) bindings[7];
        btnRetry = (Button) bindings[5];
        // Tagged views have their binding tag cleared once mapped. Views taken by id in slots 6 to
        // 13 keep their tags.
        btnRetry.setTag(null);
        tvFailTip = (TextView) bindings[13];
        layoutLicenseError = (LinearLayout) bindings[2];
        layoutLicenseError.setTag(null);
        tvFaceRetry = (TextView) bindings[3];
        tvFaceRetry.setTag(null);
        layoutUploading = (LinearLayout) bindings[9];
        tvErrorCode = (TextView) bindings[12];
        progressBar = (ProgressBar) bindings[10];
        btnStart = (Button) bindings[1];
        btnStart.setTag(null);
        layoutStart = (LinearLayout) bindings[8];
        btnNext = (Button) bindings[4];
        btnNext.setTag(null);
        layoutSuccess = (LinearLayout) bindings[6];
        rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        layoutFail = (LinearLayout) bindings[11];
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Marks everything dirty and requests the first pass. That pass runs with no fragment set,
        // so it installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. executeBindings tests it together with the fragment bit
            // through the 0x3 mask, so either bit rewires all five listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, for example right after setFragment sets 0x1
            // and before the requested rebind runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not taken.
        if (6 == variableId) {
            setFragment((ApplyFaceAuthFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ApplyFaceAuthFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks on this binding with id 6, the same id that setVariable
        // accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ApplyFaceAuthFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observable slots, so no field can report a change
        // and false is always returned.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a setFragment call during
            // this pass sets a fresh bit and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApplyFaceAuthFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener_r1 = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With no fragment the listener stays null, so the setters below remove any earlier
            // click handling from all five views.
            if (fragment != null) {
                // read fragment::handleClick
                if (clickListener == null) {
                    // One listener object is created on the first pass and reused on later passes;
                    // only its target fragment changes.
                    fragmentOnClickAndroidViewViewOnClickListener_r1 = new OnClickListenerImpl();
                    clickListener = fragmentOnClickAndroidViewViewOnClickListener_r1;
                } else {
                    fragmentOnClickAndroidViewViewOnClickListener_r1 = clickListener;
                }
                // For a non-null fragment, setValue returns the same instance, so this keeps the
                // reused listener.
                fragmentOnClickAndroidViewViewOnClickListener_r1 = fragmentOnClickAndroidViewViewOnClickListener_r1.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share one listener, so handleClick must tell them apart by the view
            // it receives.
            this.btnRetry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.layoutLicenseError.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.tvFaceRetry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.btnStart.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
            this.btnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener_r1);
        }
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds this
        // binding from the resulting root view.
        return (LibcreditFragmentApplyFaceAuthBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_fragment_apply_face_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the detached root to bind for
        // the tag check.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_fragment_apply_face_auth, null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditFragmentApplyFaceAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's expected tag. A root from any other layout fails here
        // with a RuntimeException showing the tag it actually had.
        if (!"layout/libcredit_fragment_apply_face_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentApplyFaceAuthBinding(bindingComponent, view);
    }
    /**
     * Holds the fragment that taps are forwarded to. The binding keeps one instance and retargets
     * it with setValue instead of allocating a new one on each pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ApplyFaceAuthFragment value;
        public OnClickListenerImpl setValue(ApplyFaceAuthFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each tap, together with the tapped view, to the fragment's handleClick.
            this.value.handleClick(view); 
        }
    }
}
