package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base for rows bound through data binding: keeps the items and the inflater,
 * subclasses inflate and bind their row in getView.
 */
public abstract class CommonBindingAdatper<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas = new ArrayList<>();

    public CommonBindingAdatper(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list rather than a copy. Null becomes an empty list, so getCount never
     * fails.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }
}
