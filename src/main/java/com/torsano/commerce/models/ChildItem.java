/*
 * Public-field model for a product group with its image, name, category and a list of
 * ProductListEntity rows, one per product under it.
 */
package com.torsano.commerce.models;

import java.util.List;

public class ChildItem {
    public int spuId;
    public boolean isShowMore;
    public String image;
    public String imageId;
    public String spuName;
    public String categoryId;
    public List<ProductListEntity> productList;

    /**
     * Each row mixes types: prices, totalQuantity and evaluateNum are strings while sale and read
     * counts are ints, so parse the strings before arithmetic.
     */
    public static class ProductListEntity {
        public int productId;
        public String priceHigh;
        public String priceLow;
        /**
         * imageId is an int here but a String on the enclosing ChildItem.
         */
        public int imageId;
        public int spuId;
        public String totalQuantity;
        public int showSaleCount;
        public int realSaleCount;
        public String marketPrice;
        public String image;
        public String productName;
        public int readCount;
        public String specification;
        public String evaluateNum;
        public String warmTip;
        public String productType;
        public String isReservation;
        public String gStar;
    }
}
