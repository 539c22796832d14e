/*
 * Public-field holder for a join state, two flags, userName and pwd.
 */
package com.torsano.oeshop.reactnative.model;

public class InitBean {
    public int joinState;
    public boolean isExitCamera;
    public boolean isAddGateway;//是否添加了网关
    public String userName;
    public String pwd;


}
