/*
 * Serializable detail record of one complaint: a status code, submit, accept and finish times, six
 * image slots plus an image list, review and praise counts, the title and detail text, the type
 * name, an address, a submit type, a reply and an organization name. Every field is private with a
 * plain getter and setter. No field is derived from another, so whoever fills the object must keep
 * the image slots and imageList consistent.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ComplaintInfo implements Serializable {
    /**
     * status is an int code whose values are not defined in this class. An unset value reads as 0.
     */
    private int status;
    /**
     * The submit, accept and finish times are Strings, not parsed dates. Any ordering, duration or
     * formatting needs parsing by the caller.
     */
    private String submittime;
    private String accepttime;
    private String finishtime;
    /**
     * Six separate image slots, declared from 6 down to 1. Each one may be null on its own,
     * independent of the others.
     */
    private String image6;
    private String image5;
    private String image4;
    private String image3;
    private String image2;
    private String image1;
    /**
     * Kept separately from the six slots above. Setting one does not update the other.
     */
    private List<String> imageList;
    /**
     * reviewcount and praisecount are ints, so counts that are never set read as 0.
     */
    private int reviewcount;
    private String detail;
    private String title;
    private String complaintTypeName;
    private String address;
    /**
     * The submit type is a bare int code, and this class defines none of its meanings.
     */
    private int complaintSubmitType;
    private int praisecount;
    private String replyContent;
    private String organizeName;
    /**
     * Another time kept as a String, held separately from finishtime and not derived from it.
     */
    private String taskFinishTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubmittime() {
        return submittime;
    }

    public void setSubmittime(String submittime) {
        this.submittime = submittime;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComplaintTypeName() {
        return complaintTypeName;
    }

    public void setComplaintTypeName(String complaintTypeName) {
        this.complaintTypeName = complaintTypeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getComplaintSubmitType() {
        return complaintSubmitType;
    }

    public void setComplaintSubmitType(int complaintSubmitType) {
        this.complaintSubmitType = complaintSubmitType;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getTaskFinishTime() {
        return taskFinishTime;
    }

    public void setTaskFinishTime(String taskFinishTime) {
        this.taskFinishTime = taskFinishTime;
    }
}
