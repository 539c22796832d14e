/*
 * Copies a DeviceParam field by field into a new DeviceSync for the cloud; the nonce and user id
 * are not copied into the record.
 */
package com.belvilix.common;

import com.belvilix.model.DeviceParam;
import com.cydara.entity.DeviceSync;

/**
 * Builds the device record sent with a master bind.
 */
public class SyncHelper {
    public static DeviceSync buildSync(DeviceParam param, String userId) {
        // No device id means no record: the caller gets null instead of a sync.
        if (param.deviceId == null) {
            return null;
        }
        DeviceSync sync = new DeviceSync();
        sync.deviceId = param.deviceId;
        sync.password = param.password;
        sync.name = param.name;
        sync.ip = param.ip == null ? null : param.ip.getHostAddress();
        sync.type = param.getType();
        sync.flag = param.getFlag();
        sync.customId = param.getCustomId();
        sync.macAddress = param.getMacAddress();
        sync.time = param.getTime();
        return sync;
    }
}
