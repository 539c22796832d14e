package com.torsano.oeshop.models;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    private String url;
    private String name;
    private String content;
    private String purpose;
    private String scene;
    private String count;

    public UserInfoModel() {
    }

    public UserInfoModel(String arg0, String arg1, String arg2, String arg3, int arg4) {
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
