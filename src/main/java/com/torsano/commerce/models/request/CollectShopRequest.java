/*
 * Builds a shop collect request for one user and shop, with collectType always fixed to SHOP and
 * the isCollect flag passed through unchanged.
 */
package com.torsano.commerce.models.request;

import com.torsano.cbase.http.BaseRequest;

public class CollectShopRequest extends BaseRequest {
    private String shopId;
    private int isCollect;
    private String collectType;

    public CollectShopRequest(String userId, String shopId, int isCollect) {
        super(userId);
        this.shopId = shopId;
        this.isCollect = isCollect;
        this.collectType = "SHOP";
    }
}
