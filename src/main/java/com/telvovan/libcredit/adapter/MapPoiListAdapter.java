/*
 * Binds each map PoiItem to one row of a RecyclerView list, setting its title, its snippet as the
 * address, and its distance.
 */
package com.telvovan.libcredit.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.telvovan.libcredit.R;
import com.tortevex.corelib.adapter.recyclerview.CommonAdapter;
import com.tortevex.corelib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 地址选择列表适配器
 *
 */

public class MapPoiListAdapter extends CommonAdapter<PoiItem> {
    public MapPoiListAdapter(Context context, int layoutId, List<PoiItem> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, PoiItem item, int position) {
        // A negative distance shows an empty text; otherwise the metre value gets a suffix, for
        // example 120 becomes "120m".
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet())
                .setText(R.id.tv_distance,item.getDistance()<0?"":item.getDistance()+"m");
    }
}
