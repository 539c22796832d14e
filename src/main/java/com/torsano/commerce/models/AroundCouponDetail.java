/*
 * Serializable container for a coupon detail: one RedInfo plus lists of ProductDetail and
 * ShopModel, each read and written through plain getters and setters. RedInfo carries the coupon's
 * own fields and also implements ShopConsolItem.ShopInfo and ShopItem.ShopSummary, so one object
 * can be passed to code expecting either shop view. Those interface methods map onto shopAddr,
 * shopRange, shopSmallPic, shopName, shopId, shopPhone and the isCollect flag. No method here
 * computes or checks anything beyond turning int flags into booleans.
 */
package com.torsano.commerce.models;

import com.torsano.commerce.items.ShopConsolItem;
import com.torsano.commerce.items.ShopItem;

import java.io.Serializable;
import java.util.List;

public class AroundCouponDetail implements Serializable{
    /**
     * Each of the three parts is stored by reference through its setter and stays null until set.
     */
    private RedInfo red;
    private List<ProductDetail> productList;
    private List<ShopModel> shopList;

    public RedInfo getRed() {
        return red;
    }

    public void setRed(RedInfo red) {
        this.red = red;
    }

    public List<ProductDetail> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductDetail> productList) {
        this.productList = productList;
    }

    public List<ShopModel> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopModel> shopList) {
        this.shopList = shopList;
    }

    /**
     * Coupon record that doubles as a shop summary; int flags such as isCollect and isEnabled read
     * as true only when they equal 1.
     */
    public static class RedInfo implements ShopConsolItem.ShopInfo,ShopItem.ShopSummary {
        /**
         * Ids, amounts and most times in these two lines are strings, so parse downAmount before
         * doing arithmetic with it.
         */
        private String redId, name, categoryId, categoryName, downAmount, shopMsg, productMsg, shopSmallPic;
        private String type, shopId, shopName, createTime, qrCode, getTime, shopPhone,useNotice;
        /**
         * Begin and end times are longs, unlike createTime and getTime, which are kept as strings.
         */
        private long beginTime, endTime;
        private int count;
        private int countless;
        private int status;
        private int recommend;
        private int allProductAva;
        private int allShopAva;
        private int offType;//折扣类型
        private int offValue;//折扣值
        /**
         * shopRange is what getShopDistance reports, so the shop views show this raw int as the
         * distance.
         */
        private int shopCount, productCount,shopRange;
        private int sta;//当前状态
        private int isCollect; //是否收藏
        private int isEnabled;
        private String shopAddr;

        /**
         * Reads the adTitle field declared further down; the getter and setter use the name
         * AdTitile, so callers must use that spelling.
         */
        public String getAdTitile() {
            return adTitle;
        }

        public void setAdTitile(String adTitile) {
            this.adTitle = adTitile;
        }

        /**
         * adTitle and adContent have getters and setters but are not part of either shop
         * interface.
         */
        private String adTitle,adContent;

        public String getAdContent() {
            return adContent;
        }

        public void setAdContent(String adContent) {
            this.adContent = adContent;
        }

        @Override
        public String getShopAddress() {
            return shopAddr;
        }

        @Override
        public int getShopDistance() {
            return getShopRange();
        }

        @Override
        public String getShopLogo() {
            return shopSmallPic;
        }

        public String getShopMsg() {
            return shopMsg;
        }

        public void setShopMsg(String shopMsg) {
            this.shopMsg = shopMsg;
        }

        public String getProductMsg() {
            return productMsg;
        }

        public void setProductMsg(String productMsg) {
            this.productMsg = productMsg;
        }

        public String getRedId() {
            return redId;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getCountless() {
            return countless;
        }

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getRecommend() {
            return recommend;
        }

        public int getAllProductAva() {
            return allProductAva;
        }

        public int getAllShopAva() {
            return allShopAva;
        }

        public int getOffType() {
            return offType;
        }

        public int getOffValue() {
            return offValue;
        }

        public String getDownAmount() {
            return downAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getShopCount() {
            return shopCount;
        }

        public int getProductCount() {
            return productCount;
        }

        public int getShopRange() {
            return shopRange;
        }

        @Override
        public String getShopName() {
            return shopName;
        }

        @Override
        public String getShopId() {
            return shopId;
        }

        public int getSta() {
            return sta;
        }

        public String getGetTime() {
            return getTime;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setRedId(String redId) {
            this.redId = redId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCountless(int countless) {
            this.countless = countless;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setAllProductAva(int allProductAva) {
            this.allProductAva = allProductAva;
        }

        public void setAllShopAva(int allShopAva) {
            this.allShopAva = allShopAva;
        }

        public void setOffType(int offType) {
            this.offType = offType;
        }

        public void setOffValue(int offValue) {
            this.offValue = offValue;
        }

        public void setDownAmount(String downAmount) {
            this.downAmount = downAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public void setShopRange(int shopRange) {
            this.shopRange = shopRange;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setSta(int sta) {
            this.sta = sta;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        @Override
        public String getShopPhone() {
            return shopPhone;
        }

        @Override
        public boolean isCollect() {
            // The interface boolean comes from the int flag: 1 gives true, and any other value,
            // including the default 0, gives false.
            return isCollect == 1;
        }

        public int getIsCollect() {
            // Raw int behind isCollect(), so the stored value can be read and written as it is.
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public boolean isShopEnabled() {
            // Uses the same 1-means-true rule as isCollect; isEnabled has no setter in this class.
            return isEnabled == 1;
        }

        public String getUseNotice() {
            return useNotice;
        }

        /**
         * Returns this so the call can be chained, unlike the other setters in this class, which
         * return void.
         */
        public RedInfo setUseNotice(String useNotice) {
            this.useNotice = useNotice;
            return this;
        }
    }
}
