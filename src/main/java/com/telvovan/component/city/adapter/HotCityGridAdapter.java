/*
 * Grid adapter that shows each City's name in one TextView, recycling item views through
 * HotCityViewHolder. When showCheckState is on, checked cities are drawn in the main colour and
 * the rest in black. The City objects and their check flags stay in the caller's list, so the
 * caller toggles them and then calls notifyDataSetChanged to redraw.
 */
package com.telvovan.component.city.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvovan.component.R;
import com.telvovan.http.City;

import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {
	private Context context;
	private List<City> cities;
	private boolean showCheckState;

	public HotCityGridAdapter(Context context, List<City> cities
			, boolean showCheckState) {
		this.context = context;
		this.cities = cities;
		this.showCheckState = showCheckState;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, and getCity then returns null.
		return cities == null ? 0 : cities.size();
	}

	public City getCity(int position) {
		return cities == null ? null : cities.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotCityViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.cp_item_hot_city_gridview, parent, false);
			holder = new HotCityViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_hot_city_name);
			convertView.setTag(holder);
		} else {
			holder = (HotCityViewHolder) convertView.getTag();
		}
		// 城市名称
		holder.nameView.setText(cities.get(position).getName().replace("市", ""));

		// Without check state no text colour is set here, so names keep the layout's colour.
		if (showCheckState) {
			if (cities.get(position).isCheck()) {
				holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
			} else {
				holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
			}
		}

		return convertView;
	}

	public static class HotCityViewHolder {
		TextView nameView;
	}
}
