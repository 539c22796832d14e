/*
 * Serializable model pairing text content with a local picture URL, plus a text explanation and an
 * images string, all kept as plain strings.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class IllustratedResultModel implements Serializable {
    /**
     * content and picLocalUrl are public, so callers can write them directly and bypass the
     * setters. Both paths change the same field.
     */
    public String content;
    public String picLocalUrl;
    private String textExplain;
    private String images;

    public IllustratedResultModel() {
    }

    /**
     * Sets only content and picLocalUrl, so textExplain and images stay null until their setters
     * are called.
     */
    public IllustratedResultModel(String content, String picLocalUrl, boolean arg2) {
        this.content = content;
        this.picLocalUrl = picLocalUrl;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
