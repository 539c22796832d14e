/*
 * Holds one ordered product line as a mutable bean: product identity, display text, chosen SKU
 * properties, a free-text specification, a count and a unit price. Two accessor pairs read and
 * write the same quantity field.
 */
package com.torsano.oeshop.models;

import com.torsano.commerce.models.SkuProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization of an order succeeds only if every element in
 * skuPropertyList is itself serializable.
 */
public class OrderBean implements Serializable {
    private String productId;
    private String commentFlag;
    private String image;
    private String productName;
    private List<SkuProperty> skuPropertyList;
    private String specification;
    /**
     * No range check, so zero or negative counts are stored as given.
     */
    private int quantity;
    /**
     * Stored as a double, so sums can carry binary rounding error; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;

    public String getProductId() {
        return productId;
    }

    public String getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(String commentFlag) {
        this.commentFlag = commentFlag;
    }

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

    public List<SkuProperty> getSkuPropertyList() {
        return skuPropertyList;
    }

    public void setSkuPropertyList(List<SkuProperty> skuPropertyList) {
        this.skuPropertyList = skuPropertyList;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /** The same count as quantity, under the name the activity-order row sets it by. */
    public int getQuantityQuantity() {
        return quantity;
    }

    /**
     * Writes the same field as setQuantity, so the setter called last decides what both
     * getQuantity and getQuantityQuantity return.
     */
    public void setQuantityQuantity(int quantityQuantity) {
        this.quantity = quantityQuantity;
    }
}
