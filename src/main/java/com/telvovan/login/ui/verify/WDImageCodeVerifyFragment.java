/*
 * Shows a dialog with an image captcha and hands the typed answer to a listener. The fragment
 * builds its view by data binding, reads the captcha UUID from its arguments in initData and asks
 * its presenter to fetch the image. The presenter calls back onReceiveImageCode with the bytes,
 * which Glide draws. Tapping the image fetches it again with the same UUID, and confirm passes the
 * non-empty input to the ImageCodeListener before closing. show and close add and dismiss the
 * fragment while allowing state loss.
 */
package com.telvovan.login.ui.verify;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseDialogFragment;
import com.telvovan.base.architecture.utils.ApplicationUtils;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.databinding.WdFragmentImagecodeVerifyBinding;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

/**
 * desc：图形（image）验证码验证Fragment对话框
 */
public class WDImageCodeVerifyFragment extends WDBaseDialogFragment implements IWDImageCodeVerifyContract.WDImageCodeVerifyView {

    /**
     * Argument key under which callers put the captcha UUID; initData reads it, and every refresh
     * reuses it.
     */
    public static final String PARAM_UUID = "uuid";
    private WdFragmentImagecodeVerifyBinding mBinding;
    /**
     * Created with the fragment itself as its view, so the presenter calls back into this class.
     */
    private WDImageCodeVerifyPresenter mPresenter = new WDImageCodeVerifyPresenter(this);
    /**
     * Stays null when the fragment has no arguments; then no image is fetched at start, and
     * refresh taps pass null.
     */
    private String uuid;
    /**
     * Optional; when it is unset, confirm still closes the dialog but the input goes nowhere.
     */
    private ImageCodeListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.wd_fragment_imagecode_verify;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.WDDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A touch outside the dialog does not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is five sixths of the screen width, e.g. a 1080 px screen gives 5400 / 6 = 900
            // px; multiplying before dividing keeps integer rounding to one step.
            lp.width = LUtils.getScreenWidthPixels(getActivity()) * 5 / 6;
        }
        // Inflated with no parent, so the returned root is attached by the dialog.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();

        if (getArguments() != null) {
            uuid = getArguments().getString(PARAM_UUID);
            // The first fetch happens here; later fetches come from taps on the image.
            mPresenter.getImageCode(uuid);
        }
    }

    private void initView() {
        mBinding.tvConfirm.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
    }

    @Override
    public void setEventListener() {

        // Each click stream keeps only the first tap in any 500 ms window, so a double tap does
        // not close, refresh or submit twice.
        RxView.clicks(mBinding.ivClose)
                .compose(bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> close());

        RxView.clicks(mBinding.ivImageCode)
                .compose(bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> mPresenter.getImageCode(uuid));

        RxView.clicks(mBinding.tvConfirm)
                .compose(bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Empty input shows a toast asking for the code and leaves the dialog open.
                    if (LUtils.isInputEmpty(mBinding.etImageCode)) {
                        showToast("请输入图形验证码");
                    } else {
                        if (listener != null) {
                            // The listener gets the text before close runs, so it is called while
                            // the dialog is still showing.
                            listener.onImageCode(LUtils.getInputText(mBinding.etImageCode));
                        }
                        close();
                    }
                });
    }

    public void setImageCodeListener(ImageCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveImageCode(byte[] buffer) {
        try {
            // Glide decodes the raw bytes as an image; an exception thrown while starting the load
            // shows the refresh-failed toast instead.
            Glide.with(getActivity())
                    .load(buffer)
                    .dontAnimate()
                    .into(mBinding.ivImageCode);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("验证码刷新失败，请重试");
        }
    }

    public void show(Activity activity) {
        // Does nothing for a null activity or one that is not alive; the cast below needs a
        // FragmentActivity and throws ClassCastException for any other Activity.
        if (activity == null || !ApplicationUtils.isActivityAlive(activity)) {
            return;
        }
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Added with no container, tagged with the class's simple name, so it shows as a dialog
        // rather than embedded in a layout.
        transaction.add(this, getClass().getSimpleName());
        // Allowing state loss lets show run after the activity has saved its state, at the cost of
        // the add being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void close() {
        // Dismisses even after state is saved, matching show.
        dismissAllowingStateLoss();
    }

    public interface ImageCodeListener {
        void onImageCode(String code);
    }
}
