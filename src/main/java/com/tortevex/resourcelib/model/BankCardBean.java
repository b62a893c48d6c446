package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Bank card of the user's deposit account as shown on the card screens. callType is the account
 * state ("-1" = opened and bound); update is "1" when a confirmation succeeded. The colors are
 * hex strings for the card background and labels. Observable because the card layouts bind to
 * it; the getters are @Bindable, which gives these properties their BR ids.
 */
public class BankCardBean extends BaseObservable {
    /**
     * Fields change only when the bean is filled from a reply. Nothing here calls
     * notifyPropertyChanged, so a changed value reaches a layout only when the bean is bound
     * again.
     */
    private String bankAccountNo;
    private String bankCode;
    private String bankName;
    /**
     * Compare with "-1".equals, since the value is a string and may be null.
     */
    private String callType;
    private String endColor;
    private String fontColor;
    private String logoUrl;
    private String startColor;
    private String update;

    @Bindable
    public String getBankAccountNo() {
        return bankAccountNo;
    }

    @Bindable
    public String getBankCode() {
        return bankCode;
    }

    @Bindable
    public String getBankName() {
        return bankName;
    }

    @Bindable
    public String getCallType() {
        return callType;
    }

    @Bindable
    public String getEndColor() {
        return endColor;
    }

    @Bindable
    public String getFontColor() {
        return fontColor;
    }

    @Bindable
    public String getLogoUrl() {
        return logoUrl;
    }

    @Bindable
    public String getStartColor() {
        return startColor;
    }

    @Bindable
    public String getUpdate() {
        return update;
    }
}
