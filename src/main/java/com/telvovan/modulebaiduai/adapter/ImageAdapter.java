/*
 * Shows a list of pickable images. Their chosen state lives in the ImageBean objects of the list
 * passed in, which getImages returns as the same reference. Tapping the box flips a bean's flag
 * and redraws the list. Tapping the picture marks it chosen and opens PicDetailActivity for a
 * result with request code 0. getSelectedPaths then collects the URLs of the chosen beans.
 */
package com.telvovan.modulebaiduai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.activity.PicDetail.PicDetailActivity;
import com.telvovan.modulebaiduai.model.ImageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

	private Activity activity;
	private List<ImageBean> images;
	private LayoutInflater inflater;

	public ImageAdapter(Activity activity, List<ImageBean> images) {
		this.activity = activity;
		this.images = images;
		inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(this.activity);
		ViewHolder holder = null;
		// Recycled rows reuse the ViewHolder stored in the view's tag, so the view lookups run
		// once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_choose_pic, null);
			holder.image = convertView.findViewById(R.id.image);
			holder.chooseBox = convertView.findViewById(R.id.choose);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 是否选中
		if (images.get(position).isChoose()) {
			holder.chooseBox.setImageResource(R.drawable.ic_choose);
		} else {
			holder.chooseBox.setImageResource(R.drawable.ic_not_choose);
		}
		// Listeners are set on every bind, not only at inflation, so a recycled row acts on the
		// position it now shows.
		holder.chooseBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				images.get(position).setChoose(!images.get(position).isChoose());
				ImageAdapter.this.notifyDataSetChanged();
			}
		});

		holder.image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, PicDetailActivity.class);

				images.get(position).setChoose(true);

				// ImageBean must implement Serializable, or this cast throws ClassCastException.
				intent.putExtra("bean", (Serializable) images.get(position));
				intent.putExtra("choose", true);
				activity.startActivityForResult(intent, 0);
			}
		});

		Glide.with(activity).load(images.get(position).getUrl()).centerCrop().into(holder.image);
		return convertView;
	}

	/**
	 * 得到选中的图片路径
	 */
	public ArrayList<String> getSelectedPaths() {
		// Paths come in list order; an empty result means nothing is chosen.
		ArrayList<String> paths = new ArrayList<>();
		for (ImageBean imageBean : images) {
			if (imageBean.isChoose()) {
				paths.add(imageBean.getUrl());
			}
		}
		return paths;
	}

	public List<ImageBean> getImages() {
		return images;
	}

	class ViewHolder {
		ImageView image;
		ImageView chooseBox;
	}
}
