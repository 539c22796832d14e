/*
 * Mutable Serializable bean holding a token, an int type, a unit id and paging numbers; every
 * field is public and also has a getter and setter, so values can be read or written either way.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RentHuoseRequest implements Serializable {
    public String token;
    public int type;
    public int unitId;
    /**
     * pageNo and pageSize are plain ints with no range check, so an unset bean reads 0 for both.
     */
    public int pageNo;
    public int pageSize;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
