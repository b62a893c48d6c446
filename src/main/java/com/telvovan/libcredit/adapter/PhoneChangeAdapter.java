/*
 * Feeds a PinnedHeaderListView with one flat list in which each RepayTypeBean row is either a
 * letter header or a phone entry, as given by its type. getView picks the layout by type, and
 * headers are reported as pinnable so the list view can keep the current header at the top.
 * setData swaps in a new list and refreshes the view.
 */
package com.telvovan.libcredit.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditItemListPhoneBinding;
import com.telvovan.libcredit.databinding.LibcreditItemListPhoneHeadBinding;
import com.tortevex.resourcelib.model.PhoneBean;
import com.tortevex.resourcelib.model.RepayTypeBean;

import in.srain.cube.views.ptr.loadmore.PinnedHeaderListView;

import java.util.ArrayList;

/**
 * Type values 0 and 1 must match what RepayTypeBean.getType returns for entries and headers.
 */
public class PhoneChangeAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionListAdapter {
    public static final int TYPE_ITEM = 0;//item
    public static final int TYPE_HEADER = 1;//头部
    private LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private ArrayList<RepayTypeBean<PhoneBean>> data;
    //item
    private LibcreditItemListPhoneBinding itemBinding;
    //head
    private LibcreditItemListPhoneHeadBinding headBinding;

    public PhoneChangeAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row's own type picks the layout; a type that is neither 0 nor 1 returns convertView
        // unchanged, which may be null.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                return getItemView(convertView, parent, position);
            case TYPE_HEADER:
                return getHeaderView(convertView, parent, position);
        }
        return convertView;
    }

    /**
     * 获取列表view
     *
     * @param convertView convertView
     * @param parent      parent
     * @param position    position
     */
    private View getItemView(View convertView, ViewGroup parent, int position) {
        // The binding is kept in the view's tag, so a recycled view is rebound without being
        // inflated again; the cast is sound only because recycling is split by view type.
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(inflater, R.layout.libcredit_item_list_phone, parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (LibcreditItemListPhoneBinding) convertView.getTag();
        }
        // The row must hold a non-null PhoneBean, since its name and number are read straight
        // away.
        RepayTypeBean<PhoneBean> bean = (RepayTypeBean<PhoneBean>) getItem(position);
        itemBinding.setAdapter(this);
        itemBinding.title.setText(bean.getT().getName());
        itemBinding.phone.setText(bean.getT().getNumber());
        return convertView;
    }

    /**
     * 获取头部view
     *
     * @param convertView convertView
     * @param parent      parent
     * @param position    position
     */
    private View getHeaderView(View convertView, ViewGroup parent, int position) {
        if (convertView == null) {
            headBinding = DataBindingUtil.inflate(inflater, R.layout.libcredit_item_list_phone_head, parent, false);
            convertView = headBinding.getRoot();
            convertView.setTag(headBinding);
        } else {
            headBinding = (LibcreditItemListPhoneHeadBinding) convertView.getTag();
        }
        // The itemBinding and headBinding fields hold only the binding last used by getView; each
        // call overwrites them.
        headBinding.setAdapter(this);

        RepayTypeBean<PhoneBean> bean = (RepayTypeBean<PhoneBean>) getItem(position);
        // The header text is the sort letters of the PhoneBean stored in the header row itself.
        headBinding.header.setText(bean.getT().getSortLetters());
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position throws, just as getItem does.
        return data.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Two types, entry and header, let ListView keep separate recycle pools, so a convertView
        // always carries the binding class its branch casts to.
        return 2;
    }

    public void setData(ArrayList<RepayTypeBean<PhoneBean>> data) {
        // The given list replaces the old one as a reference, and notifyDataSetChanged then
        // redraws the rows.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows are pinned; entry rows scroll normally.
        return viewType == TYPE_HEADER;
    }
}
