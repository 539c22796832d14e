package com.cydara.entity;

/**
 * The device record sent to the cloud when a door bell is bound to its master account.
 */
public class DeviceSync {
    public String deviceId;
    public String password;
    public String name;
    public String ip;
    public int type;
    public int flag;
    public int customId;
    public String macAddress;
    public String time;
}
