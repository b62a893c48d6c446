/*
 * Runs the identity-card step of real-name verification, with card scanning and manual entry as
 * its two paths. On start it checks the scanning license off the main thread and shows either the
 * scan panel or the manual-entry panel. Scanning the front and then the back writes each image to
 * cache, and once both are held it uploads the pair and fills the name and ID fields from the
 * result. Submitting checks the ID locally, validates it on the server, posts typing-timing data
 * and sends the real-name request, broadcasting success events at the end. The timing fields are
 * shared between the text watchers, the focus listener and the submit click.
 */
package com.telvovan.libcredit.fragment.ronghui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyIdAuthOcrRhBinding;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.ClickableColorSpan;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.GlideRoundTransform;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.StorageUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.corelib.utils.ValidatorUtils;
import com.tortevex.resourcelib.model.AuthBean;
import com.tortevex.resourcelib.model.UploadIdCardBean;
import com.tortevex.resourcelib.model.event.BorrowHomeActionEvent;
import com.tortevex.resourcelib.model.event.CompAuthNameSuccessEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Part;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ApplyIDAuthOCRFragmentRH extends BaseFragment<BaseViewModel, LibcreditFragmentApplyIdAuthOcrRhBinding> {
    /**
     * Multipart bodies for the two captured images, set in onActivityResult and nulled again by
     * the retry dialog.
     */
    private RequestBody frontImageBody;
    private RequestBody backImageBody;
    /**
     * One request code serves both scan sides; the returned "side" extra tells them apart. The
     * onActivityResult parameter with the same name hides this field, so that method has to
     * qualify it with the class name.
     */
    private static final int requestCode = 1001;//拍照
    private UploadIdCardBean idCardBean;
    /**
     * Bound to the layout and read back by the submit path, so this instance is where the name and
     * ID number come from at submit time.
     */
    private AuthBean.RealNameReq realNameReq;
    private String productId;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_apply_id_auth_ocr_rh;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        idCardBean = new UploadIdCardBean();
        realNameReq = new AuthBean.RealNameReq();
        // Copies whatever a newly constructed UploadIdCardBean returns, before any scan has taken
        // place.
        realNameReq.setIdcard(idCardBean.getIdcardNum());
        realNameReq.setUname(idCardBean.getName());
        binding.setRealNameReq(realNameReq);
        binding.setRhFragment(this);
        String moxieFastText = getString(R.string.moxie_fast_rh);
        // Only the last eight characters of the agreement text are clickable: for a 30-character
        // string the span covers indexes 22 to 30.
        binding.tvMoxie.setText(ToolUtils.createClickableSpan(new ClickableColorSpan(mContext, 0) {
            @Override
            public void onClick(View widget) {
                //跳转授权协议
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", CoreConstants.EMPOWER_AGREEMENT_URL);
                startActivity(intent);
            }
        }, moxieFastText, moxieFastText.length() - 8, moxieFastText.length()));
        binding.tvMoxie.setMovementMethod(LinkMovementMethod.getInstance());
        binding.unameEdit.addTextChangedListener(new MyNameTextWatcher());
        binding.idcardEdit.addTextChangedListener(new MyIdcardTextWatcher());
        // Only the ID field reports focus, so the total input time is measured around that field
        // alone.
        binding.idcardEdit.setOnFocusChangeListener(new MyOnFocusChangeListener());
    }

    @Override
    protected void initData() {
        // Throws if the fragment was created without arguments; "pid" is read again from the
        // arguments at upload time.
        productId = getArguments().getString("pid");
        //判断是否设置license
        checkLicense();
    }

    /**
     * Lets the license check's failure branch, which runs on an IO thread, touch views on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //检测license是否有效
    private void checkLicense() {
        // The loading view stays up until one of the two branches below calls showContentView.
        showLoadingView();
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    Manager manager = new Manager(getActivity());
                    IDCardQualityLicenseManager idcardManager = new IDCardQualityLicenseManager(getActivity());
                    manager.registerLicenseManager(idcardManager);
                    // This network call blocks, which is why the whole block runs under
                    // subscribeOn(Schedulers.io()).
                    manager.takeLicenseFromNetwork(StaticParams.tempString + Util.getUUIDString(getActivity()));
                    //cid唯一标识
                    long expireTime = idcardManager.checkCachedLicense();// 获取license失效时间
                    subscriber.onNext(expireTime);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // On failure nothing is emitted, so the Action1 below never runs; this branch
                    // switches to the manual-entry panel by itself through the main handler.
                    mainHandler.post(() -> {
                        showContentView();
                        binding.llBottom.setVisibility(View.VISIBLE);
                        binding.llOcr.setVisibility(View.GONE);
                    });
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        showContentView();
                        // A positive expiry means a usable cached license and shows the scan panel
                        // (llOcr). Zero or a negative value falls back to the manual panel
                        // (llBottom).
                        if (aLong > 0) {
                            binding.llBottom.setVisibility(View.GONE);
                            binding.llOcr.setVisibility(View.VISIBLE);
                        } else {
                            binding.llBottom.setVisibility(View.VISIBLE);
                            binding.llOcr.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Dispatch point for the views bound through setRhFragment. The two scan branches differ only
     * in the "side" extra: 0 for the front and 1 for the back.
     */
    public void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_front_example || id == R.id.fl_front) {
            // Scanning starts only if every requested permission is granted. A denial shows the
            // settings prompt for the camera.
            RxPermissions.getInstance(getActivity()).request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(agreed -> {
                if (agreed) {
                    Intent intent1 = new Intent(getActivity(), IDCardScanActivity.class);
                    // 身份证正反面类型
                    intent1.putExtra("side", 0);
                    intent1.putExtra("isvertical", false);
                    startActivityForResult(intent1, requestCode);
                } else {
                    ToolUtils.showPermissionDialog(mContext, "相机");
                }

            });
        } else if (id == R.id.ll_back_example || id == R.id.fl_back) {
            RxPermissions.getInstance(getActivity()).request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(agreed -> {
                if (agreed) {
                    Intent intent2 = new Intent(getActivity(), IDCardScanActivity.class);
                    // 身份证正反面类型
                    intent2.putExtra("side", 1);
                    intent2.putExtra("isvertical", false);
                    startActivityForResult(intent2, requestCode);
                } else {
                    ToolUtils.showPermissionDialog(mContext, "相机");
                }
            });
        } else if (id == R.id.ll_ocr_error || id == R.id.tv_ocr_retry) {
            //retry
            checkLicense();
        } else if (id == R.id.btn_next) {
            // Each interval is taken only if both of its checkpoints were stamped. For example, if
            // the ID was pasted in one step the count jumps from 0 to 18, none of the checkpoints
            // fire, and the intervals stay 0.
            if (timeAtSixDigits != 0 && timeAtSevenDigits != 0)
                nameInputTime = timeAtSevenDigits - timeAtSixDigits;
            if (timeAtFourteenDigits != 0 && timeAtFifteenDigits != 0)
                idInputTime = timeAtFifteenDigits - timeAtFourteenDigits;
            // If the ID field never lost focus, the click time closes the total input interval.
            if (focusEndTime == 0) focusEndTime = System.currentTimeMillis();
            totalInputTime = focusEndTime - focusStartTime;
            // Reads the values from the bound request object, not straight from the EditTexts.
            verifyAndSubmit(binding.getRealNameReq().getIdcard(), binding.getRealNameReq().getUname());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change no views and go straight to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ApplyIDAuthOCRFragmentRH.requestCode) {
                //身份证扫描结果回调
                //获取剪切的身份证图片
                byte[] idCardImgs = data.getByteArrayExtra("idcardImg");//正面或者反面
                // A missing "side" extra defaults to 0 and is treated as the front.
                if (data.getIntExtra("side", 0) == 0) {
                    //front
                    binding.llMiddle.setVisibility(View.GONE);
                    binding.backLayout.setVisibility(View.VISIBLE);
                    //保存图片
                    File imageFile = ToolUtils.writeBytesToFile(idCardImgs, StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "front.jpg");
                    if (imageFile == null) {
                        LogUtil.logObject("文件存储失败");
                        // Returns before checkImagesReady and super.onActivityResult, although the
                        // panel switch above has already happened.
                        return;
                    }
                    frontImageBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
                    Glide.with(this)
                            .load(idCardImgs)
                            .centerCrop()
                            .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 8)})
                            .into(binding.imageView);
                    checkImagesReady();
                } else {
                    // A back capture makes frontLayout visible, which is the second flag
                    // checkImagesReady waits for.
                    binding.llTop.setVisibility(View.GONE);
                    binding.frontLayout.setVisibility(View.VISIBLE);
                    //backImageBody
                    File imageFile = ToolUtils.writeBytesToFile(idCardImgs, StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "back.jpg");
                    if (imageFile == null) {
                        LogUtil.logObject("文件存储失败");
                        return;
                    }
                    backImageBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
                    Glide.with(this)
                            .load(idCardImgs)
                            .centerCrop()
                            .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 8)})
                            .into(binding.ivBack);
                    checkImagesReady();
                }
            } else {
                // An OK result from any other request code resets both capture panels to their
                // initial state.
                binding.llMiddle.setVisibility(View.VISIBLE);
                binding.backLayout.setVisibility(View.GONE);
                binding.llTop.setVisibility(View.VISIBLE);
                binding.frontLayout.setVisibility(View.GONE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads only when both layouts are visible, so the single upload fires after whichever side
     * is captured second.
     */
    private void checkImagesReady() {
        if (binding.backLayout.getVisibility() == View.VISIBLE && binding.frontLayout.getVisibility() == View.VISIBLE) {
            showProgressDialog();
            // Reads "pid" from the arguments again; it is the same value that initData stored in
            // productId.
            uploadIdCardImages(getArguments().getString("pid"), frontImageBody, backImageBody);
        }

    }

    /**
     * 实名认证-归档存储（身份证照片）
     * 2.2上传身份证照片
     */
    public void uploadIdCardImages(String ccpi, @Part RequestBody front_front, @Part RequestBody back_back) {
        Map<String, RequestBody> map = new HashMap<>();
        // The keys hold the part name followed by a quoted filename clause, so each part carries
        // front.jpg or back.jpg as its file name.
        map.put("front\"; filename=\"front.jpg", front_front);
        map.put("back\"; filename=\"back.jpg", back_back);
        ClientManager.getClient().create(IServerApi.class)
                .uploadIdCard(StaticParams.tempString, ccpi, "2.2", map)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new NetSubscriber<UploadIdCardBean>(this) {
                    @Override
                    public void onSuccess(UploadIdCardBean data) {

                        onUploadResult(data);
                    }

                    @Override
                    public void onFail(String resultCode, String msg) {
                        //错误情况：-1201身份证正反面错误，-1202未通过验证,-1203识别未通过
                        if ("-1201".equals(resultCode)) {
                            showRetryDialog("身份证照片正反面错误");
                        } else if ("-1202".equals(resultCode)) {
                            showRetryDialog("未通过验证,请确认为本人真实身份证原件后重试");
                        } else if ("-999".equals(resultCode)) {
                            // A network error shows only a toast. Both image bodies and the panel
                            // state stay as they are, so no retry dialog resets them.
                            showToast("网络开小差了，请重试");
                        } else if ("-1203".equals(resultCode)) {
                            showRetryDialog("识别未通过，请重试【1203】");
                        } else {
                            showToast(msg);
                            // Unknown codes show the server's message and also offer a fresh
                            // capture.
                            showRetryDialog("图片上传失败,请重新上传");
                        }
                    }

                    //上传身份证后的回调
                    public void onUploadResult(UploadIdCardBean resultBean) {
                        fillIdCardInfo(resultBean);
                    }
                });
    }

    /**
     * Cannot be cancelled, so the only way out is the recapture button, which hides both preview
     * layouts and drops both image bodies before the next scan.
     */
    public void showRetryDialog(String str) {
        new AlertDialog.Builder(mContext).setMessage(str)
                .setCancelable(false)
                .setPositiveButton("重新识别", (dialog, which) -> {
                    binding.llMiddle.setVisibility(View.VISIBLE);
                    binding.backLayout.setVisibility(View.GONE);
                    binding.llTop.setVisibility(View.VISIBLE);
                    binding.frontLayout.setVisibility(View.GONE);
                    frontImageBody = null;
                    backImageBody = null;
                    dialog.dismiss();
                }).show();
    }

    // OCR 识别结果回填姓名和身份证号
    public void fillIdCardInfo(UploadIdCardBean resultBean) {
        binding.llAuthName.setVisibility(View.VISIBLE);
        // setText fires the text watchers. They enable the submit button and add the filled length
        // to idEditCount, for example 18 for a full ID, skipping the 6/7/14/15 checkpoints.
        binding.unameEdit.setText(resultBean.getName());
        binding.idcardEdit.setText(resultBean.getIdcardNum());
        binding.unameEdit.clearFocus();
        // If the ID field had focus, clearing it stamps focusEndTime through the focus listener.
        binding.idcardEdit.clearFocus();
        binding.submitButton.requestFocus();
    }

    public void verifyAndSubmit(String idcardNum, String uname) {
        // The checks run in order: both fields present, exactly 18 characters, then a format check
        // on the upper-cased value so that a lowercase trailing x also passes.
        if (TextUtils.isEmpty(idcardNum) || TextUtils.isEmpty(uname)) {
            showToast("姓名和身份证为空，请重试");
        } else if (idcardNum.length() != 18) {
            showToast("身份证号应为18位");
        } else if (!ValidatorUtils.isIdCard(idcardNum.toUpperCase())) {
            showToast("身份证不正确");
        } else {
            showProgressDialog();
            ClientManager.getClient().create(IServerApi.class)
                    .validateIdCard(StaticParams.tempString, idcardNum, uname)
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber<String>(this) {
                        @Override
                        public void onSuccess(String result) {
                            // The server accepted the pair, so tracking data is posted and the
                            // real-name request follows.
                            onVerifySuccess(result);
                        }

                        @Override
                        public void onFail(String resultCode, String msg) {
                            // Shows both the code-specific dialog and the raw server message.
                            showAuthFailDialog(resultCode, msg);
                            showToast(msg);
                        }

                        public void onVerifySuccess(String result) {
                            submitTrackingData();
                        }
                    });
        }
    }

    /**
     * Typing telemetry sent with the ID: durations in milliseconds and a count of characters
     * added. Every value starts at 0, and 0 also means "not recorded" in the checks in
     * handleClick.
     */
    private Long totalInputTime = 0L;
    private Long nameInputTime = 0L;
    private Long idInputTime = 0L;
    private int idLength = 0;
    /**
     * Length seen on the previous text change. Only growth over it is added to idEditCount.
     */
    private int previousIdLength = 0;
    private int idEditCount = 0;
    private Long focusStartTime = 0L;
    private Long focusEndTime = 0L;

    /**
     * Timestamps of when idEditCount reached 6, 7, 14 and 15. Deleting characters leaves the count
     * unchanged, so it can sit at one of these values and be stamped again.
     */
    private Long timeAtSixDigits = 0L;
    private Long timeAtSevenDigits = 0L;
    private Long timeAtFourteenDigits = 0L;
    private Long timeAtFifteenDigits = 0L;

    public void showAuthFailDialog(String resultCode, String msg) {
        // Each branch opens a dialog that cannot be cancelled; the codes pick the message and what
        // the positive button does.
        if ("-1023".equals(resultCode)) {
            new AlertDialog.Builder(mContext)
                    .setMessage("输入的身份信息与身份证不一致，请确认无误后再次输入，或重新拍摄身份证")
                    .setCancelable(false)
                    .setNegativeButton("再次输入", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("重新拍摄", (dialog, which) -> {
                        dialog.dismiss();
                        // Recapture finishes the host activity rather than resetting this
                        // fragment.
                        getActivity().finish();
                    }).show();
        } else if ("-8".equals(resultCode)) {
            new AlertDialog.Builder(mContext)
                    .setMessage("尝试错误次数已达上限，如需帮助请联系客服")
                    .setCancelable(false)
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("联系客服", (dialog, which) -> {
                        // Asks the host, through the event bus, to open the customer chat.
                        EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
                        dialog.dismiss();
                    }).show();
        } else if ("-1024".equals(resultCode) || "-4004".equals(resultCode)) {
            new AlertDialog.Builder(mContext)
                    .setMessage("这个身份信息被注册了，请更换账号登录或联系客服")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            new AlertDialog.Builder(mContext)
                    .setMessage("身份认证失败，请联系客服")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
                            dialog.dismiss();
                        }
                    }).show();

        }
    }

    public void submitTrackingData() {
        JSONObject data = new JSONObject();
        try {
            data.put("uid", StaticParams.tempString);
            // ft is the time from first focus, or the first typed digit, to the last blur or the
            // submit click.
            data.put("ft", totalInputTime); // 用时时间
            data.put("len", idEditCount);  // 修改身份证号次数
            // t67 is the gap between the 6th and 7th added ID characters, and t1415 the gap
            // between the 14th and 15th.
            data.put("t67", nameInputTime);
            data.put("t1415", idInputTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tracking call is not awaited; the real-name submit starts straight after it,
        // whatever its outcome.
        postTrackEvent(StaticParams.XYD_CHANNEL, StaticParams.ID_CARD_KEY, binding.getRealNameReq().getIdcard(), data);
        submitRealName(binding.getRealNameReq().getUname(), binding.getRealNameReq().getIdcard(), productId);
    }

    /**
     * Wraps the payload in an envelope with channel p, key t, the ID number as k and the data
     * object as d, then posts it as a JSON string.
     */
    public void postTrackEvent(String p, String t, String k, JSONObject d) {
        JSONObject args = new JSONObject();
        try {
            args.put("p", p);
            args.put("t", t);
            args.put("k", k);
            args.put("d", d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //当前oc使用api和其他不同。
        if (!"https://api.example/".equals(CUtils.getBaseUrl())) {
            ClientManager.getClient().create(IServerApi.class)
                    .reportInfoCollectAlt(args.toString())
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber<String>() {
                        @Override
                        public void onSuccess(String data) {
                            onTrackSuccess(data);
                        }

                        @Override
                        public void onFail(String resultCode, String msg) {
                            // Tracking failures are only logged and do not affect the auth flow.
                            LogUtil.logObject("---身份证埋点为--failed---");
                        }

                        public void onTrackSuccess(String result) {
                            LogUtil.logObject("---身份证埋点为--Success---");
                        }
                    });
        } else {
            ClientManager.getClient().create(IServerApi.class)
                    .reportInfoCollect(args.toString())
                    .compose(bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber<String>(this) {
                        @Override
                        public void onSuccess(String data) {
                            onTrackSuccess(data);
                        }

                        @Override
                        public void onFail(String resultCode, String msg) {
                            LogUtil.logObject("---身份证埋点为--failed---");
                        }

                        public void onTrackSuccess(String result) {
                            LogUtil.logObject("---身份证埋点为--Success---");
                        }
                    });
        }
    }


    /**
     * 提交实名认证(单独的)
     */
    public void submitRealName(String uname, String idcard, String productId) {
        ClientManager.getClient().create(IServerApi.class)
                .realNameAuth(StaticParams.tempString, uname, idcard, productId)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        onSubmitSuccess(data);
                    }

                    @Override
                    public void onFail(String resultCode, String msg) {
                        // For -1023 only the message is shown here, while the same code during
                        // validation opens the mismatch dialog.
                        if ("-1023".equals(resultCode)) {
                            showToast(msg);
                        } else {
                            showAuthFailDialog(resultCode, msg);
                        }
                    }

                    public void onSubmitSuccess(String result) {
                        postAuthSuccessEvents();
                    }
                });
    }


    private void postAuthSuccessEvents() {
        // Name and ID are read from the bound request at send time, so they match what was
        // submitted.
        EventBus.getDefault().post(new CompAuthNameSuccessEvent(binding.getRealNameReq().getUname(), binding.getRealNameReq().getIdcard()));
        EventBus.getDefault().post(new RefreshUserDataEvent());
    }

    private class MyOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Only the first focus starts the clock, so re-focusing the field does not restart
                // it.
                if (focusStartTime == 0) focusStartTime = System.currentTimeMillis();
            } else {
                // Every loss of focus moves the end forward, so the total runs from the first
                // focus to the last blur.
                focusEndTime = System.currentTimeMillis();
            }
        }
    }

    private class MyIdcardTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            idLength = editable.length();
            // Submit is enabled only while both fields are non-empty; the name watcher applies the
            // same rule.
            if (editable.length() > 0 && binding.unameEdit.getText().length() > 0)
                binding.submitButton.setEnabled(true);
            else binding.submitButton.setEnabled(false);
            // Starts the clock when the first character arrives even if focus was never reported.
            if (idLength == 1 && focusStartTime == 0) focusStartTime = System.currentTimeMillis();
            // Counts only growth. Typing 5 characters, deleting 2 and typing 3 more gives lengths
            // 5, 3 and 6, and a count of 5 + 3 = 8.
            if (idLength - previousIdLength > 0)
                idEditCount += idLength - previousIdLength;
            previousIdLength = idLength;
            if (idEditCount == 6) timeAtSixDigits = System.currentTimeMillis();
            if (idEditCount == 7) timeAtSevenDigits = System.currentTimeMillis();
            if (idEditCount == 14) timeAtFourteenDigits = System.currentTimeMillis();
            if (idEditCount == 15) timeAtFifteenDigits = System.currentTimeMillis();
        }
    }

    private class MyNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same rule as the ID watcher, checked from the name field.
            if (editable.length() > 0 && binding.idcardEdit.getText().length() > 0)
                binding.submitButton.setEnabled(true);
            else binding.submitButton.setEnabled(false);
        }
    }


}
