/*
 * Removes a gateway or wifi device, and everything stored under it, from the local tables.
 */
package com.zenlavex.homemate.util;

import android.content.Context;

import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.dao.GatewayDao;

/**
 * 主机、wifi设备的本地数据
 */
public class GatewayTool {

    /**
     * 删除主机或wifi设备及其下所有设备和状态
     */
    public static void deleteWifiDeviceOrHub(Context context, String familyId, final String uid) {
        // A blank or "null" uid returns without touching any table.
        if (StringUtil.isEmpty(uid)) {
            return;
        }
        // For each child device, its status row goes first and then its device row; the gateway
        // row itself is deleted last.
        for (Device device : DeviceDao.getInstance().getAllDevices(uid)) {
            DeviceStatusDao.getInstance().deleteById(device.getDeviceId());
            DeviceDao.getInstance().delDeviceById(device.getDeviceId());
        }
        GatewayDao.getInstance().deleteById(uid);
    }
}
