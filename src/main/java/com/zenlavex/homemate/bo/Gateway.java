/*
 * Describes a gateway (hub): a display name, model, local network IP, family id and hub type. Its
 * identity is the uid inherited from BaseBo; unlike most entities here it declares no id field of
 * its own.
 */
package com.zenlavex.homemate.bo;

/**
 * 网关(主机)
 */
public class Gateway extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String homeName;// 主机名称
    private String model;
    /**
     * Stored as a string with no format check.
     */
    private String localStaticIP;// 局域网ip
    private String familyId;
    private int hubType;

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLocalStaticIP() {
        return localStaticIP;
    }

    public void setLocalStaticIP(String localStaticIP) {
        this.localStaticIP = localStaticIP;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public int getHubType() {
        return hubType;
    }

    public void setHubType(int hubType) {
        this.hubType = hubType;
    }
}
