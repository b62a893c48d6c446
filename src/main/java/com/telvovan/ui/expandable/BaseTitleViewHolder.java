/*
 * Marker view-holder type that the expandable adapter checks to recognise title rows when binding.
 */
package com.telvovan.ui.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseTitleViewHolder extends RecyclerView.ViewHolder {

    public BaseTitleViewHolder(View itemView) {
        super(itemView);
    }

}
