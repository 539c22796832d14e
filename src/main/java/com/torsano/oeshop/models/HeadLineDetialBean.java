/*
 * Serializable detail for one headline: titles, source, body content, an auditTime long and read,
 * review and praise counts. The counts are ints that default to 0 when absent. auditTime is a
 * long, not a formatted string, so display code converts it.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class HeadLineDetialBean implements Serializable {
    private String mainTitle;
    private String sourceName;
    private long auditTime;
    private String content;
    /**
     * Plain int counters; nothing here updates them locally, so the values reflect only the last
     * set or parsed state.
     */
    private int readCount;
    private int reviewCount;
    private int praiseCount;

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
