/*
 * Serializable record of one door event, sent as an Intent extra to the upload service and in the
 * result broadcast. It is mostly plain fields with accessors. Some setters return this for
 * chaining while others return void, and several fields are also public.
 */
package com.torsano.accesscontrol.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets putExtra carry the record. Every field value must be serializable too;
 * unitIds, for example, must hold a serializable List such as ArrayList, or writing the extra
 * fails.
 */
public class DoorRecord implements Serializable {

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String name;
    private String address;
    private String token;
    private String code;

    public long getTime() {
        return time;
    }

    /**
     * Returns this so calls chain, as in new DoorRecord().setTime(t).setUnitId(id); void setters
     * such as setName or setType cannot continue such a chain.
     */
    public DoorRecord setTime(long time) {
        this.time = time;
        return this;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public DoorRecord setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Public, with a setter but no getter, so callers read the field directly.
     */
    public String unitId;

    public DoorRecord setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public DoorRecord setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public DoorRecord setRoomNo(String roomNo) {
        this.roomNo = roomNo;
        return this;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Public fields behind the getters above; code may also write them directly without the
     * setters.
     */
    public int deviceId;
    public int status;
    public String roomNo;
    public int source;
    public long time;

    private int type; //4停车锁开锁
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public DoorRecord setCount(int count) {
        this.count = count;
        return this;
    }

    public List<Integer> getUnitIds() {
        return unitIds;
    }

    public DoorRecord setUnitIds(List<Integer> unitIds) {
        this.unitIds = unitIds;
        return this;
    }

    public boolean isValid() {
        return valid;
    }

    public DoorRecord setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    private String content;

    private int count;

    public List<Integer> unitIds;

    private int mode;

    /**
     * Defaults to true, so a record is valid until setValid(false) is called; the other primitive
     * fields start at zero and references at null.
     */
    private boolean valid = true;

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private int connectType;

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    private int configType;

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Separate from time; a record built without setStartTime, such as the one ParkLockOpener
     * uploads, keeps 0 here.
     */
    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private String serial;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
