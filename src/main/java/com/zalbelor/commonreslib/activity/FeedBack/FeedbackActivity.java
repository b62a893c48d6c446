/*
 * Collects a feedback text, an optional phone number or email, and picked images, then submits
 * them. Each picked image is decoded, saved as a JPEG copy in the cache directory and kept in
 * selectedImages, and a thumbnail with a delete icon is added to the row. On submit, any images
 * are uploaded first and the returned string is passed as the image id to the feedback call;
 * without images the feedback call runs directly. Logged-in users are identified by
 * StaticParams.tempString. Other users go ahead only after READ_PHONE_STATE is granted, and the
 * image upload then uses the device id.
 */
package com.zalbelor.commonreslib.activity.FeedBack;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ActivityFeedbackBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.exp.utils.BitmapUtil;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.FileUtils;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.utils.StaticParams;
import com.tortevex.resourcelib.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity<BaseViewModel, ActivityFeedbackBinding> {

    private static final int pickImageRequestCode = 100;

    /**
     * Cache-directory copies of the picked images, in pick order. A thumbnail's delete icon
     * removes its own entry, and the submit handler turns every remaining entry into an upload
     * part.
     */
    private List<File> selectedImages;
    //存储读写权限数组
    private final String[] storagePermissions =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {

        selectedImages = new ArrayList<>();

        // Submit stays disabled until the text watcher sees non-blank content.
        binding.beginButton.setEnabled(false);
        binding.beginButton.setTextColor(getResources().getColor(R.color.text_color_ffffff));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("我要反馈");
        showContentView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Checks run in order. A trimmed description over 200 characters is rejected, while
        // exactly 200 passes. A non-empty contact must be a phone number or an email, and an empty
        // one passes. Only then are the image parts built and the submission path chosen by login
        // state.
        binding.beginButton.setOnClickListener(view -> {
            //问题描述字数超过限制-这里显示处理
            if (binding.feedContent.getText().toString().trim().length() > 200) {
                showToast("问题描述字数超过限制，建议分次提交或联系客服");
            } else if (binding.phoneEdit.getText().toString().trim().length() > 0 && !
                    ToolUtils.isPhoneNumber(binding.phoneEdit.getText().toString()
                            .trim()) && !
                    StringUtils.isEmail(binding.phoneEdit.getText().toString().trim())) {
                //校验电话号码与邮箱是否有效
                showToast("请输入正确的手机号或邮箱");
            } else {

                Map<String, RequestBody> imageFileMap = new HashMap<>();

                // Each key closes the quoted field name and appends a filename attribute, so a
                // part reads as field uploadImage with the file's own name. Two files with the
                // same name give the same key, and the later one replaces the earlier.
                for (int i = 0; i < selectedImages.size(); i++) {
                    File imageFile = selectedImages.get(i);
                    // The part is typed as image/jpg whatever the picked format was.
                    imageFileMap.put("uploadImage\"; filename=\"" + imageFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), imageFile));
                }


                //区分提交时传idtag还是deviceID
                if (StaticParams.isLogin) {
                    // Logged in with images: the upload runs first, and its success handler sends
                    // the feedback. The type 3 is passed through unchanged.
                    if (imageFileMap.size() > 0) {
                        uploadImages(imageFileMap, 3);
                    } else {
                        //没图片只传idtag
                        submitFeedback(binding.feedContent.getText().toString().trim(), "", binding.phoneEdit.getText().toString().trim(), StaticParams.tempString);
                    }
                } else {
                    // The device id is read only after READ_PHONE_STATE is granted. If it is
                    // denied the callback does nothing, so no request is sent and no message is
                    // shown.
                    RxPermissions.getInstance(mContext)
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .compose(this.bindToLifecycle()).subscribe(aBoolean -> {
                        if (aBoolean) {

                            if (imageFileMap.size() > 0) {
                                //传图片的情况
                                uploadImagesWithDeviceId(imageFileMap, 3, ToolUtils.getDeviceId(mContext));
                            } else {
                                //没图片的话直接提交
                                submitFeedback(binding.feedContent.getText().toString().trim(), "", binding.phoneEdit.getText().toString().trim(), null);

                            }
                        }
                    });
                }

            }
        });

        //选择图片
        binding.addPicView.setOnClickListener(view -> RxPermissions.getInstance(mContext)
                .request(storagePermissions)
                .compose(this.bindToLifecycle()).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // ACTION_PICK over the external images store. The chosen Uri comes back in
                        // onActivityResult under pickImageRequestCode.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, pickImageRequestCode);
                    } else {
                        ToolUtils.showPermissionDeniedDialog(mContext, "相册");
                    }
                }));

        binding.feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Counter and button both use the trimmed length, so whitespace-only text shows
                // 0/200 and keeps submit disabled. The counter can go past 200; the submit check
                // rejects that.
                binding.inputNumView.setText(binding.feedContent.getText().toString().trim().length() + "/200");
                if (binding.feedContent.getText().toString().trim().length() > 0) {
                    binding.beginButton.setEnabled(true);
                } else {
                    binding.beginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shows a progress dialog when the upload starts. The response is cast to String and forwarded
     * as the image id to submitFeedbackWithImage. A failure only toasts the server message, so no
     * feedback is sent.
     */
    public void uploadImages(Map<String, RequestBody> imageFileMap, int type) {

        ClientManager.getClient().create(IServerApi.class)
                .uploadImage(type, StaticParams.tempString, imageFileMap)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        FeedbackActivity.this.showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Object result) {

                        //取出返回的图片id
                        handleSuccess((String) result);
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        FeedbackActivity.this.showToast(errmsg);
                    }

                    public void handleSuccess(String result) {
                        submitFeedbackWithImage(result);
                    }
                });
    }

    /**
     * The server call takes deviceID first, and the contact text goes in the channel slot. On
     * success a thank-you toast is shown and the activity finishes. On failure the message is
     * toasted and the form stays as it was.
     */
    private void submitFeedback(String message, String imagesID, String channel, String deviceID) {
        ClientManager.getClient().create(IServerApi.class).addFeedback(
                deviceID,
                message,
                imagesID,
                channel
        ).compose(RxUtils.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((String) result);
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        FeedbackActivity.this.showToast(errmsg);
                    }

                    public void handleSuccess(String result) {
                        FeedbackActivity.this.showToast("提交成功,感谢您的反馈");
                        FeedbackActivity.this.finish();
                    }
                });
    }


    /**
     * Mirrors uploadImages, but identifies the user by the device id instead of
     * StaticParams.tempString.
     */
    private void uploadImagesWithDeviceId(Map<String, RequestBody> imageFileMap, int type, String deviceID) {
        // On success this joins the logged-in path at submitFeedbackWithImage, which picks the
        // identifier again from StaticParams.isLogin.
        ClientManager.getClient().create(IServerApi.class)
                .uploadImage(type, deviceID, imageFileMap)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        FeedbackActivity.this.showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        //取出返回的图片id
                        handleSuccess((String) result);
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        FeedbackActivity.this.showToast(errmsg);
                    }

                    public void handleSuccess(String result) {
                        submitFeedbackWithImage(result);
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only a successful pick that carries data is handled. The Uri is resolved to a file
            // path, and a decode or save failure is logged and adds no thumbnail.
            if (requestCode == pickImageRequestCode && data != null) {
                //选择图片
                String imagePath = FileUtils.getPathFromUri(mContext, data.getData());
                try {
                    addImageThumbnail(imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if adding failed. At three views in the row the add button hides, and
                // any delete icon shows it again.
                if (binding.imagesLayout.getChildCount() >= 3) {
                    binding.addPicView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Decodes a sampled bitmap and writes it as JPEG to the cache directory under the source
     * file's name, then records that file. Two picks with the same file name write to the same
     * cache file. It then builds a thumbnail cell that shows the decoded bitmap.
     */
    private void addImageThumbnail(String imagePath) throws Exception {
        //生成缩略图
        Bitmap originalBitmap = BitmapUtil.decodeSampledBitmap(imagePath);

        final File imageFile = new File(getCacheDir(), new File(imagePath).getName());
        // The bitmap is written to a copy with the same name in the cache directory, and that copy
        // is what gets uploaded.
        BitmapUtil.saveBitmapAsJpeg(originalBitmap, imageFile);
        selectedImages.add(imageFile);

        final RelativeLayout rl = new RelativeLayout(mContext);
        // The cell is 80dp square with a 10dp gap to the next cell. The image fills it but keeps
        // 10dp right and top margins, so the wrap-content delete icon pinned to the top-right
        // corner overlaps only the image's edge.
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ToolUtils.dp2px(mContext, 80), ToolUtils.dp2px(mContext, 80));
        rllp.rightMargin = ToolUtils.dp2px(mContext, 10);
        rl.setLayoutParams(rllp);

        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams imagelp = new RelativeLayout.LayoutParams(-1, -1);
        imagelp.rightMargin = ToolUtils.dp2px(mContext, 10);
        imagelp.topMargin = ToolUtils.dp2px(mContext, 10);
        imageView.setLayoutParams(imagelp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(originalBitmap);

        ImageView deleteIcon = new ImageView(mContext);
        RelativeLayout.LayoutParams deletelp = new RelativeLayout.LayoutParams(-2, -2);
        deletelp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deletelp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteIcon.setLayoutParams(deletelp);
        deleteIcon.setImageResource(R.drawable.guanbi);
        // Removes this cell and, by equality, its file from selectedImages. Any removal makes room
        // for another pick, so the add button shows again.
        deleteIcon.setOnClickListener(view -> {
            binding.imagesLayout.removeView(rl);
            selectedImages.remove(imageFile);

            binding.addPicView.setVisibility(View.VISIBLE);
        });

        rl.addView((View) imageView);
        rl.addView((View) deleteIcon);
        binding.imagesLayout.addView(rl);

    }


    /**
     * Re-reads the description and contact when the upload finishes, so edits made during the
     * upload are what get sent. The image id is the raw upload response.
     */
    public void submitFeedbackWithImage(String result) {
        //获取到图片id以后调用反馈类型提交接口
        if (StaticParams.isLogin) {
            //传idtag字段
            submitFeedback(binding.feedContent.getText().toString().trim(), result,
                    binding.phoneEdit.getText().toString().trim(), StaticParams.tempString);

        } else {
            //deviceID字段传null
            submitFeedback(binding.feedContent.getText().toString().trim(), result,
                    binding.phoneEdit.getText().toString().trim(), null);
        }
    }
}
