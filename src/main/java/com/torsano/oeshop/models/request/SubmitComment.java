/*
 * Mutable Serializable bean holding content text, waterfallsdetailid and projectTypeId, a sendto
 * user's id, name and image, an xid, an int parentId, room and unit ids with names, and a second
 * user name and image, each through a plain getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class SubmitComment implements Serializable {
    /**
     * content is stored as given; no length or emptiness check is made.
     */
    private String content;
    private String waterfallsdetailid;
    /**
     * sendtouserid, sendtoUserName and sendtoUserImage form one group set independently of
     * userName and userImage; nothing keeps the two groups in step or apart.
     */
    private String sendtouserid;
    private String sendtoUserName;
    private String sendtoUserImage;
    private String projectTypeId;
    private String xid;
    /**
     * parentId is the only int field; left unset it reads as 0, whereas every String field reads
     * as null.
     */
    private int parentId;
    /**
     * roomCode and roomName, like unitId and unitName, are separate fields: setting a code does
     * not fill or check the matching name.
     */
    private String roomCode;
    private String roomName;
    private String unitName;
    private String unitId;
    private String userName;
    private String userImage;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWaterfallsdetailid() {
        return waterfallsdetailid;
    }

    public void setWaterfallsdetailid(String waterfallsdetailid) {
        this.waterfallsdetailid = waterfallsdetailid;
    }

    public String getSendtouserid() {
        return sendtouserid;
    }

    public void setSendtouserid(String sendtouserid) {
        this.sendtouserid = sendtouserid;
    }

    public String getSendtoUserName() {
        return sendtoUserName;
    }

    public void setSendtoUserName(String sendtoUserName) {
        this.sendtoUserName = sendtoUserName;
    }

    public String getSendtoUserImage() {
        return sendtoUserImage;
    }

    public void setSendtoUserImage(String sendtoUserImage) {
        this.sendtoUserImage = sendtoUserImage;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
