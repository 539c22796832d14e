package com.torsano.oeshop.models;

import java.io.Serializable;

public class ShopListResponse implements Serializable {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
