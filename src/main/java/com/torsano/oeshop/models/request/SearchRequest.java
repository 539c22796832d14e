/*
 * Mutable Serializable bean holding keyWord, moduleType, paging, order, sort, an xid and a unit
 * area id, every one a String set and read through plain accessors.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class SearchRequest implements Serializable {
    private String keyWord;
    private String moduleType;
    /**
     * Page number and size are Strings, not ints, so callers format them themselves, e.g. "1" and
     * "20"; no numeric check is made.
     */
    private String pageNumber;
    private String pageSize;
    /**
     * order and sort are free strings; the bean does not limit them to any set of values, and
     * unset they are null.
     */
    private String order;
    private String sort;
    private String xid;
    private String unitAreaId;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUnitAreaId() {
        return unitAreaId;
    }

    public void setUnitAreaId(String unitAreaId) {
        this.unitAreaId = unitAreaId;
    }
}
