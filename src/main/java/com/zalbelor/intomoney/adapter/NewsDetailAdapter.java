/*
 * Shows NewsDetailBean.ListBean items in item_newslist rows with time, title, content, an optional
 * thumbnail and a detail link. The mode given at construction and each item's extra value decide,
 * through setViewsVisibility, whether the detail link and its separator appear. Only the last row
 * shows the bottom divider.
 */
package com.zalbelor.intomoney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvovan.fastloan.R;
import com.tortevex.resourcelib.model.NewsDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsDetailAdapter extends BaseAdapter {
    private Context context;
    private List<NewsDetailBean.ListBean> items;
    /**
     * Mode 1 hides the detail link on every row; any other value lets each item's extra decide.
     */
    private int mode;

    public NewsDetailAdapter(Context context, List<NewsDetailBean.ListBean> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int acitivityCode, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_newslist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsDetailBean.ListBean bean = items.get(acitivityCode);
        // The item time is read as epoch milliseconds and formatted in the default locale's
        // date-time style.
        holder.time.setText(SimpleDateFormat.getDateTimeInstance().format(new Date(bean.getTime())));
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
        // Visibility is set in both branches because rows are recycled. Without the VISIBLE
        // branch, a row reused after an item with no thumbnail would stay hidden.
        if (TextUtils.isEmpty(bean.getThumbUrl())) {
            holder.activityImage.setVisibility(View.GONE);
        } else {
            holder.activityImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getThumbUrl()).into(holder.activityImage);
        }
        if (mode == 1) {
            setViewsVisibility(holder, View.GONE);
        } else {
            // An extra of "0", null or empty hides the link and separator; any other string shows
            // them, e.g. "5" shows them.
            if (String.valueOf(0).equals(bean.getExtra())) {
                setViewsVisibility(holder, View.GONE);
            } else if (TextUtils.isEmpty(bean.getExtra())) {
                setViewsVisibility(holder, View.GONE);
            } else {
                setViewsVisibility(holder, View.VISIBLE);
            }
        }
        // Here acitivityCode is the row position, so the divider appears only when it equals size
        // - 1, e.g. position 4 when there are 5 items.
        holder.divider.setVisibility(acitivityCode == items.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * 设置查看详情和分隔线的可见性
     */
    private void setViewsVisibility(ViewHolder holder, int value) {
        holder.detailLayout.setVisibility(value);
        holder.divide.setVisibility(value);
    }

    /**
     * Static, so holders keep no reference to the adapter; each holder's views are looked up once
     * per inflated row.
     */
    public static class ViewHolder {
        TextView title, content, divide, time,divider;
        //活动图片
        ImageView activityImage;
        //查看详情
        RelativeLayout detailLayout;

        ViewHolder(View v) {
            title = v.findViewById(R.id.tv_title);
            content = v.findViewById(R.id.tv_content);
            detailLayout = v.findViewById(R.id.rl_look_detail);
            divide = v.findViewById(R.id.tv_divide);
            time = v.findViewById(R.id.tv_time);
            activityImage = v.findViewById(R.id.iv_activity);
            divider= v.findViewById(R.id.tv_divi);
        }
    }
}
