/*
 * Carries the full outcome of binding a device for a uid. It holds the gateway, the device and its
 * status, the user-gateway binding and the camera info. It also holds raw lists of timings, timing
 * groups and frequentlyModes, plus the password and model given. The single constructor sets every
 * value once, and getters only read them afterwards.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.CameraInfo;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.UserGatewayBind;

import java.util.List;

public class DeviceBindEvent extends BaseEvent {
    private String password;
    private String model;
    private Gateway gateway;
    private Device device;
    private DeviceStatus deviceStatus;
    private UserGatewayBind userGatewayBind;
    private CameraInfo cameraInfo;
    private List timings;
    private List timingGroups;
    private List frequentlyModes;

    /**
     * The parameter list puts uid, password and model first and cmd, serial and result in the
     * middle, so check argument order at each call site. Any field may be null, because nothing
     * here checks it.
     */
    public DeviceBindEvent(String uid, String password, String model, Gateway gateway, Device device, DeviceStatus deviceStatus, UserGatewayBind userGatewayBind, CameraInfo cameraInfo, int cmd, long serial, int result, List timings, List timingGroups, List frequentlyModes) {
        super(cmd, serial, uid, result);
        this.password = password;
        this.model = model;
        this.gateway = gateway;
        this.device = device;
        this.deviceStatus = deviceStatus;
        this.userGatewayBind = userGatewayBind;
        this.cameraInfo = cameraInfo;
        this.timings = timings;
        this.timingGroups = timingGroups;
        this.frequentlyModes = frequentlyModes;
    }

    public String getPassword() {
        return password;
    }

    public String getModel() {
        return model;
    }

    public Gateway getGateway() {
        return gateway;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public UserGatewayBind getUserGatewayBind() {
        return userGatewayBind;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public List getTimings() {
        return timings;
    }

    public List getTimingGroups() {
        return timingGroups;
    }

    public List getFrequentlyModes() {
        return frequentlyModes;
    }
}
