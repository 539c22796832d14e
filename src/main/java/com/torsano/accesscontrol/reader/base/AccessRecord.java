/*
 * Holds one access entry: code, level, id and name, plus optional status and mode bytes and an
 * untyped payload. It is built either from an AccessInfo or from explicit values. In the second
 * case status, mode and payload stay null and enabled stays false until they are set.
 */
package com.torsano.accesscontrol.reader.base;

import com.torsano.accesscontrol.entity.AccessInfo;

/**
 * 开门记录的封装
 */
public class AccessRecord {
    /**
     * 开门码
     */
    private int code = -1;
    /**
     * 级别
     */
    private int level = -1;
    /**
     * 唯一标识
     */
    private Object id;
    /**
     * 名字
     */
    private String name;
    /**
     * 具体内容
     */
    private Object payload;
    /**
     * 控制参数，enabled为false时为null
     */
    public Byte status;

    /**
     * 控制模式
     */
    public Byte mode;
    /**
     * 是否使用控制参数
     */
    private boolean enabled;

    /**
     * A null AccessInfo does not throw: code and level stay at -1 and every reference field stays
     * null.
     */
    public AccessRecord(AccessInfo accessInfo) {
        if (accessInfo == null) {
            return;
        }
        id = accessInfo.getId();
        code = accessInfo.getCode();
        level = accessInfo.getLevel();
        name = accessInfo.getName();
        this.status = accessInfo.getStatus();
        this.mode = accessInfo.getMode();
        enabled = accessInfo.isEnabled();
        // Clearing status here makes hasStatus false for disabled entries, which matters because
        // enabled itself has no getter.
        if (!enabled) {
            this.status = null;
        }
    }

    public AccessRecord(Object id, int code, int level, String name) {
        this.id = id;
        this.code = code;
        this.level = level;
        this.name = name;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Byte getMode() {
        return mode;
    }

    public void setMode(Byte mode) {
        this.mode = mode;
    }

    public int getCode() {
        return code;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Object getId() {
        return id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(byte aByte) {
        this.status = aByte;
    }

    /**
     * True while status is non-null; setStatus boxes its byte and so always makes this true, while
     * the AccessInfo constructor makes it false for any disabled entry.
     */
    public boolean hasStatus() {
        return status != null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
