/*
 * Shows a dialog with a title and up to two content lines taken from the fragment arguments, plus
 * a close button. initData first sets up the dialog window (no title bar, no cancel on outside
 * touch, rounded white background, 4/5 of the screen width). It then hides each TextView whose
 * argument string is missing or empty and fills the rest. initEvent wires the close button to
 * dismiss, with repeated taps throttled. Arguments must be set before this runs, since
 * getArguments() is dereferenced without a check.
 */
package com.zalbelor.commonreslib.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.jakewharton.rxbinding.view.RxView;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.FragmentManagerMoneyBinding;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.ToolUtils;

import java.util.concurrent.TimeUnit;

public class ManagerMoneyDialogFragment extends BaseFragment<BaseViewModel, FragmentManagerMoneyBinding> {

    @Override
    protected int layoutId() {
        return R.layout.fragment_manager_money;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is created; the dialog is driven entirely by its arguments.
        return null;
    }

    @Override
    protected void initData() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.bg_round_ffffff);
        // Multiplies before dividing in integer math: a 1079 px wide screen gives 1079*4/5 = 863,
        // whereas dividing first would give 860.
        window.getAttributes().width = ToolUtils.getScreenWidth(getActivity()) * 4 / 5;
        showContentView();

        // TextUtils.isEmpty treats a missing key (null) and "" the same, so either hides the
        // title.
        if (TextUtils.isEmpty(getArguments().getString("manager_money_title"))) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(getArguments().getString("manager_money_title"));
        }
        if (TextUtils.isEmpty(getArguments().getString("manager_money_content"))) {
            binding.tvContent.setVisibility(View.GONE);
        } else {
            binding.tvContent.setText(getArguments().getString("manager_money_content"));
        }
        if (TextUtils.isEmpty(getArguments().getString("manager_money_content2"))) {
            binding.tvContent2.setVisibility(View.GONE);
        } else {
            binding.tvContent2.setText(getArguments().getString("manager_money_content2"));
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // throttleFirst lets only the first tap in each 500 ms window reach dismiss, and the
        // compose step ties the subscription to the fragment's lifecycle.
        RxView.clicks(binding.btnClose)
                .compose(this.bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> dismiss());
    }
}
