/*
 * Callbacks for a LAN device search; onDevice carries one DeviceInfo per call and onError the
 * failure.
 */
package com.belvilix.p2p.lan.listener;

import com.belvilix.p2p.lan.bean.DeviceInfo;

public interface DeviceListener {
    void onStart();

    void onDevice(DeviceInfo deviceInfo);

    void onComplete();

    void onError(Throwable e);
}
