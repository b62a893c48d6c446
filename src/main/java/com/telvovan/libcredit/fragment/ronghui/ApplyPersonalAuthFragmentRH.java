package com.telvovan.libcredit.fragment.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.AddressLocationActivity;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyPersonalAuthRhBinding;
import com.telvovan.libcredit.utils.ContactFormUtils;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.model.event.PersonalSuccessEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 融汇 personal info step: region (located), company, monthly income (one of the five options) and
 * two emergency contacts, saved together; success posts PersonalSuccessEvent.
 */
public class ApplyPersonalAuthFragmentRH extends BaseFragment<BaseViewModel, LibcreditFragmentApplyPersonalAuthRhBinding> {

    /**
     * Request codes must differ from each other so onActivityResult can route each result.
     */
    private static final int REQUEST_REGION = 3001;
    private static final int REQUEST_FIRST_PHONE = 3002;
    private static final int REQUEST_SECOND_PHONE = 3003;
    /**
     * Index i labels option view i of incomeOptions. Both must hold the same count, or the loop in
     * initData runs past this array.
     */
    private static final String[] INCOMES = {"3000以下", "3000-5000", "5000-8000", "8000-12000", "12000以上"};

    private final UserInfoBean.EmergencyReq firstContact = new UserInfoBean.EmergencyReq();
    private final UserInfoBean.EmergencyReq secondContact = new UserInfoBean.EmergencyReq();
    /**
     * Empty until an option is tapped, and empty fails the completeness check in submit.
     */
    private String income = "";

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_apply_personal_auth_rh;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        showContentView();
        binding.setFragment(this);
        TextView[] options = incomeOptions();
        for (int i = 0; i < options.length; i++) {
            options[i].setText(INCOMES[i]);
        }
        bindContacts();
    }

    private TextView[] incomeOptions() {
        return new TextView[]{binding.firstOptionText, binding.secondOptionText, binding.thirdOptionText,
                binding.fourthOptionText, binding.fifthOptionText};
    }

    private void bindContacts() {
        binding.setFirstContact(firstContact);
        binding.setSecondContact(secondContact);
        binding.executePendingBindings();
    }

    public void handleViewClick(View v) {
        TextView[] options = incomeOptions();
        for (int i = 0; i < options.length; i++) {
            // Tapping one option deselects the rest, so at most one shows as selected, and that
            // one matches income.
            if (v == options[i]) {
                income = INCOMES[i];
                for (TextView option : options) {
                    option.setSelected(option == v);
                }
                // An income option is never also a contact or submit view, so the search stops
                // here.
                return;
            }
        }
        // The binding shows the second contact in the first row (nameEdit, relationText, phoneText).
        if (v == binding.containerLayout) {
            startActivityForResult(new Intent(mContext, AddressLocationActivity.class), REQUEST_REGION);
        } else if (v == binding.relationText) {
            // relationText edits secondContact and secondRelationText edits firstContact, matching
            // the row layout above.
            ContactFormUtils.pickNexus(mContext, secondContact, this::bindContacts);
        } else if (v == binding.secondRelationText) {
            ContactFormUtils.pickNexus(mContext, firstContact, this::bindContacts);
        } else if (v == binding.phoneText) {
            // phoneText fills secondContact through REQUEST_SECOND_PHONE, and secondPhoneText
            // fills firstContact.
            startActivityForResult(ContactFormUtils.pickPhoneIntent(), REQUEST_SECOND_PHONE);
        } else if (v == binding.secondPhoneText) {
            startActivityForResult(ContactFormUtils.pickPhoneIntent(), REQUEST_FIRST_PHONE);
        } else if (v == binding.submitButton) {
            submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_REGION && data != null) {
            binding.regionText.setText(data.getStringExtra("address"));
        } else if (requestCode == REQUEST_FIRST_PHONE && ContactFormUtils.readPickedContact(mContext, data, firstContact)) {
            bindContacts();
        } else if (requestCode == REQUEST_SECOND_PHONE && ContactFormUtils.readPickedContact(mContext, data, secondContact)) {
            bindContacts();
        }
    }

    private void submit() {
        // Same crossing as the clicks: nameEdit names secondContact and secondNameEdit names
        // firstContact.
        secondContact.setName(binding.nameEdit.getText().toString().trim());
        firstContact.setName(binding.secondNameEdit.getText().toString().trim());
        String region = binding.regionText.getText().toString();
        String company = binding.companyEdit.getText().toString().trim();
        // No live address is asked here, and income takes its place in the check.
        if (TextUtils.isEmpty(region) || TextUtils.isEmpty(company) || TextUtils.isEmpty(income)) {
            showToast("请完整填写个人信息");
            return;
        }
        String error = ContactFormUtils.checkContacts(firstContact, secondContact);
        if (error != null) {
            showToast(error);
            return;
        }
        showProgressDialog();
        // Same call as the fast form: region twice, empty positions for fields not asked, and
        // income last with no live address.
        ClientManager.getClient().create(IServerApi.class)
                .saveInfoRecExt(StaticParams.tempString, ContactFormUtils.toJson(firstContact), ContactFormUtils.toJson(secondContact),
                        region, company, "", "", region, "", income)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        EventBus.getDefault().post(new PersonalSuccessEvent(true));
                        EventBus.getDefault().post(new RefreshUserDataEvent());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
