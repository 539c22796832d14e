/*
 * Serializable list of MessageBean items. Each item holds typeC and module strings, a detailId, a
 * title, an int isView flag and a long createTime, all with plain getters and setters.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MessageListBean implements Serializable {
    /**
     * Public and also reachable through getList and setList, so the list may be replaced directly.
     */
    public List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public static class MessageBean implements Serializable {
        private String typeC;
        private String module;
        private String detailId;
        private String title;
        /**
         * isView is an int, so its values pass through as numbers rather than true or false; it is
         * 0 until set.
         */
        private int isView;
        /**
         * createTime is held as a primitive long, so it is 0 rather than null when unset.
         */
        private long createTime;

        public String getTypeC() {
            return typeC;
        }

        public void setTypeC(String typeC) {
            this.typeC = typeC;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
