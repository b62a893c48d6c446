/*
 * Shows the failure screen for the deposit service. Confirming broadcasts a DepositoryFailedEvent,
 * then closes all open screens of the card-binding flow, then closes this one. The call link
 * builds a customer-service phone dialog.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositFailed;

import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.deposit.AddBank.AddBankActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositHandle.DepositHandleActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositWeb.DepositWebActivity;
import com.zalbelor.commonreslib.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity;
import com.zalbelor.commonreslib.databinding.ActivityDepositFailedBinding;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.resourcelib.model.event.DepositoryFailedEvent;

import org.greenrobot.eventbus.EventBus;

public class DepositFailedActivity extends BaseActivity<BaseViewModel,ActivityDepositFailedBinding> implements DepositFailedActivityContract.IDepositFailedActivityView {

    @Override
    protected void initData() {
        setTitleName("资金存管服务");
        showContentView();
        binding.setActivity(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_deposit_failed;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The event is posted before any screen is closed, and the five flow screens are closed by
        // class through the activity manager.
        if (id == R.id.btn_ok) {
            EventBus.getDefault().post(new DepositoryFailedEvent());
            MyActivityManager.getInstance().finishActivitiesOf(AddBankActivity.class);
            MyActivityManager.getInstance().finishActivitiesOf(DepositWebActivity.class);
            MyActivityManager.getInstance().finishActivitiesOf(DepositHandleActivity.class);
            MyActivityManager.getInstance().finishActivitiesOf(VerifyIdCardActivity.class);
            MyActivityManager.getInstance().finishActivitiesOf(MyBankConfirmActivity.class);
            // This screen closes last, after the flow screens behind it have been closed.
            finish();
        } else if (id == R.id.tv_call) {
            // The dialog is only constructed here with the context, and no reference to it is
            // kept.
            new ServerMobileDialog(mContext);
        }
    }
}
