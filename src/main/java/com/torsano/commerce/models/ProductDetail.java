/*
 * Product record that also implements ShopItem.ShopSummary, so a product can be shown wherever a
 * shop summary is expected; the interface methods map onto shopId, shopName, shopAddr, shopRange
 * and shopSmallPic. The nested Image implements BannerAdapter2.BannerItem2, so imgList entries can
 * feed a banner directly, with getUrl returning img. Tag holds a tag's id, content and creation
 * time. Fields have no setters, and only the four-argument constructor assigns any of them.
 */
package com.torsano.commerce.models;

import com.torsano.commerce.adapter.BannerAdapter2;
import com.torsano.commerce.items.ShopItem;

import java.util.List;

public class ProductDetail implements ShopItem.ShopSummary{

    /**
     * Prices, isDelete and ids are strings; parse realPrice and fakePrice before doing arithmetic
     * or comparing them.
     */
    private String productId, shopId, shopName, name, intro,
            buyNotice, realPrice, fakePrice, isDelete, categoryId,
            shopSmallPic, shopAddr, shopPhone,coverImg;
    /**
     * These ints default to 0 when unset, so a missing quantity or status reads the same as a 0
     * value.
     */
    private int shopRange, quantity, soldCount, status, isEnabled,
            recommend, createUserId, modifyUserId;
    private long updateTime, createTime, saleBeginTime, saleEndTime;

    private List<Tag> tagList;
    private List<Image> imgList;
    /**
     * Banner entry for one product image; getUrl delegates to getImg, so the banner uses img as
     * stored. isCover is a raw int with no boolean helper.
     */
    public static class Image implements BannerAdapter2.BannerItem2{
        private String productId, img;
        private int isCover;

        public String getProductId() {
            return productId;
        }

        public String getImg() {
            return img;
        }

        public int getIsCover() {
            return isCover;
        }

        @Override
        public String getUrl() {
            return getImg();
        }
    }

    /**
     * The empty constructor leaves every field at its default, while Tag(content) sets only
     * content, leaving tagId null and createTime 0.
     */
    public static class Tag{
        private String tagId,content;
        private long createTime;

        public Tag(){}

        public Tag(String content){
            this.content = content;
        }

        public String getTagId() {
            return tagId;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

    /**
     * Keeps every field at its default: null strings and lists, and 0 for the numbers.
     */
    public ProductDetail(){}

    /**
     * Builds a minimal product from id, name and the two prices; shop fields stay null and
     * shopRange stays 0, so the shop-summary methods return null or 0 for it.
     */
    public ProductDetail(String productId, String name, String realPrice, String fakePrice){
        this.productId = productId;
        this.name = name;
        this.realPrice = realPrice;
        this.fakePrice = fakePrice;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    @Override
    public String getShopName() {
        return shopName;
    }

    public int getShopRange() {
        return shopRange;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    /**
     * Raw int flag with no boolean helper here, unlike RedInfo.isShopEnabled.
     */
    public int getIsEnabled() {
        return isEnabled;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getIntro() {
        return intro;
    }

    public String getBuyNotice() {
        return buyNotice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getFakePrice() {
        return fakePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public int getStatus() {
        return status;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public long getSaleBeginTime() {
        return saleBeginTime;
    }

    public long getSaleEndTime() {
        return saleEndTime;
    }

    /**
     * Both lists are returned as stored and are null when none were assigned.
     */
    public List<Tag> getTagList() {
        return tagList;
    }

    public List<Image> getImgList() {
        return imgList;
    }

    @Override
    public String getShopAddress() {
        // Goes through getShopAddr, so the interface and the plain getter always agree.
        return getShopAddr();
    }

    @Override
    public int getShopDistance() {
        // Distance is the raw shopRange int, with no unit conversion.
        return getShopRange();
    }

    @Override
    public String getShopLogo() {
        // The shop logo is the shopSmallPic string as stored.
        return shopSmallPic;
    }

    public String getCoverImg(){
        return coverImg;
    }
}
