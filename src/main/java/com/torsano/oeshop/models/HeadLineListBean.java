package com.torsano.oeshop.models;

import java.io.Serializable;

public class HeadLineListBean implements Serializable {
    private HeadlineImages headlineImages;
    private String sourceName;
    private long auditTime;
    private String mainTitle;
    private int headlineId;

    public HeadlineImages getHeadlineImages() {
        return headlineImages;
    }

    public void setHeadlineImages(HeadlineImages headlineImages) {
        this.headlineImages = headlineImages;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public int getHeadlineId() {
        return headlineId;
    }

    public void setHeadlineId(int headlineId) {
        this.headlineId = headlineId;
    }

    public static class HeadlineImages implements Serializable {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        public String get(int arg0) {
            return null;
        }
    }
}
