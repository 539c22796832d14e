/*
 * Public-field holder for a uid, user name, md5Password and family id. The static factory only
 * assigns its four arguments and does no hashing or checking.
 */
package com.zenlavex.homemate.model.login;

/**
 * 登录参数
 */
public class LoginParam {
    public String uid;
    public String userName;
    public String md5Password;
    public String familyId;

    /**
     * 登录主机(局域网)的参数
     */
    public static LoginParam getLoginHubParam(String uid, String userName, String md5Password, String familyId) {
        LoginParam loginParam = new LoginParam();
        loginParam.uid = uid;
        loginParam.userName = userName;
        loginParam.md5Password = md5Password;
        loginParam.familyId = familyId;
        return loginParam;
    }
}
