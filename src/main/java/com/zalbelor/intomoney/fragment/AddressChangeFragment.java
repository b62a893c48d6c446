package com.zalbelor.intomoney.fragment;

import android.os.Bundle;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentAddressChangeBinding;
import com.zalbelor.intomoney.adapter.AddressChangeAdapter;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;

/**
 * The address list of fragment_address_change, one AddressChangeAdapter row per address.
 */
public class AddressChangeFragment extends BaseFragment<BaseViewModel, FragmentAddressChangeBinding> {

    @Override
    protected int layoutId() {
        return R.layout.fragment_address_change;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // This fragment keeps no view model of its own.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets the layout's bindings call back into this fragment.
        binding.setFragment(this);
        binding.listView.setAdapter(new AddressChangeAdapter(mContext));
        // Nothing is loaded first, so the content shows at once.
        showContentView();
    }
}
