/*
 * Fills a ListView with one row per IdentityUpgradeBean, reusing row views through a ViewHolder
 * kept in each view's tag. For each row, getView sets the name, hides the divider on the last row,
 * and then lets applyStatus change the status text, colour, arrow, extra label and icon to match
 * the bean's status.
 */
package com.telvovan.libcredit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvovan.libcredit.R;
import com.tortevex.resourcelib.model.IdentityUpgradeBean;

import java.util.List;

/**
 * The adapter keeps a reference to the caller's list, so getCount and getView see later changes to
 * that list once the adapter is notified.
 */
public class IdentityUpgradeAdapter extends BaseAdapter {
    private List<IdentityUpgradeBean> beans;
    private Context context;

    public IdentityUpgradeAdapter(List<IdentityUpgradeBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.libcredit_item_identityupgrade, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IdentityUpgradeBean bean = beans.get(position);
        holder.nameView.setText(bean.getName());
        // With 3 beans, only the row at position 2 hides its divider.
        holder.lineView.setVisibility(position == beans.size() - 1 ? View.GONE : View.VISIBLE);
        // applyStatus sets every status-driven view again for each bind, because a recycled view
        // still shows the state of the row it held before.
        applyStatus(holder, bean.getStatus(), bean);
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView statusView;
        ImageView nextIcon;
        ImageView icon;
        TextView lineView;
        TextView uncreditView;

        public ViewHolder(View view) {
            nameView = view.findViewById(R.id.tv_name);
            statusView = view.findViewById(R.id.tv_status);
            nextIcon = view.findViewById(R.id.iv_next);
            icon = view.findViewById(R.id.iv_icon);
            lineView = view.findViewById(R.id.tv_line);
            uncreditView = view.findViewById(R.id.tv_uncredit);
        }
    }

    /**
     * 应用状态 对应页面内各控件状态处理
     *
     * @param holder    Viewholder
     * @param status    状态：1未认证 2已认证 3立即更新
     * @param bean      IdentityUpgradeBean
     */
    private void applyStatus(ViewHolder holder, int status, IdentityUpgradeBean bean) {
        //界面调整ui
        switch (status) {
            // A status other than 1, 2 or 3 matches no case, so the status views keep whatever the
            // recycled view last showed.
            case 1:
                holder.statusView.setText("未认证");
                holder.uncreditView.setVisibility(View.VISIBLE);
                holder.nextIcon.setVisibility(View.VISIBLE);
                //未认证图标为iconUrl + "@3x.png"
                Glide.with(context).load(bean.getIconUrl() + "@3x.png").into(holder.icon);
                holder.statusView.setTextColor(context.getResources().getColor(R.color.text_color_999999));
                break;
            case 2:
                holder.statusView.setText("已认证");
                holder.nextIcon.setVisibility(View.GONE);
                holder.uncreditView.setVisibility(View.GONE);
                //已认证图标为iconUrl2 + "@3x.png"
                Glide.with(context).load(bean.getIconUrl2() + "@3x.png").into(holder.icon);
                holder.statusView.setTextColor(context.getResources().getColor(R.color.text_color_2096fe));
                break;
            case 3:
                holder.statusView.setText("立即更新");
                holder.nextIcon.setVisibility(View.VISIBLE);
                holder.uncreditView.setVisibility(View.GONE);
                // Like the verified state, this case loads iconUrl2 with "@3x.png" appended.
                Glide.with(context).load(bean.getIconUrl2() + "@3x.png").into(holder.icon);
                holder.statusView.setTextColor(context.getResources().getColor(R.color.text_color_2096fe));
                break;
        }
    }
}
