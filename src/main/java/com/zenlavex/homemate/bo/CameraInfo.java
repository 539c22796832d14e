/*
 * Stores a camera's connection record: its own id, the linked device id, a camera uid, a login
 * user and password, and an integer type, plus BaseBo's shared columns.
 */
package com.zenlavex.homemate.bo;

/**
 * 摄像头
 */
public class CameraInfo extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String cameraInfoId;
    private String deviceId;
    /**
     * A separate field from the gateway uid inherited from BaseBo; getUid and getCameraUid read
     * different values.
     */
    private String cameraUid;
    private String user;
    private String password;
    private int type;

    public String getCameraInfoId() {
        return cameraInfoId;
    }

    public void setCameraInfoId(String cameraInfoId) {
        this.cameraInfoId = cameraInfoId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCameraUid() {
        return cameraUid;
    }

    public void setCameraUid(String cameraUid) {
        this.cameraUid = cameraUid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
