package com.torsano.oeshop.models.request;

import java.io.Serializable;
import java.util.Collection;

public class IllustratedResultModel implements Serializable {
    public String content;
    public String picLocalUrl;
    private String textExplain;
    private Collection<Object> images;

    public IllustratedResultModel() {
    }

    public IllustratedResultModel(String textExplain, Collection<Object> images, boolean arg2) {
        this.textExplain = textExplain;
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicLocalUrl() {
        return picLocalUrl;
    }

    public void setPicLocalUrl(String picLocalUrl) {
        this.picLocalUrl = picLocalUrl;
    }

    public String getTextExplain() {
        return textExplain;
    }

    public void setTextExplain(String textExplain) {
        this.textExplain = textExplain;
    }

    public Collection<Object> getImages() {
        return images;
    }

    public void setImages(Collection<Object> images) {
        this.images = images;
    }
}
