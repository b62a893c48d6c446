package com.zalbelor.commonreslib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the device's last known position: startLocation reads it from the system location
 * service (network first, then GPS) when the location permission is granted.
 */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    private Context context;
    private Subscription subscription;
    private Location lastLocation;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the application context is kept, so this singleton never holds an activity.
        this.context = context.getApplicationContext();
    }

    public void startLocation() {
        // Before init this does nothing.
        if (context == null) {
            return;
        }
        // A new call drops any read still in flight, so only the latest result lands.
        cancelSubscription();
        // The read runs on an io thread and lastLocation changes on the main thread. Errors are
        // only printed.
        subscription = Observable.fromCallable(this::readLastKnownLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    // A null read keeps the previous position.
                    if (location != null) {
                        lastLocation = location;
                    }
                }, Throwable::printStackTrace);
    }

    public void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    private Location readLastKnownLocation() {
        // Either coarse or fine permission is enough.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        for (String provider : new String[]{android.location.LocationManager.NETWORK_PROVIDER,
                android.location.LocationManager.GPS_PROVIDER}) {
            // Only cached fixes are read and disabled providers are skipped. No new fix is
            // requested, so this can return null even with location on.
            if (manager.isProviderEnabled(provider)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        }
        return null;
    }
}
