/*
 * Serializable wrapper around a list of check records, each a ListBean. The outer class only
 * stores and returns the list reference, null until set. ListBean holds a record's codes, status,
 * result, people, order number and begin and end timestamps, plus an expand flag that no other
 * field affects.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class RoundCheckBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Primitive fields read 0 or false and String fields null until set; no setter checks its
     * input.
     */
    public static class ListBean implements Serializable {
        private int type;
        private String eventCode;
        private int status;
        private String optContent;
        /**
         * result and status are separate ints; setting one leaves the other as it was.
         */
        private int result;
        private String creator;
        /**
         * creator is a String and creatorType an int; nothing here ties the two together.
         */
        private int creatorType;
        private String doUserName;
        private String orderNum;
        private int businessType;
        /**
         * Two long timestamps with no ordering check, so beginDate may exceed endDate; this class
         * fixes no unit.
         */
        private long beginDate;
        private long endDate;
        /**
         * A mutable boolean, false until set; it is not transient, so it is serialized along with
         * the record fields.
         */
        private boolean expand;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOptContent() {
            return optContent;
        }

        public void setOptContent(String optContent) {
            this.optContent = optContent;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public int getCreatorType() {
            return creatorType;
        }

        public void setCreatorType(int creatorType) {
            this.creatorType = creatorType;
        }

        public String getDoUserName() {
            return doUserName;
        }

        public void setDoUserName(String doUserName) {
            this.doUserName = doUserName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        /**
         * The boolean accessor uses the is prefix, so JavaBeans-style introspection sees a
         * property named expand.
         */
        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
