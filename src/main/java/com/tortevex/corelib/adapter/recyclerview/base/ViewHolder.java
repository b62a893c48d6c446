package com.tortevex.corelib.adapter.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView holder that caches the views looked up by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views;

    public ViewHolder(View itemView) {
        super(itemView);
        // A holder keeps one itemView for life, so the cache never goes stale.
        this.views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A stored null reads back as missing, so an absent id is searched for again on every
            // call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
