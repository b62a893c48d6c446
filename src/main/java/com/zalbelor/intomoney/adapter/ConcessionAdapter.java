/*
 * Lists ConcessionBean entries in item_concession rows, each showing an icon chosen by type, a
 * count and a type name. Rows are recycled through a ViewHolder kept in the view tag, which looks
 * up its three views once per inflated row.
 */
package com.zalbelor.intomoney.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.tortevex.resourcelib.model.ConcessionBean;

import java.util.List;

public class ConcessionAdapter extends BaseAdapter {
    private List<ConcessionBean> beans;
    private Context context;

    public ConcessionAdapter(List<ConcessionBean> beans,Context context) {
        this.beans = beans;
        this.context=context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing on size().
        return beans==null?0:beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView=View.inflate(context, R.layout.item_concession,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        ConcessionBean bean=beans.get(position);
        // Type 1 gets one icon and every other type value gets the other. Both branches set the
        // image, so a recycled row never keeps the previous row's icon.
        if(bean.getType()==1) {
            holder.icon.setImageResource(R.drawable.ic_youhuiquan_shenhe);
        }else {
            holder.icon.setImageResource(R.drawable.ic_xianjinquan);
        }
        // The count is followed by the measure word 张 for sheets, e.g. a count of 3 shows 3张.
        holder.count.setText(bean.getCount()+"张");
        holder.message.setText(bean.getTypeName());
        return convertView;
    }

    class ViewHolder{
        ImageView icon;
        TextView count,message;
        public ViewHolder(View view) {
            icon= view.findViewById(R.id.iv_head);
            message= view.findViewById(R.id.tv_msg);
            count=view.findViewById(R.id.tv_count);
        }
    }
}
