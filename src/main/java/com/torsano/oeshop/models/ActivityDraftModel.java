/*
 * Holds the fields of an activity being drafted: name, cover, times, addresses, phone, participant
 * limits, and a list of journey entries, each pairing text with images. Every field is public and
 * has a plain getter and setter, and no setter validates its argument. The journey entries use the
 * nested ActivityDraftInfoBean type.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ActivityDraftModel implements Serializable {
    public int typeId;
    public String coverImage;
    public String activityName;
    /**
     * beginTime, endTime, joinEndTime and gatherTime are ints, which hold at most 2147483647.
     * Epoch milliseconds exceed that range, so whatever unit fills them must stay within int
     * range. ActivityBasicInoModel holds its times as longs, so values copied from there need a
     * narrowing cast.
     */
    public int beginTime;
    public int endTime;
    /**
     * addressName and address are separate strings, like gatherAddressName and gatherAddress, and
     * they are set independently.
     */
    public String addressName;
    public String address;
    public String telephone;
    public int joinEndTime;
    /**
     * showType, scopeType and joinIsAudit are int codes whose values are not defined in this
     * class.
     */
    public int showType;
    /**
     * Stays null until assigned, so callers must handle null as well as an empty list.
     */
    public List<ActivityDraftModel.ActivityDraftInfoBean> journeyModelList;
    public int gatherTime;
    public String gatherAddressName;
    public String gatherAddress;
    /**
     * Nothing here enforces that minNumber is at most maxNumber. Both default to 0.
     */
    public int minNumber;
    public int maxNumber;
    public int scopeType;
    public int joinIsAudit;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(int joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<ActivityDraftModel.ActivityDraftInfoBean> getJourneyModelList() {
        return journeyModelList;
    }

    /**
     * Stores the caller's list reference as-is, so later changes to that list show through this
     * object.
     */
    public void setJourneyModelList(List<ActivityDraftModel.ActivityDraftInfoBean> journeyModelList) {
        this.journeyModelList = journeyModelList;
    }

    public int getGatherTime() {
        return gatherTime;
    }

    public void setGatherTime(int gatherTime) {
        this.gatherTime = gatherTime;
    }

    public String getGatherAddressName() {
        return gatherAddressName;
    }

    public void setGatherAddressName(String gatherAddressName) {
        this.gatherAddressName = gatherAddressName;
    }

    public String getGatherAddress() {
        return gatherAddress;
    }

    public void setGatherAddress(String gatherAddress) {
        this.gatherAddress = gatherAddress;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public int getJoinIsAudit() {
        return joinIsAudit;
    }

    public void setJoinIsAudit(int joinIsAudit) {
        this.joinIsAudit = joinIsAudit;
    }

    /**
     * One journey entry. images is a single String, not a list, and its format is not fixed here.
     */
    public static class ActivityDraftInfoBean implements Serializable {
        public String textExplain;
        public String images;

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
}
