package com.tortevex.corelib.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevex.corelib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter with one item layout for every item; subclasses fill an item in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the item its layout params, while attachToRoot false leaves adding
        // the view to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Never reached with a null list, since getItemCount then returns 0.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Called for new and recycled holders alike, so convert must set every view it uses.
     */
    protected abstract void convert(ViewHolder holder, T item, int position);
}
