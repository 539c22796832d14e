package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class SubmitComment implements Serializable {
    private String content;
    private String waterfallsdetailid;
    private String sendtouserid;
    private String sendtoUserName;
    private String sendtoUserImage;
    private String projectTypeId;
    private String xid;
    private int parentId;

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
}
