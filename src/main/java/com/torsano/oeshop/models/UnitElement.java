/*
 * Serializable unit entry made of a name and a UnitConfig. UnitConfig holds four int settings and
 * one string setting. AuthModeInfo groups identity and relation details, but no field of
 * UnitElement refers to it, and Config and ConfigBean are empty. Accessors store and return values
 * as given, so unset ints read as 0 and unset strings as null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class UnitElement implements Serializable {
    /**
     * Null until set, so a call such as getConfig().getAppApplyMode() on an element without a
     * config throws NullPointerException.
     */
    private UnitElement.UnitConfig config;
    private String name;

    public UnitElement.UnitConfig getConfig() {
        return config;
    }

    public void setConfig(UnitElement.UnitConfig config) {
        this.config = config;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class AuthModeInfo implements Serializable {
        private String idInfo;
        private String faceImg;
        /**
         * relationTypes is a String while relation is a single int; the class does not check that
         * relation appears among relationTypes.
         */
        private String relationTypes;
        private int relation;
        /**
         * idCard and idInfo are separate strings; nothing here derives one from the other.
         */
        private String idCard;
        private String userName;

        public String getIdInfo() {
            return idInfo;
        }

        public void setIdInfo(String idInfo) {
            this.idInfo = idInfo;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public String getRelationTypes() {
            return relationTypes;
        }

        public void setRelationTypes(String relationTypes) {
            this.relationTypes = relationTypes;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class UnitConfig implements Serializable {
        private int appApplyMode;
        private int nature;
        /**
         * A String beside the int appApplyMode; the class keeps the two independent and does not
         * parse one from the other.
         */
        private String appApplyModeInfo;
        /**
         * A plain int that is 0 when unset; negative values are stored as given.
         */
        private int dcTenantValidDays;
        private int wyComplaintMode;

        public int getAppApplyMode() {
            return appApplyMode;
        }

        public void setAppApplyMode(int appApplyMode) {
            this.appApplyMode = appApplyMode;
        }

        public int getNature() {
            return nature;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public String getAppApplyModeInfo() {
            return appApplyModeInfo;
        }

        public void setAppApplyModeInfo(String appApplyModeInfo) {
            this.appApplyModeInfo = appApplyModeInfo;
        }

        public int getDcTenantValidDays() {
            return dcTenantValidDays;
        }

        public void setDcTenantValidDays(int dcTenantValidDays) {
            this.dcTenantValidDays = dcTenantValidDays;
        }

        public int getWyComplaintMode() {
            return wyComplaintMode;
        }

        public void setWyComplaintMode(int wyComplaintMode) {
            this.wyComplaintMode = wyComplaintMode;
        }
    }

    public static class Config implements Serializable {
    }

    public static class ConfigBean implements Serializable {
    }
}
