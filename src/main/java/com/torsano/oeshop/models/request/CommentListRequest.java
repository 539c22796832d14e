/*
 * Holds seven String values, among them the paging values pageNo and pageSize, each with a plain
 * getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CommentListRequest implements Serializable {
    /**
     * All seven fields default to null, including the paging values.
     */
    private String waterfallsdetailid;
    private String status;
    private String projectTypeId;
    /**
     * pageNo and pageSize are Strings here although BannerAdRequest and ComplaintListRequest use
     * int, so page 2 must be passed as "2", and nothing rejects non-numeric text.
     */
    private String pageNo;
    private String pageSize;
    private String areaid;
    private String xid;

    public String getWaterfallsdetailid() {
        return waterfallsdetailid;
    }

    public void setWaterfallsdetailid(String waterfallsdetailid) {
        this.waterfallsdetailid = waterfallsdetailid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
