/*
 * Holds one page of a collection list query, collectType, objectType, xid, a fromId and a
 * pageSize, set together through the five-argument constructor or one by one through setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CollectListRequest implements Serializable {
    private int collectType;
    private String objectType;
    private String xid;
    /**
     * fromId is a String while pageSize is an int; nothing requires fromId to be set, and the
     * no-argument constructor leaves it null.
     */
    private String fromId;
    private int pageSize;

    public CollectListRequest() {
    }

    /**
     * Parameter order is collectType, objectType, xid, fromId, pageSize; the three middle values
     * are all Strings, so swapping them compiles without any error.
     */
    public CollectListRequest(int collectType, String objectType, String xid, String fromId, int pageSize) {
        this.collectType = collectType;
        this.objectType = objectType;
        this.xid = xid;
        this.fromId = fromId;
        this.pageSize = pageSize;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
