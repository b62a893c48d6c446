/*
 * Hosts the repayment screen's two pages, the month page at index 0 and the week page at index 1,
 * in a ViewPager, and keeps the radio-button title bar in step with the current page. The week tab
 * requires login: tapping it while logged out snaps back to the month tab and launches the login
 * flow. Each time the fragment becomes visible it posts a RefreshRepaymentEvent so subscribed
 * pages reload. It also listens on the default EventBus for user-info loading results, which
 * switch its loading, content and no-network views, and for logout, which returns it to the month
 * tab. Registration happens in initData and is undone in onDestroy.
 */
package com.zalbelor.intomoney.fragment.repayment.repayment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentRepaymentBinding;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.adapter.RepaymentHomePagerAdapter;
import com.zalbelor.intomoney.fragment.repayment.repaymentMonth.RepaymentMonthFragment;
import com.zalbelor.intomoney.fragment.repayment.repaymentWeek.RepaymentWeekFragment;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.event.GetUserInfoEvent;
import com.tortevex.resourcelib.model.event.LogoutEvent;
import com.tortevex.resourcelib.model.event.RefreshRepaymentEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 还款页面
 */
public class RepaymentFragment extends BaseFragment<BaseViewModel,FragmentRepaymentBinding> {

    /**
     * Child pages in pager order, so selectTab's index argument maps 0 to RepaymentMonthFragment
     * and 1 to RepaymentWeekFragment.
     */
    private List<Fragment>fragmentList;
    /**
     * Pager titles, matched by index to fragmentList.
     */
    private final String[] titles = new String[]{"近30日待还", "近7日待还"};


    @Override
    protected int layoutId() {
        return R.layout.fragment_repayment;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time this page becomes visible a RefreshRepaymentEvent is posted, which
        // RepaymentRealFragment handles by calling refreshData.
        if (isVisibleToUser){
            EventBus.getDefault().post(new RefreshRepaymentEvent());
        }
    }

    @Override
    protected void initData() {
        // The matching unregister is in onDestroy, so initData must run only once per instance;
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);

        fragmentList=new ArrayList<>();
        fragmentList.add(new RepaymentMonthFragment());
        fragmentList.add(new RepaymentWeekFragment());

        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.viewPager.setAdapter(new RepaymentHomePagerAdapter(getChildFragmentManager(),fragmentList,titles));

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.radioGroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_month:
                        selectTab(0);
                        break;
                    case R.id.rb_week:
                        // A logged-out user is sent back to the month tab. The check() call inside
                        // selectTab fires this listener again with rb_month, and the login flow is
                        // then started.
                        if (!StaticParams.isLogin) {
                            selectTab(0);
                            StaticParams.registerItem = "otherPage";
                            ActivityManager.login(mActivity);
                        }else {
                            selectTab(1);
                        }

                        break;
                }
            }
        });
    }

    /**
     * Moves the pager to the given index and restyles the title bar. The selected label gets color
     * 333333 at size 17, the other gets A07200 at size 15, and only the selected tab's underline
     * is shown. Any index other than 0 is treated as the week tab.
     */
    private void selectTab(int tab) {
        binding.viewPager.setCurrentItem(tab);
        if (tab==0){
            binding.radioMonth.setTextColor(getResources().getColor(R.color.text_color_333333));
            binding.radioWeek.setTextColor(getResources().getColor(R.color.text_color_A07200));
            binding.radioMonth.setTextSize(17);
            binding.radioWeek.setTextSize(15);
            // check() on a button that is already checked does not fire the listener again, so
            // calling selectTab(0) from the rb_month case does not loop.
            binding.radioGroupTitle.check(R.id.rb_month);
            binding.tvLine.setVisibility(View.VISIBLE);
            binding.tvLine2.setVisibility(View.GONE);
        }else {
            binding.radioGroupTitle.check(R.id.rb_week);
            binding.radioWeek.setTextColor(getResources().getColor(R.color.text_color_333333));
            binding.radioMonth.setTextColor(getResources().getColor(R.color.text_color_A07200));
            binding.radioWeek.setTextSize(17);
            binding.radioMonth.setTextSize(15);
            binding.tvLine2.setVisibility(View.VISIBLE);
            binding.tvLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading view and asks the host to reload user info tagged TYPE_FROM_REPAYMENT, the
     * same source tag onGetUserInfoEvent filters on. The cast requires the host activity to be a
     * MainActivity.
     */
    @Override
    protected void retryClick() {
        showLoadingView();
        ((MainActivity)mActivity).loadUserInfo(GetUserInfoEvent.TYPE_FROM_REPAYMENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfoEvent(GetUserInfoEvent getUserInfoEvent){
        // Reacts only to events whose source is TYPE_FROM_REPAYMENT or
        // TYPE_FROM_GOTOMAINREFRESHEVENT. Events from other sources, or with any other status,
        // leave the view unchanged.
        if (GetUserInfoEvent.TYPE_LOADING==getUserInfoEvent.getTypeStauts()
                &&(GetUserInfoEvent.TYPE_FROM_REPAYMENT ==getUserInfoEvent.getTypeFrom()
                ||GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT ==getUserInfoEvent.getTypeFrom() )){
            showLoadingView();
        }else if (GetUserInfoEvent.TYPE_SUCCESS==getUserInfoEvent.getTypeStauts()
                &&(GetUserInfoEvent.TYPE_FROM_REPAYMENT ==getUserInfoEvent.getTypeFrom()
                ||GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT ==getUserInfoEvent.getTypeFrom() )){
            showContentView();
        }else if (GetUserInfoEvent.TYPE_NO_NET==getUserInfoEvent.getTypeStauts()
                &&(GetUserInfoEvent.TYPE_FROM_REPAYMENT ==getUserInfoEvent.getTypeFrom()
                ||GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT ==getUserInfoEvent.getTypeFrom() )){
            showNoNetView();
        }else if (GetUserInfoEvent.TYPE_FAILED==getUserInfoEvent.getTypeStauts()
                &&(GetUserInfoEvent.TYPE_FROM_REPAYMENT ==getUserInfoEvent.getTypeFrom()
                ||GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT ==getUserInfoEvent.getTypeFrom() )){
            // A failed load reuses the no-network view rather than having a view of its own.
            showNoNetView();
        }
    }
    /**
     * The week tab needs a login, so logging out returns the pager to the month tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LogoutEvent logoutEvent){
        selectTab(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
