/*
 * Serializable paging request for comments tied to an object, named by an object id and an object
 * type string, with an int page number and page size.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class NewsCommentListRequest implements Serializable {
    /**
     * Only the implicit constructor exists, so both paging ints start at 0 until set.
     */
    private int pageNumber;
    private int pageSize;
    /**
     * objectId and objectType are both Strings and are handed on as text. Neither is checked for
     * null here.
     */
    private String objectId;
    private String objectType;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
