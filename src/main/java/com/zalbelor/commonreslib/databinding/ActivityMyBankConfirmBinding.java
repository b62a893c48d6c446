/*
 * Binds a bank card confirmation layout: the same card header as the plain bank card binding, plus
 * a confirm button and an action text that both send clicks to a MyBankConfirmActivity. One
 * observable BankCardBean drives the logo, gradient, label colors, account number and bank name.
 * Its property changes arrive through observed field 0 in handleBankCardChange, which sets one
 * dirty bit per property. The activity has its own bit, 0x2, which no bean mask contains, so
 * swapping the activity only reattaches the shared listener. executeBindings snapshots the bits,
 * reads only the changed getters and applies them; 0x200 marks a full rebind and passes every
 * mask.
 */
package com.zalbelor.commonreslib.databinding;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.zalbelor.commonreslib.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.zalbelor.commonreslib.utils.DatabindingUtils;
import com.tortevex.resourcelib.model.BankCardBean;

public class ActivityMyBankConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final RelativeLayout gradientLayout;
    @NonNull
    private final TextView labelText1;
    @NonNull
    private final TextView labelText2;
    @NonNull
    private final TextView labelText3;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final TextView actionText;
    @NonNull
    private final TextView accountNoText;
    @Nullable
    private BankCardBean bankCard;
    @Nullable
    private MyBankConfirmActivity activity;
    /**
     * Created on the first non-null activity and reused after that; init swaps the target in
     * place.
     */
    private OnClickListenerImpl clickListener;

    /**
     * Bit 0x1 is the bean, 0x2 the activity, 0x4 to 0x100 single bean properties, and 0x200 a full
     * rebind. The starting -1 is replaced by invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityMyBankConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed-field slot, filled by setBankCard as local field 0; the activity is not
        // observed.
        super(bindingComponent, view, 1);
        // Ten slots, 0 to 9. The indexes read below must follow the layout, with 0 as the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, includedLayouts, viewIdMap);
        this.confirmButton = (Button) bindings[8];
        this.confirmButton.setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.gradientLayout = (RelativeLayout) bindings[1];
        this.gradientLayout.setTag(null);
        this.labelText1 = (TextView) bindings[4];
        this.labelText1.setTag(null);
        this.labelText2 = (TextView) bindings[5];
        this.labelText2.setTag(null);
        this.labelText3 = (TextView) bindings[6];
        this.labelText3.setTag(null);
        this.accountNoText = (TextView) bindings[7];
        this.accountNoText.setTag(null);
        this.bankNameText = (TextView) bindings[3];
        this.bankNameText.setTag(null);
        this.actionText = (TextView) bindings[9];
        this.actionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask, so every view and both listeners are reset from the current
            // bean and activity.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 and 25 are the binding variable ids of the bank card and the activity
        if (13 == variableId) {
            setBankCard((BankCardBean) variable);
        } else if (25 == variableId) {
            setActivity((MyBankConfirmActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBankCard(@Nullable BankCardBean bankCard) {
        // Moves observation slot 0 to this bean, so later property changes on it reach
        // onFieldChange.
        updateRegistration(0, bankCard);
        this.bankCard = bankCard;
        synchronized (this) {
            // 0x1 is in every bean mask, so a new bean, or null, redraws the whole header but
            // leaves the listeners alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public BankCardBean getBankCard() {
        return bankCard;
    }

    public void setActivity(@Nullable MyBankConfirmActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x2 appears only in mask 0x202, so this reaches the listener code and none of the
            // bean reads.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public MyBankConfirmActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered; changes from any other slot are ignored.
                return handleBankCardChange((BankCardBean) object, fieldId);
        }
        return false;
    }

    // Marks the flag of the changed bank card property as dirty
    private boolean handleBankCardChange(BankCardBean bankCard, int fieldId) {
        // Same scheme as the plain bank card binding, shifted one bit higher because 0x2 belongs
        // to the activity. Example: fieldId 59 sets 0x4, which is in mask 0x20d, so only the
        // gradient is redrawn. fieldId 0 sets 0x1, which redraws the whole header.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass stay
            // pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankCardBean bankCard = this.bankCard;
        String bankCardBankName = null;
        String bankCardFontColor = null;
        String bankCardBankCode = null;
        String bankCardStartColor = null;
        String bankCardEndColor = null;
        String bankCardLogoUrl = null;
        String bankCardBankAccountNo = null;
        MyBankConfirmActivity activity = this.activity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // 0x3fd is every bit except 0x2, so a change of activity alone skips all bean getters.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {
                // A null bean leaves every value null, and the helpers below are still called with
                // those nulls.
                if (bankCard != null) {
                    // read bankCard.bankName
                    bankCardBankName = bankCard.getBankName();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (bankCard != null) {
                    // read bankCard.fontColor
                    bankCardFontColor = bankCard.getFontColor();
                }
            }
            // Code and URL are read together because loadBankImage takes both.
            if ((dirtyFlags & 0x231L) != 0) {
                if (bankCard != null) {
                    // read bankCard.bankCode
                    bankCardBankCode = bankCard.getBankCode();
                    // read bankCard.logoUrl
                    bankCardLogoUrl = bankCard.getLogoUrl();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (bankCard != null) {
                    // read bankCard.bankAccountNo
                    bankCardBankAccountNo = bankCard.getBankAccountNo();
                }
            }
            if ((dirtyFlags & 0x20dL) != 0) {
                if (bankCard != null) {
                    // read bankCard.startColor
                    bankCardStartColor = bankCard.getStartColor();
                    // read bankCard.endColor
                    bankCardEndColor = bankCard.getEndColor();
                }
            }
        }
        // Example: setActivity(null) sets 0x2, and 0x2 & 0x202 is nonzero, but the activity is
        // null, so the local listener stays null and both views' listeners are cleared below.
        if ((dirtyFlags & 0x202L) != 0) {

            if (activity != null) {
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                activityOnClickAndroidViewViewOnClickListener = clickListener.init(activity);
            }
        }
        if ((dirtyFlags & 0x231L) != 0) {
            DatabindingUtils.loadBankImage(this.logoImage, bankCardLogoUrl, bankCardBankCode);
        }
        if ((dirtyFlags & 0x20dL) != 0) {
            DatabindingUtils.setGradientBackground(this.gradientLayout, bankCardStartColor, bankCardEndColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            DatabindingUtils.setTextColorFromHex(this.labelText1, bankCardFontColor);
            DatabindingUtils.setTextColorFromHex(this.labelText2, bankCardFontColor);
            DatabindingUtils.setTextColorFromHex(this.labelText3, bankCardFontColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            DatabindingUtils.showBankAccountTail(this.accountNoText, bankCardBankAccountNo);
        }
        // The confirm button and the action text share one listener, so the activity's onClick
        // must tell them apart by the view it receives.
        if ((dirtyFlags & 0x202L) != 0) {
            this.confirmButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.actionText.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, bankCardBankName);
        }
    }

    @NonNull
    public static ActivityMyBankConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBankConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyBankConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_bank_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyBankConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBankConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind verifies the root's layout tag.
        return bind(inflater.inflate(R.layout.activity_my_bank_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyBankConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBankConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with the wrong tag, or none, fails here before the constructor casts the bindings
        // array.
        if (!"layout/activity_my_bank_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBankConfirmBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MyBankConfirmActivity activity;

        /**
         * Returning null for a null activity means no listener is attached, though the old target
         * field is still overwritten.
         */
        public OnClickListenerImpl init(MyBankConfirmActivity value) {
            this.activity = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click from both views to the activity held at the time of the click.
            this.activity.onClick(arg0);
        }
    }
}
