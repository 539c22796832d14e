/*
 * Serializable bean for one function configuration entry, holding id strings, functionName,
 * navigationId, three image strings, thirdUrl, several Integer fields including sortNum and level,
 * an int housCertificationNum and an appModule string. It holds no logic; each field has a plain
 * getter and setter. The seventeen-argument constructor fills every field except
 * housCertificationNum and appModule, which stay 0 and null until their setters are called.
 */
package com.torsano.greendao;

import java.io.Serializable;

public class FunctionConfig implements Serializable {

    private String userId;
    private String aeaId;
    private String functionId;
    private String functionName;
    private String navigationId;
    /**
     * Boxed Integer fields are null when unset, so readers must check for null before unboxing
     * them.
     */
    private Integer isTertiary;
    private Integer isShow;
    private Integer isRecommend;
    private Integer isDefaultShow;
    private Integer isFixation;
    private Integer sortNum;
    private String defaultImg;
    private String clickImg;
    private String otherImg;
    private Integer level;
    private Integer isOpen;
    private String thirdUrl;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int housCertificationNum;
    private String appModule;

    /**
     * Leaves every field at its default: null for the object fields and 0 for
     * housCertificationNum.
     */
    public FunctionConfig() {
    }

    /**
     * Sets only functionId; every other object field stays null and housCertificationNum stays 0.
     */
    public FunctionConfig(String functionId) {
        this.functionId = functionId;
    }

    /**
     * Argument order matters: many parameters share a type, so swapping, for example, isShow and
     * isRecommend still compiles but stores the values in each other's fields.
     */
    public FunctionConfig(String userId, String aeaId, String functionId,
                          String functionName, String navigationId, Integer isTertiary,
                          Integer isShow, Integer isRecommend, Integer isDefaultShow,
                          Integer isFixation, Integer sortNum, String defaultImg,
                          String clickImg, String otherImg, Integer level,
                          Integer isOpen, String thirdUrl) {
        this.userId = userId;
        this.aeaId = aeaId;
        this.functionId = functionId;
        this.functionName = functionName;
        this.navigationId = navigationId;
        this.isTertiary = isTertiary;
        this.isShow = isShow;
        this.isRecommend = isRecommend;
        this.isDefaultShow = isDefaultShow;
        this.isFixation = isFixation;
        this.sortNum = sortNum;
        this.defaultImg = defaultImg;
        this.clickImg = clickImg;
        this.otherImg = otherImg;
        this.level = level;
        this.isOpen = isOpen;
        this.thirdUrl = thirdUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAeaId() {
        return aeaId;
    }

    public void setAeaId(String aeaId) {
        this.aeaId = aeaId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public Integer getIsTertiary() {
        return isTertiary;
    }

    public void setIsTertiary(Integer isTertiary) {
        this.isTertiary = isTertiary;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Integer getIsDefaultShow() {
        return isDefaultShow;
    }

    public void setIsDefaultShow(Integer isDefaultShow) {
        this.isDefaultShow = isDefaultShow;
    }

    public Integer getIsFixation() {
        return isFixation;
    }

    public void setIsFixation(Integer isFixation) {
        this.isFixation = isFixation;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public String getClickImg() {
        return clickImg;
    }

    public void setClickImg(String clickImg) {
        this.clickImg = clickImg;
    }

    public String getOtherImg() {
        return otherImg;
    }

    public void setOtherImg(String otherImg) {
        this.otherImg = otherImg;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }


    public int getHousCertificationNum() {
        return housCertificationNum;
    }

    /**
     * Takes a primitive int, so passing an Integer that is null throws NullPointerException on
     * unboxing.
     */
    public void setHousCertificationNum(int housCertificationNum) {
        this.housCertificationNum = housCertificationNum;
    }

    /**
     * appModule is set only through this setter; neither non-default constructor takes it.
     */
    public String getAppModule() {
        return appModule;
    }

    public void setAppModule(String appModule) {
        this.appModule = appModule;
    }

    /**
     * thirdUrl is the last constructor argument, although its accessors sit after those of fields
     * declared later.
     */
    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }
}
