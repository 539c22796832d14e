/*
 * Holds one message record tied to a user, family and device: the text, a read type and a long
 * time. All are plain fields set and read through accessors.
 */
package com.zenlavex.homemate.bo;

/**
 * 消息记录
 */
public class Message extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String messageId;
    private String userId;
    private String familyId;
    private String deviceId;
    private String text;
    /**
     * readType is an unchecked integer and defaults to 0.
     */
    private int readType;
    /**
     * time is held as a long with no unit fixed by this class. It stays 0 until set, so sorting by
     * it puts unset rows first.
     */
    private long time;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
