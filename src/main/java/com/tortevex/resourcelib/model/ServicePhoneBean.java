/*
 * Holds a customer-service number and a second string that is returned as stored. A null or empty
 * number is replaced by a fixed fallback, which is written back into the field, so that getter
 * never returns an empty value.
 */
package com.tortevex.resourcelib.model;

import android.text.TextUtils;

public class ServicePhoneBean {
    /*
    *客服电话
    * */
    private String customer_service_number;
    private String loan_apply_success_at_bottom;

    public String getCustomer_service_number() {
        if (TextUtils.isEmpty(customer_service_number)) {
            customer_service_number = "400-000-0000";
        }
        return customer_service_number;
    }

    public void setCustomer_service_number(String customer_service_number) {
        this.customer_service_number = customer_service_number;
    }

    public String getLoan_apply_success_at_bottom() {
        return loan_apply_success_at_bottom;
    }

    public void setLoan_apply_success_at_bottom(String loan_apply_success_at_bottom) {
        this.loan_apply_success_at_bottom = loan_apply_success_at_bottom;
    }
}
