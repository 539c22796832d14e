/*
 * Holds a merchant detail page query, optionally with the user id and the caller's coordinates.
 * lat and lng are public while the other fields are package-private, and anything the chosen
 * constructor omits stays null.
 */
package com.torsano.commerce.models.request;

public class ShopDetailRequest {

    /**
     * merchantId	商铺ID
     * pageNumber	页码
     * pageSize	页尺寸
     * userId	用户ID
     */

    String merchantId;
    String pageNumber;
    String pageSize;
    public String lat;
    public String lng;

    String userId;

    /**
     * Five strings mean lng then lat after pageSize, while four strings put userId fourth, so new
     * ShopDetailRequest(m, "1", "10", x) stores x as the user id, not as a coordinate.
     */
    public ShopDetailRequest(String merchantId, String pageNumber, String pageSize ,String lng,String lat) {
        this.merchantId = merchantId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.lng = lng;
        this.lat = lat;
    }

    public ShopDetailRequest(String merchantId, String pageNumber, String pageSize ) {
        this.merchantId = merchantId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public ShopDetailRequest(String merchantId, String pageNumber, String pageSize, String userId) {
        this.merchantId = merchantId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    public ShopDetailRequest(String merchantId, String pageNumber, String pageSize, String userId, String lng, String lat) {
        this.merchantId = merchantId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.userId = userId;
        this.lng = lng;
        this.lat = lat;
    }
}
