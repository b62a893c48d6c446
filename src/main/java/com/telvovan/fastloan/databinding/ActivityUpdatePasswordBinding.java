/*
 * Binds the update-password screen's views and sends btnNext clicks to an UpdatePasswordActivity.
 * The static inflate and bind methods create the binding, and the constructor takes each view from
 * its slot in the array returned by mapBindings. setClickListener stores the activity and sets
 * dirty bit 0x1, while invalidateAll sets 0x2. executeBindings later takes and clears these bits
 * under the lock and, if either bit is set, gives btnNext a cached OnClickListenerImpl that points
 * at the stored activity. The three password fields are only exposed as fields; nothing here reads
 * or writes their text.
 */
package com.telvovan.fastloan.databinding;

import com.telvovan.fastloan.R;

/**
 * Binds the update-password layout: three password fields and one btnNext whose click goes to the
 * bound activity.
 */
public class ActivityUpdatePasswordBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Holds only the views that have an id but no binding expression. btnNext is missing
        // because mapBindings finds it by its binding tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_old_password, 2);
        sViewsWithIds.put(R.id.et_new_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnNext;
    @android.support.annotation.NonNull
    public final com.tortevex.corelib.view.MyClearableEditText etConfirmPwd;
    @android.support.annotation.NonNull
    public final com.tortevex.corelib.view.MyClearableEditText etNewPwd;
    @android.support.annotation.NonNull
    public final com.tortevex.corelib.view.MyClearableEditText etOldPwd;
    // variables
    @android.support.annotation.Nullable
    private com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity mActivity;
    /**
     * Created on the first rebind that has a non-null activity, then reused on later rebinds;
     * setActivity only changes its target.
     */
    private com.telvovan.fastloan.databinding.ActivityUpdatePasswordBinding.OnClickListenerImpl mHandlerClickAndroidViewViewCreate;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityUpdatePasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);

        // 5 is the slot count: root at 0, btnNext at 1, the three fields at 2 to 4. It must exceed
        // the largest index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[1];
        // Clears the binding tag that mapBindings used to find btnNext, so the view's tag is free
        // for other use.
        this.btnNext.setTag(null);
        this.etConfirmPwd = (com.tortevex.corelib.view.MyClearableEditText) bindings[4];
        this.etNewPwd = (com.tortevex.corelib.view.MyClearableEditText) bindings[3];
        this.etOldPwd = (com.tortevex.corelib.view.MyClearableEditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first bind. No activity is stored yet, so that pass gives btnNext a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; 0x2 is the full-refresh bit that the
                // 0x3 mask in executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        // Posts executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from either setClickListener or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the id this layout uses for its click listener variable, and notifyPropertyChanged
        // uses the same id. Any other id returns false, which tells the caller the variable is not
        // part of this layout.
        if (39 == variableId) {
            setClickListener((com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@android.support.annotation.Nullable com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity Activity) {
        // The activity is stored before the bit is set, so the pass scheduled below reads the new
        // value.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that property 39 changed.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity getClickListener() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setClickListener call made
            // during binding sets fresh bits and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once into a local so that both checks use the same value.
        com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity activity = mActivity;
        com.telvovan.fastloan.databinding.ActivityUpdatePasswordBinding.OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // 0x3 combines the activity bit and the full-refresh bit. For example, after only
        // setClickListener the flags are 0x1, 0x1 & 0x3 = 1, and the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the listener stays null and the btnNext gets no click
                // handler.
                if (activity != null) {
                    // read activity::onClick
                    if (mHandlerClickAndroidViewViewCreate == null) {
                        mHandlerClickAndroidViewViewCreate = new OnClickListenerImpl();
                    }
                    // For a non-null activity this returns the cached instance itself.
                    activityOnClickAndroidViewViewOnClickListener = mHandlerClickAndroidViewViewCreate.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This also runs when the listener is null, which removes any earlier click handler
            // from btnNext.
            this.btnNext.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; setActivity sets it and onClick reads it on each
         * click.
         */
        private com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity value;
        public OnClickListenerImpl setActivity(com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's onClick.
            this.value.onClick(arg0); 
        }
    }
    @android.support.annotation.NonNull
    public static ActivityUpdatePasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityUpdatePasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, builds its binding, and the result is
        // cast to this class.
        return (ActivityUpdatePasswordBinding)android.databinding.DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.activity_update_password, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityUpdatePasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityUpdatePasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the root tag.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_update_password, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityUpdatePasswordBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityUpdatePasswordBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout throws here,
        // before the constructor casts anything.
        if (!"layout/activity_update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePasswordBinding(bindingComponent, view);
    }
}
