/*
 * Immutable request body: all four parts are fixed by the constructor and only read afterwards.
 * Any argument, including a null device record such as SyncHelper.buildSync gives for a device
 * without an id, is stored as given.
 */
package com.cydara.request;

import com.cydara.entity.DeviceSync;

/**
 * The master-bind request: the encrypted visitor password, the device record, a nonce and the user.
 */
public class MasterDeviceSync {
    private final String encrypt;
    private final DeviceSync deviceSync;
    private final String nonce;
    private final String userId;

    public MasterDeviceSync(String encrypt, DeviceSync deviceSync, String nonce, String userId) {
        this.encrypt = encrypt;
        this.deviceSync = deviceSync;
        this.nonce = nonce;
        this.userId = userId;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public DeviceSync getDeviceSync() {
        return deviceSync;
    }

    public String getNonce() {
        return nonce;
    }

    public String getUserId() {
        return userId;
    }
}
