/*
 * Model for the details of one crowd item, extending BaseModel. It holds identity and status
 * strings, title and images, dates, counts, merchant details, and a list of ProductBean entries in
 * buyData. Every field has a getter, but only tatolNumber, limitNumber, buyNums, joinCount and
 * productId have setters. ProductBean has a getter and setter for each of its fields.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CrowdDetailModel  extends BaseModel {
    String productId;
    String activityId;
    String number;
    String status;
    String title;
    /**
     * Public as well as returned by getMarketPrice, so it can be read or written directly. The
     * same holds for totalQuantity.
     */
    public String marketPrice;
    String subTitle;
    String image;
    /**
     * getBannerImges returns this same list reference, so a caller that changes the list changes
     * this model.
     */
    List<String> bannerImges;
    String summary;
    String startDate;
    String endDate;
    String currentAmount;
    String productDetail;
    /**
     * Kept as a string, not a boolean, so callers compare text values.
     */
    String isJoin;
    String lotteryNo;
    String sortNo;
    /**
     * Read and written under this spelling through getTatolNumber and setTatolNumber.
     */
    int tatolNumber;
    int limitNumber;
    int joinCount;
    public String totalQuantity;
    String publishStatus;
    private String merchantName;
    private String merchantId;
    int buyNums;
    /**
     * Starts as null, and getBuyData returns it as it is, so callers must allow for null.
     */
    List<ProductBean> buyData;

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getTatolNumber() {
        return tatolNumber;
    }

    public void setTatolNumber(int tatolNumber) {
        this.tatolNumber = tatolNumber;
    }

    /**
     * The accessor names differ in case from the field, but both read and write limitNumber.
     */
    public int getLimitNUmber() {
        return limitNumber;
    }

    public void setLimitNUmber(int limitNUmber) {
        this.limitNumber = limitNUmber;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public List<String> getBannerImges() {
        return bannerImges;
    }



    public String getImage() {
        return image;
    }

    public int getBuyNums() {
        return buyNums;
    }

    public void setBuyNums(int buyNums) {
        this.buyNums = buyNums;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }



    public String getIsJoin() {
        return isJoin;
    }

    public String getLotteryNo() {
        return lotteryNo;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {

        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public String getSortNo() {
        return sortNo;
    }

    public List<ProductBean> getBuyData() {
        return buyData;
    }

    /**
     * A non-static inner class, so each ProductBean can only be created from an enclosing
     * CrowdDetailModel and keeps a reference to it.
     */
    public class ProductBean implements Serializable {
        String buyId;
        String productId;
        String title;
        String typeName;
        String desc;
        /**
         * Price held as an int, while the outer marketPrice is a string.
         */
        int unitPrice;
        int sortNo;
        /**
         * No link between the three counts is enforced. Each setter stores its value alone, so
         * remainCount is not derived from maxCount and buyCount.
         */
        int maxCount;
        int buyCount;
        int remainCount;

        public void setBuyId(String buyId) {
            this.buyId = buyId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBuyId() {
            return buyId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public void setRemainCount(int remainCount) {
            this.remainCount = remainCount;
        }


        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }


}
