/*
 * Reports a location to a LocationCallback in two steps: at once with the provider's last known
 * fix through onLocation, and later through onResult with a fresh fix when the cached one is
 * missing or over three minutes old. The constructor picks the best enabled coarse provider.
 * requestLocation hands back the cached fix and then, given coarse-location permission, subscribes
 * the listener and posts a timeout. Listener events and the timeout all meet in handleLocation,
 * which stops updates and posts a good fix to the internal Handler; that Handler compares it with
 * the cached fix and calls onResult.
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

public class CachedLocationFetcher {

    private LocationManagerProxy locationManager;
    private AMapLocationListener listener;
    private Handler handler;
    /**
     * The fix returned at the start of requestLocation, used later by the Handler to judge how far
     * the fresh fix moved.
     */
    AMapLocation lastLocation;
    private Runnable timeoutTask;
    private String provider;
    private Context context;
    LocationCallback callback;

    private boolean finished;

    public CachedLocationFetcher(Context context) {
        locationManager = LocationManagerProxy.getInstance(context);
        listener = new LocationListener();
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, and onResult arrives on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    AMapLocation location = (AMapLocation) msg.obj;
                    // Starts above the threshold so that with no cached fix the result counts as
                    // success: 2 > 1 gives onResult(true, location).
                    double distance = 2;
                    if (lastLocation != null) {
                        distance = CommonUtil.getDistance(lastLocation.getLatitude(), lastLocation.getLongitude(),
                                location.getLatitude(), location.getLongitude());
                    }
                    // True when the fresh fix lies more than 1 from the cached fix, in whatever
                    // unit CommonUtil.getDistance returns.
                    boolean b = distance > 1;
                    if (callback != null) {
                        callback.onResult(b, location);
                    }
                }
            }
        };
        // Posted to the handler as the timeout; handleLocation(null) stops updates but posts no
        // message, so a timeout never reaches onResult.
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
        // Passing true limits the choice to enabled providers; a null result makes requestLocation
        // report null and return.
        provider = locationManager.getBestProvider(criteria, true);
    }

    /**
     * Stops the process of finding the user's current location.
     */
    public void stop() {
        finished = false;
        locationManager.removeUpdates(listener);
        // Clearing every callback and message also drops a pending timeout.
        handler.removeCallbacksAndMessages(null);
        locationManager.destroy();
    }

    private boolean needsUpdate() {
        if (provider == null) {
            Log.d("LocationHelper", "Location provideName null, provider is not enabled or not present.");
            return false;
        }
        AMapLocation last = locationManager.getLastKnownLocation(provider);
        boolean needUpdate = true;
        if (last == null) {
            needUpdate = true;
        } else {
            // Example: a fix taken 100000 ms ago passes, since 100000 is within 180000, and no
            // update is requested; one taken 200000 ms ago needs an update.
            if (last.getTime() >= System.currentTimeMillis() - 180000) { // 3 minutes
                needUpdate = false;
            } else {
                needUpdate = true;
            }
        }
        return needUpdate;
    }

    private void sendResult(int result, int latitude, int longitude, AMapLocation location) {
        // The coordinates go into arg1 and arg2 scaled by 1E6 and truncated, e.g. latitude
        // 31.2345678 becomes 31234567, but handleMessage reads only obj.
        Message message = Message.obtain(handler, result, latitude, longitude, location);
        handler.sendMessage(message);
    }

    private void handleLocation(AMapLocation location) {
        if (!finished) {
            // Stopping before posting is what keeps the result: stop clears the handler's queue,
            // so a message sent afterwards survives while the timeout is cancelled.
            stop();
        }

        if (location != null) {
            // Normal result.
            if (location.getErrorCode() == 0) {
                sendResult(1, (int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6), location);
            }
        }
    }

    public void requestLocation(LocationCallback callback, int timeout) {
        this.callback = callback;
        if (provider == null) {
            if (this.callback != null) {
                this.callback.onLocation(null);
            }
            return;
        }
        lastLocation = locationManager.getLastKnownLocation(provider);
        if (this.callback != null) {
            // A cached fix with time 0 is reported as null rather than passed on.
            if (lastLocation != null && lastLocation.getTime() == 0) {
                this.callback.onLocation(null);
            } else {
                this.callback.onLocation(lastLocation);
            }
        }

        // Without coarse-location permission only the cached fix is delivered and onResult is
        // never called.
        if (needsUpdate()) {
            if (CommonUtil.hasPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                finished = false;
                locationManager.requestLocationData(provider, 0, 0, listener);
                // timeout is in seconds: 10 posts the timeout 10000 ms later.
                handler.postDelayed(timeoutTask, timeout * 1000L);
            }
        }
    }

    public interface LocationCallback {
        void onLocation(AMapLocation location);

        void onResult(boolean isSuccess, AMapLocation location);
    }

    private class LocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            Log.d("LocationHelper", "Location changed to:" + location.toString());
            handleLocation(location);
        }

        public void onLocationChanged(Location location) {

        }

        /**
         * Disabling the provider ends the request like a timeout, with no onResult.
         */
        public void onProviderDisabled(String provider) {
            handleLocation(null);
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("LocationHelper", "Location status changed to:" + status);
            if (status == LocationProvider.OUT_OF_SERVICE) {
                handleLocation(null);
            }
        }
    }
}
