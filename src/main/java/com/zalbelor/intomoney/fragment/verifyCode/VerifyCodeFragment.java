/*
 * Runs as a dialog that shows a server-supplied image code for a phone number and sends the typed
 * code for validation. onCreate reads the type and phone from the arguments. initData styles the
 * dialog window and requests the first image, and onClick either reloads the image, validates the
 * typed code or closes the dialog. After a successful validation it posts a VerifyCodeEvent with
 * the typed code and dismisses itself, so the result reaches its caller only through EventBus.
 */
package com.zalbelor.intomoney.fragment.verifyCode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ViewVerifyCodeBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.CodeImageBean;
import com.tortevex.resourcelib.model.event.VerifyCodeEvent;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeFragment extends BaseFragment<BaseViewModel, ViewVerifyCodeBinding> {

    private String type;
    private String phone;

    @Override
    protected int layoutId() {
        return R.layout.view_verify_code;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read once here and reused for every image request and validation. The
        // arguments must be supplied when the fragment is created, because getArguments is
        // dereferenced directly.
        type = getArguments().getString("type");
        phone = getArguments().getString("phone");
    }

    @Override
    protected void initData() {
        // Exposes this fragment to the data-binding layout, so the layout can call its public
        // methods.
        binding.setFragment(this);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        // Taps outside the window do not close it. Only the close case in onClick and a successful
        // validation call dismiss.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        // Removing the decor padding lets the rounded white background reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.bg_round_ffffff);
        // Width is four fifths of the screen, using integer division: on a 1080-pixel screen, 1080
        // * 4 / 5 = 864.
        window.getAttributes().width = ToolUtils.getScreenWidth(getActivity()) * 4 / 5;
        loadCodeImage();

        showContentView();
    }

    private void loadCodeImage() {
        requestCodeImage(new CodeImageBean.Req(phone, type));
    }

    public void showCodeImage(CodeImageBean.Res res) {
        // The image arrives as a Base64 string, and decoding it to bytes lets Glide load it from
        // memory without a URL.
        byte[] bytes1 = Base64.decode(res.getImg(), Base64.DEFAULT);
        // dontAnimate skips the transition when a reloaded image replaces the old one.
        Glide.with(getActivity()).load(bytes1).dontAnimate().into(binding.ivRefreshCode);
    }

    public void confirmImageCode() {
        // The text field is read again here, after the same text has passed validation.
        VerifyCodeEvent event = new VerifyCodeEvent(1);
        event.setImageCode(binding.etImageCode.getText().toString());
        EventBus.getDefault().post(event);
        // The event is posted before the dialog closes.
        dismiss();
    }

    /**
     * The image and close icon IDs come from a separate login R class, while the send button uses
     * this app's R. Any other view ID does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case com.telvovan.login.R.id.iv_image_code:
                loadCodeImage();
                break;
            case R.id.tv_sms_send:

                // Sends the typed code with the phone and type. The dialog only moves on in the
                // success callback.
                sendSmsCode(binding.etImageCode.getText().toString(),
                        phone,
                        type);
                break;
            case com.telvovan.login.R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches a new image keyed by phone and type. A failure only shows a toast, so any earlier
     * image stays visible.
     */
    public void requestCodeImage(CodeImageBean.Req req) {
        ClientManager
                .getClient()
                .create(IServerApi.class)
                .getCodeImage(req.getIdentity(), req.getType())
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<CodeImageBean.Res>() {
                    @Override
                    public void onSuccess(CodeImageBean.Res data) {
                        handleCodeImage(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }

                    // Helper on the subscriber that forwards the response to the fragment's
                    // showCodeImage.
                    public void handleCodeImage(CodeImageBean.Res data) {
                        showCodeImage(data);
                    }
                });
    }

    /**
     * The uuid parameter receives the typed image code from onClick.
     */
    public void sendSmsCode(String uuid, String identity, String type) {
        ClientManager
                .getClient()
                .create(IServerApi.class)
                .validateImageCode(uuid, identity, type)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        handleSmsResult(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }

                    // The returned string is ignored, so any successful response confirms the
                    // code.
                    public void handleSmsResult(String result) {
                        confirmImageCode();
                    }
                });
    }
}
