// Stand-in for the old AMap location API's LocationManagerProxy (the served location 6.5.1 jar lacks it): works on Android's LocationManager and hands fixes on as AMapLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    private final LocationManager locationManager;
    private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<>();

    private LocationManagerProxy(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public String getBestProvider(Criteria criteria, boolean enabledOnly) {
        return locationManager == null ? null : locationManager.getBestProvider(criteria, enabledOnly);
    }

    public AMapLocation getLastKnownLocation(String provider) {
        if (locationManager == null || provider == null) {
            return null;
        }
        try {
            Location location = locationManager.getLastKnownLocation(provider);
            return location == null ? null : new AMapLocation(location);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Fixes go to listener.onLocationChanged(AMapLocation); provider and status changes go to the
     * listener too when it also is an android.location.LocationListener.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        if (locationManager == null || provider == null || listener == null) {
            return;
        }
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                if (listener instanceof LocationListener) {
                    ((LocationListener) listener).onStatusChanged(provider, status, extras);
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                if (listener instanceof LocationListener) {
                    ((LocationListener) listener).onProviderEnabled(provider);
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                if (listener instanceof LocationListener) {
                    ((LocationListener) listener).onProviderDisabled(provider);
                }
            }
        };
        removeUpdates(listener);
        // Unlike AMap, whose proxy also serves its own network positioning, only Android's own
        // providers work here. A provider name Android doesn't know, or a missing location
        // permission, ends in onProviderDisabled instead of location updates.
        try {
            locationManager.requestLocationUpdates(provider, minTime, minDistance, forward, Looper.getMainLooper());
            listeners.put(listener, forward);
        } catch (SecurityException | IllegalArgumentException e) {
            forward.onProviderDisabled(provider);
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener forward = listeners.remove(listener);
        if (forward != null && locationManager != null) {
            locationManager.removeUpdates(forward);
        }
    }

    public void destroy() {
        for (LocationListener forward : listeners.values()) {
            locationManager.removeUpdates(forward);
        }
        listeners.clear();
    }
}
