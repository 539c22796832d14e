/*
 * Serializable holder for one list entry: a read flag, an id, an attachment count, and title,
 * content and start-time text. Each value has a plain getter and setter with no checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class LawPropagandaList implements Serializable {
    /**
     * Kept as an int rather than a boolean, so any integer passes through unchanged; it is 0 until
     * set.
     */
    private int isRead;
    private int nid;
    private int attachmentNum;
    private String title;
    private String content;
    private String beginTime;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getAttachmentNum() {
        return attachmentNum;
    }

    public void setAttachmentNum(int attachmentNum) {
        this.attachmentNum = attachmentNum;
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

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }
}
