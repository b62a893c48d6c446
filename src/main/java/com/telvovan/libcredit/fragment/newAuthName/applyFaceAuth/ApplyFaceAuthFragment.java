/*
 * Runs a face liveness check and submits the captured images for comparison. At start it fetches a
 * liveness license on an IO thread, then on the main thread shows either the start panel or a
 * license error panel; showState keeps at most one of five panels visible. Button clicks ask for
 * camera and storage permissions and launch LivenessActivity, whose result comes back through
 * onActivityResult. A passed check encodes the images to Base64 and posts them with the delta
 * through IServerApi.compareFaceImage, and each failure type shows a tip and sometimes an error
 * code. A successful request starts a three-second countdown that posts ApplyFaceAuthSuccessEvent
 * and RefreshUserDataEvent on EventBus, as the next button also does.
 */
package com.telvovan.libcredit.fragment.newAuthName.applyFaceAuth;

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
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyFaceAuthBinding;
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

/**
 * Fragment with no view model that drives its UI only through the binding's panels and text views.
 */
public class ApplyFaceAuthFragment extends BaseFragment<BaseViewModel, LibcreditFragmentApplyFaceAuthBinding> {

    /**
     * Panel keys for showState; only their distinct values matter, and each maps to one layout in
     * the switch there.
     */
    private static final int STATE_READY = 1000;
    private static final int STATE_DETECTING = 1001;
    private static final int STATE_PASSED = 1002;
    private static final int STATE_FAILED = 1003;
    private static final int STATE_LICENSE_INVALID = 1004;

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult, so both
     * must use this same constant.
     */
    private static final int REQUEST_LIVENESS = 100;

    /**
     * Seconds left in the success countdown; startCountdown sets it and the interval callback
     * decrements it on the main thread.
     */
    private int countdownSeconds;
    /**
     * Chooses between the automatic countdown and showing only the next button after a successful
     * upload.
     */
    private boolean autoSubmit = true;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_apply_face_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is supplied for this fragment.
        return null;
    }

    @Override
    protected void initData() {
        // Gives the layout binding a reference to this fragment before the license check starts.
        binding.setFragment(this);

        checkLicense();
    }

    private void checkLicense() {
        // The loading view stays up until the license result arrives on the main thread, where
        // showContentView replaces it.
        showLoadingView();
        // The license request works over the network, so it runs on Schedulers.io and only the UI
        // update is observed on the main thread.
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    //联网授权
                    Manager manager = new Manager(getActivity());
                    LivenessLicenseManager licenceManager = new LivenessLicenseManager(getActivity());
                    manager.registerLicenseManager(licenceManager);
                    // Registers the liveness license manager first, so the license taken from the
                    // network reaches it before the cached check below.
                    manager.takeLicenseFromNetwork(StaticParams.tempString + ConUtil.getUUIDString(getActivity()));
                    // The cached license check gives a long; the subscriber treats any value above
                    // zero as a usable license.
                    long expireTime = licenceManager.checkCachedLicense();
                    subscriber.onNext(expireTime);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // On an exception the stream completes without emitting, so the Action1 below
                    // is not called.
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        showContentView();
                        // For example a returned 0 or a negative value shows the license error
                        // panel, whose retry views call checkLicense again.
                        if (aLong > 0) {
                            showState(STATE_READY);
                        } else {
                            showState(STATE_LICENSE_INVALID);
                        }
                    }
                });
    }

    private void showState(int state) {
        // Hides all five panels first, so after the switch exactly one is visible, or none for an
        // unknown state.
        binding.layoutStart.setVisibility(View.GONE);
        binding.layoutUploading.setVisibility(View.GONE);
        binding.layoutFail.setVisibility(View.GONE);
        binding.layoutSuccess.setVisibility(View.GONE);
        binding.layoutLicenseError.setVisibility(View.GONE);
        switch (state) {
            case STATE_READY:
                binding.layoutStart.setVisibility(View.VISIBLE);
                break;
            case STATE_DETECTING:
                binding.layoutUploading.setVisibility(View.VISIBLE);
                break;
            // STATE_PASSED shows layoutFail, and the failure branches of onActivityResult and
            // showRecognitionError use it.
            case STATE_PASSED:
                binding.layoutFail.setVisibility(View.VISIBLE);
                break;
            // STATE_FAILED shows layoutSuccess, and startCountdown uses it after the server
            // accepts the images.
            case STATE_FAILED:
                binding.layoutSuccess.setVisibility(View.VISIBLE);
                break;
            case STATE_LICENSE_INVALID:
                binding.layoutLicenseError.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void handleClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_start) {
            // RxPermissions emits one Boolean that is true only when camera, write and read
            // storage are all granted; otherwise a permission dialog is shown instead of launching
            // the check.
            RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                startActivityForResult(new Intent(mContext, LivenessActivity.class), REQUEST_LIVENESS);
                            } else {
                                ToolUtils.showPermissionDialog(mContext, "相机");
                            }
                        }
                    });
        } else if (viewId == R.id.btn_retry) { //重新提交
            // Retry follows the same path as start: ask for permissions again, then relaunch
            // LivenessActivity with the same request code.
            RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                startActivityForResult(new Intent(mContext, LivenessActivity.class), REQUEST_LIVENESS);
                            } else {
                                ToolUtils.showPermissionDialog(mContext, "相机");
                            }
                        }
                    });
        } else if (viewId == R.id.ll_face_error || viewId == R.id.tv_face_retry) {
            // Both license error views rerun the whole license fetch, loading view included.
            checkLicense();
        } else if (viewId == R.id.btn_next) {
            // Same two events the countdown posts when it reaches zero, so tapping next skips the
            // wait.
            EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent());
            EventBus.getDefault().post(new RefreshUserDataEvent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("verf", "requestcode " + requestCode + " resultcode " + resultCode);
        // Canceled or other results fall through with no UI change, so the current panel stays.
        if (requestCode == REQUEST_LIVENESS && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the code expects the Intent to carry a FaceResultBean under the
            // faceResultBean key.
            FaceResultBean faceResultBean = (FaceResultBean) data.getSerializableExtra("faceResultBean");
            /**如果是null的话，就是检测通过了**/
            if (faceResultBean.getType() == null) {
                // The uploading panel is shown before the upload starts and stays until
                // submitFaceAuth reports success or failure.
                showState(STATE_DETECTING);
                uploadFaceImages(faceResultBean);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.ACTIONBLEND) {
                //提示动作顺序错误
                binding.tvFailTip.setText("识别未通过，请尽可能按提示操作");
                // The first three failure types only set a tip and hide the error code; the later
                // ones also show a fixed code from 0001 to 0004.
                binding.tvErrorCode.setVisibility(View.GONE);
                showState(STATE_PASSED);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.FACENOTCONTINUOUS) {
                //提示人脸运动幅度不连续
                binding.tvFailTip.setText("由于人脸动作过快导致的非连续");
                binding.tvErrorCode.setVisibility(View.GONE);
                showState(STATE_PASSED);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.TIMEOUT) {
                //提示动作超时
                binding.tvFailTip.setText("操作超时，请在有效时间内完成操作");
                binding.tvErrorCode.setVisibility(View.GONE);
                showState(STATE_PASSED);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.NOTVIDEO) {
                //提示未采集到连续的视频帧
                binding.tvFailTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setText("错误码 : 0001");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                showState(STATE_PASSED);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.FACELOSTNOTCONTINUOUS) {
                //人脸丢失不连续的
                binding.tvFailTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setText("错误码 : ：0002");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                showState(STATE_PASSED);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.MASK) {
                //戴口罩
                binding.tvFailTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setText("错误码 : 0003");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                showState(STATE_PASSED);
            } else if (faceResultBean.getType() == Detector.DetectionFailedType.TOOMANYFACELOST) {
                //人脸丢失过多的
                binding.tvFailTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                binding.tvErrorCode.setText("错误码 : 0004");
                showState(STATE_PASSED);
            } else {
                // Any failure type not matched above shows code 9999.
                binding.tvFailTip.setText("识别未通过，请重试");
                binding.tvErrorCode.setVisibility(View.VISIBLE);
                binding.tvErrorCode.setText("错误码 : 9999");
                showState(STATE_PASSED);
            }
        }
    }

    /**
     * Each captured image, when present, is written to the cache directory under a fixed name and
     * read back as Base64. A missing image or a failed write leaves its string null, and it is
     * sent as null.
     */
    private void uploadFaceImages(FaceResultBean resultBean) {
        String imgBestbase64 = null;
        String imgEnvbase64 = null;
        String imgAction1base64 = null;
        String imgAction2base64 = null;
        String imgAction3base64 = null;

        if (resultBean.getImageBestData() != null) {
            //生成临时文件
            File file = ToolUtils.writeBytesToFile(resultBean.getImageBestData(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageBest.jpg");
            if (file != null) {
                imgBestbase64 = encodeFileToBase64(file);
            }
        }

        if (resultBean.getImageEnvData() != null) {
            //生成临时文件
            File file = ToolUtils.writeBytesToFile(resultBean.getImageEnvData(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageEnv.jpg");
            if (file != null) {
                imgEnvbase64 = encodeFileToBase64(file);
            }
        }

        if (resultBean.getImageAction1() != null) {
            //生成临时文件
            File file = ToolUtils.writeBytesToFile(resultBean.getImageAction1(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageAction1.jpg");
            if (file != null) {
                imgAction1base64 = encodeFileToBase64(file);
            }
        }

        if (resultBean.getImageAction2() != null) {
            //生成临时文件
            File file = ToolUtils.writeBytesToFile(resultBean.getImageAction2(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageAction2.jpg");
            if (file != null) {
                imgAction2base64 = encodeFileToBase64(file);
            }
        }

        if (resultBean.getImageAction3() != null) {
            //生成临时文件
            File file = ToolUtils.writeBytesToFile(resultBean.getImageAction3(), StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "imageAction3.jpg");
            if (file != null) {
                imgAction3base64 = encodeFileToBase64(file);
            }
        }

        // Needs the fragment arguments to hold businessType and pid; a missing key gives null for
        // that field.
        submitFaceAuth(resultBean.getDelta(),
                getArguments().getString("businessType"),
                getArguments().getString("pid"),
                imgBestbase64,
                imgEnvbase64,
                imgAction1base64,
                imgAction2base64,
                imgAction3base64);
    }

    /**
     * Reads the whole file into a buffer sized to file.length() and encodes it with
     * Base64.DEFAULT. Any exception, such as a missing file, is printed and gives null instead of
     * being thrown.
     */
    public static String encodeFileToBase64(File file) {
        String base64Code;
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            fis.close();
            base64Code = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            base64Code = null;
        }
        return base64Code;
    }

    public void submitFaceAuth(String delta, String businessType, String pid, String imgBestbase64, String imgEnvbase64,
                               String imgAction1base64, String imgAction2base64, String imgAction3base64) {
        // The delta and the five Base64 strings go out in one request, together with
        // StaticParams.tempString and the literal 2.2.
        ClientManager.getClient().create(IServerApi.class).compareFaceImage(
                StaticParams.tempString,
                delta,
                businessType,
                pid,
                imgBestbase64,
                imgEnvbase64,
                imgAction1base64,
                imgAction2base64,
                imgAction3base64,
                "2.2"
        ).compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(ApplyFaceAuthFragment.this))
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        /**人脸认证请求成功**/
                        startCountdown();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failed request shows the failure panel and also toasts the server
                        // message.
                        showRecognitionError(code, msg);
                        showToast(msg);
                    }
                });
    }

    public void showRecognitionError(String errCode, String msg) {
        binding.tvFailTip.setText("识别未通过，请重试");
        // The server message is stored in tvErrorCode while that view stays hidden; only the
        // generic tip is shown.
        binding.tvErrorCode.setVisibility(View.GONE);
        binding.tvErrorCode.setText(msg);
        showState(STATE_PASSED);
    }

    public void startCountdown() {
        showState(STATE_FAILED);
        // When autoSubmit is false, only the next button appears and the events wait for that tap.
        if (autoSubmit) {
            countdownSeconds = 3;
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.tvCountdown.setVisibility(View.VISIBLE);

            // take reads countdownSeconds once, here 3, so exactly three ticks fire, one second
            // apart. Trace: tick 1 leaves 2 and shows (2s), tick 2 shows (1s), and tick 3 reaches
            // 0, sets the final text and posts both events.
            Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(countdownSeconds)
                    .compose(bindToLifecycle())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            countdownSeconds--;
                            // Events are posted only on the last tick, so leaving before three
                            // seconds posts nothing unless next is tapped.
                            if (countdownSeconds == 0) {
                                binding.tvCountdown.setText("人脸识别成功");
                                EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent());
                                EventBus.getDefault().post(new RefreshUserDataEvent());
                            } else {
                                binding.tvCountdown.setText("人脸识别成功(" + countdownSeconds + "s)");
                            }
                        }
                    });
        } else {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.tvCountdown.setVisibility(View.GONE);
        }
    }
}
