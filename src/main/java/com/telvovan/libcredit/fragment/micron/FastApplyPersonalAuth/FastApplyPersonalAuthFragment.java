package com.telvovan.libcredit.fragment.micron.FastApplyPersonalAuth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.AddressLocationActivity;
import com.telvovan.libcredit.databinding.LibcreditFragmentFastApplyPersonalAuthBinding;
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
 * 个人信息 of the fast loan: marriage, region (located), profession, company, live address and two
 * emergency contacts, saved together; success posts PersonalSuccessEvent.
 */
public class FastApplyPersonalAuthFragment extends BaseFragment<BaseViewModel, LibcreditFragmentFastApplyPersonalAuthBinding> {

    /**
     * The three request codes must differ so onActivityResult can tell the region pick from each
     * contact's phone pick.
     */
    private static final int REQUEST_REGION = 4001;
    private static final int REQUEST_FIRST_PHONE = 4002;
    private static final int REQUEST_SECOND_PHONE = 4003;
    /**
     * The dialog's which index picks from this same array, so the stored text is always one of the
     * listed entries.
     */
    private static final String[] PROFESSIONS = {"企业职员", "公务员/事业单位", "个体经营", "自由职业", "学生", "其他"};

    /**
     * Final: bindContacts always rebinds these same objects, and the pickers and submit change
     * them in place.
     */
    private final UserInfoBean.EmergencyReq firstContact = new UserInfoBean.EmergencyReq();
    private final UserInfoBean.EmergencyReq secondContact = new UserInfoBean.EmergencyReq();

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_fast_apply_personal_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        showContentView();
        binding.setFragment(this);
        bindContacts();
    }

    private void bindContacts() {
        binding.setFirstEmergency(firstContact);
        binding.setSecondEmergency(secondContact);
        // Pushes the contact changes to the views now rather than on the next frame.
        binding.executePendingBindings();
    }

    /** layoutOne marriage, layoutTwo region, layoutThree profession, layoutFour and layoutFive the typed rows. */
    public void onViewClick(View v) {
        if (v == binding.layoutOne) {
            final String[] marry = getResources().getStringArray(R.array.arr_str_marry);
            new AlertDialog.Builder(mContext).setTitle("婚姻状况")
                    .setItems(marry, (dialog, which) -> binding.marryTextView.setText(marry[which])).show();
        } else if (v == binding.layoutTwo) {
            startActivityForResult(new Intent(mContext, AddressLocationActivity.class), REQUEST_REGION);
        } else if (v == binding.layoutThree) {
            new AlertDialog.Builder(mContext).setTitle("职业")
                    .setItems(PROFESSIONS, (dialog, which) -> binding.professionTextView.setText(PROFESSIONS[which])).show();
        } else if (v == binding.layoutFour) {
            binding.companyEditText.requestFocus();
        } else if (v == binding.layoutFive) {
            binding.liveAddressEditText.requestFocus();
        } else if (v == binding.firstNexusTextView) {
            // pickNexus sets the relation on the contact, then rebinds so the row shows it.
            ContactFormUtils.pickNexus(mContext, firstContact, this::bindContacts);
        } else if (v == binding.secondNexusTextView) {
            ContactFormUtils.pickNexus(mContext, secondContact, this::bindContacts);
        } else if (v == binding.firstPhoneTextView) {
            startActivityForResult(ContactFormUtils.pickPhoneIntent(), REQUEST_FIRST_PHONE);
        } else if (v == binding.secondPhoneTextView) {
            startActivityForResult(ContactFormUtils.pickPhoneIntent(), REQUEST_SECOND_PHONE);
        } else if (v == binding.submitButton) {
            submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the form as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_REGION && data != null) {
            binding.regionTextView.setText(data.getStringExtra("address"));
        } else if (requestCode == REQUEST_FIRST_PHONE && ContactFormUtils.readPickedContact(mContext, data, firstContact)) {
            bindContacts();
        } else if (requestCode == REQUEST_SECOND_PHONE && ContactFormUtils.readPickedContact(mContext, data, secondContact)) {
            bindContacts();
        }
    }

    private void submit() {
        // Names are taken from the edit texts here, replacing any name the address-book pick
        // stored.
        firstContact.setName(binding.firstContactNameEditText.getText().toString().trim());
        secondContact.setName(binding.secondContactNameEditText.getText().toString().trim());
        String region = binding.regionTextView.getText().toString();
        String company = binding.companyEditText.getText().toString().trim();
        String liveAddress = binding.liveAddressEditText.getText().toString().trim();
        // All fields are checked before the contacts, and both checks run before the progress
        // dialog, so a failed check opens no dialog.
        if (TextUtils.isEmpty(binding.marryTextView.getText()) || TextUtils.isEmpty(region) || TextUtils.isEmpty(binding.professionTextView.getText())
                || TextUtils.isEmpty(company) || TextUtils.isEmpty(liveAddress)) {
            showToast("请完整填写个人信息");
            return;
        }
        String error = ContactFormUtils.checkContacts(firstContact, secondContact);
        if (error != null) {
            showToast(error);
            return;
        }
        showProgressDialog();
        // Region is sent in two positions, the ninth holds liveAddress, and empty strings fill the
        // positions this form does not collect.
        ClientManager.getClient().create(IServerApi.class)
                .saveInfoRecExt(StaticParams.tempString, ContactFormUtils.toJson(firstContact), ContactFormUtils.toJson(secondContact),
                        region, company, "", "", region, liveAddress, "")
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        // Events go out only on success. A failure only shows the server message,
                        // and the form keeps its values.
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
