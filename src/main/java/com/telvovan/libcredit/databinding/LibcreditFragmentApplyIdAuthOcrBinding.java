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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.fragment.newAuthName.applyIDAuthOCR.ApplyIDAuthOCRFragment;

/**
 * Binding for the ID-card OCR step: front and back scan panels (the front result shows backLayout, the back result frontLayout), the scan error row, the manual panel, the agreement text and the next button; clicks go to the fragment's onViewClicked.
 */
public class LibcreditFragmentApplyIdAuthOcrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ocr, 1);
        sViewsWithIds.put(R.id.ll_middle, 2);
        sViewsWithIds.put(R.id.ll_front_example, 3);
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.fl_front, 5);
        sViewsWithIds.put(R.id.iv_front, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.ll_back_example, 8);
        sViewsWithIds.put(R.id.front_layout, 9);
        sViewsWithIds.put(R.id.fl_back, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.ll_ocr_error, 12);
        sViewsWithIds.put(R.id.tv_ocr_retry, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.tv_moxie, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
    }
    // views
    @NonNull
    public final LinearLayout llOcr;
    @NonNull
    public final LinearLayout llMiddle;
    @NonNull
    public final LinearLayout llFrontExample;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final FrameLayout flFront;
    @NonNull
    public final ImageView ivFront;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llBackExample;
    @NonNull
    public final FrameLayout frontLayout;
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llOcrError;
    @NonNull
    public final TextView tvOcrRetry;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView tvMoxie;
    @NonNull
    public final Button btnNext;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ApplyIDAuthOCRFragment mFragment;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LibcreditFragmentApplyIdAuthOcrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the 16 id'd views plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llOcr = (LinearLayout) bindings[1];
        this.llMiddle = (LinearLayout) bindings[2];
        this.llFrontExample = (LinearLayout) bindings[3];
        this.backLayout = (FrameLayout) bindings[4];
        this.flFront = (FrameLayout) bindings[5];
        this.ivFront = (ImageView) bindings[6];
        this.llTop = (LinearLayout) bindings[7];
        this.llBackExample = (LinearLayout) bindings[8];
        this.frontLayout = (FrameLayout) bindings[9];
        this.flBack = (FrameLayout) bindings[10];
        this.ivBack = (ImageView) bindings[11];
        this.llOcrError = (LinearLayout) bindings[12];
        this.tvOcrRetry = (TextView) bindings[13];
        this.llBottom = (LinearLayout) bindings[14];
        this.tvMoxie = (TextView) bindings[15];
        this.btnNext = (Button) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Bit 0x1 belongs to the fragment, so a full pass
                // still reaches the listener code.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the fragment's variable id. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setFragment((ApplyIDAuthOCRFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable ApplyIDAuthOCRFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Sets only the fragment bit. notifyPropertyChanged(8) fires before the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public ApplyIDAuthOCRFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so this can be a fragment newer than the flags just
        // taken.
        ApplyIDAuthOCRFragment fragment = mFragment;
        OnClickListenerImpl clickListener = null;

        // 0x3 is the fragment bit 0x1 plus the full-rebind bit 0x2. A single listener object is
        // kept and pointed at the current fragment.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            if (mClickListener == null) {
                mClickListener = new OnClickListenerImpl();
            }
            clickListener = mClickListener.setValue(fragment);
        }
        // With a null fragment clickListener stays null, so all seven views lose their click
        // listeners rather than keeping an old one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llFrontExample.setOnClickListener(clickListener);
            this.flFront.setOnClickListener(clickListener);
            this.llBackExample.setOnClickListener(clickListener);
            this.flBack.setOnClickListener(clickListener);
            this.llOcrError.setOnClickListener(clickListener);
            this.tvOcrRetry.setOnClickListener(clickListener);
            this.btnNext.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditFragmentApplyIdAuthOcrBinding)DataBindingUtil
           .inflate(inflater, R.layout.libcredit_fragment_apply_id_auth_ocr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.libcredit_fragment_apply_id_auth_ocr, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/libcredit_fragment_apply_id_auth_ocr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentApplyIdAuthOcrBinding(bindingComponent, view);
    }
    /**
     * Sends every click to onViewClicked of the fragment last given to setValue. The view passed
     * along tells the fragment which control fired.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ApplyIDAuthOCRFragment value;

        public OnClickListenerImpl setValue(ApplyIDAuthOCRFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings clear the listeners with the
            // same value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onViewClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
