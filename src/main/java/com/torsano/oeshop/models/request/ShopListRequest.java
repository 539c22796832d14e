/*
 * Mutable Serializable bean holding a category id, a filtrate type, paging, a unit area id,
 * coordinates and an advert id, every one a String.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ShopListRequest implements Serializable {
    private String categoryId;
    private String filtrateType;
    /**
     * Paging values are Strings, so callers pass formatted numbers such as "1"; nothing here
     * checks that they parse.
     */
    private String pageNumber;
    private String pageSize;
    private String unitAreaId;
    /**
     * lat and lng are kept as text rather than doubles, so precision and format are the caller's
     * choice, and either is null if unset.
     */
    private String lat;
    private String lng;
    private String advertId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFiltrateType() {
        return filtrateType;
    }

    public void setFiltrateType(String filtrateType) {
        this.filtrateType = filtrateType;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getUnitAreaId() {
        return unitAreaId;
    }

    public void setUnitAreaId(String unitAreaId) {
        this.unitAreaId = unitAreaId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }
}
