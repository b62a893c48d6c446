package com.telvovan.libcredit.activity.Relative;

import android.content.Intent;
import android.view.View;

import com.telvovan.libcredit.databinding.LibcreditActivityRelativeBinding;
import com.telvovan.libcredit.utils.ContactFormUtils;
import com.telvovan.libcredit.R;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 紧急联系人: the two emergency contacts (name typed, relation picked, phone from the address book),
 * filled from the cached user info and saved as linkman1 and linkman2.
 */
public class RelativeActivity extends BaseActivity<BaseViewModel, LibcreditActivityRelativeBinding> {

    /**
     * These codes tell onActivityResult which contact a picked phone belongs to.
     */
    private static final int REQUEST_FIRST_PHONE = 2001;
    private static final int REQUEST_SECOND_PHONE = 2002;

    private UserInfoBean.EmergencyReq firstContact;
    private UserInfoBean.EmergencyReq secondContact;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_relative;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleName("紧急联系人");
        showContentView();
        // Both contacts start from the cached user info and are edited in place until submit.
        firstContact = ContactFormUtils.readContact(StaticParams.cachedUserInfo.getLinkman1());
        secondContact = ContactFormUtils.readContact(StaticParams.cachedUserInfo.getLinkman2());
        binding.setActivity(this);
        bindContacts();
    }

    private void bindContacts() {
        binding.setFirstEmergency(firstContact);
        binding.setSecondEmergency(secondContact);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.firstNexusText) {
            // bindContacts is passed so the chosen relation shows once it is picked.
            ContactFormUtils.pickNexus(mContext, firstContact, this::bindContacts);
        } else if (v == binding.secondNexusText) {
            ContactFormUtils.pickNexus(mContext, secondContact, this::bindContacts);
        } else if (v == binding.firstPhoneText) {
            startActivityForResult(ContactFormUtils.pickPhoneIntent(), REQUEST_FIRST_PHONE);
        } else if (v == binding.secondPhoneText) {
            startActivityForResult(ContactFormUtils.pickPhoneIntent(), REQUEST_SECOND_PHONE);
        } else if (v == binding.submitButton) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both contacts unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any other request code maps to null and is ignored.
        UserInfoBean.EmergencyReq contact = requestCode == REQUEST_FIRST_PHONE ? firstContact
                : requestCode == REQUEST_SECOND_PHONE ? secondContact : null;
        // The view is rebound only when reading the picked contact succeeded.
        if (contact != null && ContactFormUtils.readPickedContact(mContext, data, contact)) {
            bindContacts();
        }
    }

    private void submit() {
        // Names are read from the inputs only at submit. Trimming turns a blank entry into ""
        // before the check.
        firstContact.setName(binding.firstNameInput.getText().toString().trim());
        secondContact.setName(binding.secondNameInput.getText().toString().trim());
        // null means both contacts passed. Otherwise the message is shown and nothing is sent.
        String error = ContactFormUtils.checkContacts(firstContact, secondContact);
        if (error != null) {
            showToast(error);
            return;
        }
        // Serialized once, so the cache below gets exactly the strings that were sent.
        final String linkman1 = ContactFormUtils.toJson(firstContact);
        final String linkman2 = ContactFormUtils.toJson(secondContact);
        showProgressDialog();
        ClientManager.getClient().create(IServerApi.class)
                .saveLinkmanRec(StaticParams.tempString, linkman1, linkman2)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object object) {
                        // The cache is updated only after the server accepts the change, so
                        // reopening the page shows the saved contacts.
                        StaticParams.cachedUserInfo.setLinkman1(linkman1);
                        StaticParams.cachedUserInfo.setLinkman2(linkman2);
                        EventBus.getDefault().post(new RefreshUserDataEvent());
                        // RESULT_OK tells the caller the contacts were saved.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // On failure the page stays open with the entered contacts kept.
                        showToast(errorMsg);
                    }
                });
    }
}
