/*
 * Binds a bank card header layout to one observable BankCardBean, refreshing the logo, gradient
 * background, label colors, account number and bank name from its getters. setBankCard registers
 * the bean as observed field 0. Property changes reported by the bean then reach onFieldChange and
 * handleBankCardChange, which turn each reported property into its own dirty bit. executeBindings
 * snapshots those bits and uses masks to read only the getters, and call only the DatabindingUtils
 * helpers, whose inputs changed. Bit 0x1 means a new bean and 0x100 a full rebind; both pass every
 * mask, so either one refreshes all views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.zalbelor.commonreslib.utils.DatabindingUtils;
import com.tortevex.resourcelib.model.BankCardBean;

public class ActivityMyBankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null, so mapBindings fills all eight slots without any id lookups.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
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
    private final TextView accountNoText;
    @Nullable
    private BankCardBean bankCard;

    /**
     * Bits 0x1 to 0x80 track the bean and its properties, and 0x100 a full rebind. The starting -1
     * is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ActivityMyBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves one observed-field slot, which setBankCard uses as local field 0.
        super(bindingComponent, view, 1);
        // Eight slots, 0 to 7. The index each field is read from must match the layout's order,
        // with 0 as the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap);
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
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so this resets every view from the
            // current bean.
            dirtyFlags = 0x100L;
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
        // 13 is the binding variable id of the bank card
        if (13 == variableId) {
            setBankCard((BankCardBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBankCard(@Nullable BankCardBean bankCard) {
        // Points observation slot 0 at this bean. Without it, later property changes on the bean
        // would never reach onFieldChange.
        updateRegistration(0, bankCard);
        this.bankCard = bankCard;
        synchronized (this) {
            // 0x1 is part of every mask, so setting a new bean, or null, redraws all views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public BankCardBean getBankCard() {
        return bankCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable; any other slot returns false and marks
                // nothing.
                return handleBankCardChange((BankCardBean) object, fieldId);
        }
        return false;
    }

    // Marks the flag of the changed bank card property as dirty
    private boolean handleBankCardChange(BankCardBean bankCard, int fieldId) {
        // fieldId 0 is a change of the whole object and sets 0x1, which redraws everything; each
        // other known id sets one bit. Example: fieldId 50 sets 0x20, which only mask 0x121 tests,
        // so only the bank name text is reset. Unknown ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a property change that arrives during this
            // pass stays pending for the next one.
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

        // 0x1ff is the union of all bits. Getters are read only for masks that are set, so every
        // other value stays null.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {
                // A null bean leaves every value null, and the helpers below are still called with
                // those nulls.
                if (bankCard != null) {
                    // read bankCard.bankName
                    bankCardBankName = bankCard.getBankName();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (bankCard != null) {
                    // read bankCard.fontColor
                    bankCardFontColor = bankCard.getFontColor();
                }
            }
            // Code and URL share one mask because loadBankImage takes both, so a change to either
            // one re-reads both.
            if ((dirtyFlags & 0x119L) != 0) {
                if (bankCard != null) {
                    // read bankCard.bankCode
                    bankCardBankCode = bankCard.getBankCode();
                    // read bankCard.logoUrl
                    bankCardLogoUrl = bankCard.getLogoUrl();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (bankCard != null) {
                    // read bankCard.bankAccountNo
                    bankCardBankAccountNo = bankCard.getBankAccountNo();
                }
            }
            // Start and end colors are read together because setGradientBackground needs the pair.
            if ((dirtyFlags & 0x107L) != 0) {
                if (bankCard != null) {
                    // read bankCard.startColor
                    bankCardStartColor = bankCard.getStartColor();
                    // read bankCard.endColor
                    bankCardEndColor = bankCard.getEndColor();
                }
            }
        }
        if ((dirtyFlags & 0x119L) != 0) {
            DatabindingUtils.loadBankImage(this.logoImage, bankCardLogoUrl, bankCardBankCode);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            DatabindingUtils.setGradientBackground(this.gradientLayout, bankCardStartColor, bankCardEndColor);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // All three labels get the same font color from a single getter call.
            DatabindingUtils.setTextColorFromHex(this.labelText1, bankCardFontColor);
            DatabindingUtils.setTextColorFromHex(this.labelText2, bankCardFontColor);
            DatabindingUtils.setTextColorFromHex(this.labelText3, bankCardFontColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            DatabindingUtils.showBankAccountTail(this.accountNoText, bankCardBankAccountNo);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, bankCardBankName);
        }
    }

    @NonNull
    public static ActivityMyBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyBankBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind verifies the root's layout tag.
        return bind(inflater.inflate(R.layout.activity_my_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, or is null, fails here instead of at a
        // cast in the constructor.
        if (!"layout/activity_my_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBankBinding(bindingComponent, view);
    }
}
