/*
 * Serializable holder for one access record: an id, code, level, name, status, mode and enabled
 * flag, with plain getters and setters. DeviceInfo2 sends an instance through its Parcel with
 * writeSerializable, so every value stored here, the Object in id included, must itself be
 * serializable for that write to succeed.
 */
package com.torsano.accesscontrol.entity;

import java.io.Serializable;

public class AccessInfo implements Serializable {
    private Object id;
    private int code;
    private int level;
    private String name;
    /**
     * status and mode are boxed Byte values, so they can be null, while code and level are
     * primitives that default to 0.
     */
    private Byte status;
    private Byte mode;
    private boolean enabled;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getMode() {
        return mode;
    }

    public void setMode(Byte mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
