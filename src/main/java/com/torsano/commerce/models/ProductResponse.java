/*
 * Holds one product, read through getters only: ids, names, images, price bounds, text fields, the
 * merchant, and lists of properties, SKUs and tags. PropertyItem groups named values, and SkuItem
 * gives the price, stock, image and property values of each SKU. Merchant carries contact and
 * location details, and ProductTag holds one tag name. Every nested type is Serializable because
 * serializing the product writes each of them too.
 */
package com.torsano.commerce.models;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class ProductResponse implements Serializable {
    /**
     * Most fields are Strings, even those that look like counts or flags, so any numeric use
     * requires parsing.
     */
    private String productId;
    private String productName;
    private String productType;
    /**
     * image is a single String and images is a list; they are separate fields, and nothing here
     * links them.
     */
    private String image;
    private List<String> images;
    /**
     * The price bounds are ints that default to 0 when not set, while marketPrice is a String.
     */
    private int priceLow;
    private int priceHigh;
    private String marketPrice;
    private String showSaleCount;
    private String totalQuantity;
    /**
     * A String, not a boolean, so checks compare its text.
     */
    private String isCollect;
    private String serviceNo;
    private String evaluateNum;
    private String gStar;
    private String warmTip;
    private String productDetail;
    private String consumerNotice;
    private Merchant merchant;
    private List<PropertyItem> propertyList;
    private List<SkuItem> skuList;
    private List<ProductTag> tagList;

    /**
     * A property name with its list of values.
     */
    public static class PropertyItem implements Serializable {
        private String propertyName;
        private List<PropertyValue> propertyValueList;

        public static class PropertyValue implements Serializable {
            /**
             * The value id is an int, whereas SkuItem.propertyValueArray holds Strings.
             */
            private int propertyValueId;
            private String propertyValueName;

            public int getPropertyValueId() {
                return propertyValueId;
            }

            public String getPropertyValueName() {
                return propertyValueName;
            }
        }

        public String getPropertyName() {
            return propertyName;
        }

        public List<PropertyValue> getPropertyValueList() {
            return propertyValueList;
        }
    }

    public static class SkuItem implements Serializable {
        /**
         * skuId and price are ints that default to 0, while quantity is a String.
         */
        private int skuId;
        private int price;
        private String quantity;
        private String image;
        private List<String> propertyValueArray;

        public int getSkuId() {
            return skuId;
        }

        public int getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getImage() {
            return image;
        }

        public List<String> getPropertyValueArray() {
            return propertyValueArray;
        }
    }

    /**
     * The merchant's lat and lng are Strings here, while ShopDetailResponse keeps its coordinates
     * as doubles.
     */
    public static class Merchant implements Serializable {
        /**
         * merchantId is an int here, but a String in ShopCarListModel and ShopCarSettlementModel.
         */
        private int merchantId;
        private String merchantName;
        private String merchantAddr;
        private String contactNo;
        private String mStar;
        private String lat;
        private String lng;

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantAddr() {
            return merchantAddr;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getmStar() {
            return mStar;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    public static class ProductTag implements Serializable {
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public int getPriceLow() {
        return priceLow;
    }

    public int getPriceHigh() {
        return priceHigh;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getShowSaleCount() {
        return showSaleCount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public String getgStar() {
        return gStar;
    }

    public String getWarmTip() {
        return warmTip;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public String getConsumerNotice() {
        return consumerNotice;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * The getters return the stored lists themselves, so changes a caller makes appear in this
     * response.
     */
    public List<PropertyItem> getPropertyList() {
        return propertyList;
    }

    public List<SkuItem> getSkuList() {
        return skuList;
    }

    public List<ProductTag> getTagList() {
        return tagList;
    }
}
