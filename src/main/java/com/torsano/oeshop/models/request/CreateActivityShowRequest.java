/*
 * Holds the data for one request to create an activity show: the activity and unit it belongs to,
 * a title, a cover image with its width and height as ints, and a detail text. Each field has a
 * plain getter and setter, and no value is checked, so ints stay 0 and strings stay null until
 * set.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CreateActivityShowRequest implements Serializable {
    /**
     * The first seven fields are public, so they can be set directly as well as through the
     * setters; only xid is private.
     */
    public int activityId;
    public String title;
    public int unitId;
    public String coverImage;
    public int imageWidth;
    public int imageHeight;
    public String showDetail;
    private String xid;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getShowDetail() {
        return showDetail;
    }

    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
