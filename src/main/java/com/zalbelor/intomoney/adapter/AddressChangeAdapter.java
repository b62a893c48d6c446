/*
 * Binds each AddressBean.Address to a data-bound row inflated from item_list_address_change. Both
 * the item and the adapter itself are passed to the layout binding, so the layout can reach back
 * into the adapter.
 */
package com.zalbelor.intomoney.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ItemListAddressChangeBinding;
import com.zalbelor.commonreslib.adapter.CommonBindingAdatper;
import com.tortevex.resourcelib.model.AddressBean;

public class AddressChangeAdapter extends CommonBindingAdatper<AddressBean.Address> {
    public AddressChangeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListAddressChangeBinding binding;
        // The binding is stored as the row's tag on first inflation and read back on reuse, so a
        // recycled row is rebound without inflating again.
        if(convertView==null){
            binding=DataBindingUtil.inflate(mInflater, R.layout.item_list_address_change, parent, false);
            convertView=binding.getRoot();
            convertView.setTag(binding);

        }else {
            binding= (ItemListAddressChangeBinding) convertView.getTag();
        }
        binding.setAdapter(this);
        binding.setAddress(getItem(position));
        return convertView;
    }
}
