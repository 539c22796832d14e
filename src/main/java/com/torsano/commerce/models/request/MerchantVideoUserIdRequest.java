/*
 * Pairs a user id with a numeric shop id, both held in this class's own fields; the base
 * constructor gets no user id.
 */
package com.torsano.commerce.models.request;

import com.torsano.cbase.http.BaseRequest;

public class MerchantVideoUserIdRequest extends BaseRequest  {
    /**
     * shopId - 商家id, xid 用户id
     */
    private String xid;
    private int shopId;

    public MerchantVideoUserIdRequest(String xid, int shopId) {
        this.shopId = shopId;
        this.xid = xid;
    }
}
