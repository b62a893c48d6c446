/*
 * Lets the user pick images from the device's MediaStore and returns their file paths to the
 * caller in the "pics" string-list extra. loadImages builds one ImageBean per image path, and the
 * grid shows these beans through ImageAdapter. Each grid tap toggles the tapped bean's selection,
 * and the send button returns every selected path. A single bean returned in a "bean" extra is
 * instead wrapped in a one-item list and returned the same way.
 */
package com.telvovan.modulebaiduai.activity.choosepics;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.adapter.ImageAdapter;
import com.telvovan.modulebaiduai.databinding.ActivityChoosePicBinding;
import com.telvovan.modulebaiduai.model.ImageBean;
import com.telvovan.modulebaiduai.utils.Util;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChoosePicActivity extends BaseActivity<BaseViewModel, ActivityChoosePicBinding> {

  private ImageAdapter adapter;

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    showContentView();
    setTitleName("选择图片");
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_choose_pic;
  }

  @Override
  protected <M extends BaseViewModel> M createViewModel() {
    return null;
  }

  @Override
  protected void initEvent() {
    binding.sendView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        // The adapter holds the same beans the grid taps toggle, so its selected paths reflect
        // every tap so far.
        intent.putStringArrayListExtra("pics", adapter.getSelectedPaths());
        setResult(0, intent);
        finish();
      }
    });
  }

  @Override
  protected void initData() {
    Util.setupActivity(this);
    adapter = new ImageAdapter(this, loadImages(this));
    binding.gridView.setAdapter(adapter);
    binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's adapter is this adapter, so the tapped position indexes its image list.
        // Redrawing afterwards makes the toggled state visible.
        ImageBean imageBean = adapter.getImages().get(position);
        if (imageBean != null) {
          imageBean.setChoose(!imageBean.isChoose());
        }
        adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returned data carrying a "bean" also finishes this page and passes that one image's URL
    // on as a one-item "pics" list; for example, a bean with url /sdcard/a.jpg gives pics =
    // [/sdcard/a.jpg].
    if (data != null) {
      ImageBean imageBean = (ImageBean) data.getSerializableExtra("bean");
      if (imageBean != null) {
        ArrayList<String> picUrls = new ArrayList<>();
        picUrls.add(imageBean.getUrl());
        Intent intent = new Intent();
        intent.putStringArrayListExtra("pics", picUrls);
        setResult(0, intent);
        finish();
      }
    }
  }

  public List<ImageBean> loadImages(Context mContext) {
    // Only the DATA column is read, although the query asks for every column. Rows are ordered by
    // bucket_display_name, so images from one folder come out together.
    String[] projection = {MediaStore.Images.Media.DATA};
    //图片显示的URL
    Uri target = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    //开始查询
    Cursor cursor = mContext.getContentResolver().query(target, null, null, null, "bucket_display_name");
    //图片的路径
    List<ImageBean> pathList = new ArrayList<>();
    if (cursor.moveToFirst()) {
      while (!cursor.isAfterLast()) {
        //图片路径
        String pathStr = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
        // Rows with an empty or null path are skipped, so every returned bean has a non-empty URL.
        if (!TextUtils.isEmpty(pathStr)) {
          ImageBean bean = new ImageBean();
          bean.setUrl(pathStr);
          pathList.add(bean);
        }
        cursor.moveToNext();
      }
    }
    return pathList;
  }
}
