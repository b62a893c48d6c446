/*
 * Draws an incoming bubble for messages with avatar "1" and url "2" whose content wraps one button
 * label in wdbutton tags. The content is cut into the text before, the label and the text after.
 * Each non-empty part becomes a view in that order, the label as a full-width button. Tapping the
 * button posts HomeTabChangeEvent(0) on the default EventBus, not to the listener.
 */
package com.telvovan.modulebaiduai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.adapter.listview.base.ItemViewDelegate;
import com.tortevex.corelib.utils.DateUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.event.HomeTabChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgComingButtonDelagate implements ItemViewDelegate<MessageBean> {
    private Context context;
    private List<MessageBean> messages;
    private MsgClickListener listener;


    public MsgComingButtonDelagate(List<MessageBean> messages, Context context, MsgClickListener listener) {
        this.messages = messages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_button_coming;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        return "1".equals(item.getAvatar()) && "2".equals(item.getUrl());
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
        LinearLayout linearLayout = holder.getView(R.id.ll_content);
        // Cleared because a recycled row still holds the views of its previous message.
        linearLayout.removeAllViews();
        //  按<wdbutton>标签拆分：前文、按鈕文字、后文
        content = content.replace("<wdbutton>", "灬").replace("</wdbutton>", "灬");
        String[] strings = content.split("灬");
        // Content that starts with the tag leaves the first part empty, so no leading text view is
        // added.
        if (strings.length > 0 && !TextUtils.isEmpty(strings[0])) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setTextSize(15f);
            textView.setText(strings[0]);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            linearLayout.addView(textView);
        }
        if (strings.length > 1 && !TextUtils.isEmpty(strings[1])) {
            TextView textView = new TextView(context);
            // The button is 45dp tall and full width, with 20dp above and 15dp below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolUtils.dp2px(context, 45f));
            params.topMargin = ToolUtils.dp2px(context, 20f);
            params.bottomMargin = ToolUtils.dp2px(context, 15f);
            textView.setLayoutParams(params);
            textView.setText(strings[1]);
            textView.setTextSize(18f);
            // Every button posts the same event whatever its label.
            textView.setOnClickListener(v -> EventBus.getDefault().post(new HomeTabChangeEvent(0)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            textView.setBackgroundResource(R.drawable.shape_f9da61_f9cc30_radius);
            linearLayout.addView(textView);
        }
        if (strings.length > 2 && !TextUtils.isEmpty(strings[2])) {
            TextView textView = new TextView(context);
            textView.setTextSize(15f);
            textView.setText(strings[2]);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            linearLayout.addView(textView);
        }
    }
}
