/*
 * Shows the identity-verification success screen and signals completion by posting an
 * AllNameAuthSuccessEvent on EventBus. initData starts a one-second interval on the main thread,
 * tied to the fragment lifecycle, that counts remainTime down and posts the event when it reaches
 * zero. The complete button in initEvent posts the same event at once.
 */
package com.telvovan.libcredit.fragment.newAuthName.applyRealNameAuthResult;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyNameAuthResultBinding;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.AllNameAuthSuccessEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RealNameAuthResultFragment extends BaseFragment<BaseViewModel, LibcreditFragmentApplyNameAuthResultBinding> {

    /**
     * Seconds left before the automatic success event: starting at 3, the ticks show 2s, then 1s,
     * then the final text together with the post.
     */
    private int remainTime = 3;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_apply_name_auth_result;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        showContentView();
        //倒计时
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    remainTime--;
                    // The decrement comes before the check, so the third tick, about three seconds
                    // in, is the one that reaches zero.
                    if(remainTime<=0){
                        binding.tvResult.setText("恭喜你，身份认证通过");
                        EventBus.getDefault().post(new AllNameAuthSuccessEvent());
                    }else{
                        binding.tvResult.setText("恭喜你，身份认证通过("+remainTime+"s)");
                    }
                });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //完成按钮
        binding.completeButton.setOnClickListener(v->{
            // Lets the user skip the rest of the countdown.
            EventBus.getDefault().post(new AllNameAuthSuccessEvent());
        });
    }
}
