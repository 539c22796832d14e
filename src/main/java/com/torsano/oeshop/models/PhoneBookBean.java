/*
 * Groups service entries under a category name. The outer bean holds that name and a list of
 * ServiceInfo. The nested ServiceInfoItem holds a list of BookInnerBean entries, an open flag and
 * two integer ids.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class PhoneBookBean implements Serializable {
    private List<ServiceInfo> serviceInfo;
    private String categoryName;

    public List<ServiceInfo> getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(List<ServiceInfo> serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * A separate type from the ServiceInfo elements of the outer list; it serializes only if every
     * BookInnerBean in its list does.
     */
    public static class ServiceInfoItem implements Serializable {
        private List<BookInnerBean> bookInnerList;
        /**
         * Defaults to false and is read through getOpen rather than isOpen.
         */
        private boolean open;
        /**
         * categoryId and serviceId are primitive ints, so an unset id reads as 0 and cannot be
         * told apart from a real id of 0.
         */
        private int categoryId;
        private int serviceId;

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
