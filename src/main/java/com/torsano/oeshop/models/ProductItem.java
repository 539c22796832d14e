/*
 * Describes one product as a tree of nested beans. It holds top-level display, price and stock
 * text, and a list of PropertyItem entries, each with its PropertyValue choices. It also holds a
 * list of SkuItem entries that tie property values to a price, quantity and image, plus the
 * selling Merchant, tags and image strings. Prices, counts and quantities are mostly strings and
 * must be parsed before arithmetic. Every nested type is a static serializable class, so the whole
 * tree serializes only if every list holds serializable elements. A list that was never set is
 * null, not empty.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ProductItem implements Serializable {
    private String image;
    private String productName;
    private String showSaleCount;
    private String productType;
    private String totalQuantity;
    /**
     * priceLow and priceHigh are separate strings, and nothing here keeps priceLow at or below
     * priceHigh. A caller showing a range such as 12.50 to 30.00 must parse both values and check
     * their order itself.
     */
    private String priceLow;
    private String marketPrice;
    /**
     * propertyList and skuList are independent; nothing in this class links a SkuItem's property
     * values to PropertyValue entries, so the caller does any lookup between them.
     */
    private List<PropertyItem> propertyList;
    /**
     * A string, not a boolean, so a check on it must compare text.
     */
    private String isCollect;
    private String serviceNo;
    private String priceHigh;
    private List<ProductItem.SkuItem> skuList;
    private String evaluateNum;
    private String productId;
    /**
     * A single nested object that stays null when it was never set, so callers must null-check it
     * before reading merchant fields.
     */
    private Merchant merchant;
    private String warmTip;
    private List<ProductItem.ProductTag> tagList;
    /**
     * An ordered list of image strings, separate from the single image field.
     */
    private List<String> images;
    private String productDetail;
    private String consumerNotice;
    /**
     * Its accessors are getgStar and setGStar, with different letter case after get and set, so
     * callers must use those exact spellings.
     */
    private String gStar;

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

    public String getShowSaleCount() {
        return showSaleCount;
    }

    public void setShowSaleCount(String showSaleCount) {
        this.showSaleCount = showSaleCount;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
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

    public List<PropertyItem> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertyItem> propertyList) {
        this.propertyList = propertyList;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getPriceHigh() {
        return priceHigh;
    }

    public void setPriceHigh(String priceHigh) {
        this.priceHigh = priceHigh;
    }

    public List<ProductItem.SkuItem> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ProductItem.SkuItem> skuList) {
        this.skuList = skuList;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public String getWarmTip() {
        return warmTip;
    }

    public void setWarmTip(String warmTip) {
        this.warmTip = warmTip;
    }

    public List<ProductItem.ProductTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<ProductItem.ProductTag> tagList) {
        this.tagList = tagList;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getConsumerNotice() {
        return consumerNotice;
    }

    public void setConsumerNotice(String consumerNotice) {
        this.consumerNotice = consumerNotice;
    }

    public String getgStar() {
        return gStar;
    }

    public void setGStar(String gStar) {
        this.gStar = gStar;
    }

    /**
     * Names one property and lists the values it may take, each with an integer id and a display
     * name.
     */
    public static class PropertyItem implements Serializable {
        private List<ProductItem.PropertyItem.PropertyValue> propertyValueList;
        private String propertyName;

        public List<ProductItem.PropertyItem.PropertyValue> getPropertyValueList() {
            return propertyValueList;
        }

        public void setPropertyValueList(List<ProductItem.PropertyItem.PropertyValue> propertyValueList) {
            this.propertyValueList = propertyValueList;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        /**
         * Nested inside PropertyItem, so outside code refers to it as
         * ProductItem.PropertyItem.PropertyValue.
         */
        public static class PropertyValue implements Serializable {
            /**
             * A primitive int, so a value without an id reads as 0.
             */
            private int propertyValueId;
            private String propertyValueName;

            public int getPropertyValueId() {
                return propertyValueId;
            }

            public void setPropertyValueId(int propertyValueId) {
                this.propertyValueId = propertyValueId;
            }

            public String getPropertyValueName() {
                return propertyValueName;
            }

            public void setPropertyValueName(String propertyValueName) {
                this.propertyValueName = propertyValueName;
            }
        }
    }

    /**
     * One variant of the product: the property values it combines, plus its own quantity, id,
     * image and price, all kept as strings.
     */
    public static class SkuItem implements Serializable {
        /**
         * Entries are strings while PropertyValue ids are ints, so to match id 12 a caller
         * compares against String.valueOf(12), which is "12".
         */
        private List<String> propertyValueArray;
        /**
         * Text rather than a number, unlike the int quantity in OrderBean. Integer.parseInt("5")
         * gives 5, but parsing null throws NumberFormatException.
         */
        private String quantity;
        private String skuId;
        private String image;
        private String price;

        public List<String> getPropertyValueArray() {
            return propertyValueArray;
        }

        public void setPropertyValueArray(List<String> propertyValueArray) {
            this.propertyValueArray = propertyValueArray;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Merchant details for the product: name, address, latitude, longitude, id, contact number and
     * an mStar value, all strings.
     */
    public static class Merchant implements Serializable {
        private String merchantName;
        private String merchantAddr;
        /**
         * lat and lng are text, so Double.parseDouble is needed before any distance math, and it
         * throws NullPointerException on null.
         */
        private String lat;
        private String lng;
        private String merchantId;
        private String contactNo;
        /**
         * Its accessors are getmStar and setMStar, with different letter case after get and set.
         */
        private String mStar;

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantAddr() {
            return merchantAddr;
        }

        public void setMerchantAddr(String merchantAddr) {
            this.merchantAddr = merchantAddr;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getContactNo() {
            return contactNo;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public String getmStar() {
            return mStar;
        }

        public void setMStar(String mStar) {
            this.mStar = mStar;
        }
    }

    /**
     * Holds one tag name; tagList keeps these in list order.
     */
    public static class ProductTag implements Serializable {
        private String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * Declares no fields or methods, so an instance carries no data.
     */
    public static class MerchantBean implements Serializable {
    }
}
