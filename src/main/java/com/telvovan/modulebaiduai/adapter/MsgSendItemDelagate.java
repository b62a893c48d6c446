/*
 * Renders a message sent by the user, as text or as a picture, along with its delivery state.
 * isForViewType claims every item whose avatar is "2". convert then reads type for the progress
 * and error indicators, text for the avatar, and url to choose text or picture. A tap on the error
 * icon hands the message back to the MsgClickListener, with the callback chosen by message kind.
 * With the two-argument constructor the listener is null, so those taps do nothing.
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
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.telvovan.modulebaiduai.view.HttpTextView;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.corelib.adapter.listview.base.ItemViewDelegate;
import com.tortevex.corelib.utils.DateUtils;

import java.util.List;

public class MsgSendItemDelagate implements ItemViewDelegate<MessageBean> {
    private List<MessageBean> messages;
    private Context context;
    private final String sendingStatus = "0"; // 发送中
    private final String sentStatus = "1";
    /**
     * May be null; every use checks for that first.
     */
    private MsgClickListener listener;

    public MsgSendItemDelagate(List<MessageBean> messages, Context context, MsgClickListener listener) {
        this.messages = messages;
        this.context = context;
        this.listener = listener;
    }

    public MsgSendItemDelagate(List<MessageBean> messages, Context context) {
        this(messages, context, null);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_send;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        // Matches on avatar alone, so any item with avatar "2" comes here, whatever its url.
        return "2".equals(item.getAvatar());
    }

    @Override
    public void convert(ViewHolder holder, final MessageBean item, int position) {
        ((HttpTextView) holder.getView(R.id.tv_content)).setUrlText(item.getContent());
        // Type "0" shows the progress bar and type "2" shows the error icon; any other value, such
        // as "1", hides both.
        holder.setVisible(R.id.pb_msg, sendingStatus.equals(item.getType()));
        holder.setVisible(R.id.iv_send_error, "2".equals(item.getType()));
        if (TextUtils.isEmpty(item.getTime())) {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", item.getTime()));
        }
        // Text values "0" and "1" both use ic_touxiang; any other value, null included, gets
        // help_tx_weishiming.
        if ("0".equals(item.getText())) {
            holder.setImageResource(R.id.iv_icon, R.drawable.ic_touxiang);
        } else if ("1".equals(item.getText())) {
            holder.setImageResource(R.id.iv_icon, R.drawable.ic_touxiang);
        } else {
            holder.setImageResource(R.id.iv_icon, R.drawable.help_tx_weishiming);
        }
        holder.getView(R.id.view_divide).setVisibility(position == messages.size() - 1 ? View.VISIBLE : View.GONE);
        // Registered on every bind, so a recycled row always reports its current item.
        holder.getView(R.id.iv_send_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // Picture messages go back whole through onMessageClick; text messages pass only
                // their content to onTextClick.
                if ("sendPicMsg".equals(item.getUrl())) {
                    listener.onMessageClick(item);
                } else {
                    listener.onTextClick(item.getContent());
                }
            }
        });

        // For pictures, extra supplies the image address both for the thumbnail and for the detail
        // screen opened on tap, where it is passed in an ImageBean under key "bean".
        if ("sendPicMsg".equals(item.getUrl())) {
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.getView(R.id.pic_content).setVisibility(View.VISIBLE);
            holder.setImageUrl(R.id.pic_content, item.getExtra());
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
        } else {
            // Text messages show the content view and hide the image view.
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.pic_content).setVisibility(View.GONE);
        }
    }
}
