/*
 * Advert record holding ids, name, module, location, type, time window, status, images, link and
 * display flags, each reached through a plain getter and setter. It implements
 * BannerAdapter.BannerUrlProvider so a banner can ask it for an image URL. The one-argument
 * constructor sets only advertLocation and leaves every other field at its default.
 */
package com.torsano.oeshop.models;

import com.torsano.commerce.adapter.BannerAdapter;

public class ModuleAd implements BannerAdapter.BannerUrlProvider {


    /**
     * This id and the lists activityIds and productIds are each held as one string, so any
     * splitting is left to callers. The same holds for merchantIds.
     */
    private String categroyId;
    private String activityIds;
    private String productIds;


    private int unitHeadLineId;
    private int advertId;
    private String advertName;
    private String advertModule;
    private String advertLocation;
    private String advertType;
    /**
     * beginTime and endTime are longs, and nothing checks that the begin time comes before the end
     * time.
     */
    private long beginTime;
    private long endTime;
    private String status;
    private String image;
    private String imageBg;
    private String linkUrl;
    private String merchantIds;
    /**
     * isShowAdvert and isOpen are int flags, not booleans, so callers compare numbers.
     */
    private int isShowAdvert;
    private int isOpen;
    private int serialNum;

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public int getUnitHeadLineId() {
        return unitHeadLineId;
    }

    public void setUnitHeadLineId(int unitHeadLineId) {
        this.unitHeadLineId = unitHeadLineId;
    }

    public int getIsShowAdvert() {
        return isShowAdvert;
    }

    public void setIsShowAdvert(int isShowAdvert) {
        this.isShowAdvert = isShowAdvert;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public ModuleAd() {
    }

    /**
     * Only the location is set. The ids, times and flags stay zero and the other strings stay
     * null.
     */
    public ModuleAd(String advertLocation) {
        this.advertLocation = advertLocation;
    }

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

    public String getAdvertModule() {
        return advertModule;
    }

    public void setAdvertModule(String advertModule) {
        this.advertModule = advertModule;
    }


    public String getAdvertLocation() {
        return advertLocation;
    }

    public void setAdvertLocation(String advertLocation) {
        this.advertLocation = advertLocation;
    }

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }


    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageBg() {
        return imageBg;
    }

    /**
     * The parameter name differs, but this setter writes imageBg.
     */
    public void setImageBg(String imgBackGround) {
        this.imageBg = imgBackGround;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getCategroyId() {
        return categroyId;
    }

    public void setCategroyId(String categroyId) {
        this.categroyId = categroyId;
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

    public String getFunctionId() {
        return functionId;
    }

    /**
     * The parameter name differs, but this setter writes functionId.
     */
    public void setFunctionId(String function_id) {
        this.functionId = function_id;
    }

    private String functionId;

    @Override
    public String getUrl(int position) {
        return getImage();
    }
}
