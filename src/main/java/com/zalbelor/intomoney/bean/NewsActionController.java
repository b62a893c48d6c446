package com.zalbelor.intomoney.bean;

import android.app.Activity;
import android.content.Intent;

import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.activity.repayment.repaymentDetail.RepaymentDetailActivity;

/**
 * Runs a message's action string, "flag;target;page;params": flag "1" means the message has an
 * action, target "APP" opens a screen of the app by page name (BILL_DETAIL with params
 * "loanNo,loanpid"), any other target opens the page address in WebActivity.
 */
public class NewsActionController {
    private final Activity activity;

    public NewsActionController(Activity activity) {
        this.activity = activity;
    }

    public void handleNewsAction(String action) {
        if (action == null) {
            return;
        }
        // The limit of 4 keeps any ';' inside params in the fourth field, so
        // "1;APP;BILL_DETAIL;L1,P2" gives the fields "1", "APP", "BILL_DETAIL" and "L1,P2".
        String[] fields = action.split(";", 4);
        if (fields.length < 3 || !"1".equals(fields[0])) {
            return;
        }
        // With only three fields params is "", and "".split(",") is [""], so BILL_DETAIL starts
        // with loanNo "" and loanpid "".
        String params = fields.length > 3 ? fields[3] : "";
        if ("APP".equals(fields[1])) {
            if ("BILL_DETAIL".equals(fields[2])) {
                String[] ids = params.split(",");
                Intent intent = new Intent(activity, RepaymentDetailActivity.class);
                intent.putExtra("loanNo", ids[0]);
                intent.putExtra("loanpid", ids.length > 1 ? ids[1] : "");
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", fields[2]);
            activity.startActivity(intent);
        }
    }
}
