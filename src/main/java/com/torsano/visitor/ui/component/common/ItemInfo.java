/*
 * Each getter and setter stores or returns its field unchanged, with no validation or derived
 * state. equals and hashCode are not overridden, so two instances with identical fields are still
 * distinct.
 */
package com.torsano.visitor.ui.component.common;

/**
 * Plain bean of item fields. Unset strings stay null and unset ints stay 0.
 */
public class ItemInfo {
    private int code;
    private String title;
    private int level;
    private String owner;
    private String location;
    private String remark;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
