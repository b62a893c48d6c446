/*
 * Finds the device's province, city and district with a single AMap location fix and hands them
 * back to the caller. initData and the refresh button both go through requestLocation, which asks
 * for location permission and then starts a fresh one-shot client. onLocationChanged fills the
 * three fields and shows them joined by dashes. The OK button returns them as an "address" extra,
 * and onDestroy stops and frees the client.
 */
package com.telvovan.libcredit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityAddressLocationBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.ToolUtils;

import rx.functions.Action1;

public class AddressLocationActivity extends BaseActivity<BaseViewModel, LibcreditActivityAddressLocationBinding> implements AMapLocationListener {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_address_location;
    }

    /**
     * No view model is created; all state lives in this activity's fields.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onDestroy() {
        releaseLocationClient();
        super.onDestroy();
    }

    /**
     * Stops, destroys and clears the client, so repeated calls do nothing. This lets
     * requestLocation call it before building a new client.
     */
    private void releaseLocationClient() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;
    /**
     * Empty strings mean no fix has been received; onClick relies on this to decide whether there
     * is anything to return.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    @Override
    protected void initData() {
        binding.setActivity(this);
        showContentView();
        setTitleName("定位地区");
        binding.addressTitle.setText("定位中…");
        requestLocation();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // With no fix yet, for example while locating or after a failure, the activity closes
            // without setResult. The caller then gets the default cancelled result.
            if ("".equals(province) && "".equals(city) && "".equals(district)) {
                this.finish();
            } else {
                Intent data = new Intent();
                // For example, a fix of "A", "B" and "C" returns "A-B-C"; a fix with no district
                // returns "A-B-".
                data.putExtra("address", province + "-" + city + "-" + district);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else if (id == R.id.tv_refresh) {
            // Fields are cleared before the new request, so pressing OK during a refresh cannot
            // return the previous address.
            province = "";
            district = "";
            city = "";
            binding.addressTitle.setText("定位中…");
            requestLocation();
        }
    }

    private void requestLocation() {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // Any client from an earlier request is released first, so a refresh
                            // does not leave two clients running.
                            releaseLocationClient();
                            locationClient = new AMapLocationClient(mContext);
                            locationOption = new AMapLocationClientOption();
                            locationClient.setLocationListener(AddressLocationActivity.this);
                            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            // Requests a single fix rather than continuous updates.
                            locationOption.setOnceLocation(true);
                            locationOption.setOnceLocationLatest(true);
                            locationClient.setLocationOption(locationOption);
                            locationClient.startLocation();
                        } else {
                            binding.addressTitle.setText("定位失败");
                            ToolUtils.showPermissionDeniedTip(mContext, "定位");
                        }
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A non-zero error code means no usable fix, and the three fields keep their empty
            // values.
            if (!(aMapLocation.getErrorCode() == 0)) {
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // Error code 12 gets the same permission-denied tip as a refused permission
                // request.
                if (aMapLocation.getErrorCode() == 12) {
                    ToolUtils.showPermissionDeniedTip(mContext, "定位");
                }
                binding.addressTitle.setText("定位失败");
            } else {
                // Null parts become empty strings, so neither the title nor the returned address
                // contains "null".
                province = aMapLocation.getProvince() == null ? "" : aMapLocation.getProvince();
                city = aMapLocation.getCity() == null ? "" : aMapLocation.getCity();
                district = aMapLocation.getDistrict() == null ? "" : aMapLocation.getDistrict();
                binding.addressTitle.setText(province + "-" + city + "-" + district);
            }
        }
    }
}
