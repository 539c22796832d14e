/*
 * Serializable comment with a nested NewsUser author holding an image and a user name, plus
 * content, a boxed createTime and an int commentId.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewsComments implements Serializable {
    /**
     * user stays null until setUser runs, so the author's name and image are reached only through
     * a non-null user.
     */
    private NewsComments.NewsUser user;
    private String content;
    /**
     * createTime is a boxed Long and may be null; unboxing a null value to long throws
     * NullPointerException.
     */
    private Long createTime;
    private int commentId;

    public NewsComments.NewsUser getUser() {
        return user;
    }

    public void setUser(NewsComments.NewsUser user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public static class NewsUser implements Serializable {
        private String image;
        private String userName;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
