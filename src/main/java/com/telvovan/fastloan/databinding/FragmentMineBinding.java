/*
 * Binds the "mine" fragment layout, a pull-to-refresh frame that contains a LinearLayout. That
 * LinearLayout holds two included user-icon layouts and a set of menu rows and buttons found by
 * id. The constructor registers both included bindings as children. invalidateAll and
 * hasPendingBindings pass on to those children, and executeBindings runs their pending bindings
 * after clearing its own flags. A whole-object change reported by either child sets that child's
 * dirty bit through onFieldChange. The layout has no variables, so its own pass binds nothing to
 * its views.
 */
package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

public class FragmentMineBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the number of binding slots that mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // Both layouts are included inside the view at slot 1, the LinearLayout, and their
        // bindings go to slots 2 and 3. The three arrays are matched by position: the first name
        // goes with slot 2 and the first layout.
        sIncludes.setIncludes(1, new String[] {"view_login_usericon", "view_unlogin_usericon"}, new int[] {2, 3}, new int[] {R.layout.view_login_usericon, R.layout.view_unlogin_usericon});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 14 are the id-only views that follow the two includes.
        sViewsWithIds.put(R.id.ll_borrow_record, 4);
        sViewsWithIds.put(R.id.ll_repayment_record, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.rl_bank, 7);
        sViewsWithIds.put(R.id.tv_bind, 8);
        sViewsWithIds.put(R.id.rl_youhui, 9);
        sViewsWithIds.put(R.id.rl_invite, 10);
        sViewsWithIds.put(R.id.rl_borrow_help, 11);
        sViewsWithIds.put(R.id.rl_knowus, 12);
        sViewsWithIds.put(R.id.rl_setting, 13);
        sViewsWithIds.put(R.id.btn_update, 14);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnUpdate;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;
    @android.support.annotation.Nullable
    public final com.telvovan.fastloan.databinding.ViewLoginUsericonBinding loginReg;
    @android.support.annotation.Nullable
    public final com.telvovan.fastloan.databinding.ViewUnloginUsericonBinding loginRegOut;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBorrowRecord;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llRepaymentRecord;
    @android.support.annotation.NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout refreshLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlBank;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlBorrowHelp;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlInvite;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlKnowus;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlSetting;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlYouhui;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddBank;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentMineBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // 2 observed local fields: 0 is loginReg and 1 is loginRegOut, matching
        // onFieldChange.
        super(bindingComponent, root, 2);

        // 15 slots: 0 is refreshLayout, 1 is rootLayout, 2 and 3 are the included bindings, and 4
        // to 14 are the id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnUpdate = (android.widget.Button) bindings[14];
        this.imageView = (android.widget.ImageView) bindings[6];
        this.loginReg = (com.telvovan.fastloan.databinding.ViewLoginUsericonBinding) bindings[2];
        // Registers loginReg as a child of this binding, so requests to rebind it go through this
        // binding.
        setContainedBinding(this.loginReg);
        this.loginRegOut = (com.telvovan.fastloan.databinding.ViewUnloginUsericonBinding) bindings[3];
        setContainedBinding(this.loginRegOut);
        this.llBorrowRecord = (android.widget.LinearLayout) bindings[4];
        this.llRepaymentRecord = (android.widget.LinearLayout) bindings[5];
        // Slot 1 is the LinearLayout inside the root, not the root itself; the root is
        // refreshLayout in slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // The outer pull-to-refresh frame is the root of the layout.
        this.refreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rlBank = (android.widget.RelativeLayout) bindings[7];
        this.rlBorrowHelp = (android.widget.RelativeLayout) bindings[11];
        this.rlInvite = (android.widget.RelativeLayout) bindings[10];
        this.rlKnowus = (android.widget.RelativeLayout) bindings[12];
        this.rlSetting = (android.widget.RelativeLayout) bindings[13];
        this.rlYouhui = (android.widget.RelativeLayout) bindings[9];
        this.tvAddBank = (android.widget.TextView) bindings[8];
        // Stores this binding on the root view so DataBindingUtil can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, the highest of the three flags in the mapping.
                mDirtyFlags = 0x4L;
        }
        // The included layouts are refreshed too, so a full rebind reaches their views as well.
        loginReg.invalidateAll();
        loginRegOut.invalidateAll();
        // Schedules executeBindings, which then runs both children.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in either included layout counts as pending here.
        if (loginReg.hasPendingBindings()) {
            return true;
        }
        if (loginRegOut.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two included bindings in the order they were registered; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginUsericon((com.telvovan.fastloan.databinding.ViewLoginUsericonBinding) object, fieldId);
            case 1 :
                return onChangeUnloginUsericon((com.telvovan.fastloan.databinding.ViewUnloginUsericonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginUsericon(com.telvovan.fastloan.databinding.ViewLoginUsericonBinding LoginUsericon, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed. Any other field id returns false and
            // requests no rebind.
            case 0: {
                synchronized(this) {
                        // Sets 0x1 for loginReg as the flag mapping says.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUnloginUsericon(com.telvovan.fastloan.databinding.ViewUnloginUsericonBinding UnloginUsericon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets 0x2 for loginRegOut.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared but not checked; every pass runs both children whatever bits
            // were set.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass.
        executeBindingsOn(loginReg);
        executeBindingsOn(loginRegOut);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginReg
        flag 1 (0x2L): loginRegOut
        flag 2 (0x4L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and casts the returned binding to this
        // class.
        return (FragmentMineBinding)android.databinding.DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMineBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMineBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be this layout's root, recognised by its tag. Any other view throws before
        // the constructor tries to cast its slots.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
