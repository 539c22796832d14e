/*
 * Holds a name, url, content, purpose, scene and count as one serializable record, read and
 * written through plain getters and setters that store values unchanged with no validation.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    private String url;
    private String name;
    private String content;
    private String purpose;
    private String scene;
    private int count;

    /**
     * Leaves every String field null and count at 0 until the setters fill them.
     */
    public UserInfoModel() {
    }

    /**
     * Fills five fields in one call; url is not a parameter, so it stays null until setUrl is
     * called.
     */
    public UserInfoModel(String name, String content, String purpose, String scene, int count) {
        this.name = name;
        this.content = content;
        this.purpose = purpose;
        this.scene = scene;
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
