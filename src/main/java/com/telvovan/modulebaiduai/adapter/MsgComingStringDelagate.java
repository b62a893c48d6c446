/*
 * Renders an incoming message row as either text or a picture, chosen by the item's url value.
 * convert fills the time label and the avatar, then switches between the text view and the image
 * view. It also wires the image to open a detail screen. The messages list is used only to decide
 * whether the row is the last one.
 */
package com.telvovan.modulebaiduai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.activity.PicDetail.PicDetailActivity;
import com.telvovan.modulebaiduai.model.ImageBean;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.view.HttpTextView;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.adapter.listview.base.ItemViewDelegate;
import com.tortevex.corelib.utils.DateUtils;

import java.util.List;

public class MsgComingStringDelagate implements ItemViewDelegate<MessageBean> {
    private List<MessageBean> messages;
    private Context context;



    public MsgComingStringDelagate(List<MessageBean> messages, Context context) {
        this(messages,context,false);
    }

    public MsgComingStringDelagate(List<MessageBean> messages, Context context, boolean isPhone) {
        this.messages = messages;
        this.context = context;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_string_coming;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        // Matches avatar "1" with url "0" (text) or "sendPicMsg" (picture); url "3" belongs to the
        // question delegate.
        return "1".equals(item.getAvatar()) && ("0".equals(item.getUrl()) || "sendPicMsg".equals(item.getUrl()));
    }

    @Override
    public void convert(ViewHolder holder, final MessageBean item, int position) {

        ((HttpTextView) holder.getView(R.id.tv_content)).setUrlText(item.getContent());
        // Null and empty times both hide the label; otherwise the time is formatted with the
        // "yyyy-MM-dd HH:mm" pattern.
        if (TextUtils.isEmpty(item.getTime())) {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", item.getTime()));
        }
        holder.setImageResource(R.id.iv_icon, R.drawable.help_tx_xiaowei);
        // For picture messages, extra holds the image address and the text view is hidden; for
        // every other item the image view is hidden.
        if ("sendPicMsg".equals(item.getUrl())) {
            holder.getView(R.id.pic_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.setImageUrl(R.id.pic_content, item.getExtra());
        } else {
            holder.getView(R.id.pic_content).setVisibility(View.GONE);
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        }
        // Set on every bind, though it can only be tapped while the image view is visible. The
        // item's extra is sent to PicDetailActivity inside an ImageBean stored under key "bean",
        // so the receiving screen must read that key.
        holder.getView(R.id.pic_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PicDetailActivity.class);
                Bundle bundle = new Bundle();
                ImageBean imageBean = new ImageBean();
                imageBean.setUrl(item.getExtra());
                bundle.putSerializable("bean", imageBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Shown only when position is the last index of messages.
        holder.getView(R.id.view_divide).setVisibility(position == messages.size() - 1 ? View.VISIBLE : View.GONE);

    }
}
