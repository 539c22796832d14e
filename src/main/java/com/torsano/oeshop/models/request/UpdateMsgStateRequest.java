/*
 * Mutable Serializable bean holding two int flags, isDelete and isView, together with an xid and a
 * messageID.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class UpdateMsgStateRequest implements Serializable {
    /**
     * The flags are ints, not booleans, so any int can be stored; unset they read as 0.
     */
    private int isDelete;
    private int isView;
    private String xid;
    private String messageID;

    public UpdateMsgStateRequest() {
    }

    /**
     * Fills only xid and messageID; isDelete and isView stay 0 until their setters are called.
     */
    public UpdateMsgStateRequest(String xid, String messageID) {
        this.xid = xid;
        this.messageID = messageID;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsView() {
        return isView;
    }

    public void setIsView(int isView) {
        this.isView = isView;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }
}
