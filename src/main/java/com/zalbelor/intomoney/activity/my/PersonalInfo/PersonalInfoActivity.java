package com.zalbelor.intomoney.activity.my.PersonalInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityPersonalInfoBinding;
import com.telvovan.libcredit.activity.AddressLocationActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.model.event.AllNameAuthSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.tortevex.resourcelib.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity<BaseViewModel, ActivityPersonalInfoBinding> implements View.OnClickListener {

    private static final int REQUEST_CODE_ADDRESS = 10001;
    private UserInfoBean.Res userInfo;
    private int marryIndex = 0;
    private int educationIndex = 0;
    private String[] educations;
    private boolean infoComplete = true; // 信息是否完整

    @Override
    protected int layoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setTitleName("个人基本信息");
        binding.setActivity(this);
        educations = getResources().getStringArray(R.array.arr_str_educations);
        // userInfo starts empty and gets only the fields shown or chosen on this screen, so the
        // save request carries just those values.
        userInfo = new UserInfoBean.Res();
        // cachedUserInfo is read without a null check, so MainViewModel.loadUserInfo must have
        // succeeded before this screen opens.
        showUserInfo(StaticParams.cachedUserInfo);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        baseBinding.tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_marry:
                final String[] marryOptions = getResources().getStringArray(R.array.arr_str_marry);
                new AlertDialog.Builder(this)
                        .setTitle("婚姻状况")
                        .setItems(marryOptions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                marryIndex = i;
                                binding.marryText.setText(marryOptions[marryIndex]);
                                // The stored value is the option's position in arr_str_marry, e.g.
                                // the first item is "0"; showUserInfo treats "0" as single and "1"
                                // as married, so the array order must stay in step with that.
                                userInfo.setHasmarry(String.valueOf(marryIndex));
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.ll_address:
                Intent i = new Intent(this, AddressLocationActivity.class);
                startActivityForResult(i, REQUEST_CODE_ADDRESS);
                break;
            case R.id.ll_schooling:
                new AlertDialog.Builder(this)
                        .setTitle("选择学历")
                        .setItems(educations, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                educationIndex = i;
                                binding.schoolingText.setText(educations[educationIndex]);
                                // Education is stored as its index in arr_str_educations, the same
                                // index showUserInfo reads back.
                                userInfo.setEducation(String.valueOf(educationIndex));
                            }
                        }).create().show();
                break;
            case com.telvovan.login.R.id.tv_right:
                // validateInput returns true when something is missing; it stops at the first gap
                // and shows one toast for it.
                boolean notComplete = validateInput();
                if (notComplete) return;
                // Text fields are copied into userInfo only here, after validation, while the
                // pickers write into userInfo as soon as a choice is made.
                userInfo.setCompany(binding.companyEdit.getText().toString().trim());
                userInfo.setLiveAddress(binding.liveAddressEdit.getText().toString().trim());
                userInfo.setEmail(binding.emailEdit.getText().toString().trim());
                showProgressDialog();
                saveUserInfo(userInfo);
                break;
        }

    }

    private boolean validateInput() {
        boolean notComplete = false;
        // The name row shows its value in schoolingValueText and the ID card row in
        // marryValueText, so these checks apply only when those rows are visible, which
        // showUserInfo decides.
        if (binding.nameLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.schoolingValueText.getText().toString())) {
            showToast("请输入姓名");
            notComplete = true;
        } else if (binding.idCardRow.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.marryValueText.getText().toString())) {
            showToast("请输入身份证");
            notComplete = true;
        } else if (TextUtils.isEmpty(binding.marryText.getText().toString())) {
            showToast("请选择婚姻状况");
            notComplete = true;
        } else if (TextUtils.isEmpty(binding.schoolingText.getText().toString())) {
            showToast("请选择学历");
            notComplete = true;
        } else if (TextUtils.isEmpty(binding.addressText.getText().toString())) {
            showToast("请选择所在地区");
            notComplete = true;
        } else if (TextUtils.isEmpty(binding.companyEdit.getText().toString())) {
            showToast("请输入工作单位名称");
            notComplete = true;
        } else if (TextUtils.isEmpty(binding.liveAddressEdit.getText().toString())) {
            showToast("请输入详细地址");
            notComplete = true;
        } else if (TextUtils.isEmpty(binding.emailEdit.getText().toString())) {
            showToast("请输入电子邮箱");
            notComplete = true;
        } else if (!StringUtils.isEmail(binding.emailEdit.getText().toString().trim())) {
            showToast("请输入有效的电子邮箱");
            notComplete = true;
        }
        return notComplete;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the address text and region unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:
                    binding.addressText.setText(data.getStringExtra("address"));
                    userInfo.setRegion(data.getStringExtra("address"));
                    break;
            }
        }
    }

    public void onSaveSuccess(String message) {
        // RESULT_OK lets the calling screen know the info changed.
        setResult(RESULT_OK);
        // Only the fields this screen can edit are copied into the shared cache; the name and ID
        // card fields are not copied.
        StaticParams.cachedUserInfo.setEducation(userInfo.getEducation());
        StaticParams.cachedUserInfo.setHasmarry(userInfo.getHasmarry());
        StaticParams.cachedUserInfo.setRegion(userInfo.getRegion());
        StaticParams.cachedUserInfo.setLiveAddress(userInfo.getLiveAddress());
        StaticParams.cachedUserInfo.setCompany(userInfo.getCompany());
        StaticParams.cachedUserInfo.setEmail(userInfo.getEmail());
        finish();
    }

    public void showUserInfo(UserInfoBean.Res data) {
        // A field that already has a value is locked; any empty field marks the info incomplete
        // and keeps the save button.
        if (TextUtils.isEmpty(data.getEmail())) {
            infoComplete = false;
            binding.emailEdit.setEnabled(true);
        } else {
            binding.emailEdit.setEnabled(false);
            binding.emailEdit.setText(data.getEmail());
        }

        if (TextUtils.isEmpty(data.getCompany())) {
            infoComplete = false;
            binding.companyEdit.setEnabled(true);
        } else {
            binding.companyEdit.setEnabled(false);
            binding.companyEdit.setText(data.getCompany());
        }

        if (TextUtils.isEmpty(data.getLiveAddress())) {
            infoComplete = false;
            binding.liveAddressEdit.setEnabled(true);
        } else {
            binding.liveAddressEdit.setEnabled(false);
            binding.liveAddressEdit.setText(data.getLiveAddress());
        }
        // Empty or "-1" marital status counts as unanswered and leaves the row selectable; only
        // "0" and "1" lock the row and seed userInfo, and any other value neither locks it nor
        // marks the info incomplete.
        if (TextUtils.isEmpty(data.getHasmarry()) || "-1".equals(data.getHasmarry())) {
            infoComplete = false;
        } else if ("0".equals(data.getHasmarry())) {
            binding.marryText.setText("未婚");
            userInfo.setHasmarry("0");
            binding.marryRow.setEnabled(false);
            binding.marryText.setCompoundDrawables(null, null, null, null);
        } else if ("1".equals(data.getHasmarry())) {
            binding.marryText.setText("已婚");
            binding.marryRow.setEnabled(false);
            userInfo.setHasmarry("1");
            binding.marryText.setCompoundDrawables(null, null, null, null);
        }

        if (TextUtils.isEmpty(data.getEducation())) {
            infoComplete = false;
        } else {
            binding.schoolingText.setCompoundDrawables(null, null, null, null);
            try {
                // The stored education value is an index into educations; a non-numeric or
                // out-of-range value throws, the catch logs it, and the row stays selectable with
                // its arrow already hidden.
                binding.schoolingText.setText(educations[Integer.valueOf(data.getEducation())]);
                userInfo.setEducation(Integer.valueOf(data.getEducation()) + "");
                binding.schoolingRow.setEnabled(false);
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }

        if (TextUtils.isEmpty(data.getRegion())) {
            infoComplete = false;
        } else {
            binding.addressText.setCompoundDrawables(null, null, null, null);
            binding.addressText.setText(data.getRegion());
            binding.contactRow.setEnabled(false);
            userInfo.setRegion(data.getRegion());
        }

        if (TextUtils.isEmpty(data.getUname())) {
            binding.nameLayout.setVisibility(View.GONE);
            binding.divideNameLayout.setVisibility(View.GONE);
        } else {
            binding.nameLayout.setVisibility(View.VISIBLE);
            binding.divideNameLayout.setVisibility(View.VISIBLE);
            binding.schoolingValueText.setText(data.getUname());
            binding.schoolingValueText.setEnabled(false);
            binding.schoolingValueText.setCompoundDrawables(null, null, null, null);
        }
        if (TextUtils.isEmpty(data.getIdcard())) {
            binding.idCardRow.setVisibility(View.GONE);
            binding.idCardLineLayout.setVisibility(View.GONE);
        } else {
            binding.idCardRow.setVisibility(View.VISIBLE);
            binding.idCardLineLayout.setVisibility(View.VISIBLE);
            binding.marryValueText.setText(data.getIdcard());
            binding.marryValueText.setEnabled(false);
            binding.marryValueText.setCompoundDrawables(null, null, null, null);
        }
        // infoComplete starts true and is only ever cleared, so the save button appears once any
        // required field is empty.
        if (infoComplete) {
            binding.changeTipText.setVisibility(View.GONE);
            binding.noChangeTipText.setVisibility(View.VISIBLE);
        } else {
            setRightName("保存");
            setRightVisiable(true);
            binding.changeTipText.setVisibility(View.VISIBLE);
            binding.noChangeTipText.setVisibility(View.GONE);
        }
        showContentView();
    }


    /**
     * Delivered on the main thread because it updates views; it relies on the sender having filled
     * cachedUserInfo with the verified name and ID card first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllNameAuthSuccessEvent(AllNameAuthSuccessEvent event) {
        binding.schoolingValueText.setText(StaticParams.cachedUserInfo.getUname());
        binding.marryValueText.setText(StaticParams.cachedUserInfo.getIdcard());
        userInfo.setUname(StaticParams.cachedUserInfo.getUname());
        userInfo.setIdcard(StaticParams.cachedUserInfo.getIdcard());
        binding.schoolingValueText.setEnabled(false);
        binding.schoolingValueText.setCompoundDrawables(null, null, null, null);
        binding.marryValueText.setEnabled(false);
        binding.marryValueText.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus does not keep this activity after it
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    public void saveUserInfo(UserInfoBean.Res res) {

        ClientManager.getClient().create(IServerApi.class).saveInfoRec(StaticParams.tempString, ToolUtils.objectToMap(res))
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object _obj) {
                        handleSaveResult((String) _obj);
                    }


                    @Override
                    public void onFail(String code, String errorMsg) {
                        // On failure the activity stays open with the entered values, so the user
                        // can save again.
                        PersonalInfoActivity.this.showToast(errorMsg);
                    }

                    public void handleSaveResult(String data) {
                        onSaveSuccess(data);
                    }
                });
    }
}
