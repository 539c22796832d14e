/*
 * Serializable row for one repair in a list: title, detail, expected date strings, six image
 * strings, two status ints and an id. Accessors read and assign fields directly; ints read 0 and
 * strings null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class RepairsListResponse implements Serializable {
    private String title;
    private String detail;
    /**
     * Date strings are kept as given, with no parsing or ordering check.
     */
    private String startexpectdate;
    private String endexpectdate;
    /**
     * Six separate image fields with no list form, unlike RepairInfo, which also holds imageList;
     * an absent image reads null.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    /**
     * status and newStatus are separate ints with no link kept here; setting one leaves the other
     * unchanged.
     */
    private int status;
    private int newStatus;
    /**
     * A primitive int, so an unset id reads 0 and cannot be told apart from an id of 0.
     */
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStartexpectdate() {
        return startexpectdate;
    }

    public void setStartexpectdate(String startexpectdate) {
        this.startexpectdate = startexpectdate;
    }

    public String getEndexpectdate() {
        return endexpectdate;
    }

    public void setEndexpectdate(String endexpectdate) {
        this.endexpectdate = endexpectdate;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
