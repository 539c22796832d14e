/*
 * Serializable merchant summary for a list row that reuses ShopDetailResponse.GoodsListEntity for
 * its goods.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ShopListResponse implements Serializable {
    private String merchantId;
    /**
     * Only merchantId has a setter. This field and the three after it are never assigned in this
     * class, so they stay null unless written directly to the field.
     */
    private String merchantName;
    private String merchantDisdance;
    private String starLevel;
    private List<ShopDetailResponse.GoodsListEntity> goodsList;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantDisdance() {
        return merchantDisdance;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public List<ShopDetailResponse.GoodsListEntity> getGoodsList() {
        return goodsList;
    }
}
