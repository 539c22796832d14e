/*
 * Holds one product listing as six String fields, including prices and a sale count, with plain
 * accessors and no parsing or validation.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FineGoodsModel implements Serializable {
    private String productName;
    /**
     * Prices are text, so comparing priceLow with marketPrice as Strings is lexicographic: "9.90"
     * sorts after "10.00". Parse to BigDecimal before arithmetic or comparison.
     */
    private String priceLow;
    private String marketPrice;
    /**
     * The sale count is also text, and nothing here requires it to contain only digits.
     */
    private String showSaleCount;
    private String image;
    private String productId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPriceLow() {
        return priceLow;
    }

    public void setPriceLow(String priceLow) {
        this.priceLow = priceLow;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getShowSaleCount() {
        return showSaleCount;
    }

    public void setShowSaleCount(String showSaleCount) {
        this.showSaleCount = showSaleCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
