package com.tortevex.corelib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tortevex.corelib.R;
import com.tortevex.corelib.databinding.FragmentBaseBinding;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * Base of the app's fragments and bottom dialogs. Its view is fragment_base (one area that shows
 * the fragment's own layout or a loading or no-network state) with layoutId() inflated into it as
 * {@link #binding}. The view model is created and attached in onCreate; initView, initEvent and
 * initData run in that order once the view exists, when a dialog fragment already has its dialog
 * but has not yet set the view into it.
 *
 * @param <VM> the view model; createViewModel may return null when the fragment has none
 * @param <B>  the binding of the fragment's own layout
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding>
        extends RxDialogFragment implements IBaseView {

    protected B binding;
    protected FragmentBaseBinding baseBinding;
    protected Context mContext;
    protected Activity mActivity;
    protected VM mViewModel;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Used for the progress dialog, which is built on the activity.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is attached before the view exists. State calls made before onCreateView
        // are ignored, because baseBinding is still null.
        mViewModel = createViewModel();
        if (mViewModel != null) {
            mViewModel.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        binding = DataBindingUtil.inflate(inflater, layoutId(), baseBinding.flBaseContent, true);
        baseBinding.btnBaseRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryClick();
            }
        });
        return baseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only once baseBinding and binding exist, so initView can use both.
        initView(savedInstanceState);
        initEvent();
        initData();
    }

    /**
     * @return the fragment's own layout, inflated into the content area
     */
    protected abstract int layoutId();

    /**
     * Generic like BaseActivity's, so subclasses may return BaseViewModel or their own type. May
     * return null.
     */
    protected abstract <M extends BaseViewModel> M createViewModel();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initEvent() {
    }

    protected void initData() {
    }

    /**
     * Called by the retry button of the no-network view. Subclasses reload here.
     */
    protected void retryClick() {
    }

    @Override
    public void showContentView() {
        showState(baseBinding.flBaseContent);
    }

    public void showLoadingView() {
        showState(baseBinding.llBaseLoading);
    }

    @Override
    public void showNoNetView() {
        showState(baseBinding.llBaseNoNet);
    }

    /**
     * Shows one of the content, loading and no-network views and hides the other two.
     */
    private void showState(View shown) {
        // Before onCreateView, baseBinding is null and the call is ignored.
        if (baseBinding == null) {
            return;
        }
        View[] states = {baseBinding.flBaseContent, baseBinding.llBaseLoading, baseBinding.llBaseNoNet};
        for (View state : states) {
            state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showProgressDialog() {
        // Nothing is shown while the fragment is detached or its activity is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage(getString(R.string.corelib_loading));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // Before onAttach, or for an empty message, no toast is shown.
        if (mContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed first, then the view model is detached so its getView() returns
        // null.
        hideProgressDialog();
        if (mViewModel != null) {
            mViewModel.detachView();
        }
    }
}
