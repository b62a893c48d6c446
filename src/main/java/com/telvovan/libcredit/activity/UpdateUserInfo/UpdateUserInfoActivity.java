/*
 * Lets the user complete a personal profile. StaticParams.cachedUserInfo seeds a separate
 * UserInfoBean.Res that collects edits, and fields that are already filled are shown locked.
 * Marriage and education come from picker dialogs, region comes back from AddressLocationActivity,
 * and name and ID number arrive through an AllNameAuthSuccessEvent on EventBus. Saving checks that
 * marriage, education, region and email are filled and posts userInfo as a map to saveInfoRec. On
 * success, saveAndFinish copies three fields back to the cache, posts GoToMainRefreshEvent and
 * closes; EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.telvovan.libcredit.activity.UpdateUserInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.AddressLocationActivity;
import com.telvovan.libcredit.activity.IDCardPersonAuthActivity;
import com.telvovan.libcredit.databinding.LibcreditActivityUpdateUserinfoBinding;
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
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息完善
 */

public class UpdateUserInfoActivity extends BaseActivity<BaseViewModel,LibcreditActivityUpdateUserinfoBinding> {

    /**
     * 个人信息列表
     */
    private UserInfoBean.Res userInfo;
    /*婚姻*/
    private int marryIndex = 0;
    /*学历*/
    private int educationIndex = 0;
    /**
     * The stored education value is an index into this array, so the picker and showUserInfo both
     * depend on its order.
     */
    private String[] educations;


    /**
     * Must match the case in onActivityResult that reads the "address" extra.
     */
    private final static int addressRequestCode = 10001;//地址选择请求码

    @Override
    protected void initData() {
        // Registered before anything can open IDCardPersonAuthActivity, so its success event
        // reaches onAllNameAuthSuccessEvent.
        EventBus.getDefault().register(this);
        binding.setActivity(this);

        setTitleName("个人基本信息");

        // Loaded before showUserInfo runs, because showUserInfo indexes into it.
        educations = getResources().getStringArray(R.array.arr_str_educations);

        // A fresh object, so edits don't touch the cached profile until saveAndFinish copies
        // selected fields into it.
        userInfo = new UserInfoBean.Res();
        showUserInfo(StaticParams.cachedUserInfo);
    }

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_update_userinfo;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_name || id == R.id.ll_idcard) {
            Intent intent = new Intent(mContext,IDCardPersonAuthActivity.class);
            // Name and ID rows open the same screen; its outcome comes back through the EventBus
            // event, not an activity result.
            intent.putExtra("pid","0");
            startActivity(intent);
        } else if (id == R.id.ll_marry) {
            final String[] marryOptions = getResources().getStringArray(R.array.arr_str_marry);
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle("婚姻状况")
                    .setItems(marryOptions, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the zero-based position in arr_str_marry and is stored as a
                            // string; picking the second entry stores "1", a value showUserInfo
                            // maps to a fixed label.
                            marryIndex = which;
                            binding.tvMarry.setText(marryOptions[marryIndex]);
                            userInfo.setHasmarry(String.valueOf(marryIndex));
                        }
                    })
                    .create()
                    .show();
        } else if (id == R.id.ll_schooling) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle("选择学历")
                    .setItems(educations, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            educationIndex = which;
                            binding.tvSchooling.setText(educations[educationIndex]);
                            // Picking the third entry stores "2"; showUserInfo turns it back into
                            // a label with educations[2].
                            userInfo.setEducation(String.valueOf(educationIndex));
                        }
                    })
                    .create()
                    .show();
        } else if (id == R.id.ll_address) {
            Intent addressIntent = new Intent(this, AddressLocationActivity.class);
            startActivityForResult(addressIntent,addressRequestCode);
        } else if (id == R.id.tv_right) {
            // Validation reads the displayed text rather than userInfo, so rows filled from the
            // cache count as complete; showUserInfo has already copied those values into userInfo.
            if (TextUtils.isEmpty(binding.tvMarry.getText().toString())) {//婚姻
                showToast("请选择婚姻状况");
                return;
            }
            if (TextUtils.isEmpty(binding.tvSchooling.getText().toString())) {//学历
                showToast("请选择学历");
                return;
            }
            if (TextUtils.isEmpty(binding.tvAddress.getText().toString())) {//所在地区
                showToast("请选择所在地区");
                return;
            }
            if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())) {//电子邮箱
                showToast("请输入电子邮箱");
                return;
            }
            // Only the email is read at submit time; every other field was written into userInfo
            // as it was chosen.
            userInfo.setEmail(binding.etEmail.getText().toString().trim());

            showProgressDialog();
            submitUserInfo(userInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if(data==null)return;
        switch (requestCode){
            case addressRequestCode:
                // The same "address" extra feeds both the label and the region that is submitted.
                binding.tvAddress.setText(data.getStringExtra("address"));
                userInfo.setRegion(data.getStringExtra("address"));
                break;
        }
    }


    /**
     * 保存信息并结束页面
     *
     */
    public void saveAndFinish(String toast){
        // RESULT_OK tells the caller the profile was saved; only education, marriage and region
        // are written back into the cache.
        setResult(RESULT_OK);
        EventBus.getDefault().post(new GoToMainRefreshEvent());
        StaticParams.cachedUserInfo.setEducation(userInfo.getEducation());
        StaticParams.cachedUserInfo.setHasmarry(userInfo.getHasmarry());
        StaticParams.cachedUserInfo.setRegion(userInfo.getRegion());

        finish();
    }

    /**
     * 展示用户个人信息
     *
     */
    public void showUserInfo(UserInfoBean.Res userInfo){
        // Sex and car fields aren't editable here, but they are copied so the submitted map still
        // carries them.
        this.userInfo.setSex(userInfo.getSex());
        this.userInfo.setHascar(userInfo.getHascar());

        binding.setUname(userInfo.getUname());
        binding.setIdcard(userInfo.getIdcard());
        binding.etEmail.setText(userInfo.getEmail());

        /*界面控制*/
        binding.etEmail.setEnabled(TextUtils.isEmpty(userInfo.getEmail()));
        // Name and ID rows stay tappable only while their value is empty.
        binding.llName.setEnabled(TextUtils.isEmpty(userInfo.getUname()));
        binding.llIdcard.setEnabled(TextUtils.isEmpty(userInfo.getIdcard()));

        /*信息是否完整*/
        if("-1".equals(userInfo.getHasmarry())||TextUtils.isEmpty(userInfo.getEducation())||TextUtils.isEmpty(userInfo.getRegion())||TextUtils.isEmpty(userInfo.getUname())||TextUtils.isEmpty(userInfo.getEmail())){
            // The tip is hidden, and save and cancel labels are set, whenever anything is missing:
            // marriage "-1", or empty education, region, name or email. setRightName is only
            // called on this branch.
            binding.completeTip.setVisibility(View.GONE);
            setRightName("保存");
            setLeftName("取消");
        } else {
            binding.completeTip.setVisibility(View.VISIBLE);
        }
        /*身份证号*/
        if (TextUtils.isEmpty(userInfo.getIdcard())) {
            binding.tvIdcard.setEnabled(true);
        } else {
            binding.tvIdcard.setEnabled(false);
        }

        /*婚姻*/
        if (!TextUtils.isEmpty(userInfo.getHasmarry()) && !"-1".equals(userInfo.getHasmarry())) {
            // Only "0" and "1" get a label and lock the row. Empty or "-1" shows the hint, and any
            // other value leaves the row editable without copying it into this.userInfo.
            if ("0".equals(userInfo.getHasmarry())) {
                binding.tvMarry.setText("未婚");
                this.userInfo.setHasmarry("0");
                binding.llMarry.setEnabled(false);
                binding.tvMarry.setCompoundDrawables(null, null, null, null);
            } else if ("1".equals(userInfo.getHasmarry())) {
                binding.tvMarry.setText("已婚");
                binding.llMarry.setEnabled(false);
                this.userInfo.setHasmarry("1");
                binding.tvMarry.setCompoundDrawables(null, null, null, null);
            }
        } else {
            binding.tvMarry.setHint("未填写");
        }

        /*学历*/
        if (TextUtils.isEmpty(userInfo.getEducation())) {
            binding.tvSchooling.setHint("未填写");
        } else {
            binding.tvSchooling.setCompoundDrawables(null, null, null, null);
            try {
                // The value is parsed as an array index, so "2" shows educations[2]. Non-numeric
                // or out-of-range values throw and are logged, leaving the row enabled and
                // education unset, though the drawables were already cleared above.
                binding.tvSchooling.setText(educations[Integer.valueOf(userInfo.getEducation())]);
                // Storing the parsed number re-stringified normalises the value, so "02" becomes
                // "2".
                this.userInfo.setEducation(Integer.valueOf(userInfo.getEducation()) + "");
                binding.llSchooling.setEnabled(false);
            } catch (Exception e) {
                LogUtil.logStackTrace(e);
            }
        }


        /*所在地区*/
        if (TextUtils.isEmpty(userInfo.getRegion())) {
            binding.tvAddress.setHint("未填写");
        } else {
            binding.tvAddress.setCompoundDrawables(null, null, null, null);
            binding.tvAddress.setText(userInfo.getRegion());
            binding.llAddress.setEnabled(false);
            // Copied so the submitted map keeps the region even though the row is locked.
            this.userInfo.setRegion(userInfo.getRegion());
        }

        // Runs after every field is filled in, so the content never appears half-populated.
        showContentView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllNameAuthSuccessEvent(AllNameAuthSuccessEvent event){
        LogUtil.logObject("---onAllNameAuthSuccessEvent"+ StaticParams.cachedUserInfo.getUname()+ StaticParams.cachedUserInfo.getIdcard());
        // Values come from StaticParams.cachedUserInfo, not from the event, so the cache must
        // already be updated when the event arrives.
        binding.tvName.setText(StaticParams.cachedUserInfo.getUname());
        binding.tvIdcard.setText(StaticParams.cachedUserInfo.getIdcard());

        // Copied into userInfo so the next submit includes the newly verified name and ID.
        userInfo.setUname(StaticParams.cachedUserInfo.getUname());
        userInfo.setIdcard(StaticParams.cachedUserInfo.getIdcard());

        binding.tvName.setEnabled(false);
        binding.tvName.setCompoundDrawables(null,null,null,null);
        binding.tvIdcard.setEnabled(false);
        binding.tvIdcard.setCompoundDrawables(null,null,null,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so EventBus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提交个人信息
     * @param userInfo 用户信息
     */
    public void submitUserInfo(UserInfoBean.Res userInfo){
        IServerApi api = ClientManager.getClient().create(IServerApi.class);
        // bindToLifecycle ties the subscription to this activity, so a response arriving after the
        // screen is gone isn't delivered.
        api.saveInfoRec(StaticParams.tempString,ToolUtils.objectToMap(userInfo)).compose(bindToLifecycle()).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber(this) {
            @Override
            public void onSuccess(Object o) {
                handleSubmitResult((String) o);
            }

            @Override
            public void onFail(String code, String msg) {
                // A "-1" failure code shows no toast; every other failure shows the server's
                // message and keeps the screen open.
                if(!"-1".equals(code)) UpdateUserInfoActivity.this.showToast(msg);
            }

            public void handleSubmitResult(String jsonString){
                // Any successful response closes the screen through saveAndFinish, which doesn't
                // inspect the response content.
                UpdateUserInfoActivity.this.saveAndFinish(jsonString);
            }
        });
    }
}
