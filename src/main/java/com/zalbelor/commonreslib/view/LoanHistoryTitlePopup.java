/*
 * Full-screen filter popup for a loan history list. The user taps one of eleven filter buttons,
 * the choice is broadcast on the default EventBus as a LoanHistoryTitleEvent carrying a status
 * code and its label, and the popup closes. The constructor inflates the layout, routes the eleven
 * buttons and the mask to the single onClick, and starts with the all button highlighted. onClick
 * first resets every button in buttonContainer to the idle look, then highlights the tapped one;
 * tapping the mask skips both steps and only dismisses. showAtLocation starts animations on the
 * mask and the button panel before showing.
 */
package com.zalbelor.commonreslib.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.PopLoanHistoryTitleBinding;
import com.tortevex.corelib.utils.AnimUtils;
import com.tortevex.resourcelib.model.event.LoanHistoryTitleEvent;

import org.greenrobot.eventbus.EventBus;

public class LoanHistoryTitlePopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private PopLoanHistoryTitleBinding binding;
    /**
     * Label of the most recent filter choice, set just before its event is posted.
     */
    private String selectedTitle = "";

    public LoanHistoryTitlePopup(Activity context) {
        this.activity = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_loan_history_title, null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        binding.btnAuditing.setOnClickListener(this);
        binding.btnNopass.setOnClickListener(this);
        binding.btnOver.setOnClickListener(this);
        binding.btnRepaymenting.setOnClickListener(this);
        binding.btnPass.setOnClickListener(this);
        binding.btnOverdue.setOnClickListener(this);
        binding.btnXdauditing.setOnClickListener(this);
        binding.btnXdaudited.setOnClickListener(this);
        binding.btnLoanFailded.setOnClickListener(this);
        binding.maskView.setOnClickListener(this);
        binding.btnAll.setOnClickListener(this);
        binding.btnDaiaudit.setOnClickListener(this);

        //默认显示全部
        binding.btnAll.setBackgroundResource(R.drawable.shape_ffcf41);
        // Only the text colour is set here; together with the background above, this matches what
        // onClick gives a tapped button.
        binding.btnAll.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
    }

    @Override
    public void onClick(View view) {
        // Tapping the mask must leave the current highlight as it was, so only button taps reset
        // and re-highlight. The reset runs first because it restores every button's background and
        // grey text, and would otherwise undo the highlight set next.
        if (view.getId() != binding.maskView.getId()) {
            resetFilterButtons();
            view.setBackgroundResource(R.drawable.shape_ffcf41);
        }

        // Each branch sets the label, turns that button's text white and posts its code: -1 for
        // all, then 0 through 9 for the ten status buttons. A mask tap matches no branch and posts
        // nothing.
        int id = view.getId();
        if (id == R.id.btn_all) {
            selectedTitle = "全部";
            binding.btnAll.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("-1", selectedTitle));
        } else if (id == R.id.btn_auditing) {
            selectedTitle = "审核中";
            binding.btnAuditing.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("0", selectedTitle));
        } else if (id == R.id.btn_nopass) {
            selectedTitle = "审核未通过";
            binding.btnNopass.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("1", selectedTitle));
        } else if (id == R.id.btn_pass) {
            selectedTitle = "放款中";
            binding.btnPass.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("2", selectedTitle));
        } else if (id == R.id.btn_repaymenting) {
            selectedTitle = "还款中";
            binding.btnRepaymenting.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("3", selectedTitle));
        } else if (id == R.id.btn_overdue) {
            selectedTitle = "已逾期";
            binding.btnOverdue.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("4", selectedTitle));
        } else if (id == R.id.btn_over) {
            selectedTitle = "已结清";
            binding.btnOver.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("5", selectedTitle));
        } else if (id == R.id.btn_loan_failded) {
            selectedTitle = "放款失败";
            binding.btnLoanFailded.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("6", selectedTitle));
        } else if (id == R.id.btn_xdauditing) {
            selectedTitle = "续贷处理中";
            binding.btnXdauditing.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("7", selectedTitle));
        } else if (id == R.id.btn_xdaudited) {
            selectedTitle = "已续贷";
            binding.btnXdaudited.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("8", selectedTitle));
        } else if (id == R.id.btn_daiaudit) {
            selectedTitle = "待审核";
            binding.btnDaiaudit.setTextColor(activity.getResources().getColor(R.color.text_color_ffffff));
            EventBus.getDefault().post(new LoanHistoryTitleEvent("9", selectedTitle));
        }
        // Every tap, on a button or on the mask, closes the popup.
        dismiss();
    }

    /**
     * Walks two levels: each direct child of buttonContainer must be a LinearLayout or the cast
     * throws, and within each row only Button children are reset, so other views in a row keep
     * their look.
     */
    private void resetFilterButtons() {
        for (int i = 0; i < binding.buttonContainer.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) binding.buttonContainer.getChildAt(i);
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                if (linearLayout.getChildAt(j) instanceof Button) {
                    Button btn = (Button) linearLayout.getChildAt(j);
                    btn.setBackgroundResource(R.drawable.bg_flow_button);
                    btn.setTextColor(activity.getResources().getColor(R.color.text_color_666666));
                }
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Both animations are started before super shows the window, so they play as it appears.
        binding.maskView.startAnimation(AnimUtils.createAlphaAnimation(0f, 1f));
        binding.buttonContainer.startAnimation(AnimUtils.createTranslateAnimation(0f, 0f, -1f, 0f));
        super.showAtLocation(parent, gravity, x, y);
    }
}
