/*
 * Describes one shown content item: a read count and a praise count, a status, creator details, a
 * title with an image, a creation time and a list of detail blocks. Each detail block pairs
 * explanatory text with image strings. Every field is public and also has a get/set pair, so code
 * can write either way. The nested ShowDetailInfoBean is a separate serializable bean, and this
 * model reaches it only through the showDetailInfo list.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class PersonActivityShowListModel implements Serializable {
    /**
     * readCount is text while praiseCount is an int, so readCount must be parsed before it is
     * added to or compared with praiseCount.
     */
    public String readCount;
    public int contentStatus;
    public int creatorType;
    public String creator;
    public String creatorDefaultImg;
    /**
     * This model serializes only if every list element is serializable; ShowDetailInfoBean is.
     */
    public List<PersonActivityShowListModel.ShowDetailInfoBean> showDetailInfo;
    public String userName;
    /**
     * An int, not a boolean, and this class gives its values no meaning, so the code that reads it
     * decides which numbers count as praised.
     */
    public int isPraise;
    public int praiseCount;
    public String image;
    public String title;
    /**
     * A long with no unit fixed here; it reads 0 when it was never set.
     */
    public long createTime;

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(int contentStatus) {
        this.contentStatus = contentStatus;
    }

    public int getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(int creatorType) {
        this.creatorType = creatorType;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorDefaultImg() {
        return creatorDefaultImg;
    }

    public void setCreatorDefaultImg(String creatorDefaultImg) {
        this.creatorDefaultImg = creatorDefaultImg;
    }

    public List<PersonActivityShowListModel.ShowDetailInfoBean> getShowDetailInfo() {
        return showDetailInfo;
    }

    public void setShowDetailInfo(List<PersonActivityShowListModel.ShowDetailInfoBean> showDetailInfo) {
        this.showDetailInfo = showDetailInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Holds one detail block. imagesWH and images are single strings, so if they hold several
     * values, those are packed in a format this class does not parse.
     */
    public static class ShowDetailInfoBean implements Serializable {
        public String textExplain;
        public String imagesWH;
        public String images;

        public String getTextExplain() {
            return textExplain;
        }

        public void setTextExplain(String textExplain) {
            this.textExplain = textExplain;
        }

        public String getImagesWH() {
            return imagesWH;
        }

        public void setImagesWH(String imagesWH) {
            this.imagesWH = imagesWH;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
