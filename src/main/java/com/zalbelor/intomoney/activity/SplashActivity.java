/*
 * Shows a full-screen launch page and asks for storage and phone-state permissions. Only when both
 * are granted does it copy Cordova files, show any previously cached promotional image and start a
 * 3-second timer that opens MainActivity. At the same time it fetches banner data; when the first
 * banner's image differs from the cached one, it downloads and saves it so a later launch shows
 * it. Tapping the cached image cancels the timer and opens the stored link in WebActivity.
 * Returning from that page goes straight to MainActivity.
 */
package com.zalbelor.intomoney.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivitySplashBinding;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.App;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.BannerBean;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CordovaHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity<BaseViewModel, ActivitySplashBinding>{

    @Override
    protected int layoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this request and
        // the fullscreen flag are applied ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleVisible(false);
        // 停用主页面展示加载loading，改用自定义启动页
        showContentView();
    }

    /**
     * Request code that onActivityResult matches to tell that the splash link page has closed.
     */
    private static final int webRequestCode = 0x3E9;

    /**
     * Kept so a tap on the splash image can cancel the pending jump to MainActivity. It stays null
     * until permissions are granted.
     */
    private Subscription splashTimer;

    @Override
    protected void initData() {
        super.initData();
        // 请求权限
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
            // The emitted value is true only when every requested permission was granted. A single
            // refusal leads to the dialog, whose button finishes the activity and ends the
            // process.
            if (aBoolean) {
                // 当全部权限全部授予后，再初始化app
                initAfterPermission();
            } else {
                new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("检测到您未打开相应权限，会导致一部分功能无法正常使用，" +
                        "请到设置中打开所需权限")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    finish();
                    System.exit(0);
                }).create().show();
            }
        });
    }

    private void initAfterPermission() {
        new CordovaHelper(mContext).copyCordovaFiles();
        // 已缓存启动图时，显示启动图，点击启动图可跳转网页
        if(!TextUtils.isEmpty(SpfUtils.getInstance(App.getInstance()).getString(SpfKey.SPLASH_IMAGE, ""))){
            Bitmap splashImage = BitmapFactory.decodeFile(SpfUtils.getInstance(App.getInstance()).getString(SpfKey.SPLASH_IMAGE_PATH, ""));
            // decodeFile gives null when the file is missing or unreadable. In that case the
            // layout's own image stays, but the click listener below is still attached.
            if (splashImage != null) binding.splashImage.setImageBitmap(splashImage);
            binding.splashImage.setOnClickListener(view->{
                String url = SpfUtils.getInstance(App.getInstance()).getString("spash_img_url", "");
                // An empty link or "#" means the image has no target, so the tap is ignored and
                // the timer keeps running.
                if(!TextUtils.isEmpty(url) && !"#".equals(url)){
                    // Cancelling the timer stops it from finishing this activity while the web
                    // page is open. onActivityResult then continues to MainActivity.
                    if (splashTimer != null) splashTimer.unsubscribe();
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, webRequestCode);
                }
            });
        }
        // 加载启动页数据，若数据更新则下载新启动图
        loadBanner();
        // 3秒后跳转主页
        splashTimer = Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    intent2Activity(MainActivity.class);
                    finish();
                });
    }


    private void loadBanner() {
        ClientManager.getClient().create(IServerApi.class)
                .getBanners("6")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        onBannerLoaded((BannerBean) data);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                    }

                    private void onBannerLoaded(BannerBean data) {
                        // Only a non-empty banner list is passed on. Failures are ignored, and the
                        // splash flow goes on with the timer alone.
                        if (data.getList() != null && data.getList().size() > 0)
                            downloadSplashImage(data);
                    }
                });
    }

    public void downloadSplashImage(BannerBean data) {
        // Compares the first banner's image URL with the cached one, so an unchanged image is not
        // downloaded again. A new image only appears on a later launch, because the image already
        // shown on this page is not replaced.
        if (!data.getList().get(0).getImg().equals(SpfUtils.getInstance(App.getInstance()).getString(SpfKey.SPLASH_IMAGE, ""))) {
            Glide.with(mContext)
                    .load(data.getList().get(0).getImg() + "@720-1280.png")
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            onImageLoaded(resource, glideAnimation);
                        }

                        public void onImageLoaded(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                            // The current time in the file name gives each download a file name of
                            // its own.
                            File imageFile = ToolUtils.saveSplashImage(mContext, "img_" + System.currentTimeMillis() + ".png", bitmap);
                            // The three keys are written only after the file is saved. A failed
                            // save leaves the previous cache intact, and the download is tried
                            // again on the next launch because the URLs still differ.
                            if (imageFile != null) {
                                SpfUtils.getInstance(App.getInstance()).putString(SpfKey.SPLASH_IMAGE, data.getList().get(0).getImg());
                                SpfUtils.getInstance(App.getInstance()).putString(SpfKey.SPLASH_IMAGE_PATH, imageFile.getAbsolutePath());
                                SpfUtils.getInstance(App.getInstance()).putString("spash_img_url", data.getList().get(0).getUrl());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the link page, whatever its result code, leads on to MainActivity and
        // closes the splash.
        if(requestCode == webRequestCode){
           startActivity(new Intent(SplashActivity.this, MainActivity.class));
           finish();
        }
    }
}
