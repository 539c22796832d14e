/*
 * Serializable notice detail: a title, type text, source name, start time as a long, content, and
 * read, review and praise counts plus a reviewOpen flag as ints. Every field has a plain getter
 * and setter with no checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewNoticeBean implements Serializable {
    private String title;
    /**
     * NTypeStr starts with capital letters, and its accessors getNTypeStr and setNTypeStr keep
     * that spelling.
     */
    private String NTypeStr;
    private String sourceName;
    /**
     * noticeBeginTime is a primitive long, so it is 0 rather than null when unset.
     */
    private long noticeBeginTime;
    private String content;
    private int readCount;
    private int reviewcount;
    /**
     * reviewOpen is an int flag that starts at 0 and is stored apart from reviewcount; nothing
     * links the two.
     */
    private int reviewOpen;
    private int praisecount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNTypeStr() {
        return NTypeStr;
    }

    public void setNTypeStr(String NTypeStr) {
        this.NTypeStr = NTypeStr;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public long getNoticeBeginTime() {
        return noticeBeginTime;
    }

    public void setNoticeBeginTime(long noticeBeginTime) {
        this.noticeBeginTime = noticeBeginTime;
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

    public int getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public int getReviewOpen() {
        return reviewOpen;
    }

    public void setReviewOpen(int reviewOpen) {
        this.reviewOpen = reviewOpen;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }
}
