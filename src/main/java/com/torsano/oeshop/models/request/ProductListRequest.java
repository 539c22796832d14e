/*
 * Serializable query holding order and sort strings, an int page number, page size and spuId, and
 * advert, xid, merchant and unit ids as strings. Every field has a plain getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ProductListRequest implements Serializable {
    /**
     * order and sort are separate free-text strings. This class does not restrict their values or
     * check that they agree.
     */
    private String order;
    private int pageNumber;
    private int pageSize;
    private String sort;
    /**
     * spuId is the only id held as an int, and an unset spuId reads as 0, which cannot be told
     * apart from a real 0.
     */
    private int spuId;
    private String advertId;
    private String xid;
    private String merchantId;
    /**
     * unitId is a String here, so the caller's text is forwarded without parsing.
     */
    private String unitId;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
