/*
 * Plain serializable bean for a call message from a vendor push; every field has a getter and
 * setter that store or return it unchanged, and cmd is the only numeric one, zero until set.
 */
package com.brivirix.android.push.bean;

import java.io.Serializable;

public class ManufacturerCallMessage implements Serializable {
    /**
     * typeC, callId, sipAccount and extendInfo are kept as strings exactly as given; nothing here
     * parses or checks them.
     */
    private String typeC;
    private int cmd;
    private String callId;
    private String sipAccount;
    private String extendInfo;
    /**
     * image, memo, title and content form the display part; every String field is null until set.
     */
    private String image;
    private String memo;
    private String title;
    private String content;

    public String getTypeC() {
        return typeC;
    }

    public void setTypeC(String typeC) {
        this.typeC = typeC;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
