/*
 * Singleton table of Device rows keyed by deviceId, with lookups by gateway uid, family, physical
 * address and device type. Every query goes through BaseDao, so rows with delFlag 1 are never
 * returned.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Device;

import java.util.List;

public class DeviceDao extends BaseDao<Device> {
    private static final DeviceDao instance = new DeviceDao();

    private DeviceDao() {
        super(Device.class, Device::getDeviceId);
    }

    public static DeviceDao getInstance() {
        return instance;
    }

    public Device getDevice(String deviceId) {
        return selectById(deviceId);
    }

    /**
     * A null uid matches no device and yields an empty list.
     */
    public List<Device> getAllDevices(final String uid) {
        return select(device -> uid != null && uid.equals(device.getUid()));
    }

    /**
     * 找不到设备时返回-1
     */
    public int getDeviceType(String deviceId) {
        Device device = getDevice(deviceId);
        return device != null ? device.getDeviceType() : -1;
    }

    /**
     * A null familyId matches any family, while a null extAddr matches nothing. The first match in
     * insertion order wins.
     */
    public Device getDeviceByExtAddrAndDeviceType(final String familyId, final String extAddr, final int deviceType) {
        return selectFirst(device -> device.getDeviceType() == deviceType && extAddr != null
                && extAddr.equals(device.getExtAddr()) && (familyId == null || familyId.equals(device.getFamilyId())));
    }

    /**
     * 红外转发器(11)、小方(30)学习的设备
     */
    public boolean isIrDevice(String deviceId) {
        // True only for a stored device whose irDeviceId is non-null and non-empty.
        Device device = getDevice(deviceId);
        return device != null && device.getIrDeviceId() != null && device.getIrDeviceId().length() > 0;
    }

    public void delDeviceById(String deviceId) {
        deleteById(deviceId);
    }

    /**
     * 删除入网后还没有保存的设备
     */
    public void deleteNewDevice(Device device) {
        // Removes the row outright rather than setting delFlag.
        if (device != null) {
            deleteById(device.getDeviceId());
        }
    }

    /**
     * 家庭里的zigbee灯(调光灯0、RGB灯19、色温灯38)
     */
    public List<Device> selZigbeeLampsDevices(final String familyId) {
        // familyId must be non-null, since equals is called on it for each row.
        return select(device -> familyId.equals(device.getFamilyId())
                && (device.getDeviceType() == 0 || device.getDeviceType() == 19 || device.getDeviceType() == 38));
    }
}
