/*
 * Handles a change of the bound device. It reads the auth stored for the old binding, stores the
 * new device, and looks up the auth for that device. If one of the two is missing or their device
 * ids differ, it sends the local auth-change broadcast. After that it passes the device, which may
 * be null, to each live DeviceListener in a static tag-keyed map.
 */
package com.torsano.visitor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.visitor.callback.DeviceListener;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.util.LocalBroadcasts;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *  绑定设备变化
 */
public class BindDeviceReceiver extends BroadcastReceiver {

    private static Map<String,WeakReference<DeviceListener>> listeners;

    public static void addListener(String tag, DeviceListener listener) {
        if (null == listeners) {
            listeners = new HashMap<>();
        }
        listeners.put(tag, new WeakReference<>(listener));
    }

    public static void removeListener(String tag) {
        if (null == listeners || listeners.size() < 1) return;
        listeners.remove(tag);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || null == intent.getAction()) return;
        DeviceInfo2 deviceInfo = intent.getParcelableExtra("extra_binded_device");
        // Read before the save below, so it still reflects the previous binding; reordering would
        // compare the new device with itself.
        Auth prevAuth = SpfUtils.getBindedAuth();

        SpfUtils.saveBindedDevice(deviceInfo);
        // With no device in the broadcast, the lookup uses an empty id.
        Auth curAuth = SpfUtils.getAuth(deviceInfo == null ? "" : deviceInfo.getDeviceId());
        // True when exactly one of the two auths is null, or when both exist with different device
        // ids; for example, previous id "A" and current id "B" gives true, and both null gives
        // false.
        boolean isHasChange = (curAuth == null ? prevAuth != null : prevAuth == null || !prevAuth.getDeviceId().equals(curAuth.getDeviceId()));
        if(isHasChange) {
            // The intent carries no "extra_auth_obj" extra, so a receiver reading that extra gets
            // null.
            LocalBroadcasts.sendLocalBroadcast(new Intent("com.torsano.visitor.auth.chg_01_community"));
        }

        if (null != listeners) {
            Iterator<Map.Entry<String, WeakReference<DeviceListener>>> iter = listeners.entrySet().iterator();
            try {
                while (iter.hasNext()) {
                    WeakReference<DeviceListener> wr = iter.next().getValue();
                    if (null == wr || null == wr.get()) {
                        iter.remove();
                        continue;
                    }
                    // An exception from a listener ends the loop for the listeners after it.
                    wr.get().setCurrentDevice(deviceInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
