/*
 * Finds a location and reports it as Messages to a Handler the caller supplies: what 1 carries a
 * fix in obj with latitude and longitude times 1E6 in arg1 and arg2, what 2 means no fix, and what
 * 3 means no provider or a location error. startLocating first tries a last known fix under three
 * minutes old. Otherwise, with coarse-location permission, it subscribes a listener and posts a
 * timeout to the same Handler. Listener events and the timeout meet in handleLocation, which stops
 * updates and sends the result; cancel only silences messages.
 */
package com.torsano.thirdlibs;

import android.Manifest;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.torsano.lib.util.CommonUtil;

public class LocationFetcher {

    private LocationManagerProxy locationManager;
    private AMapLocationListener listener;
    private Handler handler;
    private Runnable timeoutTask;
    private String provider;
    private Context context;

    /**
     * Once cancel sets this, sendResult drops every message and status changes are ignored, but
     * updates and the timeout keep running until stop.
     */
    private boolean cancelled = false;
    private boolean requesting;

    public LocationFetcher(Context context, Handler handler) {
        locationManager = LocationManagerProxy.getInstance(context);
        listener = new AMapListener();
        this.handler = handler;
        timeoutTask = new Thread() {
            @Override
            public void run() {
                handleLocation(null);
            }
        };
        this.context = context;
        selectProvider();
    }

    private void selectProvider() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        provider = locationManager.getBestProvider(criteria, true);
    }

    /**
     * Starts the process of finding the user's current location. Location results are returned to the Handler specified in the constructor.
     */
    public void startLocating(int timeout) {
        try {
            // Reset on each call so a fetcher cancelled earlier can report again.
            cancelled = false;
            boolean needRequest = tryLastKnownLocation();
            if(needRequest &&
                    CommonUtil.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requesting = false;
                locationManager.requestLocationData(provider, 0, 0, listener);
                // timeout is in seconds; with 15, handleLocation(null) runs after 15000 ms and
                // sends what 2.
                handler.postDelayed(timeoutTask, timeout * 1000L);
            }else if (needRequest && !CommonUtil.hasPermissions(context, new String[][]{{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_PHONE_STATE}})){
                // Reports what 2 when a fresh fix is needed but hasPermissions reports the
                // permissions missing.
                sendResult(2, 0, 0, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Stops the process of finding the user's current location.
     */
    public void stop() {
        requesting = false;
        locationManager.removeUpdates(listener);
        // The Handler belongs to the caller, so this clears every callback and message on it, not
        // only this fetcher's timeout.
        handler.removeCallbacksAndMessages(null);
        locationManager.destroy();
    }

    private boolean tryLastKnownLocation() {
        if (provider == null) {
            Log.d("LocationHelper", "Location provideName null, provider is not enabled or not present.");
            sendResult(3, 0, 0, null);
            return false;
        }
        AMapLocation last = locationManager.getLastKnownLocation(provider);
        // Example: a fix taken 120000 ms ago is within 180000 ms, so it is sent as what 1 and no
        // request is made.
        if (last != null && last.getTime() >= System.currentTimeMillis() - 180000) { // 3 minutes
            Log.d("LocationHelper", "Last known location recent, using it: " + last.toString());
            sendResult(1, (int) (last.getLatitude() * 1E6), (int) (last.getLongitude() * 1E6), last);
            return false;
        }
        return true;
    }

    private void sendResult(int result, int latitude, int longitude, AMapLocation location) {
        if (!cancelled) {
            Message message = Message.obtain(handler, result, latitude, longitude, location);
            handler.sendMessage(message);
        }
    }

    private void handleLocation(AMapLocation location) {
        if (!requesting) {
            // stop runs before sendResult, so the result posted next is not cleared from the
            // Handler, while the pending timeout is.
            stop();
        }

        if (location != null) {
            // Normal result.
            if (location.getErrorCode() == 0) {
                sendResult(1, (int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6), location);
            } else {
                Log.d("LocationHelper", location.getErrorInfo());
                sendResult(3, 0, 0, null);
            }
            return;
        }

        // No result.
        sendResult(2, 0, 0, null);
    }

    private class AMapListener implements AMapLocationListener {
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            Log.d("LocationHelper", "Location changed to:" + location.toString());
            handleLocation(location);
        }

        public void onProviderDisabled(String provider) {
            // Disabling the provider reports what 2, the same as a timeout.
            handleLocation(null);
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (cancelled) {
                return;
            }
            Log.d("LocationHelper", "Location status changed to:" + status);
            if (status == LocationProvider.OUT_OF_SERVICE) {
                handleLocation(null);
            }
        }
    }
}
