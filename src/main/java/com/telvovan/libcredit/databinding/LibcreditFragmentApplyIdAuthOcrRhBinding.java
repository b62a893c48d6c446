package com.telvovan.libcredit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.telvovan.libcredit.fragment.ronghui.ApplyIDAuthOCRFragmentRH;
import com.tortevex.corelib.view.MyClearableEditText;
import com.tortevex.resourcelib.model.AuthBean.RealNameReq;

/**
 * Binding for the ronghui ID-card OCR step: the scan panels as in the plain step, the name and ID form the OCR fills, the agreement text and the submit button; clicks go to the fragment's handleClick.
 */
public class LibcreditFragmentApplyIdAuthOcrRhBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 follow this list. image_view lands in imageView, and btn_next in slot 19
        // is exposed as submitButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ocr, 1);
        sViewsWithIds.put(R.id.ll_middle, 2);
        sViewsWithIds.put(R.id.ll_front_example, 3);
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.fl_front, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.ll_back_example, 8);
        sViewsWithIds.put(R.id.front_layout, 9);
        sViewsWithIds.put(R.id.fl_back, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.ll_ocr_error, 12);
        sViewsWithIds.put(R.id.tv_ocr_retry, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.ll_auth_name, 15);
        sViewsWithIds.put(R.id.uname_edit, 16);
        sViewsWithIds.put(R.id.idcard_edit, 17);
        sViewsWithIds.put(R.id.tv_moxie, 18);
        sViewsWithIds.put(R.id.btn_next, 19);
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
    public final ImageView imageView;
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
    public final LinearLayout llAuthName;
    @NonNull
    public final MyClearableEditText unameEdit;
    @NonNull
    public final MyClearableEditText idcardEdit;
    @NonNull
    public final TextView tvMoxie;
    @NonNull
    public final Button submitButton;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ApplyIDAuthOCRFragmentRH mRhFragment;
    @Nullable
    private RealNameReq mRealNameReq;
    // listeners
    private OnClickListenerImpl mClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener idcardEditandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse side of the idcard two-way binding.
        @Override
        public void onChange() {
            // The edit's current text is copied into whichever RealNameReq is set now. With none
            // set, the typed ID is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idcardEdit);
            RealNameReq realNameReq = mRealNameReq;
            if ((realNameReq) != (null)) {
                realNameReq.setIdcard(callbackArg_0);
            }
        }
    };
    private InverseBindingListener unameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the idcard handler, for uname.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(unameEdit);
            RealNameReq realNameReq = mRealNameReq;
            if ((realNameReq) != (null)) {
                realNameReq.setUname(callbackArg_0);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public LibcreditFragmentApplyIdAuthOcrRhBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is the 19 id'd views plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llOcr = (LinearLayout) bindings[1];
        this.llMiddle = (LinearLayout) bindings[2];
        this.llFrontExample = (LinearLayout) bindings[3];
        this.backLayout = (FrameLayout) bindings[4];
        this.flFront = (FrameLayout) bindings[5];
        this.imageView = (ImageView) bindings[6];
        this.llTop = (LinearLayout) bindings[7];
        this.llBackExample = (LinearLayout) bindings[8];
        this.frontLayout = (FrameLayout) bindings[9];
        this.flBack = (FrameLayout) bindings[10];
        this.ivBack = (ImageView) bindings[11];
        this.llOcrError = (LinearLayout) bindings[12];
        this.tvOcrRetry = (TextView) bindings[13];
        this.llBottom = (LinearLayout) bindings[14];
        this.llAuthName = (LinearLayout) bindings[15];
        this.unameEdit = (MyClearableEditText) bindings[16];
        this.idcardEdit = (MyClearableEditText) bindings[17];
        this.tvMoxie = (TextView) bindings[18];
        this.submitButton = (Button) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It passes both variable checks and is the only bit
                // that attaches the text watchers.
                mDirtyFlags = 0x4L;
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
        // 9 selects rhFragment and 111 selects realNameReq. Any other id returns false.
        if (9 == variableId) {
            setRhFragment((ApplyIDAuthOCRFragmentRH) variable);
        }
        else if (111 == variableId) {
            setRealNameReq((RealNameReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRhFragment(@Nullable ApplyIDAuthOCRFragmentRH rhFragment) {
        this.mRhFragment = rhFragment;
        synchronized(this) {
            // Marks only the fragment bit, so only the click listeners are redone on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ApplyIDAuthOCRFragmentRH getRhFragment() {
        return mRhFragment;
    }

    public void setRealNameReq(@Nullable RealNameReq realNameReq) {
        this.mRealNameReq = realNameReq;
        synchronized(this) {
            // Marks only the request bit, which refills both edits from the new request on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Nullable
    public RealNameReq getRealNameReq() {
        return mRealNameReq;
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
        // Both variables are read outside the lock and may be newer than the flags taken above.
        ApplyIDAuthOCRFragmentRH rhFragment = mRhFragment;
        RealNameReq realNameReq = mRealNameReq;
        OnClickListenerImpl clickListener = null;

        // 0x5 is the fragment bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0 && rhFragment != null) {
            if (mClickListener == null) {
                mClickListener = new OnClickListenerImpl();
            }
            clickListener = mClickListener.setValue(rhFragment);
        }
        // A null fragment leaves clickListener null, which strips the listeners from all seven
        // views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llFrontExample.setOnClickListener(clickListener);
            this.flFront.setOnClickListener(clickListener);
            this.llBackExample.setOnClickListener(clickListener);
            this.flBack.setOnClickListener(clickListener);
            this.llOcrError.setOnClickListener(clickListener);
            this.tvOcrRetry.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        // 0x6 is the request bit 0x2 plus 0x4. A null request skips this block, so the edits keep
        // whatever text they showed.
        if ((dirtyFlags & 0x6L) != 0 && realNameReq != null) {
            // api target 1
            TextViewBindingAdapter.setText(this.unameEdit, realNameReq.getUname());
            TextViewBindingAdapter.setText(this.idcardEdit, realNameReq.getIdcard());
        }
        // The watchers are attached only on a full pass, after the text above was set. The first
        // fill therefore does not call back into setUname and setIdcard. Later fills with new text
        // pass through the watchers and write the same values back into the request.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            TextViewBindingAdapter.setTextWatcher(this.unameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, unameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idcardEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idcardEditandroidTextAttrChanged);
        }
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrRhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrRhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibcreditFragmentApplyIdAuthOcrRhBinding)DataBindingUtil
           .inflate(inflater, R.layout.libcredit_fragment_apply_id_auth_ocr_rh, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrRhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrRhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.libcredit_fragment_apply_id_auth_ocr_rh, null, false), bindingComponent);
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrRhBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LibcreditFragmentApplyIdAuthOcrRhBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/libcredit_fragment_apply_id_auth_ocr_rh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibcreditFragmentApplyIdAuthOcrRhBinding(bindingComponent, view);
    }
    /**
     * Sends every click to handleClick of the fragment last given to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ApplyIDAuthOCRFragmentRH value;

        public OnClickListenerImpl setValue(ApplyIDAuthOCRFragmentRH value) {
            this.value = value;
            // A null fragment yields null, so the caller clears listeners instead of attaching one
            // with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.handleClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rhFragment
        flag 1 (0x2L): realNameReq (its uname and idcard two-way on the two edits)
        flag 2 (0x4L): null
    flag mapping end*/
}
