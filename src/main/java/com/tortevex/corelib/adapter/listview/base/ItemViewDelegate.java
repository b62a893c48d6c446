package com.tortevex.corelib.adapter.listview.base;

import com.tortevex.corelib.adapter.listview.ViewHolder;

/**
 * One kind of row of a MultiItemTypeAdapter: its layout, which items it claims, and how it fills a
 * row.
 */
public interface ItemViewDelegate<T> {

    /**
     * Inflated only when the list has no recycled row of this type.
     */
    int getItemViewLayoutId();

    /**
     * @return true if this delegate draws the item; the adapter uses the first delegate that does
     */
    boolean isForViewType(T item, int position);

    /**
     * Runs for recycled rows too, so every view must be set each time.
     */
    void convert(ViewHolder holder, T t, int position);
}
