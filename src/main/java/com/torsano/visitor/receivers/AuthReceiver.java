/*
 * Forwards auth broadcasts to AuthListener objects registered under string tags in a static map
 * shared by every instance. onReceive picks a handler by action, and each handler reads an Auth
 * from the "extra_auth_obj" extra, then calls the matching callback on each live listener. Entries
 * whose listener has been garbage collected are removed while iterating. Before notifying, the
 * change handler fills in a missing device id from the stored bound device and saves the auth
 * through SpfUtils. Listeners are held weakly, so a caller must keep its own strong reference or
 * it stops getting callbacks.
 */
package com.torsano.visitor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.visitor.callback.AuthListener;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.storage2.SpfUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *  auth该变化的回调
 */
public class AuthReceiver extends BroadcastReceiver {

    /**
     * Created on the first addListener call and null until then, which is why every handler checks
     * it. The values are weak references, so registering does not keep a listener alive.
     */
    private static Map<String,WeakReference<AuthListener>> listeners;

    public static void addListener(String tag, AuthListener listener) {
        if (null == listeners) {
            listeners = new HashMap<>();
        }

        // Adding under a tag that is already present replaces the earlier listener.
        listeners.put(tag, new WeakReference<>(listener));
    }

    public static void removeListener(String tag) {
        // Does nothing before the first addListener or when the map is empty.
        if (null == listeners || listeners.size() < 1) return;
        listeners.remove(tag);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || null == intent.getAction()) return;
        String action = intent.getAction();

        // An empty action string is dropped here as well as a null one.
        if (TextUtils.isEmpty(action)) return;
        // Any action not matched below falls to the default and is ignored.
        switch (action) {
            case "com.torsano.visitor.auth.timeout_01_community":
                onAuthTimeout(intent);
                break;

            case "com.torsano.visitor.auth.chg_01_community":
                onAuthChanged(intent);
                break;

            case "com.torsano.visitor.compute.auth.time_01_community":
                onComputeAuthTime(intent);
                break;

            default:
                break;
        }
    }

    private void onAuthTimeout(Intent intent) {
        // If the extra is missing, auth is null and listeners still receive the timeout with null.
        Auth auth = intent.getParcelableExtra("extra_auth_obj");

        if (null != listeners) {
            Iterator<Map.Entry<String, WeakReference<AuthListener>>> iter = listeners.entrySet().iterator();
            try {
                while (iter.hasNext()) {
                    WeakReference<AuthListener> wr = iter.next().getValue();
                    if (null == wr || null == wr.get()) {
                        // Removing through the iterator keeps the loop going; removing from the
                        // map directly would make the next call to next() throw.
                        iter.remove();
                        continue;
                    }
                    // An exception from any listener is caught below and ends the loop, so
                    // listeners after it get no callback for this broadcast.
                    wr.get().onAuthTimeout(auth);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAuthChanged(Intent intent) {
        Auth auth = intent.getParcelableExtra("extra_auth_obj");


        // Only a non-null auth is stored, but listeners are notified either way, with null when
        // the extra is absent.
        if (auth != null) {
            // For example, an auth that arrives with an empty device id takes the id of the stored
            // bound device; if no device is bound, it is saved with the id still empty.
            if (TextUtils.isEmpty(auth.getDeviceId())) {
                // set device id
                DeviceInfo2 deviceInfo = SpfUtils.getBindedDevice();
                if (deviceInfo != null) {
                    auth.setDeviceId(deviceInfo.getDeviceId());
                }
            }

            // Saved before the listeners run, so a listener that reads the stored auth sees this
            // value.
            SpfUtils.saveAuth(auth);
        }

        if (null != listeners) {
            Iterator<Map.Entry<String, WeakReference<AuthListener>>> iter = listeners.entrySet().iterator();
            try {
                while (iter.hasNext()) {
                    WeakReference<AuthListener> wr = iter.next().getValue();
                    if (null == wr || null == wr.get()) {
                        iter.remove();
                        continue;
                    }
                    wr.get().onAuthChanged(auth);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void onComputeAuthTime(Intent intent) {
        if (null != listeners) {
            Iterator<Map.Entry<String, WeakReference<AuthListener>>> iter = listeners.entrySet().iterator();
            Auth auth = intent.getParcelableExtra("extra_auth_obj");
            // The string in this extra is handed to onAuthError as the error message, alongside
            // the auth, which may be null.
            String error = intent.getStringExtra("extra_compute_auth_time");
            try {
                while (iter.hasNext()) {
                    WeakReference<AuthListener> wr = iter.next().getValue();
                    if (null == wr || null == wr.get()) {
                        iter.remove();
                        continue;
                    }
                    wr.get().onAuthError(auth, error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
