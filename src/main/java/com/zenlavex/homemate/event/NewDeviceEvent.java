package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.CameraInfo;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.LinkageCondition;

import java.util.List;

public class NewDeviceEvent extends BaseEvent {
    private Device device;
    private DeviceStatus deviceStatus;
    private CameraInfo cameraInfo;
    private List<LinkageCondition> linkageConditions;

    public NewDeviceEvent(String uid, long serial, Device device, DeviceStatus deviceStatus, CameraInfo cameraInfo, List<LinkageCondition> linkageConditions) {
        this.serial = serial;
        this.uid = uid;
        this.device = device;
        this.deviceStatus = deviceStatus;
        this.cameraInfo = cameraInfo;
        this.linkageConditions = linkageConditions;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public List<LinkageCondition> getLinkageConditions() {
        return linkageConditions;
    }
}
