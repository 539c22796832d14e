package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class PhoneBookBean implements Serializable {
    private List<ServiceInfoItem> serviceInfo;
    private String categoryName;

    public List<ServiceInfoItem> getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(List<ServiceInfoItem> serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public static class ServiceInfoItem implements Serializable {
        private String bookInnerList;
        private boolean open;
        private int categoryId;
        private int serviceId;

        public String getBookInnerList() {
            return bookInnerList;
        }

        public void setBookInnerList(String bookInnerList) {
            this.bookInnerList = bookInnerList;
        }

        public boolean getOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }
    }
}
