/*
 * Carries storage usage figures for display: total, video, image and free space as ready-made
 * strings, the recording type, and three float shares for free, video and image space. It extends
 * JsonBean and only stores and returns values through plain getters and setters, with no checks or
 * conversions.
 */
package com.torsano.oeshop.models;

import com.torsano.router.model.bean.JsonBean;

public class StoreInfo extends JsonBean {
    private String totalStorage;  // 总容量
    private String videoStorage;  // 视频
    private String imageStorage;  // 图片
    private String freeStorage;   // 空闲
    private String recordStyle;   // 录制类型
    /**
     * The three float shares are set one by one. Nothing here makes them add up to a whole or
     * keeps them in step with the storage strings, so whoever fills them must do both.
     */
    private float freeValue;      // 空闲容量 比例
    private float videoValue;     // 视频录制 比例
    private float imageValue;     // 图片录制 比例

    public String getTotalStorage() {
        return totalStorage;
    }

    public void setTotalStorage(String totalStorage) {
        this.totalStorage = totalStorage;
    }

    public String getVideoStorage() {
        return videoStorage;
    }

    public void setVideoStorage(String videoStorage) {
        this.videoStorage = videoStorage;
    }

    public String getImageStorage() {
        return imageStorage;
    }

    public void setImageStorage(String imageStorage) {
        this.imageStorage = imageStorage;
    }

    public String getFreeStorage() {
        return freeStorage;
    }

    public void setFreeStorage(String freeStorage) {
        this.freeStorage = freeStorage;
    }

    public String getRecordStyle() {
        return recordStyle;
    }

    public void setRecordStyle(String recordStyle) {
        this.recordStyle = recordStyle;
    }

    public float getFreeValue() {
        return freeValue;
    }

    public void setFreeValue(float freeValue) {
        this.freeValue = freeValue;
    }

    public float getVideoValue() {
        return videoValue;
    }

    public void setVideoValue(float videoValue) {
        this.videoValue = videoValue;
    }

    public float getImageValue() {
        return imageValue;
    }

    public void setImageValue(float imageValue) {
        this.imageValue = imageValue;
    }
}
