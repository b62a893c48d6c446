/*
 * Reads cached location fixes and runs short, one-shot update requests against the system
 * LocationManager. Each call is gated on runtime location permissions, and provider errors are
 * swallowed so callers get null or false instead. All update requests share one static listener:
 * the first fix it receives goes to the callback, is stored in the RalvaTorSDK singleton, and ends
 * the request by removing that listener. Each start method also arms a CountDownTimer that removes
 * the listener after a fixed wait, 30 s for GPS and 10 s for network. When the GPS wait expires
 * and the SDK still holds no location, it falls back to the last network fix.
 */
package com.ralvator.sdk.analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

/**
 * Static helpers that read last known fixes and run one-shot location updates; every fix received
 * is stored through RalvaTorSDK.setLocation.
 */
class LocationHelper {

    /**
     * Single listener shared by GPS and network requests, so one removeUpdates call cancels
     * whichever request is active.
     */
    private static LocationListener locationListener = new LocationUpdateListener();
    private static LocationCallback callback = null;

    /**
     * Receives each non-null fix before it is stored in RalvaTorSDK.
     */
    public interface LocationCallback {
        void onLocationReceived(Location location);
    }

    /**
     * Returns null when ACCESS_FINE_LOCATION is not granted, when the GPS provider is off, when no
     * fix is cached, or when the manager throws.
     */
    public static Location getLastKnownGpsLocation(@NonNull Context context) {
        LocationManager locationManager = getLocationManager(context);
        Location location = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            } catch (Exception e){

                e.getCause();
            }
        }
        return location;
    }

    /**
     * Reads the context from the RalvaTorSDK singleton and checks no permission; any exception
     * yields false.
     */
    public static boolean isNetworkProviderEnabled(){
        boolean enabled = false;
        try {
            LocationManager locationManager = getLocationManager(RalvaTorSDK.getInstance().getContext());
            enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e){
            e.getCause();
        }
        return enabled;
    }

    /**
     * Needs ACCESS_COARSE_LOCATION; without it, or with the network provider off, returns null
     * without notifying the SDK.
     */
    public static Location getLastKnownNetworkLocation(Context context) {
        LocationManager locationManager = getLocationManager(context);
        Location location = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    // The SDK is told a network read happened whenever the provider is enabled,
                    // even when the cached fix is null.
                    RalvaTorSDK.getInstance().onNetworkLocationRead();
                }
            } catch (Exception e){
                e.getCause();
            }
        }
        return location;
    }

    /**
     * Requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission.
     */
    public static void startGpsLocationUpdates() {
        if (locationListener == null)
            locationListener = new LocationUpdateListener();

        LocationManager manager = getLocationManager(RalvaTorSDK.getInstance().getContext());
        if (ActivityCompat.checkSelfPermission(RalvaTorSDK.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(RalvaTorSDK.getInstance().getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                // Asks for fixes every 1000 ms with no minimum distance; since the listener
                // removes itself on the first fix, this acts as a single request. This overload
                // delivers callbacks on the calling thread's Looper, and CountDownTimer also posts
                // there, so the method needs a thread with a Looper.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0, locationListener);
                // Interval equals duration, so onTick does nothing and only onFinish matters.
                // After 30 s updates are removed, and if no fix was ever stored, the last known
                // network fix (possibly null) is stored instead.
                new CountDownTimer(30000L, 30000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        //No code required
                    }

                    @Override
                    public void onFinish() {
                        stopLocationUpdates(RalvaTorSDK.getInstance().getContext());
                        if (RalvaTorSDK.getInstance().getLocation() == null) {
                            RalvaTorSDK.getInstance().setLocation(getLastKnownNetworkLocation(RalvaTorSDK.getInstance().getContext()));
                        }
                    }
                }.start();
            } catch (Exception e){
                // A failed request, including a SecurityException, ends here and no timer is
                // started.
                e.getCause();
            }
        }
    }

    public static Location getBestLastKnownLocation(Context context){
        LocationManager manager = getLocationManager(context);
        Location location = null;
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        // enabledOnly true limits the choice to providers that are switched on; a null or empty
        // result, or the network provider itself, goes straight to the network helper below.
        String provider = manager.getBestProvider(criteria, true);
        if(!TextUtils.isEmpty(provider) && !LocationManager.NETWORK_PROVIDER.equals(provider)) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    location = manager.getLastKnownLocation(provider);
                    // Example: if the best provider is gps but it has no cached fix, the network
                    // fix, with its SDK notification, is returned instead.
                    if (location == null) {
                        location = getLastKnownNetworkLocation(context);
                    }
                }catch (Exception e){

                }
            }
        } else {
            location = getLastKnownNetworkLocation(context);
        }
        return location;
    }

    /**
     * Requires ACCESS_COARSE_LOCATION permission.
     */
    public static void startNetworkLocationUpdates() {
        LocationManager manager = getLocationManager(RalvaTorSDK.getInstance().getContext());
        if (ActivityCompat.checkSelfPermission(RalvaTorSDK.getInstance().getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                // The request is made only when the network provider is on, yet the 10 s timer
                // starts either way; unlike the GPS path, its expiry adds no fallback fix.
                if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0,
                            locationListener);
                }
                new CountDownTimer(10000L, 10000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        //No code required
                    }

                    @Override
                    public void onFinish() {
                        stopLocationUpdates(RalvaTorSDK.getInstance().getContext());
                    }
                }.start();
            }catch (Exception e){
                e.getCause();
            }
        }
    }

    public static void stopLocationUpdates(Context context) {
        if (locationListener != null) {
            LocationManager locationManager = getLocationManager(context);
            // removeUpdates is called only when a location permission is held; without one this
            // method removes nothing.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    locationManager.removeUpdates(locationListener);
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * Returns false without either location permission, even if GPS is switched on.
     */
    public static boolean isGpsProviderEnabled(Context context){
        boolean enabled = false;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                LocationManager locationManager = getLocationManager(context);
                enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }catch (Exception e){
            }
        }
        return enabled;
    }

    public static boolean isLocationServiceEnabled(Context context) {
        boolean enabled;
        // On KitKat and later a missing LOCATION_MODE setting counts as off; earlier releases
        // treat any non-empty allowed-providers list as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            enabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            enabled = !TextUtils.isEmpty(locationProviders);
        }
        return enabled;
    }



    private static LocationManager getLocationManager(@NonNull Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static class LocationUpdateListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (callback != null && location != null) {
                callback.onLocationReceived(location);
            }
            if(location != null){
                RalvaTorSDK.getInstance().setLocation(location);
            }
            stopLocationUpdates(RalvaTorSDK.getInstance().getContext());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            //no code required
        }

        @Override
        public void onProviderEnabled(String provider) {
            //no code required
        }

        @Override
        public void onProviderDisabled(String provider) {
            //no code required
        }
    }
}
