package com.solrinor.camera.control;

/**
 * 平台相关状态
 */
public class ITHKStatus {

	/** 失败 */
	public static final int kIS_Timeout = -1;
	/** 成功 */
	public static final int kIS_OK = 0;
	/** 出错 */
	public static final int kIS_Error = 1;
	/** ERRORCODE 错误代码 */
	public static final int kIS_ErrorCode = 2;
	/** WAIT 请等待 */
	public static final int kIS_Wait = 3;
	/** BINDED 该设备已经绑定 */
	public static final int kIS_Binded = 4;
	/** NODEV 该设备不存在 */
	public static final int kIS_NoDev = 5;
	/** NOUSR 用户不存在 */
	public static final int kIS_NoUsr = 6;
	/** OFFLINE 设备不在线 */
	public static final int kIS_OffLine = 7;
	/** OUTMAX 超过最大数量 */
	public static final int kIS_OutMax = 8;
	/** REPEAT 重复 */
	public static final int kIS_Repeat = 9;
	/** NOPOWER 没有权限 */
	public static final int kIS_NoPower = 10;
	/** NO-SDCARD 设备没有SD卡 */
	public static final int kIS_NoSDCard = 11;
	/** NoList 没有列表 */
	public static final int kIS_NoList = 12;
	/** NOREL */
	public static final int kIS_NoRel = 13;
	/** ERROR-PSD 密码错误 */
	public static final int kIS_kIS_ErrorPsd = 18;
	/** NOTER */
	public static final int kIS_NoTer = 19;
	/** DUECODE */
	public static final int kIS_DueCode = 17;
	
	/********************下面是错误码*********************/
	/**连接设备出错 */
	public static final int link_timeout = 13;
	/**连接转发出错*/
	public static final int link_timeout_start_zz = 12;
	/**连接转发成功*/
	public static final int conn_tranS_success = 14;
	/**连接设备成功*/
	public static final int net_penetrate_success = 15;
	/**连接摄像头出错*/
	public static final int MEDIA_CONNECT_CAMERA = 16;

	/****************下载相关*******************/
	/**没有事件视频*/
	public static final int kIS_NoVideo = 109;
	/**设备请求超时*/
	public static final int kIS_Dev_TimeOut = 110;
	/**不支持*/
	public static final int kIS_NonSupport= 111;
	/************* 消息处理机*********************/
	/**连接失败*/
	public static final int LINK_TIMEOUT = 101; 
	/**成功打穿*/
	public static final int NET_PENETRATE_SUCCESS= 102; 
	/***  初始化媒体和对讲 */
	public static final int  INIT_MEIDA_AUDIO = 103;
	/**开始连接设备*/
	public static final int net_penetrate_start = 104;
	
	/**关闭失败对话框*/
	public static final int dismiss_failDia =105;
	
	/****开始读取视频数据，读取进度**/
	public static final int REQUEST_DOWN_PROGRESS = 106;
	/****请求设备结束***/
	public static final int REQUEST_DOWN_FINISH = 107;
	/****开始播放语音****/
	public static final int ITK_PLAYVOICE_PROGRESS = 108;
}
