/*
 * Lists unread-notification summaries, one NoReadNewsBean per item_news row. Each row shows a
 * category title and icon chosen by type, the content, a month-day date and an unread-count badge.
 * Each row's ViewHolder sits in the view tag and creates its own badge, bound to the row's left
 * layout. Tapping a row reports its position and the title it currently shows to the
 * NewsNotifyClickListener passed at construction.
 */
package com.zalbelor.intomoney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.tortevex.resourcelib.model.NoReadNewsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class NewsNotifyAdapter extends BaseAdapter {

    private List<NoReadNewsBean> notifications;
    private Context context;
    private SimpleDateFormat dateFormat;
    private NewsNotifyClickListener listener;

    public NewsNotifyAdapter(List<NoReadNewsBean> notifications, Context context, NewsNotifyClickListener listener) {
        this.notifications = notifications;
        this.context = context;
        // One formatter is made per adapter and reused by every row. Its pattern yields only a
        // two-digit month and a two-digit day joined by a dash.
        dateFormat = new SimpleDateFormat("MM-dd");
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoReadNewsBean bean = notifications.get(position);
        holder.content.setText(bean.getContent());
        // Types 1 to 4 map to system notice, repayment reminder, latest activity and my messages.
        // Any other type sets neither the title nor the icon.
        switch (bean.getType()) {
            case 1:
                holder.title.setText("系统通知");
                holder.icon.setBackgroundResource(R.drawable.ic_xitong);
                break;
            case 2:
                holder.title.setText("还款提醒");
                holder.icon.setBackgroundResource(R.drawable.ic_huankuan);
                break;
            case 3:
                holder.title.setText("最新活动");
                holder.icon.setBackgroundResource(R.drawable.zuixinhuodong);
                break;
            case 4:
                holder.title.setText("我的消息");
                holder.icon.setBackgroundResource(R.drawable.wodexiaoxi);
                break;
        }
        holder.date.setText(dateFormat.format(new Date(bean.getTime())));
        // The date is shown only when the content is non-empty. Both branches set visibility
        // because rows are recycled.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.date.setVisibility(View.GONE);
        } else {
            holder.date.setVisibility(View.VISIBLE);
        }
        holder.badge.setBadgeNumber(bean.getTotal());
        // The divider shows under every row except the last, e.g. positions 0 to 3 when there are
        // 5 items.
        holder.divider.setVisibility(position<notifications.size()-1?View.VISIBLE:View.GONE);
        // A final copy of the holder lets the anonymous listener read the title at click time, so
        // the reported title is whatever this row shows when it is tapped.
        final ViewHolder clickHolder=holder;
        // Each bind replaces the earlier listener, so a recycled row reports its current position
        // and not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(position,clickHolder.title.getText().toString());
                }
            }
        });
        return convertView;
    }

    public interface NewsNotifyClickListener{
        /**
         * item处理
         * @param position
         */
        void onItemClick(int position,String title);
    }
    /**
     * An inner, non-static class, so that it can use the adapter's context to create the badge
     * view.
     */
    public class ViewHolder {
        RelativeLayout root;
        FrameLayout leftLayout;
        TextView title, content, date, icon;//标题，内容，日期，图标
        View divider;
        Badge badge;//右上角标记

        ViewHolder(View v) {
            root = v.findViewById(R.id.rl_root);
            leftLayout = v.findViewById(R.id.fl_left);
            icon = v.findViewById(R.id.tv_icon);
            title = v.findViewById(R.id.tv_notification);
            content = v.findViewById(R.id.tv_notify_content);
            date = v.findViewById(R.id.tv_date);
            divider=v.findViewById(R.id.view_divide);
            // The badge attaches to leftLayout at its top end corner, offset and padded as given,
            // without a shadow.
            badge = new QBadgeView(context);
            badge.bindTarget(leftLayout)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(2.0F, 10.0F, true)
                    .setBadgePadding(10.0F, true)
                    .setShowShadow(false);
        }
    }
}
