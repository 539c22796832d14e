/*
 * Serializable pair of product type id and product id, both strings. The fields are public, so
 * direct writes bypass the setters.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class SnapUpProductBean implements Serializable {
    public String productTypeId;
    public String productId;

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
