/*
 * List adapter that shows change records, one ChangeRecordBean per item_lender_change_record_list
 * row, with the update time and the change content.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;

import com.zalbelor.commonreslib.R;
import com.tortevex.corelib.adapter.listview.CommonAdapter;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.exp.utils.TimeUtil;
import com.tortevex.resourcelib.model.ChangeRecordBean;

import java.util.Date;
import java.util.List;

public class LenderChangeRecordListAdapter extends CommonAdapter {
    public LenderChangeRecordListAdapter(Context context, List dataList) {
        super(context, R.layout.item_lender_change_record_list, dataList);
    }

    @Override
    protected void convert(ViewHolder helper, Object item, int position) {
        bindChangeRecord(helper, (ChangeRecordBean) item, position);
    }

    protected void bindChangeRecord(ViewHolder helper, ChangeRecordBean item, int position) {
        // updateTime is a string of epoch milliseconds shown to the minute; Long.valueOf throws
        // NumberFormatException if it is not numeric.
        helper.setText(R.id.tv_change_time, "变更时间 : " + TimeUtil.formatDate(new Date(Long.valueOf(item.getUpdateTime())), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_change_content, item.getContent());
    }
}
