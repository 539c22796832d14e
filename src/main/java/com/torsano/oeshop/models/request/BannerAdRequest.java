/*
 * Holds four int query values, a banner location, page size, page number and goods category id,
 * each defaulting to 0.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class BannerAdRequest implements Serializable {
    private int bannerLocation;
    /**
     * pageSize and pageNo are stored separately; with pageSize 10 and pageNo 3, counting pages
     * from 1 would cover items 21 to 30.
     */
    private int pageSize;
    private int pageNo;
    private int goodsCategoryId;

    public int getBannerLocation() {
        return bannerLocation;
    }

    public void setBannerLocation(int bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }
}
