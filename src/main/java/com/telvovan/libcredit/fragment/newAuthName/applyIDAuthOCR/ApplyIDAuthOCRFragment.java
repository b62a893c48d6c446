/*
 * Runs the ID-card OCR step of a credit application. On load it fetches a scanning license off the
 * main thread, then shows either the scan area or a fallback bottom area, depending on how much
 * license time is left. Tapping the front or back card area asks for camera and storage
 * permissions and opens the scanner. Each returned image is saved to a file, shown as a rounded
 * thumbnail and kept in a field as a JPEG request body. The next button uploads both bodies with
 * the "pid" argument; on success it posts EventBus events, otherwise it may open a retry dialog
 * that clears both bodies and resets the layout.
 */
package com.telvovan.libcredit.fragment.newAuthName.applyIDAuthOCR;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.bumptech.glide.Glide;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyIdAuthOcrBinding;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.ClickableColorSpan;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.GlideRoundTransform;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.StorageUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.UploadIdCardBean;
import com.tortevex.resourcelib.model.event.ApplyAuthOCRSuccessEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Part;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：授信申请 - 身份证OCR识别
 */

public class ApplyIDAuthOCRFragment extends BaseFragment<BaseViewModel, LibcreditFragmentApplyIdAuthOcrBinding> {

    /**
     * One request code serves both card sides; the "side" extra in the result intent tells them
     * apart.
     */
    private static final int REQUEST_CODE_SCAN = 1001;
    /**
     * Built from the saved scan file; null until that side is scanned, set back to null by the
     * retry dialog, and passed unchanged to uploadIdCard.
     */
    private RequestBody frontImageBody;
    private RequestBody backImageBody;
    /**
     * Posts view changes to the UI thread from the license check's error path, which runs on an IO
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_apply_id_auth_ocr;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.setFragment(this);

        String moxieFast = getString(R.string.moxie_fast);
        // Only the last 8 characters of the moxie_fast string become the clickable link to the
        // agreement page, so the string must be at least 8 characters long.
        binding.tvMoxie.setText(ToolUtils.createClickableSpan(new ClickableColorSpan(mContext, 0) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyIDAuthOCRFragment.this.mContext, WebActivity.class);
                intent.putExtra("url", CoreConstants.EMPOWER_AGREEMENT_URL);
                startActivity(intent);
            }
        }, moxieFast, moxieFast.length() - 8, moxieFast.length()));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvMoxie.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // Both the scan area and the bottom area stay in their layout defaults behind the loading
        // view until the license check settles.
        checkLicense();
    }

    private void checkLicense() {
        showLoadingView();
        // Emits the remaining license time from checkCachedLicense; a value above zero means a
        // usable cached license.
        Observable.create((Observable.OnSubscribe<Long>) subscriber -> {
            try {
                Manager mManager = new Manager(getActivity());
                IDCardQualityLicenseManager mQualityLicenseManager = new IDCardQualityLicenseManager(getActivity());
                mManager.registerLicenseManager(mQualityLicenseManager);
                // The license is fetched from the network here, which blocks, so the chain
                // subscribes on Schedulers.io().
                mManager.takeLicenseFromNetwork(StaticParams.tempString + Util.getUUIDString(getActivity()));
                // 从License中获取授权时间
                long leftTime = mQualityLicenseManager.checkCachedLicense();

                subscriber.onNext(leftTime);
                subscriber.onCompleted();
            } catch (Exception e) {
                // On any exception the views are updated here through mainHandler, because this
                // block runs on the IO thread.
                mainHandler.post(() -> {
                    showContentView();
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.llOcr.setVisibility(View.GONE);
                });
                // Completes without onNext, so the success lambda below never runs for a failed
                // check; the UI change above is the only outcome.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
                    showContentView();
                    // For example, a leftTime of 0 or a negative value hides llOcr and shows
                    // llBottom instead of the scan area.
                    if (count > 0) {
                        binding.llBottom.setVisibility(View.GONE);
                        binding.llOcr.setVisibility(View.VISIBLE);
                    } else {
                        binding.llBottom.setVisibility(View.VISIBLE);
                        binding.llOcr.setVisibility(View.GONE);
                    }
                }

        );
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_front_example || id == R.id.fl_front) {//查看人像面示例图 扫描人像面
                // Camera and both storage permissions are requested together; if any is refused,
                // granted is false and only the permission dialog appears.
                RxPermissions.getInstance(getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getActivity(), IDCardScanActivity.class);
                        // 身份证正面
                        intent.putExtra("side", 0);
                        intent.putExtra("isvertical", false);
                        // The result comes back through onActivityResult with REQUEST_CODE_SCAN.
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    } else {
                        ToolUtils.showPermissionDialog(mContext, "相机");
                    }
                });
        } else if (id == R.id.ll_back_example || id == R.id.fl_back) {//查看国徽面示例图 扫描背面
                RxPermissions.getInstance(getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getActivity(), IDCardScanActivity.class);
                        // 身份证反面
                        intent.putExtra("side", 1);
                        intent.putExtra("isvertical", false);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    } else {
                        ToolUtils.showPermissionDialog(mContext, "相机");
                    }
                });
        } else if (id == R.id.ll_ocr_error || id == R.id.tv_ocr_retry) {//识别失败尝试重新识别
                // Retrying reruns the whole license fetch and shows the loading view again.
                checkLicense();
        } else if (id == R.id.btn_next) {
                // Visibility stands in for "both sides scanned": a front result makes backLayout
                // visible and a back result makes frontLayout visible, so both are visible only
                // after both scans.
                if (binding.backLayout.getVisibility() == View.VISIBLE &&
                        binding.frontLayout.getVisibility() == View.VISIBLE) {
                    showProgressDialog();
                    // Requires a "pid" string in the fragment arguments.
                    uploadIdCard(getArguments().getString("pid"), frontImageBody, backImageBody);
                } else {
                    showToast("请先扫描身份证");
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancelled scan skips all handling and goes straight to
        // super.
        if (resultCode == -1) {
            if (requestCode == REQUEST_CODE_SCAN) {
                byte[] bitmap_data = data.getByteArrayExtra("idcardImg");
                // A result without a "side" extra defaults to 0 and is treated as the front.
                int isFront = data.getIntExtra("side", 0);
                if (isFront == 0) {
                    binding.llMiddle.setVisibility(View.GONE);
                    binding.backLayout.setVisibility(View.VISIBLE);

                    // The fixed file name means a rescan of the same side overwrites the earlier
                    // front.jpg.
                    File file = ToolUtils.writeBytesToFile(bitmap_data, StorageUtils.getStorageDirectory(mContext).getAbsolutePath(), "front.jpg");
                    if (file == null) {
                        LogUtil.logObject("文件存储失败");
                        return;
                    }
                    frontImageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

                    Glide.with(this).load(bitmap_data).centerCrop().transform(new GlideRoundTransform(mContext, 8)).into(binding.ivFront);
                } else {
                    binding.llTop.setVisibility(View.GONE);
                    binding.frontLayout.setVisibility(View.VISIBLE);

                    File file = ToolUtils.writeBytesToFile(bitmap_data, StorageUtils.getStorageDirectory(mContext).getAbsolutePath(), "back.jpg");
                    if (file == null) {
                        LogUtil.logObject("文件存储失败");
                        return;
                    }
                    backImageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

                    Glide.with(this).load(bitmap_data).centerCrop().transform(new GlideRoundTransform(mContext, 8)).into(binding.ivBack);
                }
            } else {
                // Any other request code resets both sides to the unscanned layout, though the
                // stored bodies stay as they are.
                binding.llMiddle.setVisibility(View.VISIBLE);
                binding.backLayout.setVisibility(View.GONE);
                binding.llTop.setVisibility(View.VISIBLE);
                binding.frontLayout.setVisibility(View.GONE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void uploadIdCard(String pid, @Part RequestBody frontBody,
                             @Part RequestBody backBody) {
        Map<String, RequestBody> map = new HashMap<>();
        // The quote characters in each key splice a filename into the part's Content-Disposition
        // header when the map key is used as the multipart part name.
        map.put("front\"; filename=\"front.jpg", frontBody);
        map.put("back\"; filename=\"back.jpg", backBody);

        // bindToLifecycle ties the subscription to this fragment's lifecycle;
        // RxUtils.rxSchedulerHelper is applied after it.
        ClientManager.getClient().create(IServerApi.class)
                .uploadIdCard(StaticParams.tempString, pid, "2.2",
                        map).compose(bindToLifecycle()).compose(RxUtils.rxSchedulerHelper()).subscribe(new NetSubscriber<UploadIdCardBean>(this) {
                    @Override
                    public void onSuccess(UploadIdCardBean result) {
                        publishUploadSuccess(result);
                    }

                    @Override
                    public void onFail(String returnCode, String msg) {
                        // Codes -1201, -1202 and -1203 open the retry dialog, which clears both
                        // images; -999 only shows a toast, so the bodies are kept and pressing
                        // next re-sends the same images.
                        if ("-1201".equals(returnCode)) {
                            showRetryDialog("身份证照片正反面错误");
                        } else if ("-1202".equals(returnCode)) {
                            showRetryDialog("未通过验证,请确认为本人真实身份证原件后重试");
                        } else if ("-999".equals(returnCode)) {
                            showToast("网络开小差了，请重试");
                        } else if ("-1203".equals(returnCode)) {
                            showRetryDialog("识别未通过，请重试【1203】");
                        } else {
                            // For an unlisted code, the server's message is shown as a toast and
                            // the retry dialog still opens.
                            showToast(msg);
                            showRetryDialog("图片上传失败,请重新上传");
                        }
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its button, which restores the
     * unscanned layout and nulls both bodies so that next refuses to upload until both sides are
     * scanned again.
     */
    public void showRetryDialog(String msg) {
        new AlertDialog.Builder(mContext)
                .setMessage(msg).setCancelable(false)
                .setPositiveButton("重新识别", (dialog, which) -> {
                    binding.llMiddle.setVisibility(View.VISIBLE);
                    binding.backLayout.setVisibility(View.GONE);
                    binding.llTop.setVisibility(View.VISIBLE);
                    binding.frontLayout.setVisibility(View.GONE);
                    frontImageBody = null;
                    backImageBody = null;
                    dialog.dismiss();
                })
                .show();
    }

    public void publishUploadSuccess(UploadIdCardBean idAuthOCRBean) {
        // The success event carrying the server result is posted before the user-data refresh
        // event.
        EventBus.getDefault().post(new ApplyAuthOCRSuccessEvent(idAuthOCRBean));
        EventBus.getDefault().post(new RefreshUserDataEvent());
    }
}
