/*
 * Builds the picker list as header rows followed by City rows, with the header layout chosen by
 * isProvinceMode. In province mode row 0 is a hot-city grid with an all-regions option and later
 * rows are checkable cities; otherwise row 0 shows the located city, row 1 a hot grid and later
 * rows plain cities. Check state lives on the City objects themselves and is mirrored by name
 * between cityList and hotCities, with CityPickerActivity.getLimitReached blocking new checks.
 * Taps go out through OnCityClickListener, while setLocateState and updateCities push new data in
 * and redraw.
 */
package com.telvovan.component.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvovan.component.R;
import com.telvovan.component.city.CityManager;
import com.telvovan.component.city.CityPickerActivity;
import com.telvovan.component.city.LocateState;
import com.telvovan.http.City;
import com.telvovan.util.PinyinUtils;
import com.telvovan.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProvinceListAdapter extends BaseAdapter {

    private Context context;
    private List<City> cityList;
    private List<City> hotCities;
    private LayoutInflater inflater;
    /**
     * City mode uses three row layouts (location, hot grid, city item); province mode has no
     * location row, so getViewTypeCount subtracts one.
     */
    private static final int VIEW_TYPE_COUNT = 2 + 1;
    private OnCityClickListener listener;

    /**
     * Maps each first-letter key to the index of the first row of its run, so getPositionByLetter
     * can jump there; a key that appears in two separate runs keeps the later run's index.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * Same length as cityList; holds the key at each index where a run starts and null at every
     * other index.
     */
    private String[] letters;

    /**
     * 定位状态
     */
    private int locateState = LocateState.STATE_LOCATING;

    /**
     * Shown in the location row only while locateState is STATE_LOCATED; a null value there falls
     * back to the locating text.
     */
    private City selectedCity;

    /**
     * 控制热门城市的显示
     */
    private Boolean isProvinceMode;
    /**
     * Replaced by a new instance every time a hot-grid row is drawn; the city-row click handlers
     * refresh the grid through it.
     */
    private HotCityGridAdapter hotCityAdapter;
    /**
     * Turned on or off by the all-regions option, and set to false by any single check toggle and
     * by updateCities.
     */
    public Boolean allChecked = false;

    /**
     * A null cityList is replaced by an empty list; a non-null one is changed in place, because
     * placeholder rows are inserted at its front.
     */
    public ProvinceListAdapter(Context context,
                               List<City> cityList, List<City> hotCities, Boolean isProvinceMode) {
        this.context = context;
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        this.cityList = cityList;
        this.hotCities = hotCities;
        this.isProvinceMode = isProvinceMode;
        inflater = LayoutInflater.from(context);

        // Placeholder rows take the header positions so that list indices line up with
        // getItemViewType: city mode inserts two (location at 0, hot grid at 1), province mode
        // inserts one (hot grid at 0). Their pinyin keys also enter the letter index below.
        if (!isProvinceMode) {
            cityList.add(0, new City("#", "0"));
            cityList.add(1, new City("热", "1"));
        } else {
            cityList.add(0, new City("热", "1"));
        }

        int size = cityList.size();
        letterPositions = new HashMap<>();
        letters = new String[size];
        // Walks the rows in order and records where each run of equal first-letter keys starts.
        // Example: keys A, A, B give letterPositions {A=0, B=2} and letters [A, null, B]. The rows
        // need to be grouped by key for each letter to map to a single run.
        for (int i = 0; i < size; i++) {
            String sortKey = PinyinUtils.getFirstLetter(cityList.get(i).getPinyin());
            String lastSortKey = i >= 1 ? PinyinUtils.getFirstLetter(cityList.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(sortKey, lastSortKey)) {
                letterPositions.put(sortKey, i);
                letters[i] = sortKey;
            }
        }
    }

    /**
     * Stores the new location result and city, then redraws so the location row reads them again;
     * after the reset button sets STATE_LOCATING and calls onRelocate, this is how the new result
     * gets shown.
     */
    public void setLocateState(int locateState, City selectedCity) {
        this.locateState = locateState;
        this.selectedCity = selectedCity;
        notifyDataSetChanged();
    }

    /**
     * Swaps in new data and rebuilds the letter index the same way the constructor does, but
     * inserts no placeholder rows. Rows 0 (and 1 in city mode) are always drawn as headers, so the
     * list passed here should already start with those entries.
     */
    public void updateCities(List<City> cityList, List<City> hotCities) {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        this.cityList = cityList;
        this.hotCities = hotCities;
        allChecked = false;

        int size = cityList.size();
        letterPositions = new HashMap<>();
        letters = new String[size];
        for (int i = 0; i < size; i++) {
            String sortKey = PinyinUtils.getFirstLetter(cityList.get(i).getPinyin());
            String lastSortKey = i >= 1 ? PinyinUtils.getFirstLetter(cityList.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(sortKey, lastSortKey)) {
                letterPositions.put(sortKey, i);
                letters[i] = sortKey;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the first row of the letter's run, or -1 when no row has that letter.
     */
    public int getPositionByLetter(String letter) {
        Integer position = letterPositions.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        // Has to equal the highest value getItemViewType returns plus one: 2 in province mode
        // (types 0 and 1), 3 otherwise (types 0, 1 and 2).
        return isProvinceMode ? VIEW_TYPE_COUNT - 1 : VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Province mode: row 0 is type 0 (hot grid) and every later row is type 1 (city). City
        // mode: rows 0 and 1 are types 0 and 1 (location, hot grid), and rows from 2 on are type
        // 2. Example: position 5 gives 1 in province mode and 2 in city mode.
        if (isProvinceMode) {
            return position >= 1 ? 1 : position;
        } else {
            return position >= 2 ? 2 : position;
        }
    }

    @Override
    public int getCount() {
        return cityList == null ? 0 : cityList.size();
    }

    public City getCity(int position) {
        return cityList == null ? null : cityList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Header rows are inflated fresh on every call and ignore convertView; only city rows reuse a
     * recycled view through CityViewHolder, and the list passes back only a view of the same type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder cityViewHolder = null;
        switch (getItemViewType(position)) {
            case 0:// 定位
                // City mode, row 0: the location row.
                if (!isProvinceMode) {
                    convertView = inflater.inflate(R.layout.cp_view_locate_city2,
                            parent, false);
                    final TextView locatedCity = (TextView) convertView
                            .findViewById(R.id.tv_located_city);
                    final TextView resetLocationView = (TextView) convertView.findViewById(R.id.reset_location);
                    ImageView locationIcon = (ImageView) convertView.findViewById(R.id.iv_location);
                    // A '#' is put in front of CityManager's colour, so the colour has to be a hex
                    // string without '#'; otherwise Color.parseColor throws
                    // IllegalArgumentException.
                    resetLocationView.setTextColor(Color.parseColor("#" + CityManager.INSTANCE.getColor()));
                    locationIcon.setColorFilter(Color.parseColor("#" + CityManager.INSTANCE.getColor()));
                    // STATE_LOCATED without a city still shows the locating text, and any other
                    // state value leaves the layout's default text.
                    switch (locateState) {
                        case LocateState.STATE_LOCATED:
                            if (selectedCity != null) {
                                locatedCity.setText(selectedCity.getName());
                            } else {
                                locatedCity.setText(context.getString(R.string.cp_locating));
                            }
                            break;
                        case LocateState.STATE_LOCATING:
                            locatedCity.setText(context.getString(R.string.cp_locating));
                            break;
                        case LocateState.STATE_LOCATE_FAILED:
                            locatedCity.setText(R.string.cp_located_failed);
                            break;
                    }
                    // Retry shows the locating text at once and asks the listener to locate again;
                    // the row keeps that text until setLocateState redraws it.
                    resetLocationView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            locateState = LocateState.STATE_LOCATING;
                            locatedCity.setText(context.getString(R.string.cp_locating));
                            if (listener != null) {
                                listener.onRelocate();
                            }
                        }
                    });
                    // Only a finished location with a city can be picked, and the city is tagged
                    // TYPE_LOCATION before it is passed on.
                    locatedCity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (locateState == LocateState.STATE_LOCATED && selectedCity != null) {
                                selectedCity.setType(City.Companion.getTYPE_LOCATION());
                                listener.onCityClick(selectedCity);
                            }
                        }
                    });
                } else {// 热门
                    // Province mode, row 0: the hot-city grid plus the all-regions option.
                    convertView = inflater.inflate(R.layout.cp_view_hot_city,
                            parent, false);
                    final WrapHeightGridView gridView = (WrapHeightGridView) convertView
                            .findViewById(R.id.gridview_hot_city);
                    final View viewAll = convertView.findViewById(R.id.view_all);
                    final LinearLayout allCityLayout = (LinearLayout) convertView.findViewById(R.id.ll_allCity);
                    final TextView nameView = (TextView) convertView.findViewById(R.id.nameTV);
                    ImageView allCheckIcon = (ImageView) convertView.findViewById(R.id.iv_all_check);

                    // The grid adapter shares the hotCities list with this adapter, and
                    // showCheckState is true in this branch, so checked hot cities are coloured.
                    hotCityAdapter = new HotCityGridAdapter(context, hotCities, isProvinceMode);
                    gridView.setAdapter(hotCityAdapter);
                    // Toggles the tapped hot city, then gives every cityList entry with the same
                    // name the same check state, so the grid and the rows below agree. When
                    // CityPickerActivity reports the limit reached, only unchecking goes through,
                    // and a new check shows a toast instead.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {
                                if (!CityPickerActivity.getLimitReached()) {
                                    allChecked = false;
                                    hotCities.get(position).setCheck(!hotCities.get(position).isCheck());
                                    for (City city : cityList) {
                                        if (city.getName().equals(hotCities.get(position).getName())) {
                                            city.setCheck(hotCities.get(position).isCheck());
                                        }
                                    }
                                    hotCityAdapter.notifyDataSetChanged();
                                    notifyDataSetChanged();
                                } else {
                                    if (hotCities.get(position).isCheck()) {
                                        allChecked = false;
                                        // This branch runs only for a checked city, so the
                                        // expression sets it to false.
                                        hotCities.get(position).setCheck(!hotCities.get(position).isCheck() ? true : false);
                                        for (City city : cityList) {
                                            if (city.getName().equals(hotCities.get(position).getName())) {
                                                city.setCheck(hotCities.get(position).isCheck());
                                            }
                                        }
                                        hotCityAdapter.notifyDataSetChanged();
                                        notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(context, "省份数量达到上限", Toast.LENGTH_SHORT).show();
                                    }
                                }


                                // Reached on every tap while a listener is set, including one
                                // blocked by the limit, so the listener gets the hot city, tagged
                                // TYPE_HOT, with whatever check state it has now.
                                City hotCity = hotCityAdapter.getCity(position);
                                hotCity.setType(City.Companion.getTYPE_HOT());
                                listener.onCityClick(hotCity);
                            }
                        }
                    });
                    // viewAll and allCityLayout are both shown or both hidden, following
                    // CityManager's hot-enabled flag.
                    if (CityManager.INSTANCE.getHotEnabled()) {
                        viewAll.setVisibility(View.VISIBLE);
                        allCityLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewAll.setVisibility(View.GONE);
                        allCityLayout.setVisibility(View.GONE);
                    }
                    // Toggles all-regions. Turning it on clears every check in both lists, and
                    // turning it off leaves them cleared. The listener then gets a new City with
                    // id "-1", TYPE_HOT and a check state equal to the new allChecked.
                    allCityLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            allChecked = !allChecked;
                            if (allChecked) {
                                for (City city : hotCities) {
                                    city.setCheck(false);
                                }
                                for (City city : cityList) {
                                    city.setCheck(false);
                                }
                            }

                            hotCityAdapter.notifyDataSetChanged();
                            notifyDataSetChanged();
                            City city = new City();
                            city.setId("-1");
                            city.setName("不限地区");
                            city.setType(City.Companion.getTYPE_HOT());
                            city.setCheck(allChecked);
                            listener.onCityClick(city);
                        }
                    });


                    // While allChecked is on, the all-regions label uses the main colour and its
                    // tick icon is shown; otherwise both are reset.
                    if (isProvinceMode) {
                        if (allChecked) {
                            nameView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                            allCheckIcon.setVisibility(View.VISIBLE);
                        } else {
                            nameView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                            allCheckIcon.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1:// 热 or city
                // Province mode, rows from 1 on: a checkable city row that reuses a recycled view
                // through its holder.
                if (isProvinceMode) {// 城市
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.cp_item_city_listview,
                                parent, false);
                        cityViewHolder = new CityViewHolder();
                        cityViewHolder.letterView = (TextView) convertView
                                .findViewById(R.id.tv_item_city_listview_letter);
                        cityViewHolder.nameView = (TextView) convertView
                                .findViewById(R.id.tv_item_city_listview_name);
                        cityViewHolder.checkView = (ImageView) convertView
                                .findViewById(R.id.iv_check);
                        cityViewHolder.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_item);
                        convertView.setTag(cityViewHolder);
                    } else {
                        cityViewHolder = (CityViewHolder) convertView.getTag();
                    }
                    if (position >= 1) {
                        final City city = cityList.get(position);
                        cityViewHolder.nameView.setText(city.getName());

                        // The letter header shows only on the first row of each key run, found by
                        // comparing with the previous row's key; row 1 is compared with the
                        // placeholder at row 0. Example: if rows 1 to 3 have keys B, B, C and row
                        // 0's key is not B, headers show on rows 1 and 3.
                        String sortKey = PinyinUtils.getFirstLetter(cityList.get(position).getPinyin());
                        String lastSortKey = position >= 1 ? PinyinUtils.getFirstLetter(cityList.get(position - 1).getPinyin()) : "";

                        if (!TextUtils.equals(sortKey, lastSortKey)) {
                            // 该字母首次出现
                            cityViewHolder.letterView.setVisibility(View.VISIBLE);
                            cityViewHolder.letterView.setText(sortKey);
                        } else {
                            cityViewHolder.letterView.setVisibility(View.GONE);
                        }
                        // Toggles this city, gives hot cities with the same name the same state,
                        // and refreshes both adapters. At the limit only unchecking is allowed;
                        // unlike the hot grid, the listener is called only when the toggle went
                        // through.
                        cityViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    if (!CityPickerActivity.getLimitReached()) {
                                        allChecked = false;
                                        cityList.get(position).setCheck(!cityList.get(position).isCheck());
                                        for (City hotCity : hotCities) {
                                            if (hotCity.getName().equals(city.getName())) {
                                                hotCity.setCheck(city.isCheck());
                                            }
                                        }
                                        // Refreshes the grid adapter created the last time row 0
                                        // was drawn, so a checked city also shows as checked in
                                        // the hot grid.
                                        hotCityAdapter.notifyDataSetChanged();
                                        notifyDataSetChanged();
                                        listener.onCityClick(city);
                                    } else {
                                        if (cityList.get(position).isCheck()) {
                                            allChecked = false;
                                            // Reached only for a checked city, so this unchecks
                                            // it.
                                            cityList.get(position).setCheck(cityList.get(position).isCheck() ? false : true);
                                            for (City hotCity : hotCities) {
                                                if (hotCity.getName().equals(city.getName())) {
                                                    hotCity.setCheck(city.isCheck());
                                                }
                                            }
                                            hotCityAdapter.notifyDataSetChanged();
                                            notifyDataSetChanged();
                                            listener.onCityClick(city);
                                        } else {
                                            Toast.makeText(context, "省份数量达到上限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                        
                        // Checked rows get the main colour and a visible tick; both are set either
                        // way, so a recycled view doesn't keep the old row's look.
                        if (isProvinceMode){
                            if (city.isCheck()) {
                                cityViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                                cityViewHolder.checkView.setVisibility(View.VISIBLE);
                            } else {
                                cityViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                                cityViewHolder.checkView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {// 热
                    // City mode, row 1: a hot grid without check state that only passes taps on.
                    convertView = inflater.inflate(R.layout.cp_view_hot_city,
                            parent, false);
                    final WrapHeightGridView gridView = (WrapHeightGridView) convertView
                            .findViewById(R.id.gridview_hot_city);
                    final View viewAll = convertView.findViewById(R.id.view_all);
                    final LinearLayout allCityLayout = (LinearLayout) convertView.findViewById(R.id.ll_allCity);

                    // isProvinceMode is false in this branch, so the grid sets no check colours.
                    hotCityAdapter = new HotCityGridAdapter(context, hotCities, isProvinceMode);
                    gridView.setAdapter(hotCityAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        // A tap only passes the hot city on, tagged TYPE_HOT; no check state
                        // changes in city mode.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (listener != null) {
                                City hotCity = hotCityAdapter.getCity(position);
                                hotCity.setType(City.Companion.getTYPE_HOT());
                                listener.onCityClick(hotCity);
                            }
                        }
                    });
                    if (CityManager.INSTANCE.getHotEnabled()) {
                        viewAll.setVisibility(View.VISIBLE);
                        allCityLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewAll.setVisibility(View.GONE);
                        allCityLayout.setVisibility(View.GONE);
                    }
                    // Sends a new City with id "-1", tagged TYPE_HOT, without setting a check
                    // state or changing allChecked.
                    allCityLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            City city = new City();
                            city.setId("-1");
                            city.setName("不限地区");
                            city.setType(City.Companion.getTYPE_HOT());
                            listener.onCityClick(city);
                        }
                    });

                }
                break;
            // City mode, rows from 2 on: the same layout and letter headers as province rows; a
            // tap passes the city to the listener.
            case 2:// 城市
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cp_item_city_listview,
                            parent, false);
                    cityViewHolder = new CityViewHolder();
                    cityViewHolder.letterView = (TextView) convertView
                            .findViewById(R.id.tv_item_city_listview_letter);
                    cityViewHolder.nameView = (TextView) convertView
                            .findViewById(R.id.tv_item_city_listview_name);
                    cityViewHolder.checkView = (ImageView) convertView
                            .findViewById(R.id.iv_check);
                    cityViewHolder.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_item);
                    convertView.setTag(cityViewHolder);
                } else {
                    cityViewHolder = (CityViewHolder) convertView.getTag();
                }
                if (position >= 1) {
                    final City city = cityList.get(position);
                    cityViewHolder.nameView.setText(city.getName());

                    // Same first-row-of-run test as for province rows; row 2 is compared with the
                    // hot-grid placeholder at row 1.
                    String sortKey = PinyinUtils.getFirstLetter(cityList.get(position).getPinyin());
                    String lastSortKey = position >= 1 ? PinyinUtils.getFirstLetter(cityList.get(position - 1).getPinyin()) : "";

                    if (!TextUtils.equals(sortKey, lastSortKey)) {
                        // 该字母首次出现
                        cityViewHolder.letterView.setVisibility(View.VISIBLE);
                        cityViewHolder.letterView.setText(sortKey);
                    } else {
                        cityViewHolder.letterView.setVisibility(View.GONE);
                    }
                    cityViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if (isProvinceMode) {
                                    city.setCheck(!city.isCheck());
                                    notifyDataSetChanged();
                                }
                                listener.onCityClick(city);
                            }
                        }
                    });

                    if (isProvinceMode){
                        if (city.isCheck()) {
                            cityViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                            cityViewHolder.checkView.setVisibility(View.VISIBLE);
                        } else {
                            cityViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                            cityViewHolder.checkView.setVisibility(View.GONE);
                        }
                    }
                }
            default:
                break;
        }

        return convertView;
    }

    /**
     * Keeps the views of one city row so a recycled row skips findViewById.
     */
    public static class CityViewHolder {
        TextView letterView;//城市首字母
        TextView nameView;//省市名称
        ImageView checkView;//是否选中
        LinearLayout itemLayout;//整个行项目
    }

    /**
     * onRelocate comes from the location row's reset button; onCityClick comes from the location
     * row, both hot grids, the city rows and the all-regions option.
     */
    public interface OnCityClickListener {
        void onRelocate();

        void onCityClick(City city);
    }

    /**
     * Until this is set, taps on hot-grid items and city rows do nothing.
     */
    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

}
