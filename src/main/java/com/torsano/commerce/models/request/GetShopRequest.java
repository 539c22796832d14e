/*
 * Identifies one shop for lookup, passing the user id to BaseRequest and carrying the caller's
 * longitude and latitude as strings.
 */
package com.torsano.commerce.models.request;

import com.torsano.cbase.http.BaseRequest;

public class GetShopRequest extends BaseRequest {
    private String shopId;
    private String lng;
    private String lat;


    public GetShopRequest(String userId, String shopId, String lng, String lat) {
        super(userId);
        this.shopId = shopId;
        this.lng = lng;
        this.lat = lat;
    }
}
