/*
 * Serializable paging request for a list filtered by uid, unit id and message type, with an int
 * page index and page size.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class MessageListRequest implements Serializable {
    private String uid;
    private String unitId;
    private String messageType;
    /**
     * pageIndex is only stored, and nothing here fixes whether counting starts at 0 or at 1.
     */
    private int pageIndex;
    private int pageSize;

    /**
     * The no-arg form gives null strings and 0 for both paging ints.
     */
    public MessageListRequest() {
    }

    /**
     * Assigns all five fields in parameter order. Passing index and size swapped still compiles
     * because both are int, so call sites must keep the order.
     */
    public MessageListRequest(String uid, String unitId, String messageType, int pageIndex, int pageSize) {
        this.uid = uid;
        this.unitId = unitId;
        this.messageType = messageType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
