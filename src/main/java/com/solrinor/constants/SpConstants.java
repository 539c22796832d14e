/*
 * Key names for values saved through SpUtil, each equal to its own field name. ServiceApI reads
 * time and both modulus and exponent pairs by these keys whenever doGetRequest builds a request.
 */
package com.solrinor.constants;

public class SpConstants {			
	public static final String token = "token";   				 /*令牌*/		 
	public static final String devSid = "devSid";   			 /*会话id*/  	 
	public static final String userId = "userId";   			 /*用户id*/    	
	public static final String time = "time";   				 /*服务器返回的时间*/ 	
	public static final String cid ="cid";					     /*重置的验证码*/	 
	public static final String provingNumber ="provingNumber";   /*验证码*/		 
	public static final String userPass="userPass";			 	 /*密码*/		
	public static final String nickName = "nickName";            /*用户名*/

	public static final String netName ="netName";				 /*连接设备wifi名*/
	public static final String netPassWord="netPassWord";		 /*连接设备wifi密码*/
	public static final String netType="netType";				 /*连接设备wifi加密方式*/
	public static final String mac ="mac";					     /*mac地址*/
	
	public static final String des_key = "des_key";				/*生成的des密钥*/
	/**
	 * Stored as hex text and parsed base 16 into the server RSA modulus in publicParameter;
	 * expServerPub is the matching exponent.
	 */
	public static final String modServerPub = "modServerPub";				/*服务器的公钥*/
	public static final String expServerPub = "expServerPub";				/*服务器的公钥*/
	/**
	 * Unlike the server pair, the local modulus and exponent are not parsed; getBiz copies them as
	 * stored into the encrypted biz text.
	 */
	public static final String modLocalPub = "modLocalPub";					/*本地的公钥*/
	public static final String expLocalPub = "expLocalPub";					/*本地的公钥*/

}
