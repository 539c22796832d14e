/*
 * Serializable start-page data: image links, download ids and one link.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class StartPage implements Serializable {
    /**
     * Both arrays are kept and returned by reference, so element edits through a getter change
     * this object; nothing here keeps their lengths equal.
     */
    private String[] imageUrls;
    private long[] downloadIds;
    private String linkUrl;

    public String[] getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public long[] getDownloadIds() {
        return downloadIds;
    }

    public void setDownloadIds(long[] downloadIds) {
        this.downloadIds = downloadIds;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
