package com.tortevex.corelib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tortevex.corelib.R;
import com.tortevex.corelib.databinding.ActivityBaseBinding;
import com.tortevex.corelib.utils.MyActivityManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens. It sets activity_base as the content view (a title bar over one area
 * that shows the screen's own layout or a loading, empty or no-network state), inflates the
 * screen's layoutId() into that area as {@link #binding}, creates the view model and attaches this
 * screen to it, then runs initView, initEvent and initData in that order.
 *
 * @param <VM> the view model; createViewModel may return null when the screen has none
 * @param <B>  the binding of the screen's own layout
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends RxAppCompatActivity implements IBaseView, View.OnClickListener {

    /**
     * The keyboard counts as shown when more than this many dp of the root view are covered.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    protected B binding;
    protected ActivityBaseBinding baseBinding;
    protected Context mContext;
    protected VM mViewModel;
    protected LayoutInflater inflater;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Matched by finishActivity in onDestroy.
        MyActivityManager.getInstance().pushActivity(this);
        inflater = LayoutInflater.from(this);
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        // Attached inside flBaseContent, so binding's root is the screen's own layout, not the
        // whole window.
        binding = DataBindingUtil.inflate(inflater, layoutId(), baseBinding.flBaseContent, true);
        // The title bar and the retry button report to onClick, so subclasses calling
        // super.onClick keep back and retry working.
        baseBinding.tvBaseLeft.setOnClickListener(this);
        baseBinding.tvRight.setOnClickListener(this);
        baseBinding.btnBaseRetry.setOnClickListener(this);
        // The view model is attached before initView, so initData can already reach the screen
        // through getView().
        mViewModel = createViewModel();
        if (mViewModel != null) {
            mViewModel.attachView(this);
        }
        initView(savedInstanceState);
        initEvent();
        initData();
    }

    /**
     * @return the screen's own layout, inflated into the content area
     */
    protected abstract int layoutId();

    /**
     * Generic so that subclasses may declare their own view model type, BaseViewModel or this same
     * generic form as the return type. May return null.
     */
    protected abstract <M extends BaseViewModel> M createViewModel();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initEvent() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only back and retry are handled here. A tap on tv_right also arrives, and subclasses
        // handle it.
        if (id == R.id.tv_base_left) {
            onBackPressed();
        } else if (id == R.id.btn_base_retry) {
            retryClick();
        }
    }

    /**
     * Called by the retry button of the no-network view. Subclasses reload here.
     */
    protected void retryClick() {
    }

    /*
     ************************************************************************
     *                              页面状态
     ************************************************************************
     */

    @Override
    public void showContentView() {
        showState(baseBinding.flBaseContent);
    }

    public void showLoadingView() {
        showState(baseBinding.llBaseLoading);
    }

    public void showEmptyView() {
        // Uses the default empty-state text from corelib_empty.
        showEmptyView(getString(R.string.corelib_empty));
    }

    public void showEmptyView(String msg) {
        baseBinding.tvBaseEmpty.setText(msg);
        showState(baseBinding.llBaseEmpty);
    }

    @Override
    public void showNoNetView() {
        showState(baseBinding.llBaseNoNet);
    }

    /**
     * Shows one of the content, loading, empty and no-network views and hides the other three.
     */
    private void showState(View shown) {
        // Exactly one of the four views is visible after each call.
        View[] states = {baseBinding.flBaseContent, baseBinding.llBaseLoading,
                baseBinding.llBaseEmpty, baseBinding.llBaseNoNet};
        for (View state : states) {
            state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showProgressDialog() {
        // A finishing screen shows no dialog.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, built on first use and reused after that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.corelib_loading));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls do not show the dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /*
     ************************************************************************
     *                              标题栏
     ************************************************************************
     */

    public void setTitleName(String titleName) {
        baseBinding.tvBaseTitle.setText(titleName);
    }

    public void setTitleVisible(boolean visible) {
        baseBinding.rlBaseTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the right-hand text; an empty name hides the right view.
     */
    public void setRightName(String rightName) {
        baseBinding.tvRight.setText(rightName);
        // A null or empty name hides the right view.
        setRightVisiable(!TextUtils.isEmpty(rightName));
    }

    public void setRightVisiable(boolean visible) {
        baseBinding.tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the text beside the back arrow; the left view goes back either way.
     */
    public void setLeftName(String leftName) {
        baseBinding.tvBaseLeft.setText(leftName);
    }

    /*
     ************************************************************************
     *                              其他
     ************************************************************************
     */

    public void intent2Activity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Sets the window alpha, e.g. 0.6f to dim the screen under a popup and 1f to restore it.
     */
    public void backAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies to the whole window, from 0 (fully transparent) to 1 (opaque).
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The part of the root hidden below the visible frame. For example, at density 3 the
        // threshold is 300 px: a root bottom of 2000 with a visible bottom of 1200 gives 800, so
        // the keyboard counts as shown.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > KEYBOARD_MIN_HEIGHT_DP * dm.density;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed with the screen, and the view model is then detached, so later
        // callbacks see a null getView().
        hideProgressDialog();
        MyActivityManager.getInstance().finishActivity(this);
        if (mViewModel != null) {
            mViewModel.detachView();
        }
    }
}
