/*
 * Holds one failed linkage operation as a linkage id and an integer result code, set and read
 * through accessors.
 */
package com.zenlavex.homemate.bo;

/**
 * 联动操作失败项
 */
public class LinkageFail extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String linkageId;
    private int result;

    public String getLinkageId() {
        return linkageId;
    }

    public void setLinkageId(String linkageId) {
        this.linkageId = linkageId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
