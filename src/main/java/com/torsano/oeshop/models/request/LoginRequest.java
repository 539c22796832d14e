/*
 * Serializable payload of eight String fields: name, password, image, invite code, nickname, sex,
 * unit id and captcha. No field is checked or transformed in this class.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class LoginRequest implements Serializable {
    /**
     * name, image, nickName, sex and unitId are public and can be written directly. password,
     * inviteCode and captcha are reachable only through their accessors.
     */
    public String name;
    /**
     * Stored and returned unchanged, with no transformation in this class.
     */
    private String password;
    public String image;
    private String inviteCode;
    public String nickName;
    public String sex;
    /**
     * unitId is a String here, so it is passed through without numeric parsing.
     */
    public String unitId;
    private String captcha;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
