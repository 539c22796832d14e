/*
 * Serializable paging request holding a token, an area id, an order type, a page number and a page
 * size, readable only through getters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class MyOrderListRequest implements Serializable {
    private String token;
    private String areaId;
    private String orderType;
    private int pageNo;
    private int pageSize;

    /**
     * The class has no setters, so this constructor is its only way to fill the fields.
     */
    public MyOrderListRequest(String token, String areaId, String orderType, int pageNo, int pageSize) {
        this.token = token;
        this.areaId = areaId;
        this.orderType = orderType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Gives an instance with null strings and zero paging values, which this class offers no means
     * to change.
     */
    public MyOrderListRequest() {
    }

    public String getToken() {
        return token;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
