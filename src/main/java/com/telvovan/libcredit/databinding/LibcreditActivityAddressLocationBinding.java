/*
 * A data binding class for the address location layout. It finds the five views, exposes the
 * button, container and title as fields, and keeps an AddressLocationActivity variable.
 * setActivity marks the binding dirty and asks for a rebind; executeBindings then attaches one
 * shared click listener, which forwards to the activity, to both the confirm and the location
 * button. Invalidation, pending checks and execution share dirtyFlags under a lock on the binding.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.AddressLocationActivity;

/**
 * The mapBindings slots are: 0 root layout, 1 location button, 2 confirm button, 3 title and 4
 * content frame. Slots 3 and 4 are found by id through sViewsWithIds.
 */
public class LibcreditActivityAddressLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final FrameLayout addressContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final TextView locationButton;
    @Nullable
    private AddressLocationActivity activity;
    private OnClickListenerImpl clickListener;
    /**
     * Bit 1 marks the activity variable as changed, and bit 2 marks a full invalidation.
     */
    private long dirtyFlags = -1L;

    public LibcreditActivityAddressLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are allocated, one per view this binding keeps.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[2];
        // Views located through binding tags get their tag cleared after mapping, so the tag is
        // left free for other use.
        confirmButton.setTag(null);
        this.addressContainer = (FrameLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.addressTitle = (TextView) bindings[3];
        this.locationButton = (TextView) bindings[1];
        locationButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the invalidate-all bit; executeBindings treats it like an
            // activity change, so the listeners are set again.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is not handled here and reports false. The id 5 is the same one
        // that setActivity passes to notifyPropertyChanged.
        if (5 == variableId) {
            setActivity((AddressLocationActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AddressLocationActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings reads it with, so a change
            // cannot be lost between the read and the reset.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public AddressLocationActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together, so changes made while bindings run are
            // picked up on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AddressLocationActivity activity = this.activity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener1 = null;
        // For example, after the constructor the flags equal 2 and activity is null, so this is
        // skipped and both buttons get a null listener; once setActivity has run, bit 1 is set and
        // the shared listener is attached.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            if (this.clickListener == null) {
                this.clickListener = new OnClickListenerImpl();
            }

            // A single listener instance is reused across rebinds and pointed at the current
            // activity.
            activityOnClickAndroidViewViewOnClickListener1 = this.clickListener.setActivity(activity);
        }

        // Runs even when activity is null, which removes any listener set earlier.
        if ((dirtyFlags & 3L) != 0L) {
            this.confirmButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener1);
            this.locationButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener1);
        }

    }

    @NonNull
    public static LibcreditActivityAddressLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditActivityAddressLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout id from the com.telvovan.fastloan R class, unlike the R.id lookups in this
        // file, so both must name the same resource.
        return DataBindingUtil.<LibcreditActivityAddressLocationBinding>inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_activity_address_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibcreditActivityAddressLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditActivityAddressLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_activity_address_location, null, false), bindingComponent);
    }

    @NonNull
    public static LibcreditActivityAddressLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibcreditActivityAddressLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag of this layout, or it is rejected with a RuntimeException.
        if (!"layout/libcredit_activity_address_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new LibcreditActivityAddressLocationBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to binding slots for the views that have no binding expressions.
        sViewsWithIds.put(R.id.tv_address_location, 3);
        sViewsWithIds.put(R.id.fl_address_content, 4);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddressLocationActivity activity;

        public OnClickListenerImpl setActivity(AddressLocationActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets executeBindings clear the click listeners
            // instead of attaching one that would forward to nothing.
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Every click on either button goes to the one activity method, so the activity must
            // tell them apart by view.
            this.activity.onClick(view);
        }
    }
}
