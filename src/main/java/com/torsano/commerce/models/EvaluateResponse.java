/*
 * Holds one review: its text, time, grade, image list, object name, and the reviewing user's image
 * and name in UserEntity. Every field has only a getter.
 */
package com.torsano.commerce.models;

import java.io.Serializable;
import java.util.List;

/**
 * 评价
 */
public class EvaluateResponse implements Serializable {
    private String content;
    /**
     * Boxed, so it can be null; unboxing a null into a long throws NullPointerException.
     */
    private Long createTime;
    private String earnestFlag;
    /**
     * Also boxed, so the grade is null when absent, with the same unboxing risk.
     */
    private Integer grade;
    private List<String> images;
    private String objectName;
    private UserEntity user;

    /**
     * Serializable as well, because serializing the outer object also writes this field's object.
     */
    public static class UserEntity implements Serializable {
        private String image;
        private String userName;

        public String getImage() {
            return image;
        }

        public String getUserName() {
            return userName;
        }
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getEarnestFlag() {
        return earnestFlag;
    }

    public Integer getGrade() {
        return grade;
    }

    public List<String> getImages() {
        return images;
    }

    public String getObjectName() {
        return objectName;
    }

    public UserEntity getUser() {
        return user;
    }
}
