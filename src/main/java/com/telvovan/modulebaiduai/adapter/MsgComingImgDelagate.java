/*
 * Draws an incoming bubble for messages with avatar "1" and url "1" whose content wraps one image
 * address in wdimage tags. The text before, the image and the text after are added in that order,
 * each only when non-empty. Glide loads the address into the image. Tapping the image opens
 * PicDetailActivity with an ImageBean that holds the address under "bean".
 */
package com.telvovan.modulebaiduai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.activity.PicDetail.PicDetailActivity;
import com.telvovan.modulebaiduai.model.ImageBean;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.adapter.listview.base.ItemViewDelegate;
import com.tortevex.corelib.utils.DateUtils;

import java.util.List;

public class MsgComingImgDelagate implements ItemViewDelegate<MessageBean> {
    private Context context;
    private List<MessageBean> messages;
    private MsgClickListener listener;


    public MsgComingImgDelagate(List<MessageBean> messages, Context context, MsgClickListener listener) {
        this.messages = messages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_image_coming;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        return "1".equals(item.getAvatar()) && "1".equals(item.getUrl());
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
        //  按<wdimage>标签拆分：前文、图片地址、后文
        content = content.replace("<wdimage>", "灬").replace("</wdimage>", "灬");
        String[] strings = content.split("灬");
        if (strings.length > 0 && !TextUtils.isEmpty(strings[0])) {
            TextView textView = new TextView(context);
            textView.setTextSize(15f);
            textView.setText(strings[0]);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            linearLayout.addView(textView);
        }
        if (strings.length > 1 && !TextUtils.isEmpty(strings[1])) {
            ImageView imageView = new ImageView(context);
            // Both dimensions wrap content, so the image keeps the size Glide loads.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the URL is set on the bean, and unlike ImageAdapter no "choose" extra
                    // is sent.
                    ImageBean imageBean = new ImageBean();
                    // The click reads the address from this bind's strings array, which the
                    // listener captures.
                    imageBean.setUrl(strings[1]);
                    bundle.putSerializable("bean", imageBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            Glide.with(context)
                    .load(strings[1])
                    .into(imageView);
        }
        if (strings.length > 2 && !TextUtils.isEmpty(strings[2])) {
            TextView textView = new TextView(context);
            textView.setTextSize(15f);
            textView.setText(strings[2]);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            linearLayout.addView(textView);
        }
    }
}
