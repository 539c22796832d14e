/*
 * Holds product-list query values on a default-constructed object, each set through a chained
 * setter; it has no base class and carries no user id.
 */
package com.torsano.commerce.models.request;

public class GetProductListRequest {

    private String categoryId;
    private String allProductAva;
    private String shopIds;

    private String redId;

    /**
     * These are primitive ints, so any page value never set reads as 0, unlike the boxed paging
     * fields of GetCouponRequest.
     */
    private int pageSize;
    private int pageNo;

    public GetProductListRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public GetProductListRequest setAllProductAva(String allProductAva) {
        this.allProductAva = allProductAva;
        return this;
    }

    public GetProductListRequest setShopIds(String shopIds) {
        this.shopIds = shopIds;
        return this;
    }

    public GetProductListRequest setRedId(String redId) {
        this.redId = redId;
        return this;
    }

    public GetProductListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public GetProductListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
