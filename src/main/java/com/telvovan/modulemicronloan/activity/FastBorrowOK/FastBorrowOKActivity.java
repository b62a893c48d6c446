/*
 * Shows the result of a loan withdrawal passed in from earlier screens, and offers an optional
 * ticket to apply to it. initData reads the request from the intent and starts two presenter calls
 * at once: submitBorrow and loadTickers. The presenter answers through the contract callbacks.
 * showVerifyStep stores a token, showErrorMessage switches to the failure layout, and showTickers
 * fills the shared list behind the popup. The loanFailed flag links these paths, because the two
 * responses can arrive in either order. A confirm in the popup sends the stored token and the
 * picked ticker id back to the presenter, and onBorrowSuccess moves on to TickerSuccessActivity.
 */
package com.telvovan.modulemicronloan.activity.FastBorrowOK;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.telvovan.modulemicronloan.R;
import com.telvovan.modulemicronloan.activity.BorrowConfirm.BorrowConfirmActivity;
import com.telvovan.modulemicronloan.activity.FastLinkmanConfirm.FastLinkmanConfirmActivity;
import com.telvovan.modulemicronloan.activity.TickerSuccessActivity;
import com.telvovan.modulemicronloan.databinding.MicronActivityFastBorrowCompleteBinding;
import com.telvovan.modulemicronloan.databinding.MicronPopupConcessionBinding;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.adapter.TickerAdapter;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.resourcelib.model.BannerBean;
import com.tortevex.resourcelib.model.LoanWithdrawalsBean;
import com.tortevex.resourcelib.model.TickerBean;
import com.tortevex.resourcelib.model.event.BorrowCompleteEvent;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FastBorrowOKActivity extends BaseActivity<FastBorrowOKActivityPresenter, MicronActivityFastBorrowCompleteBinding> implements FastBorrowOKActivityContract.IFastBorrowOKActivityView {


    /**
     * Built once in initView and reused each time btnJiaji is pressed; it holds the ticker list
     * and the confirm, close and question controls.
     */
    private PopupWindow popupWindow;
    private MicronPopupConcessionBinding popupBinding;
    /**
     * The same list instance is handed to tickerAdapter, so showTickers edits it in place with
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<TickerBean> tickers;
    private LoanWithdrawalsBean.Req loanRequest;
    /**
     * Stays 0 until a row with positive valid days is tapped; each such tap overwrites it.
     */
    private long selectedTickerId;
    private TickerAdapter tickerAdapter;
    /**
     * Null until showVerifyStep runs; confirmTicker sends whatever is here at click time.
     */
    private String pendingToken;
    /**
     * Set only by showErrorMessage and never reset, so once the loan fails any later ticker
     * response keeps the offer hidden.
     */
    private boolean loanFailed;

    private String questionUrl = "http://static1.lender.example/static/fed/fed/h5.activity/2017InterestFree/question.html";

    @Override
    protected int layoutId() {
        return R.layout.micron_activity_fast_borrow_complete;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new FastBorrowOKActivityPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleName("借款");
        showLoadingView();
        binding.setActivity(this);
        tickers = new ArrayList<>();

        // Relies on popupBinding already being inflated by initView; if it is not, this line
        // throws a NullPointerException.
        popupBinding.lvTicker.setAdapter( tickerAdapter = new TickerAdapter(tickers, mContext));


        // The extra must be present and be a LoanWithdrawalsBean.Req; if it is missing, the cast
        // yields null and the next line throws.
        loanRequest = (LoanWithdrawalsBean.Req) getIntent().getSerializableExtra("LoanWithdrawalsBeanReq");
        binding.setDate(loanRequest.getAmount());

        // Both requests go out together, and their callbacks may come back in either order.
        mViewModel.submitBorrow(loanRequest);
        mViewModel.loadTickers(loanRequest.getPid(), "1");

        binding.tvServerMobile.setText("如有疑问，请致电客服" + CoreConstants.SERVICE_PHONE);
        binding.tvServerMobile.setOnClickListener(this);
        // Shows the text stored under "feedbackdesc", or the built-in default if nothing is
        // stored.
        binding.tvNote.setText(SpfUtils.getInstance(mContext).getString("feedbackdesc","放款过程中可能有号码为0000-00000001或0000-00000002的来电与您确认相关信息，敬请留意"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // R.id values are not constants in a library module, so no switch here
        int id = v.getId();
        // Both the done button and the back link take the full back path below, so the extra
        // cleanup and events always run.
        if (id == R.id.btn_complete || id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.btn_retry) {
            onBackPressed();
        } else if (id == R.id.tv_server_mobile) {
            new ServerMobileDialog(FastBorrowOKActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // After this screen closes, the earlier confirm screens are finished too, so back does not
        // land inside the finished borrow flow. Three events are then posted for listeners
        // elsewhere to refresh.
        super.onBackPressed();
        MyActivityManager.getInstance().finishActivitiesOf(FastLinkmanConfirmActivity.class);
        MyActivityManager.getInstance().finishActivitiesOf(BorrowConfirmActivity.class);
        EventBus.getDefault().post(new BorrowCompleteEvent());
        EventBus.getDefault().post(new RefreshUserDataEvent());
        EventBus.getDefault().post(new GoToMainRefreshEvent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        popupBinding =  DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.micron_popup_concession, null, false);

        // The third argument makes the popup focusable, so it takes touches and the back key while
        // it is shown.
        popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.DialogBottom);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.btnJiaji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
            }
        });

        popupBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupBinding.tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,WebActivity.class)
                        .putExtra("url", questionUrl));
            }
        });

        popupBinding.lvTicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose valid days are null or not above zero are ignored: "0" or "-1"
                // returns, "3" can be selected. A value that is not numeric makes Integer.valueOf
                // throw.
                if(tickers.get(position).getValidDays() == null||
                        Integer.valueOf(tickers.get(position).getValidDays()) <= 0) {
                    return;
                }
                // Single selection: every row is cleared first, so the toggle on the next line
                // always leaves the tapped row checked.
                for (TickerBean element: tickers){
                    element.setChecked(false);
                }
                tickers.get(position).setChecked(!tickers.get(position).isChecked());
                selectedTickerId = tickers.get(position).getId();
                popupBinding.btnConfirm.setEnabled(true);
                tickerAdapter.notifyDataSetChanged();

            }
        });


        popupBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends pendingToken from showVerifyStep together with the last picked id.
                mViewModel.confirmTicker(loanRequest.getPid(),pendingToken, selectedTickerId);
            }
        });


    }


    @Override
    public void showVerifyStep(String token) {
        showContentView();
        // The token is kept for the later ticket confirmation.
        this.pendingToken = token;
        binding.llFailed.setVisibility(View.GONE);
        binding.llOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
        showContentView();
        binding.tvError.setText(message);
        binding.llFailed.setVisibility(View.VISIBLE);
        binding.llOk.setVisibility(View.GONE);
        // Recorded before hiding the tickers, so a ticker result arriving later is also rejected
        // by showTickers.
        loanFailed = true;
        hideTickerSection();
    }

    @Override
    public void showTickers(List<TickerBean> tickers) {
        // Null or empty results, or a failed loan, hide the offer instead of clearing the existing list.
        if (tickers==null || tickers.size() ==0 || loanFailed){
            hideTickerSection();
            return;
        }
        // Both the trigger button and its section must be visible for the popup to be reachable.
        binding.btnJiaji.setVisibility(View.VISIBLE);
        binding.llJiaji.setVisibility(View.VISIBLE);
        this.tickers.clear();
        this.tickers.addAll(tickers);
        tickerAdapter.notifyDataSetChanged();
    }




    @Override
    public void onBorrowSuccess(String message) {
        // The popup is dismissed before this activity finishes, so the window is not left attached
        // to a finished screen.
        popupWindow.dismiss();
        startActivity(new Intent(mContext, TickerSuccessActivity.class));
        finish();
    }

    @Override
    public void hideTickers() {
        hideTickerSection();
    }

    @Override
    public void hideBanner() {
        binding.ivBanner.setVisibility(View.GONE);
    }

    @Override
    public void showBanner(BannerBean banner) {
        binding.ivBanner.setVisibility(View.VISIBLE);
        // The click listener captures the banner; only the first entry's URL is opened, and only
        // if the list is not empty.
        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner!=null && banner.getList().size() > 0 ) {
                    startActivity(new Intent(mContext, WebActivity.class)
                            .putExtra("url", banner.getList().get(0).getUrl()));
                }
            }
        });
    }

    /**
     * Hides the button and its section together, so no hidden popup can still be opened.
     */
    private void hideTickerSection(){
        binding.btnJiaji.setVisibility(View.GONE);
        binding.llJiaji.setVisibility(View.GONE);
    }
}
