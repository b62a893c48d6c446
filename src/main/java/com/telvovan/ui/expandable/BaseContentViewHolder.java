/*
 * Marker view-holder type that the expandable adapter checks to recognise detail rows when
 * binding.
 */
package com.telvovan.ui.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseContentViewHolder extends RecyclerView.ViewHolder {

    public BaseContentViewHolder(View itemView) {
        super(itemView);
    }

}
