/*
 * Serializable bean for one service entry: merchant name, address, phone, category, a call count,
 * an open flag and a list of BookInnerBean items. State lives only in its fields. Every getter
 * returns the stored value or reference, and every setter replaces it with no checks, so null and
 * negative values pass through unchanged.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ServiceInfo implements Serializable {
    private String address;
    private int callNum;
    private int categoryId;
    private String categoryName;
    private String merchantName;
    private int serviceId;
    private String telephone;
    /**
     * Stored and returned as the same reference, never copied, so a list changed through
     * getBookInnerList changes this object too. Java serialization of the bean succeeds only if
     * the list and its elements are themselves serializable.
     */
    private List<BookInnerBean> bookInnerList;
    private boolean open;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCallNum() {
        return callNum;
    }

    public void setCallNum(int callNum) {
        this.callNum = callNum;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public List<BookInnerBean> getBookInnerList() {
        return bookInnerList;
    }

    public void setBookInnerList(List<BookInnerBean> bookInnerList) {
        this.bookInnerList = bookInnerList;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
