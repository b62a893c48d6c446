/*
 * Wraps an inflated item_list_address_change row and drives its name text and the visibility of
 * its icon and change label from an AddressBean.Address. All four views are located through the
 * layout's binding tags. setAddress records a dirty bit and requests a rebind; executeBindings
 * then reads and clears the flags under the lock and writes the three views. The adapter is only
 * held for callers, so setting it never refreshes the row.
 */
package com.telvovan.fastloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.zalbelor.intomoney.adapter.AddressChangeAdapter;
import com.tortevex.resourcelib.model.AddressBean;

public class ItemListAddressChangeBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView areaIcon;
    @NonNull
    public final TextView addressName;
    @NonNull
    private final TextView changeLabel;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AddressBean.Address mAddress;
    @Nullable
    private AddressChangeAdapter mAdapter;
    /**
     * Bit 0x1 is the address, 0x2 the adapter and 0x4 full invalidation. The initial -1 sets all
     * bits until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both are null because every view this binding uses is marked by a binding tag rather
        // than found by id.
        sViewsWithIds = null;
    }

    public ItemListAddressChangeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: the root in slot 0, name in slot 1, label in slot 2 and icon in slot
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.areaIcon = (ImageView)bindings[3];
        this.areaIcon.setTag(null);
        this.addressName = (TextView)bindings[1];
        this.addressName.setTag(null);
        this.changeLabel = (TextView)bindings[2];
        this.changeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x5 mask, so every view is refreshed on the next pass.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Id 2 takes the address and id 3 the adapter. Any other id yields false.
        if (2 == variableId) {
            setAddress((AddressBean.Address) variable);
        }
        else if (3 == variableId) {
            // A cast failure here surfaces as ClassCastException if a value of the wrong type is
            // passed.
            setAdapter((AddressChangeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable final AddressBean.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Set under the lock so the read-and-clear in executeBindings cannot drop this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public AddressBean.Address getAddress() {
        return mAddress;
    }
    public void setAdapter(@Nullable final AddressChangeAdapter Adapter) {
        // The adapter is stored without a dirty bit or a rebind, and executeBindings never reads
        // it. Replacing the adapter therefore leaves the views unchanged.
        mAdapter = Adapter;
    }
    @Nullable
    public AddressChangeAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Atomic read-and-clear; a later setter starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressBean.Address address = mAddress;
        boolean addressIsArea = false;
        java.lang.String addressAddressName = null;
        int areaIconVisibleGoneAddressIsAreaViewGONEViewVISIBLE = 0;
        boolean addressIsChange = false;
        int changeLabelVisibleGoneAddressIsChangeViewVISIBLEViewGONE = 0;

        // 0x5 covers the address bit and the invalidate bit, not the adapter bit. For example,
        // flags 0x2 give 0x2 & 0x5 = 0, so views are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // For a null address both booleans stay false and the name stays null. The icon
                // then shows, the change label hides and the name is set to null.
                if (address != null) {
                    // read address.isArea
                    addressIsArea = address.isArea();
                    // read address.addressName
                    addressAddressName = address.getAddressName();
                    // read address.isChange
                    addressIsChange = address.isChange();
                }
            // Inverted mapping: isArea true hides the icon with GONE, and false shows it.
            areaIconVisibleGoneAddressIsAreaViewGONEViewVISIBLE = ((addressIsArea) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Direct mapping: isChange true shows the label and false removes it with GONE.
            changeLabelVisibleGoneAddressIsChangeViewVISIBLEViewGONE = ((addressIsChange) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as above, so the views are written only when their values were computed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.areaIcon.setVisibility(areaIconVisibleGoneAddressIsAreaViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.addressName, addressAddressName);
            this.changeLabel.setVisibility(changeLabelVisibleGoneAddressIsChangeViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemListAddressChangeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListAddressChangeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemListAddressChangeBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.item_list_address_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListAddressChangeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListAddressChangeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, then bind verifies the tag before constructing.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.item_list_address_change, null, false), bindingComponent);
    }
    @NonNull
    public static ItemListAddressChangeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListAddressChangeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws, so a view from another layout never reaches the casts.
        if (!"layout/item_list_address_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListAddressChangeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
