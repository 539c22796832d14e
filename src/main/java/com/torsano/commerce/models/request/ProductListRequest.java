/*
 * Collects the query fields for a product list call through setters only; there are no getters, so
 * nothing in the class reads the values back.
 */
package com.torsano.commerce.models.request;


/**
 * 商品列表请求
 */
public class ProductListRequest implements java.io.Serializable {
    private String unitId;
    private String xid;
    private String merchantId;
    private String advertId;
    /**
     * The int fields stay 0 when never set, while the string fields stay null, so an unset spuId
     * or page number cannot be told apart from an explicit 0.
     */
    private int spuId;
    private int pageNumber;
    private int pageSize;
    private String sort;
    private String order;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
