/*
 * Holds one banner entry: an id, a category name, a content kind stored as an int, and several
 * link targets, through plain getters and setters.
 */
package com.torsano.router.model.bean;

/**
 * 首页横幅广告.
 */
public class ModuleBannerAd extends JsonBean {
    private String id;
    private String categoryName;
    /**
     * bannerContent is an int whose values this class never interprets; it reads 0 when unset.
     */
    private int bannerContent;
    /**
     * miniAppId, linkUrl and fileUrl are independent; nothing here picks which one a banner uses.
     */
    private String miniAppId;
    private String linkUrl;
    private String fileUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getBannerContent() {
        return bannerContent;
    }

    public void setBannerContent(int bannerContent) {
        this.bannerContent = bannerContent;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
