/*
 * Serializable detail of one merchant: name, pictures, stars, contact and business-time text, an
 * isMyCollect value, distance, address, coordinates and a list of GoodsListEntity goods. Every
 * scalar field is a String, including numeric ones such as star level, evaluation count, distance
 * and coordinates, so callers parse them before computing. Accessors store and return values as
 * given, and lists are shared by reference. GoodsListEntity is also the item type of
 * ShopListResponse's goodsList, so any change to its fields reaches both models.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ShopDetailResponse implements Serializable {
    private List<GoodsListEntity> goodsList;
    private String merchantName;
    /**
     * Each entry is a plain string; the class does not check its format or whether the list is
     * empty.
     */
    private List<String> merchantPic;
    private String merchantStar;
    private String contactContent;
    private String businessTimeDes;
    /**
     * A String rather than a boolean, so callers compare text instead of testing a flag; its
     * values are whatever was set.
     */
    private String isMyCollect;
    private String merchantDisdance;
    /**
     * starLevel and merchantStar are separate fields; nothing here derives one from the other.
     */
    private String starLevel;
    private String evaluateCount;
    private String merchantAddr;
    /**
     * lng and lat are strings, so a value such as "120.15" must go through Double.parseDouble
     * before any numeric use. A null value there throws NullPointerException, and an empty one
     * throws NumberFormatException.
     */
    private String lng;
    private String lat;

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<String> getMerchantPic() {
        return merchantPic;
    }

    public void setMerchantPic(List<String> merchantPic) {
        this.merchantPic = merchantPic;
    }

    public String getMerchantStar() {
        return merchantStar;
    }

    public void setMerchantStar(String merchantStar) {
        this.merchantStar = merchantStar;
    }

    public String getContactContent() {
        return contactContent;
    }

    public void setContactContent(String contactContent) {
        this.contactContent = contactContent;
    }

    public String getBusinessTimeDes() {
        return businessTimeDes;
    }

    public void setBusinessTimeDes(String businessTimeDes) {
        this.businessTimeDes = businessTimeDes;
    }

    public String getIsMyCollect() {
        return isMyCollect;
    }

    public void setIsMyCollect(String isMyCollect) {
        this.isMyCollect = isMyCollect;
    }

    public String getMerchantDisdance() {
        return merchantDisdance;
    }

    public void setMerchantDisdance(String merchantDisdance) {
        this.merchantDisdance = merchantDisdance;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public String getMerchantAddr() {
        return merchantAddr;
    }

    public void setMerchantAddr(String merchantAddr) {
        this.merchantAddr = merchantAddr;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * One goods item whose seven fields, including prices and stock counts, are all strings. A
     * price like "19.90" must be parsed before comparing marketPrice with saleUnitPrice, because
     * string comparison ranks "9.90" above "19.90".
     */
    public static class GoodsListEntity implements Serializable {
        private String goodsSmallPic;
        private String goodsName;
        private String marketPrice;
        private String saleUnitPrice;
        /**
         * soldAmount and storeAmount are independent strings; the class does not lower one when
         * the other grows.
         */
        private String soldAmount;
        private String storeAmount;
        private String goodsId;

        public String getGoodsSmallPic() {
            return goodsSmallPic;
        }

        public void setGoodsSmallPic(String goodsSmallPic) {
            this.goodsSmallPic = goodsSmallPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getSaleUnitPrice() {
            return saleUnitPrice;
        }

        public void setSaleUnitPrice(String saleUnitPrice) {
            this.saleUnitPrice = saleUnitPrice;
        }

        public String getSoldAmount() {
            return soldAmount;
        }

        public void setSoldAmount(String soldAmount) {
            this.soldAmount = soldAmount;
        }

        public String getStoreAmount() {
            return storeAmount;
        }

        public void setStoreAmount(String storeAmount) {
            this.storeAmount = storeAmount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
