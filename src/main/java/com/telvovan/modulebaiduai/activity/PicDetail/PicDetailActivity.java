/*
 * Shows one image full screen from the ImageBean passed in the "bean" extra, loading its URL with
 * Glide. The boolean "choose" extra picks the mode. In choose mode the user toggles the bean's
 * selection and, once it is selected, can send it back as the "bean" result extra. Otherwise a tap
 * on the picture closes the page.
 */
package com.telvovan.modulebaiduai.activity.PicDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.adapter.ImageAdapter;
import com.telvovan.modulebaiduai.databinding.ActivityPicDetailBinding;
import com.telvovan.modulebaiduai.model.ImageBean;
import com.telvovan.modulebaiduai.utils.Util;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;

public class PicDetailActivity extends BaseActivity<BaseViewModel, ActivityPicDetailBinding> {

  private ImageAdapter adapter;
  private ImageBean imageBean;

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    showContentView();
    setTitleName("图片");
    setTitleVisible(false);
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_pic_detail;
  }

  @Override
  protected <M extends BaseViewModel> M createViewModel() {
    return null;
  }

  @Override
  protected void initEvent() {

  }

  @Override
  protected void initData() {
    Util.setupActivity(this);
    // Null when the extra is missing; the image load below is then skipped.
    imageBean = (ImageBean) getIntent().getSerializableExtra("bean");
    binding.picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    binding.picView.enable();
    // Only a non-empty URL is loaded; without one the view stays blank.
    if (imageBean != null && !TextUtils.isEmpty(imageBean.getUrl())) {
      Glide.with(this)
          .load(imageBean.getUrl())
          .into(binding.picView);
    }
    // A missing extra reads as false, which selects the plain viewing mode.
    boolean choose = getIntent().getBooleanExtra("choose", false);
    if (choose) {
      binding.chooseLayout.setVisibility(View.VISIBLE);
      binding.sendLayout.setVisibility(View.VISIBLE);
      binding.btnBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      binding.btnChoose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Flips the selection and then sets the icon from the new state, so the icon matches the
          // bean after every tap.
          imageBean.setChoose(!imageBean.isChoose());
          if (imageBean.isChoose()) {
            binding.btnChoose.setImageResource(R.drawable.ic_choose);
          } else {
            binding.btnChoose.setImageResource(R.drawable.ic_not_choose);
          }
        }
      });
      binding.btnSend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Send does nothing until the bean is selected. Then the bean is returned under "bean"
          // with result code 0, and ChoosePicActivity.onActivityResult reads it without checking
          // that code.
          if (imageBean.isChoose()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", imageBean);
            intent.putExtras(bundle);
            setResult(0, intent);
            finish();
          }
        }
      });
    } else {
      // In plain viewing mode the whole picture acts as a close button.
      binding.picView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
    }
  }
}
