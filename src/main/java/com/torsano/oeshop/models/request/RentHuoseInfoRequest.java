/*
 * Serializable request holding a token, an int id, an int from value, a house id and an xid.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RentHuoseInfoRequest implements Serializable {
    /**
     * token, id and from are public, while houseId and xid are private and reachable only through
     * their accessors or the two-argument constructor.
     */
    public String token;
    public int id;
    public int from;
    private int houseId;
    private String xid;

    public RentHuoseInfoRequest() {
    }

    /**
     * Fills only houseId and xid, so token stays null and id and from stay at 0.
     */
    public RentHuoseInfoRequest(int houseId, String xid) {
        this.houseId = houseId;
        this.xid = xid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
