/*
 * Identifies one product for detail lookup, passing the user id to BaseRequest and carrying the
 * caller's coordinates as strings.
 */
package com.torsano.commerce.models.request;

import com.torsano.cbase.http.BaseRequest;

public class ProductDetailRequest extends BaseRequest {
    private String productId;
    private String lng;
    private String lat;

    public ProductDetailRequest(String userId, String productId, String lng, String lat) {
        super(userId);
        this.productId = productId;
        this.lng = lng;
        this.lat = lat;
    }
}
