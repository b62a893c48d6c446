/*
 * List adapter over a flat list of City entries, each drawn as a single name in a newly inflated
 * row. Tapping the name passes that City to the registered OnCityClickListener. The list is kept
 * by reference, so changes the caller makes to it show up after notifyDataSetChanged.
 */
package com.telvovan.component.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvovan.component.R;
import com.telvovan.http.City;

import java.util.ArrayList;
import java.util.List;

public class SecondCityListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this empty list, so passing null leaves cities null and getCount
	 * throws NullPointerException.
	 */
	private List<City> cities = new ArrayList<>();
	private LayoutInflater inflater;
	private OnCityClickListener listener;

	public SecondCityListAdapter(Context context,
								 List<City> cities) {
		this.context = context;
		this.cities = cities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	public City getCity(int position) {
		return cities.get(position);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on each call, so every row gets its own
		// click listener bound to its own city.
		convertView = inflater.inflate(R.layout.cp_item_city_listview2,
				parent, false);
		TextView nameView = convertView.findViewById(R.id.tv_item_city_listview_name);

		final City city = cities.get(position);
		nameView.setText(city.getName());
		nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made before setListener is called are ignored.
				if (listener != null){
					listener.onCityClick(city);
				}
			}
		});
		return convertView;
	}

	public interface OnCityClickListener {
		void onCityClick(City city);
	}

	public void setListener(OnCityClickListener listener) {
		this.listener = listener;
	}
}
