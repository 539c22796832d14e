/*
 * One shop's details: name, picture list, rating text, contact, hours, collect flag, distance,
 * review count, address, coordinates, and a list of goods in GoodsListEntity. Everything is read
 * through getters; there are no setters.
 */
package com.torsano.commerce.models;

import java.io.Serializable;
import java.util.List;

/**
 * 商铺详情
 */
public class ShopDetailResponse implements Serializable {
    private String merchantName;
    private List<String> merchantPic;
    /**
     * merchantStar and starLevel are separate String fields; neither is derived from the other.
     */
    private String merchantStar;
    private String starLevel;
    private String contactContent;
    private String businessTimeDes;
    /**
     * A String flag, so checks compare its text.
     */
    private String isMyCollect;
    /**
     * The distance is a String, so any arithmetic on it requires parsing first.
     */
    private String merchantDisdance;
    private String evaluateCount;
    private String merchantAddr;
    /**
     * lng and lat are doubles that read 0.0 when not set, unlike the String coordinates in
     * ProductResponse.Merchant.
     */
    private double lng;
    private double lat;
    private List<GoodsListEntity> goodsList;

    /**
     * Every goods field is a String, prices and amounts included; parsing one that is null or not
     * numeric throws.
     */
    public static class GoodsListEntity implements Serializable {
        private String goodsId;
        private String goodsName;
        private String goodsSmallPic;
        private String marketPrice;
        private String saleUnitPrice;
        private String soldAmount;
        private String storeAmount;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSmallPic() {
            return goodsSmallPic;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getSaleUnitPrice() {
            return saleUnitPrice;
        }

        public String getSoldAmount() {
            return soldAmount;
        }

        public String getStoreAmount() {
            return storeAmount;
        }
    }

    public String getMerchantName() {
        return merchantName;
    }

    public List<String> getMerchantPic() {
        return merchantPic;
    }

    public String getMerchantStar() {
        return merchantStar;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public String getContactContent() {
        return contactContent;
    }

    public String getBusinessTimeDes() {
        return businessTimeDes;
    }

    public String getIsMyCollect() {
        return isMyCollect;
    }

    public String getMerchantDisdance() {
        return merchantDisdance;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public String getMerchantAddr() {
        return merchantAddr;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }
}
