/*
 * Runs a liveness face-check step. On start it fetches and checks a liveness SDK license off the
 * main thread, then shows one of five panels that replace each other. Start or retry asks for
 * camera and storage permissions and opens LivenessActivity for a result. A FaceResultBean with a
 * failure type maps to an error tip and code. One with no type has its captured images cached,
 * Base64-encoded and sent with the delta to compareFaceImage. Success shows a three-second
 * countdown that posts ApplyFaceAuthSuccessEvent and RefreshUserDataEvent, and the fragment's
 * arguments must hold "businessType" and "pid".
 */
package com.telvovan.libcredit.fragment.ronghui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.bean.FaceResultBean;
import com.megvii.livenesslib.util.ConUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyFaceAuthRhBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.StorageUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.event.ApplyFaceAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ApplyFaceAuthFragmentRH extends BaseFragment<BaseViewModel, LibcreditFragmentApplyFaceAuthRhBinding> {
    /**
     * Panel states consumed only by showState; the values just need to be distinct, since they are
     * never sent anywhere.
     */
    private static final int STATE_READY = 1000;
    private static final int STATE_UPLOADING = 1001;
    private static final int STATE_ERROR = 1002;
    private static final int STATE_SUCCESS = 1003;
    private static final int STATE_LICENSE_FAILED = 1004;

    /**
     * Matched in onActivityResult to pick out the result coming back from LivenessActivity.
     */
    private static final int REQUEST_CODE_LIVENESS = 100;
    /**
     * Seconds left in the success countdown: startCountdown sets it to 3 and each tick decrements
     * it.
     */
    private int countdown;
    /**
     * Never changed in the code shown, so startCountdown always takes the countdown branch; the
     * else branch would show only the next button, with no auto-advance.
     */
    private boolean countdownEnabled = true;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_apply_face_auth_rh;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // The base class runs first, then the fragment is handed to the binding so the layout can
        // reach its methods, and the license check decides the first visible panel.
        super.initData();

        binding.setFragment(this);
        checkLicense();
    }

    /**
     * Shows the loading view, then on an io thread registers a LivenessLicenseManager, fetches a
     * license using StaticParams.tempString joined with the device UUID string, and reads the
     * cached license's end value. The main-thread Action1 maps a positive value to the ready panel
     * and zero or a negative value to the license-error panel.
     */
    private void checkLicense() {
        showLoadingView();
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    Manager manager = new Manager(getActivity());
                    LivenessLicenseManager licenseManager = new LivenessLicenseManager(getActivity());
                    manager.registerLicenseManager(licenseManager);
                    // This network fetch blocks, which is why the whole block is subscribed on
                    // Schedulers.io() and only the result is observed on the main thread.
                    manager.takeLicenseFromNetwork(StaticParams.tempString + ConUtil.getUUIDString(getActivity()));
                    long end = licenseManager.checkCachedLicense();
                    subscriber.onNext(end);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long time) {
                        showContentView();
                        // For example, checkCachedLicense returning 0 shows llFaceError, whose tap
                        // runs checkLicense again through onClick.
                        if (time > 0) {
                            showState(STATE_READY);
                        } else {
                            showState(STATE_LICENSE_FAILED);
                        }
                    }
                });
    }

    /**
     * All five panels are hidden first so that at most one is visible afterwards; a state value
     * outside the five constants leaves every panel hidden.
     */
    private void showState(int state) {
        binding.llFaceStart.setVisibility(View.GONE);
        binding.llFaceUploading.setVisibility(View.GONE);
        binding.llFaceFail.setVisibility(View.GONE);
        binding.llFaceSuccess.setVisibility(View.GONE);
        binding.llFaceError.setVisibility(View.GONE);

        switch (state) {
            case STATE_READY:
                binding.llFaceStart.setVisibility(View.VISIBLE);
                break;
            case STATE_UPLOADING:
                binding.llFaceUploading.setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                binding.llFaceFail.setVisibility(View.VISIBLE);
                break;
            case STATE_SUCCESS:
                binding.llFaceSuccess.setVisibility(View.VISIBLE);
                break;
            case STATE_LICENSE_FAILED:
                binding.llFaceError.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Dispatches by view id. Tapping the license-error panel or its retry text repeats the license
     * check, while btn_next posts the success and refresh events at once instead of waiting for
     * the countdown.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_start) {
            // btn_start and btn_retry run the same flow: request camera plus external storage read
            // and write, then launch the liveness screen under REQUEST_CODE_LIVENESS.
            RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // RxPermissions emits a single true only when every requested permission is
                    // granted; otherwise the permission-denied prompt naming the camera is shown.
                    if (aBoolean) {
                        startActivityForResult(new Intent(mContext, LivenessActivity.class), REQUEST_CODE_LIVENESS);
                    } else {
                        ToolUtils.showPermissionDenied(mContext, "相机");
                    }
                }
            });
        } else if (id == R.id.btn_retry) {
            RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        startActivityForResult(new Intent(mContext, LivenessActivity.class), REQUEST_CODE_LIVENESS);
                    } else {
                        ToolUtils.showPermissionDenied(mContext, "相机");
                    }
                }
            });
        } else if (id == R.id.ll_face_error || id == R.id.tv_face_retry) {
            checkLicense();
        } else if (id == R.id.btn_next) {
            EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent());
            EventBus.getDefault().post(new RefreshUserDataEvent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with REQUEST_CODE_LIVENESS and RESULT_OK is handled, so a cancelled
        // liveness screen leaves the current panel unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        Log.v("verf", "requestcode " + requestCode + " resultcode " + resultCode);

        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == Activity.RESULT_OK) {
            // 获取人脸检测结果
            FaceResultBean faceResultBean = (FaceResultBean) data.getSerializableExtra("faceResultBean");
            // A null failure type means detection passed and the images are uploaded. ACTIONBLEND,
            // FACENOTCONTINUOUS and TIMEOUT show a specific tip with the code line hidden.
            // NOTVIDEO, FACELOSTNOTCONTINUOUS, MASK and TOOMANYFACELOST show the generic retry tip
            // with codes 0001 to 0004, and any other type shows 9999.
            if (faceResultBean.getType() == null) {//上传面部认证数据
                showState(STATE_UPLOADING);
                uploadFaceImages(faceResultBean);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.ACTIONBLEND) {
                binding.tvErrorTip.setText("识别未通过，请尽可能按提示操作");
                binding.tvErrorCode.setVisibility(View.GONE);
                showState(STATE_ERROR);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.FACENOTCONTINUOUS) {
                binding.tvErrorTip.setText("由于人脸动作过快导致的非连续");
                binding.tvErrorCode.setVisibility(View.GONE);
                showState(STATE_ERROR);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.TIMEOUT) {
                binding.tvErrorTip.setText("操作超时，请在有效时间内完成操作");
                binding.tvErrorCode.setVisibility(View.GONE);
                showState(STATE_ERROR);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.NOTVIDEO) {
                binding.tvErrorTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setText("错误码 : 0001");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                showState(STATE_ERROR);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.FACELOSTNOTCONTINUOUS) {
                binding.tvErrorTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setText("错误码 : 0002");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                showState(STATE_ERROR);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.MASK) {
                binding.tvErrorTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setText("错误码 : 0003");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                showState(STATE_ERROR);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.TOOMANYFACELOST) {
                binding.tvErrorTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                binding.tvErrorCode.setText("错误码 : 0004");
                showState(STATE_ERROR);
            } else {
                binding.tvErrorTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                binding.tvErrorCode.setText("错误码 : 9999");
                showState(STATE_ERROR);
            }
        }
    }

    /**
     * Each of the five optional images is written to the cache directory under a fixed file name,
     * then read back and Base64-encoded. An image missing from the result, or a write that returns
     * null, leaves its string null, and it is still passed on. This file work runs on the calling
     * thread, which is the main thread when it comes from onActivityResult.
     */
    private void uploadFaceImages(FaceResultBean faceResultBean) {
        String imageBest = null;
        String imageEnv = null;
        String action1 = null;
        String action2 = null;
        String action3 = null;
        // 以下照片可能为空，需要判空处理
        if (faceResultBean.getImageBestData() != null) {
            File root = ToolUtils.writeBytesToFile(faceResultBean.getImageBestData(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageBest.jpg");
            if (root != null) {
                imageBest = encodeFileToBase64(root);
            }
        }

        if (faceResultBean.getImageEnvData() != null) {
            File root = ToolUtils.writeBytesToFile(faceResultBean.getImageEnvData(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageEnv.jpg");
            if (root != null) {
                imageEnv = encodeFileToBase64(root);
            }
        }

        if (faceResultBean.getImageAction1() != null) {
            File root = ToolUtils.writeBytesToFile(faceResultBean.getImageAction1(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageAction1.jpg");
            if (root != null) {
                action1 = encodeFileToBase64(root);
            }
        }

        if (faceResultBean.getImageAction2() != null) {
            File root = ToolUtils.writeBytesToFile(faceResultBean.getImageAction2(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageAction2.jpg");
            if (root != null) {
                action2 = encodeFileToBase64(root);
            }
        }

        if (faceResultBean.getImageAction3() != null) {
            File root = ToolUtils.writeBytesToFile(faceResultBean.getImageAction3(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageAction3.jpg");
            if (root != null) {
                action3 = encodeFileToBase64(root);
            }
        }

        // The "pid" argument is passed as the records parameter; getArguments() must be non-null
        // for this call.
        submitFaceAuth(faceResultBean.getDelta(), getArguments().getString("businessType"),
                getArguments().getString("pid"), imageBest, imageEnv, action1, action2, action3);
    }

    /**
     * 将文件转成base64 字符串
     *
     * @param path 文件
     * @return base64 字符串，读取失败时为 null
     */

    public static String encodeFileToBase64(File path) {
        // The buffer is sized from path.length() cast to int, and the bytes are encoded with
        // Base64.DEFAULT, which inserts line breaks into the output. Any exception is printed and
        // null is returned, so callers get null for an unreadable file.
        String bBase64 = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            byte[] fileData = new byte[(int) path.length()];
            fis.read(fileData);
            fis.close();
            bBase64 = Base64.encodeToString(fileData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bBase64;
    }


    /**
     * 提交人脸识别数据，照片以 base64 编码传入
     */
    public void submitFaceAuth(String delta, String businessType, String records, String imageBest,
                               String imageEnv, String imageAction1, String imageAction2, String imageAction3) {
        // Sends StaticParams.tempString, the delta, businessType, records, the five image strings
        // and the literal "2.2" to compareFaceImage. bindToLifecycle ties the request to the
        // fragment's lifecycle. The response body in onSuccess is ignored and only success or
        // failure picks the next panel.
        ClientManager.getClient().create(IServerApi.class)
                .compareFaceImage(StaticParams.tempString, delta, businessType, records, imageBest, imageEnv, imageAction1, imageAction2, imageAction3, "2.2")
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>() {

                    @Override
                    public void onSuccess(String s) {
                        startCountdown();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showFailure(code, msg);
                        // The server's message is shown as a toast next to the error panel, so the
                        // user sees the reason for the failure.
                        ApplyFaceAuthFragmentRH.this.showToast(msg);
                    }
                });
    }

    public void showFailure(String code, String msg) {
        // Shows the error panel with the generic retry tip when the upload itself fails, as
        // distinct from the liveness failures handled in onActivityResult.
        binding.tvErrorTip.setText("识别未通过，请重试");
        binding.tvErrorCode.setVisibility(View.GONE);
        binding.tvErrorCode.setText(msg);
        showState(STATE_ERROR);
    }

    public void startCountdown() {
        // The success panel is shown before the countdown branch, so it also appears when
        // countdownEnabled is false.
        showState(STATE_SUCCESS);

        if (countdownEnabled) {
            countdown = 3;
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.tvCountdown.setVisibility(View.VISIBLE);
            // The interval stops after three ticks, so the two events are posted once.
            Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(countdown)
                    .compose(bindToLifecycle())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Trace: ticks one to three take countdown to 2, 1 and 0, giving
                            // "(2s)", "(1s)", then the plain success text on the last tick.
                            countdown--;
                            if (countdown == 0) {
                                binding.tvCountdown.setText("人脸识别成功");
                            } else {
                                binding.tvCountdown.setText("人脸识别成功(" + countdown + "s)");
                            }
                            // Reached only on the final tick, when countdown has dropped to zero.
                            if (countdown <= 0) {
                                EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent());
                                EventBus.getDefault().post(new RefreshUserDataEvent());
                            }
                        }
                    });
        } else {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.tvCountdown.setVisibility(View.GONE);
        }
    }
}
