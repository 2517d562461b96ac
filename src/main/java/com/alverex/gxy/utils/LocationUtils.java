/*
 * Wraps the platform LocationManager in static register and unregister calls that share one
 * manager and one listener. register picks the best enabled provider for fine accuracy and hands
 * the caller the last known fix at once, if there is one. It then forwards live fixes and status
 * changes to the caller's listener until unregister is called.
 */
package com.alverex.gxy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.alverex.gxy.common.MyApplication;

/**
 * Device location updates (android.location): one listener at a time.
 */
public class LocationUtils {
    private static LocationManager locationManager;
    private static LocationListener locationListener;

    /**
     * Starts updates; the caller has checked the location permission.
     *
     * @return false when no location provider is there
     */
    @SuppressLint("MissingPermission")
    public static boolean register(long minTime, long minDistance, final OnLocationChangeListener listener) {
        if (listener == null) return false;
        // Removing any earlier listener first keeps at most one subscription alive across calls.
        unregister();
        locationManager = (LocationManager) MyApplication.context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        String provider = locationManager.getBestProvider(criteria, true);
        // Only enabled providers are considered, so with every provider off this is null and
        // nothing is registered.
        if (provider == null) return false;
        Location last = locationManager.getLastKnownLocation(provider);
        // Delivered synchronously on the calling thread, before any live update.
        if (last != null) listener.getLastKnownLocation(last);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // This overload delivers on the calling thread's Looper, so register must run on a thread
        // that has one, such as the main thread; minDistance is widened to the float parameter.
        locationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener);
        return true;
    }

    public static void unregister() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // The manager field is kept and only the listener is dropped, so a second unregister does
        // nothing.
        locationListener = null;
    }

    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
