/*
 * Holds the fields that every real-time push message shares, and is Serializable so whole
 * instances can be passed along. A type-specific subclass is first filled by setPushMsg from a
 * generic message, then processData parses its own fields from the raw json string through
 * getDataJson. The order matters because processData reads the data that setPushMsg copied.
 * Setters and getters are plain field access. The defaults are -1 for notifyId, empty strings for
 * the two activity urls and true for notification.
 */
package com.zenlavex.homemate.model.push;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 实时推送消息。各类型的消息先复制原始消息(setPushMsg),再由processData从原始数据中解析各自的字段。
 */
public class InfoPushMsg implements Serializable {

    /**
     * Fixed so that serialized instances stay readable across compatible changes to the class
     * shape; each subclass declares its own.
     */
    private static final long serialVersionUID = 1L;

    private String messageId;
    private long serial;
    private String userId;
    private String familyId;
    private String curFamilyId;
    private String uid;
    private String deviceId;
    private int infoType;
    private int messageType;
    private String text;
    private String msgKey;
    /**
     * -1 is what a message keeps when no notification id was ever set.
     */
    private int notifyId = -1;
    /**
     * Starts as an empty string, not null, as does notificationActivityUrl.
     */
    private String msgActivityUrl = "";
    private String notificationActivityUrl = "";
    private String switchTabFragmentUrl;
    /**
     * isNotification returns true unless setNotification(false) is called or a copied message
     * carries false.
     */
    private boolean notification = true;
    private boolean showDialogOnApp;
    private boolean showDialogAfterEnterApp;
    /**
     * 推送的原始json
     */
    private String data;

    /**
     * 复制原始消息的全部字段
     */
    public void setPushMsg(InfoPushMsg pushMsg) {
        // Plain field assignment; the fields are strings and primitives, so nothing mutable is
        // shared with pushMsg. A null pushMsg throws NullPointerException.
        messageId = pushMsg.messageId;
        serial = pushMsg.serial;
        userId = pushMsg.userId;
        familyId = pushMsg.familyId;
        curFamilyId = pushMsg.curFamilyId;
        uid = pushMsg.uid;
        deviceId = pushMsg.deviceId;
        infoType = pushMsg.infoType;
        messageType = pushMsg.messageType;
        text = pushMsg.text;
        msgKey = pushMsg.msgKey;
        notifyId = pushMsg.notifyId;
        msgActivityUrl = pushMsg.msgActivityUrl;
        notificationActivityUrl = pushMsg.notificationActivityUrl;
        switchTabFragmentUrl = pushMsg.switchTabFragmentUrl;
        notification = pushMsg.notification;
        showDialogOnApp = pushMsg.showDialogOnApp;
        showDialogAfterEnterApp = pushMsg.showDialogAfterEnterApp;
        // data has to be copied before processData runs, because subclasses parse their fields
        // from it via getDataJson.
        data = pushMsg.data;
    }

    /**
     * 解析该类型消息的字段,通用消息没有额外字段
     */
    public void processData() {
    }

    /**
     * 原始json,无法解析时返回空对象
     */
    protected JSONObject getDataJson() {
        // TextUtils.isEmpty treats null and "" as empty but not whitespace, so whitespace-only
        // text reaches the parser, fails and falls through to the empty object.
        if (!TextUtils.isEmpty(data)) {
            try {
                return new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returning a fresh empty object instead of null lets callers use opt getters without null
        // checks; each call parses data again.
        return new JSONObject();
    }

    public boolean isSameFamily(String currentFamilyId, String familyId) {
        // An empty familyId matches any current family; otherwise the two must be equal, and two
        // nulls count as equal. E.g. ("f1", "") gives true and ("f1", "f2") gives false. It
        // compares its arguments, not this message's fields.
        return TextUtils.isEmpty(familyId) || TextUtils.equals(currentFamilyId, familyId);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getSerial() {
        return serial;
    }

    public void setSerial(long serial) {
        this.serial = serial;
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

    public String getCurFamilyId() {
        return curFamilyId;
    }

    public void setCurFamilyId(String curFamilyId) {
        this.curFamilyId = curFamilyId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getMsgActivityUrl() {
        return msgActivityUrl;
    }

    public void setMsgActivityUrl(String msgActivityUrl) {
        this.msgActivityUrl = msgActivityUrl;
    }

    public String getNotificationActivityUrl() {
        return notificationActivityUrl;
    }

    public void setNotificationActivityUrl(String notificationActivityUrl) {
        this.notificationActivityUrl = notificationActivityUrl;
    }

    public String getSwitchTabFragmentUrl() {
        return switchTabFragmentUrl;
    }

    public void setSwitchTabFragmentUrl(String switchTabFragmentUrl) {
        this.switchTabFragmentUrl = switchTabFragmentUrl;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public boolean isShowDialogOnApp() {
        return showDialogOnApp;
    }

    public void setShowDialogOnApp(boolean showDialogOnApp) {
        this.showDialogOnApp = showDialogOnApp;
    }

    public boolean isShowDialogAfterEnterApp() {
        return showDialogAfterEnterApp;
    }

    public void setShowDialogAfterEnterApp(boolean showDialogAfterEnterApp) {
        this.showDialogAfterEnterApp = showDialogAfterEnterApp;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Lists only some of the fields, prefixed with the runtime class's simple name, so
        // subclasses print under their own name.
        return getClass().getSimpleName() + "{messageId='" + messageId + "', infoType=" + infoType + ", familyId='"
                + familyId + "', deviceId='" + deviceId + "', text='" + text + "', msgKey='" + msgKey + "', notifyId="
                + notifyId + '}';
    }
}
