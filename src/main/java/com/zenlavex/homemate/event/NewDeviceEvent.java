/*
 * Bundles a Device with its DeviceJoinIn, CameraInfo and linkage conditions for one uid and
 * serial. The constructor relies on BaseEvent's no-arg constructor and then assigns serial and uid
 * directly. cmd and result therefore keep whatever that constructor leaves.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.CameraInfo;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceJoinIn;
import com.zenlavex.homemate.bo.LinkageCondition;

import java.util.List;

public class NewDeviceEvent extends BaseEvent {
    private Device device;
    private DeviceJoinIn deviceJoinIn;
    private CameraInfo cameraInfo;
    /**
     * Stored as the reference passed in, so readers see the caller's list, or null if none was
     * given.
     */
    private List<LinkageCondition> linkageConditions;

    public NewDeviceEvent(String uid, long serial, Device device, DeviceJoinIn deviceJoinIn, CameraInfo cameraInfo, List<LinkageCondition> linkageConditions) {
        this.serial = serial;
        this.uid = uid;
        this.device = device;
        this.deviceJoinIn = deviceJoinIn;
        this.cameraInfo = cameraInfo;
        this.linkageConditions = linkageConditions;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceJoinIn getDeviceJoinIn() {
        return deviceJoinIn;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public List<LinkageCondition> getLinkageConditions() {
        return linkageConditions;
    }
}
