/*
 * Serializable bean carrying six string fields that describe one share: type, title, content,
 * target link, image link and an id. Each setter stores its argument as given and each getter
 * returns it, with no validation or defaults, so any unset field reads as null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ShareResponse implements Serializable {
    /**
     * shareType is a free string; the class neither restricts nor checks its values.
     */
    private String shareType;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String imgUrl;
    private String shareId;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
