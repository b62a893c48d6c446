/*
 * Renders an incoming message that offers a list of suggested questions. The adapter calls
 * isForViewType to choose this delegate, then convert with a recycled ViewHolder. convert fills
 * the avatar, the time and the last-row divider. It then rebuilds a column of underlined,
 * clickable links from the comma-separated content and closes the column with one extra entry.
 * Clicks go to the MsgClickListener, which may be null.
 */
package com.telvovan.modulebaiduai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.adapter.listview.base.ItemViewDelegate;
import com.tortevex.corelib.utils.DateUtils;

import java.util.List;

public class MsgComingQuestionDelagate implements ItemViewDelegate<MessageBean> {
    /**
     * The same list the adapter displays; only its size is read, to place the divider.
     */
    private List<MessageBean> messages;
    private Context context;
    private MsgClickListener listener;

    public MsgComingQuestionDelagate(List<MessageBean> messages, Context context, MsgClickListener listener) {
        this.messages = messages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_question_coming;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        // Chosen only when avatar is "1" and url is "3"; avatar "1" with url "0" goes to the plain
        // incoming delegate instead.
        return "1".equals(item.getAvatar()) && "3".equals(item.getUrl());
    }

    @Override
    public void convert(ViewHolder holder, MessageBean item, int position) {

        String content = item.getContent();
        holder.setImageResource(R.id.iv_icon, R.drawable.help_tx_xiaowei);
        // Only the final row shows the divider: with 5 messages, only position 4 shows it.
        holder.getView(R.id.view_divide).setVisibility(position == messages.size() - 1 ? View.VISIBLE : View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the time label.
        if (TextUtils.isEmpty(item.getTime())) {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", item.getTime()));
        }

        // Content must be non-null. "A,B,C" gives three links and "A,,B" gives an empty middle
        // link; trailing commas add nothing, because String.split drops trailing empty strings.
        final String[] split = content.split(",");
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        // Rows are recycled, so the previous item's links must be removed or they would pile up.
        llContent.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            // Captured on each pass, so each link reports its own question text.
            final String text = split[i];
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_2096fe));
            textView.setTextSize(15);
            textView.setText(text);
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTextClick(text);
                    }
                }
            });
            llContent.addView(textView);
        }
        // Appended after every question; its click calls onRetry rather than onTextClick.
        TextView tvRetry = new TextView(context);
        tvRetry.setText("以上问题都不是");
        tvRetry.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRetry.getPaint().setAntiAlias(true);
        tvRetry.setTextColor(context.getResources().getColor(R.color.text_color_2096fe));
        tvRetry.setTextSize(15);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        llContent.addView(tvRetry);
    }
}
