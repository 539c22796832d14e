/*
 * Endpoint names for the server API, each a relative path ending in .do. ServiceApI's getKey and
 * its untagged doGetRequest build the full address by appending their url argument to
 * getRootUrl(). The doGetRequest overload that also takes a tag sends its url unchanged, so with
 * that overload the caller must add the prefix to one of these bare paths. Most constant names
 * equal their path without .do, but partnerDelTerminal maps to partnerDeleteTerminal.do.
 */
package com.solrinor.constants;

/**
 * Every field is a static final String set from a literal, so each is a compile-time constant that
 * Java copies into the classes that use it. After changing a value, recompile those callers, or
 * they keep sending the old path.
 */
public class HttpConstants {
	/**
	 * Private, so it is the one field here that cannot be used as an endpoint path.
	 */
	private static final String TAG = "HttpConstants";

	// 获取证书
	public static final String partnerInit = "partnerInit.do";

	// 注册
	public static final String partnerRegist = "partnerRegist.do";

	// 登陆
	public static final String partnerLogin = "partnerLogin.do";

	// 安全退出，就是下线
	public static final String partnerSecurity = "partnerSecurity.do";

	// 当前登录状态
	public static final String partnerCurrent = "partnerCurrent.do";

	// 重置密码
	public static final String partnerInitPassword = "partnerInitPassword.do";

	// 修改密码
	public static final String partnerchangePassword = "partnerchangePassword.do";

	/**
	 * No descriptive comment goes with this path. Letter case is part of the path, as in
	 * partnerchangePassword, and ServiceApI appends url exactly as given.
	 */
	public static final String partnerDevRemark = "partnerDevRemark.do";
	// 获取设备列表
	public static final String partnerDevList = "partnerDevList.do";
	// 添加设备
	public static final String partnerAddTerminal = "partnerAddTerminal.do";
	// 删除设备
	public static final String partnerDelTerminal = "partnerDeleteTerminal.do";
	// 获取网关列表
	public static final String partnerGetGatewayList = "partnerGetGatewayList.do";
	// 删除网关
	public static final String partnerDelGateway = "partnerDelGateway.do";
	// 修改网关名称
	public static final String partnerChangeGatewayName = "partnerChangeGatewayName.do";
	// 绑定用户列表
	public static final String partnerBindUserList = "partnerBindUserList.do";
	/**
	 * Along with checkBindSmartLink, one of the two paths here without the partner prefix, so a
	 * search for partner endpoints misses it.
	 */
	public static final String setDevUpload = "setDevUpload.do";

	/**
	 * Undescribed path; the constant name and the string match exactly, apart from the .do suffix.
	 */
	public static final String partnerAddUser = "partnerAddUser.do";

	// 删除绑定用户
	public static final String partnerDeleteBindUser = "partnerDeleteBindUser.do";

	// 检测设备网关是否相互绑定
	public static final String checkBindSmartLink = "checkBindSmartLink.do";

	// 通用设备注册网关与终端的绑定关系
	public static final String partnerAddTerminalRel = "partnerAddTerminalRel.do";

	// 通用设备删除网关与终端的绑定关系
	public static final String partnerDelTerminalRel = "partnerDelTerminalRel.do";
	
	// 获取终端列表
	public static final String partnerGetTerminalList = "partnerGetTerminalList.do";
	// 删除终端
	public static final String partnerDeleteDev = "partnerDeleteDev.do";
	// 绑定终端
	public static final String partnerBindTerminal = "partnerBindTerminal.do";
	// 修改设备名称
	public static final String partnerSetTerminalName = "partnerSetTerminalName.do";
	// 终端绑定密码验证
	public static final String partnerVerifyBind = "partnerVerifyBind.do";
	// 修改设备昵称
	public static final String partnerDevName = "partnerDevName.do";
	// 获取绑定关系
	public static final String partnerCheckBind = "partnerCheckBind.do";
	// 设置rtsp流质量
	public static final String partnerSetRtspInfo = "partnerSetRtspInfo.do";
	// 设置时区信息
	public static final String partnerSetSeason = "partnerSetSeason.do";
	/**
	 * Undescribed path placed among the device setting entries; its name differs from
	 * partnerCheckBind only by the Voice suffix, so take care not to swap the two.
	 */
	public static final String partnerCheckBindVoice = "partnerCheckBindVoice.do";
	// 设置日期格式
	public static final String partnerSetTime = "partnerSetTime.do";
	// 设置LED状态
	public static final String partnerSetLed = "partnerSetLed.do";
	// 翻转
	public static final String partnerSetFlip = "partnerSetFlip.do";
	// 设置语音状态
	public static final String partnerSetVoice = "partnerSetVoice.do";
	// 检测SD卡格式
	public static final String partnerCheckSDCardFormat = "partnerCheckSDCardFormat.do";
	// 设置格式化SD卡
	public static final String partnerSetSDCardFormat = "partnerSetSDCardFormat.do";
	// 设置报警灵敏度
	public static final String partnerSetAlarmGrade = "partnerSetAlarmGrade.do";
	// 设置报警音量
	public static final String partnerSetAlarmSound = "partnerSetAlarmSound.do";
	// 视频回放
	public static final String partnerPlayBack = "partnerPlayBack.do";
	// 查看绑定状态
	public static final String partnerCheckGatewayBind = "partnerCheckGatewayBind.do";
	// 报警开关
	public static final String partnerSetAlarm = "partnerSetAlarm.do";
	// 设置报警时间
	public static final String partnerSetAlarmTime = "partnerSetAlarmTime.do";
	// 设置网关报警
	public static final String partnerSetGatewayAlarm = "partnerSetGatewayAlarm.do";
	// 设置网关布防时间
	public static final String partnerSetGatewayAlarmTime = "partnerSetGatewayAlarmTime.do";
	// 获取报警信息
	public static final String partnerGetAlarm = "partnerGetAlarm.do";
	// 删除报警信息
	public static final String partnerDeleteAlarm = "partnerDeleteAlarm.do";
	// 报警下载视频
	public static final String partnerDownAlarmVideo = "partnerDownAlarmVideo.do";
	// 本地存储开关
	public static final String partnerSetLocalStore = "partnerSetLocalStore.do";
	// 设置本地存储质量
	public static final String partnerSetLocalStoreQuality = "partnerSetLocalStoreQuality.do";
	// 离线语音开机
	public static final String partnerSetOffLine = "partnerSetOffLine.do";
	// 控制终端
	public static final String partnerControlTerminal = "partnerControlTerminal.do";
	// APN设置
	public static final String partnerCommitApn = "partnerCommitApn.do";
	// 检测用户是否设置安全问题
	public static final String partnerCheckQuestion = "partnerCheckQuestion.do";
	// 设置安全问题
	public static final String partnerSetQuestion = "partnerSetQuestion.do";
	//修改安全问题
	public static final String partnerUpdateQuestion ="partnerUpdateQuestion.do";

}
