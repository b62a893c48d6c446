// Stand-in for the AMap location SDK (not served). The position comes from Android's own
// LocationManager (last known fix of any provider) and its province, city and district from
// Android's Geocoder; a test or the start sets both. The result reaches the listener on the main
// thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Each call gives one result, even with once-location off. The real client repeats at its
     * interval until stopped.
     */
    public void startLocation() {
        started = true;
        // Geocoding included, this runs on the calling thread and blocks it; only the callback is
        // posted.
        final AMapLocation result = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(result);
                }
                if (option.isOnceLocation()) {
                    started = false;
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        }
        if (best == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败");
        }
        AMapLocation location = new AMapLocation(best);
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.setProvince(address.getAdminArea());
                location.setCity(address.getLocality());
                location.setDistrict(address.getSubLocality());
            }
        } catch (Exception e) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, e.getMessage());
        }
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
