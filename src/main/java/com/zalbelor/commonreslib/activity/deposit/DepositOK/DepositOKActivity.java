/*
 * Shows the deposit-success screen, which loads nothing and uses no view model. Tapping the OK
 * button posts a DepositoryOKEvent on the default EventBus. It then closes every open instance of
 * five earlier deposit-flow screens through MyActivityManager, and finally closes itself.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositOK;

import android.view.View;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.deposit.AddBank.AddBankActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositHandle.DepositHandleActivity;
import com.zalbelor.commonreslib.activity.deposit.DepositWeb.DepositWebActivity;
import com.zalbelor.commonreslib.activity.deposit.MyBankConfirm.MyBankConfirmActivity;
import com.zalbelor.commonreslib.activity.deposit.VerifyIdCard.VerifyIdCardActivity;
import com.zalbelor.commonreslib.databinding.ActivityDepositOkBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.resourcelib.model.event.DepositoryOKEvent;

import org.greenrobot.eventbus.EventBus;

public class DepositOKActivity extends BaseActivity<BaseViewModel, ActivityDepositOkBinding> implements DepositOkActivityContract.IDepositOkActivityView {


    @Override
    protected void initData() {
        setTitleName("资金存管服务");
        showContentView();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_deposit_ok;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //存管成功
                EventBus.getDefault().post(new DepositoryOKEvent());
                // The earlier screens are cleared by class, so each open instance of each class is
                // finished, not only the topmost one.
                MyActivityManager.getInstance().finishActivitiesOf(AddBankActivity.class);
                MyActivityManager.getInstance().finishActivitiesOf(DepositWebActivity.class);
                MyActivityManager.getInstance().finishActivitiesOf(DepositHandleActivity.class);
                MyActivityManager.getInstance().finishActivitiesOf(VerifyIdCardActivity.class);
                MyActivityManager.getInstance().finishActivitiesOf(MyBankConfirmActivity.class);
                // This screen finishes last, after the flow screens beneath it, so the user
                // returns to whatever was open before the deposit flow.
                finish();
            }
        });
    }
}
