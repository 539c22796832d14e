/*
 * Holds an image string, a product name and an int orderId that reads 0 until set; accessors pass
 * values through without checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class Evaluation implements Serializable {
    private String image;
    private String productName;
    private int orderId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
