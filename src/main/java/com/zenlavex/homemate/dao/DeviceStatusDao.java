/*
 * Singleton table of DeviceStatus rows keyed by deviceId, read directly or through related rows in
 * DeviceDao. IR devices and RGBW lamps take the status of another device at the same extAddr, and
 * a small square's status is found by its uid. Writes either replace the whole value set or change
 * the stored object in place.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceStatus;

import java.util.List;

/**
 * 设备状态表,以deviceId为主键
 */
public class DeviceStatusDao extends BaseDao<DeviceStatus> {
    private static final DeviceStatusDao instance = new DeviceStatusDao();

    private DeviceStatusDao() {
        super(DeviceStatus.class, DeviceStatus::getDeviceId);
    }

    public static DeviceStatusDao getInstance() {
        return instance;
    }

    public boolean isOnline(String deviceId) {
        DeviceStatus status = selDeviceStatus(deviceId);
        return status != null && status.isOnline();
    }

    public DeviceStatus selDeviceStatus(String deviceId) {
        return selectById(deviceId);
    }

    public DeviceStatus selDeviceStatus(Device device) {
        return device != null ? selDeviceStatus(device.getDeviceId()) : null;
    }

    /**
     * 红外设备的状态取同一物理地址的红外转发器(11)的状态
     */
    public DeviceStatus selIrDeviceStatus(String uid, String extAddr) {
        // A null uid matches IR repeaters on any gateway; a null extAddr matches none.
        Device irDevice = DeviceDao.getInstance().selectFirst(device -> device.getDeviceType() == 11
                && extAddr != null && extAddr.equals(device.getExtAddr()) && (uid == null || uid.equals(device.getUid())));
        return irDevice != null ? selDeviceStatus(irDevice.getDeviceId()) : null;
    }

    /**
     * 小方(wifi设备)的状态,主键为其uid
     */
    public DeviceStatus selAlloneStatus(String uid) {
        // Returns the first status in insertion order whose uid matches; a null uid gives null.
        return selectFirst(status -> uid != null && uid.equals(status.getUid()));
    }

    /**
     * RGBW灯的主状态:同一物理地址的RGB灯(19)的状态
     */
    public DeviceStatus getRgbwMainStatus(final Device device) {
        // device must be non-null. The search is not limited to one gateway, and a type-19 device
        // passed in can match itself.
        Device mainDevice = DeviceDao.getInstance().selectFirst(other -> other.getDeviceType() == 19
                && device.getExtAddr() != null && device.getExtAddr().equals(other.getExtAddr()));
        return mainDevice != null ? selDeviceStatus(mainDevice.getDeviceId()) : null;
    }

    public DeviceStatus updDeviceStatus(String uid, String deviceId, int value1, int value2, int value3, int value4,
                                        int alarmType, int online, long updateTime) {
        DeviceStatus status = selDeviceStatus(deviceId);
        // With no stored status, a new one is made with statusId set to deviceId; otherwise the
        // stored object is changed in place.
        if (status == null) {
            status = new DeviceStatus();
            status.setUid(uid);
            status.setDeviceId(deviceId);
            status.setStatusId(deviceId);
        }
        status.setValue1(value1);
        status.setValue2(value2);
        status.setValue3(value3);
        status.setValue4(value4);
        status.setAlarmType(alarmType);
        status.setOnline(online);
        status.setUpdateTime(updateTime);
        // For an existing status this rewrites the same entry. With a null deviceId nothing is
        // stored, but the filled object is still returned.
        insertData(status);
        return status;
    }

    public void updDeviceOnline(String deviceId, int online) {
        DeviceStatus status = selDeviceStatus(deviceId);
        // Nothing is created when the device has no status, so the call then has no effect.
        if (status != null) {
            status.setOnline(online);
        }
    }

    public void updDeviceOnlineByDeviceId(String deviceId, int online) {
        updDeviceOnline(deviceId, online);
    }

    /**
     * 保存网关上报的一组状态,没有uid的记录用给定的uid
     */
    public void updateListData(List<DeviceStatus> statuses, String uid) {
        if (statuses == null) {
            return;
        }
        for (DeviceStatus status : statuses) {
            // Only null uids are filled in; a status that already carries a uid keeps it.
            if (status.getUid() == null) {
                status.setUid(uid);
            }
            insertData(status);
        }
    }
}
