/*
 * Serializable comment record: the writing User, an int creation time, the text, the commented
 * object's id and name, a product image and a list of image strings. The nested User holds a name
 * and an image, plus two public fields of the empty nested types UserSessionBean and
 * StringUtilsBean. A separate nested class, UserSession, holds userId and communityId, but no
 * field in this file has that type.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class CrowdCommentsModel implements Serializable {
    private User user;
    /**
     * The creation time is an int, not a long or a String, and its unit is not defined here.
     */
    private int createTime;
    private String content;
    private String objectId;
    private String objectName;
    private String productImage;
    /**
     * images and productImage are stored separately, and neither fills the other.
     */
    private List<String> images;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public static class User implements Serializable {
        private String userName;
        private String image;
        /**
         * This public field has the type UserSessionBean, which declares no members, so it carries
         * no data of its own. Its name matches the nested class UserSession, but Java keeps field
         * names and type names apart, so the two do not clash.
         */
        public UserSessionBean UserSession;
        /**
         * Public field of the memberless StringUtilsBean type, also wrapped by a getter and
         * setter.
         */
        public StringUtilsBean StringUtils;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public UserSessionBean getUserSession() {
            return UserSession;
        }

        public void setUserSession(UserSessionBean UserSession) {
            this.UserSession = UserSession;
        }

        public StringUtilsBean getStringUtils() {
            return StringUtils;
        }

        public void setStringUtils(StringUtilsBean StringUtils) {
            this.StringUtils = StringUtils;
        }

        /**
         * Holds userId and communityId as plain strings with accessors.
         */
        public static class UserSession implements Serializable {
            private String userId;
            private String communityId;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }
        }

        /**
         * Declares no members.
         */
        public static class UserSessionBean implements Serializable {
        }

        public static class StringUtilsBean implements Serializable {
        }
    }

    /**
     * Declares no members, and no field in this file uses it.
     */
    public static class UserBean implements Serializable {
    }
}
