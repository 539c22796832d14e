/*
 * Registration payload, queue type 2, uploaded through registerUser.
 */
package com.torsano.statistics.model;

//用户注册功能
public class RegisterStatisticRequest extends BaseStatisticRequest{

    public Long URT;

}
