/*
 * Serializable news item with an id, review and read counts, a title, content, a long start time,
 * an int noticeType and a type text.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewsBean implements Serializable {
    /**
     * id is a primitive int and is 0 until set.
     */
    private int id;
    private int reviewcount;
    private int readCount;
    private String title;
    private String content;
    private long noticeBeginTime;
    /**
     * noticeType holds a numeric code and nTypeStr a separate text form; neither is derived from
     * the other.
     */
    private int noticeType;
    private String nTypeStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getNoticeBeginTime() {
        return noticeBeginTime;
    }

    public void setNoticeBeginTime(long noticeBeginTime) {
        this.noticeBeginTime = noticeBeginTime;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * The getter is spelled getnTypeStr with a lowercase n while the setter is setNTypeStr; both
     * work on the field nTypeStr.
     */
    public String getnTypeStr() {
        return nTypeStr;
    }

    public void setNTypeStr(String nTypeStr) {
        this.nTypeStr = nTypeStr;
    }
}
