/*
 * Draws an incoming bubble for messages with avatar "1" and url "type_dealBusiness". The content
 * is a comma-separated list of business names. Each name becomes an underlined blue link that
 * passes its own text to BusinessClickListener.onBusinessClick. The time line appears only when
 * the message has a time.
 */
package com.telvovan.modulebaiduai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.model.BusinessClickListener;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.adapter.listview.base.ItemViewDelegate;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.DateUtils;

import java.util.List;

public class MsgComingBusinessDelagate implements ItemViewDelegate<MessageBean> {
    private Context context;
    private List<MessageBean> messages;
    private BusinessClickListener listener;


    public MsgComingBusinessDelagate(List<MessageBean> messages, Context context, BusinessClickListener listener) {
        this.messages = messages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_business_coming;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        return "1".equals(item.getAvatar()) && "type_dealBusiness".equals(item.getUrl());
    }

    @Override
    public void convert(ViewHolder holder, MessageBean t, int position) {
        String content = t.getContent();
        holder.setImageResource(R.id.iv_icon, R.drawable.help_tx_xiaowei);
        // The divider shows only under the last message in the list.
        holder.getView(R.id.view_divide).setVisibility(position == messages.size() - 1 ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(t.getTime())) {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", t.getTime()));
        }
        // Example: "A,B" gives two links and "A,,B" gives an empty middle link. Trailing commas
        // are dropped by split. Content must be non-null.
        String[] strings = content.split(",");
        LinearLayout linearLayout = holder.getView(R.id.ll_content);
        // Cleared first because a recycled row still holds the links of the message last bound to
        // it.
        linearLayout.removeAllViews();
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each link sits 15dp below the view before it.
            params.topMargin = CUtils.dp2px(context, 15f);
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_2096fe));
            textView.setTextSize(15f);
            textView.setText(string);
            textView.setLayoutParams(params);
            // setFlags replaces all paint flags with underline alone, so anti-aliasing is switched
            // back on afterwards.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, tapping a link does nothing.
                    if (listener!=null){
                        listener.onBusinessClick(string);
                    }
                }
            });
            linearLayout.addView(textView);
        }

    }
}
