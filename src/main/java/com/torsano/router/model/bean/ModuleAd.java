/*
 * Holds one advertisement entry with many loosely related fields: identity and type, several image
 * and link strings, id lists kept as strings, counters, location details and display flags. Nearly
 * every field has a plain getter and setter with no validation; two fields are read-only. Numeric
 * fields start at 0 and string fields at null until set.
 */
package com.torsano.router.model.bean;

/**
 * 模块广告位中的一条广告.
 */
public class ModuleAd extends JsonBean {
    /**
     * An int, so an advert that was never given an id reads as 0 rather than null, and callers
     * cannot tell a missing id from an id of 0.
     */
    private int advertId;
    private String advertName;
    private String advertType;
    private String image;
    /**
     * Stored as a raw int; this class gives its values no meaning and does not range-check them.
     */
    private int imageType;
    private String linkUrl;
    private String url;
    private String deviceId;
    /**
     * productIds, merchantIds and activityIds are each a single string rather than a list; this
     * class never splits or checks them.
     */
    private String productIds;
    private String merchantIds;
    private String activityIds;
    private int unitHeadLineId;
    private String functionId;
    private String sta;
    /**
     * The three counters are plain ints with no lower bound, and their setters accept negative
     * values.
     */
    private int shareCount;
    private int praiseCount;
    private int commentCount;
    /**
     * An int flag rather than a boolean; getIsShowAdvert returns the stored number, so callers
     * decide which values mean shown.
     */
    private int isShowAdvert;
    private String mode;
    private String name;
    /**
     * Town code and town name are independent strings, and setting one leaves the other unchanged.
     */
    private String townCode;
    private String townName;
    private String roomNo;
    private String code;
    /**
     * image1 and image2 sit alongside image; nothing here links them or chooses one over another.
     */
    private String image1;
    private String image2;
    /**
     * Has a getter but no setter, so through this class's methods it can only be read; it stays
     * null unless filled by some other means.
     */
    private String advertLocation;
    /**
     * Read-only through this class, like advertLocation; being an int, it reads 0 until something
     * fills it.
     */
    private int isOpen;

    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public String getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(String merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(String activityIds) {
        this.activityIds = activityIds;
    }

    public int getUnitHeadLineId() {
        return unitHeadLineId;
    }

    public void setUnitHeadLineId(int unitHeadLineId) {
        this.unitHeadLineId = unitHeadLineId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsShowAdvert() {
        return isShowAdvert;
    }

    public void setIsShowAdvert(int isShowAdvert) {
        this.isShowAdvert = isShowAdvert;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getAdvertLocation() {
        return advertLocation;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
