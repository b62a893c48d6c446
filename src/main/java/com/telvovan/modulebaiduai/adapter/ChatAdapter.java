/*
 * Builds the chat list adapter by registering item delegates. Each delegate chooses, through its
 * isForViewType, the messages it draws, and all of them share the same message list. The first
 * constructor registers the question, button and image bubbles. The second registers business-tag
 * bubbles and passes flag to the incoming text delegate.
 */
package com.telvovan.modulebaiduai.adapter;

import android.content.Context;

import com.telvovan.modulebaiduai.model.BusinessClickListener;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.tortevex.corelib.adapter.listview.MultiItemTypeAdapter;

import java.util.List;

public class ChatAdapter extends MultiItemTypeAdapter<MessageBean> {
    public ChatAdapter(Context context, List<MessageBean> beans, MsgClickListener listener) {
        super(context, beans);
        addItemViewDelegate(new MsgComingStringDelagate(beans, context));
        addItemViewDelegate(new MsgSendItemDelagate(beans, context, listener));
        addItemViewDelegate(new MsgComingQuestionDelagate(beans, context, listener));
        addItemViewDelegate(new MsgComingButtonDelagate(beans, context, listener));
        addItemViewDelegate(new MsgComingImgDelagate(beans, context, listener));
    }

    /**
     * Only this form takes a BusinessClickListener, and only the business delegate receives it.
     */
    public ChatAdapter(Context context, List<MessageBean> beans, MsgClickListener listener, BusinessClickListener businessClickListener, boolean flag) {
        super(context, beans);
        addItemViewDelegate(new MsgComingStringDelagate(beans, context, flag));
        addItemViewDelegate(new MsgSendItemDelagate(beans, context, listener));
        addItemViewDelegate(new MsgComingBusinessDelagate(beans, context, businessClickListener));

    }

}
