/*
 * Lists plain question strings, one per row, and reports the text of a tapped row to a
 * MsgClickListener. CommonAdapter calls convert for each row, and convert forwards to
 * bindQuestion.
 */
package com.telvovan.modulebaiduai.adapter;

import android.content.Context;
import android.view.View;

import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.tortevex.corelib.adapter.listview.CommonAdapter;
import com.tortevex.corelib.adapter.listview.ViewHolder;

import java.util.List;

public class QuestionAdapter extends CommonAdapter<String> {
    private MsgClickListener listener;
    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        bindQuestion(holder, item, position);
    }

    public QuestionAdapter(Context context, int layoutId, List<String> datas, MsgClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }



    /**
     * Can be overridden. The click is set on the whole row view, so a tap anywhere in the row
     * counts; a null listener makes taps do nothing.
     */
    protected void bindQuestion(ViewHolder holder, final String text, int position) {
        holder.setText(R.id.tv_content, text);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTextClick(text);
                }
            }
        });
    }
}
