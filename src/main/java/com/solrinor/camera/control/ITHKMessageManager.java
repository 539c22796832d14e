/*
 * Sends alarm-message requests (list, delete, download video) from background threads and reports
 * each outcome to a listener for that operation. Each request method builds parameters from the
 * UserInfoBean singleton plus its arguments and calls ServiceApI.doGetRequest on a new thread. It
 * then turns the server's status string into an ITHKStatus code and posts it to the shared
 * handler, with the operation in the message's what field. The handler calls the matching listener
 * on its own thread. A successful list request also leaves a JSON copy of the alarms in
 * alarmMessageListJsonChar, and a download request keeps its thread in mData until its result is
 * handled.
 */
package com.solrinor.camera.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.solrinor.bean.AlarmBean;
import com.solrinor.bean.SolrinorJsonBean;
import com.solrinor.bean.ServerInfoBean;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.net.ServiceApI;
import com.solrinor.net.okhttp.response.RequestListener;
import com.solrinor.util.CheckNatType;
import com.solrinor.util.NetChannelUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ITHKMessageManager {
	
	private final String TAG = ITHKMessageManager.class.getSimpleName();
	/**
	 * Each listener gets only the status codes of its own operation; while a listener is null,
	 * that operation's results are dropped once the handler has processed them.
	 */
	private ITHKStatusListener getAlarmMsgListener;
	private ITHKStatusListener deleteAlarmMsgListener;
	private ITHKStatusListener downloadAlarmVideoListener;
	/**
	 * Message what codes that tell the handler which operation a result belongs to; they must stay
	 * distinct from each other.
	 */
	private final int STATUS_GETALARMMSG = 1;
	private final int STATUS_DELETEALARMMSG = 2;
	private final int STATUS_DOWNLOADALARMVIDEO = 3;
	/**
	 * Holds the JSON from the last successful list request; it is written only on OK, so other
	 * outcomes leave the previous value in place.
	 */
	public String alarmMessageListJsonChar = null;
	private Context context = null;
	private ServerInfoBean serverBean = null;
	private UserInfoBean infoBean = UserInfoBean.getInstance();
	/**
	 * The context is cast to Activity in every request, so it must be an Activity. The manager
	 * must also be built on a thread with a Looper, because the handler field is created during
	 * construction.
	 */
	public ITHKMessageManager(Context context) {

		this.context = context;
		mData = new HashMap<String, Map<String, Object>>();
	}

	/**
	 * 获取报警消息列表服务器数据
	 * @param page  当前页码
	 * @param size   分页显示数量
	 */
	public void getAlarmMsg(final int page, final int size) {

		// Each call starts a new thread, so overlapping calls run concurrently and their results
		// arrive in whatever order the server answers.
		new Thread(new Runnable() {

			@Override
			public void run() {

				String pcode = UserInfoBean.getInstance().getPcode();
				
				// uid and pcode are joined by an underscore, e.g. uid 42 with pcode "p1" is sent
				// as "42_p1", while pcode is also sent on its own.
				String uid = UserInfoBean.getInstance().getUid() + "_" + pcode;
				String mac = UserInfoBean.getInstance().getMacAddress();
				String token = UserInfoBean.getInstance().getToken();

				Map<String, String> data = new HashMap<String, String>();
				data.put("uid", uid);
				data.put("mac", mac);
				// page and size are sent as decimal strings; no range check is made here.
				data.put("page", page + "");
				data.put("size", size + "");
				data.put("pcode", pcode);
				data.put("token", token);
				
				ServiceApI.getInstance().doGetRequest(((Activity)context), TAG, data, "partnerGetAlarm.do", new RequestListener() {

					@Override
					public void requestSuccess(String tag, String data, String status, Object object) {

						// The status is trimmed and compared case-insensitively, so " ok " also
						// counts as OK. Only OK, ERRORCODE, ERROR and NOUSR post a message; any
						// other status posts nothing and the listener is never called for this
						// request.
						if (status.trim().equalsIgnoreCase("OK")) {// 获取成功后，缓存数据并发送callback
							SolrinorJsonBean json = JSON.parseObject(data, SolrinorJsonBean.class);
							List<AlarmBean> alarmMessageList = json.getAlarmList();
							// The cache is written before the OK message is sent, so a listener
							// receiving kIS_OK can read alarmMessageListJsonChar.
							alarmMessageListJsonChar = alarmMessageListDateToJson(alarmMessageList, "OK");
							
							Message msg = handler.obtainMessage();
							msg.what = STATUS_GETALARMMSG;
							msg.arg1 = ITHKStatus.kIS_OK;
							handler.sendMessage(msg);
						} else if (status.trim().equalsIgnoreCase("ERRORCODE")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_GETALARMMSG;
							msg.arg1 = ITHKStatus.kIS_ErrorCode;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("ERROR")) {
							Message msg = handler.obtainMessage();
							msg.what = STATUS_GETALARMMSG;
							msg.arg1 = ITHKStatus.kIS_Error;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("NOUSR")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_GETALARMMSG;
							msg.arg1 = ITHKStatus.kIS_NoUsr;
							handler.sendMessage(msg);
						}

					}

					@Override
					public void requestFail(String tag, String data, int status, String code) {

						// Every request failure is reported as kIS_Timeout, whatever its status or
						// code values.
						Message msg = handler.obtainMessage();
						msg.what = STATUS_GETALARMMSG;
						msg.arg1 = ITHKStatus.kIS_Timeout;
						handler.sendMessage(msg);

					}
				});
			}
		}).start();
	}

	/**
	 * Follows the same flow as getAlarmMsg, but recognises NODEV and NOPOWER instead of NOUSR;
	 * unknown status strings again post nothing.
	 */
	public void deleteAlarmMsg(final String sid, final String id, final String type) {

		new Thread(new Runnable() {
			

			@Override
			public void run() {

				String pcode = UserInfoBean.getInstance().getPcode();
				
				String uid = UserInfoBean.getInstance().getUid() + "_" + pcode;
				String mac = UserInfoBean.getInstance().getMacAddress();
				String token = UserInfoBean.getInstance().getToken();

				Map<String, String> data = new HashMap<String, String>();
				data.put("uid", uid);
				data.put("mac", mac);
				data.put("sid", sid);
				data.put("id", id);
				data.put("type", type);
				data.put("pcode", pcode);
				data.put("token", token);
				
				ServiceApI.getInstance().doGetRequest(((Activity)context), TAG, data, "partnerDeleteAlarm.do", new RequestListener() {

					@Override
					public void requestSuccess(String tag, String data, String status, Object object) {

						if (status.trim().equalsIgnoreCase("OK")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DELETEALARMMSG;
							msg.arg1 = ITHKStatus.kIS_OK;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("ERRORCODE")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DELETEALARMMSG;
							msg.arg1 = ITHKStatus.kIS_ErrorCode;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("ERROR")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DELETEALARMMSG;
							msg.arg1 = ITHKStatus.kIS_Error;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("NODEV")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DELETEALARMMSG;
							msg.arg1 = ITHKStatus.kIS_NoDev;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("NOPOWER")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DELETEALARMMSG;
							msg.arg1 = ITHKStatus.kIS_NoPower;
							handler.sendMessage(msg);

						}

					}

					@Override
					public void requestFail(String tag, String data, int status, String code) {

						Message msg = handler.obtainMessage();
						msg.what = STATUS_DELETEALARMMSG;
						msg.arg1 = ITHKStatus.kIS_Timeout;
						handler.sendMessage(msg);

					}
				});
			}
		}).start();
	}


	// 下载事件视频
	public void downloadAlarmVideo(final String sid, final String id, final String time) {

		// The thread is kept in a local variable so it can be stored in mData after it starts.
		Thread downThread = new Thread(new Runnable() {

			@Override
			public void run() {

				String umac = UserInfoBean.getInstance().getUMac();// 获取umac地址
				String inner = CheckNatType.getLocalIP(context);// 获取内网地址
				int net = NetChannelUtils.getNetChannel(context);// 获取网络状态
				String pcode = UserInfoBean.getInstance().getPcode();
				String uid = UserInfoBean.getInstance().getUid() + "_" + pcode;
				String mac = UserInfoBean.getInstance().getMacAddress();
				int type = UserInfoBean.getInstance().getNatType();// 获取NAT类型
				// Separators are stripped from the time, so a value shaped "YYYY-MM-DD hh:mm:ss"
				// becomes "YYYYMMDDhhmmss". name is sent to the server and playTime is stored for
				// playback.
				String name = time.replace("-", "").replace(" ", "").replace(":", "").replace("-", "");
				String playTime = time.replace("-", "").replace(" ", "").replace(":", "");// 去掉时间中的分隔符
				final UserInfoBean infoBean = UserInfoBean.getInstance();
				// The device sid and playback time are written into the shared UserInfoBean before
				// the request is sent, so they change even if the request later fails.
				infoBean.setDevSid(sid);
				infoBean.setPlayBackDate(playTime);
				int status = UserInfoBean.getInstance().getTcpType();
				String token = UserInfoBean.getInstance().getToken();
				
				Map<String, String> data = new HashMap<String, String>();
				data.put("token", token);
				data.put("uid", uid);
				data.put("mac", mac);
				data.put("sid", sid);
				data.put("umac", umac);
				data.put("net", net + "");
				data.put("status", status + "");
				data.put("pcode", pcode);
				data.put("type", type + "");
				data.put("inner", inner);
				data.put("id", id);
				data.put("name", name);
				
				ServiceApI.getInstance().doGetRequest(((Activity)context), TAG, data, "partnerDownAlarmVideo.do", new RequestListener() {

					@Override
					public void requestSuccess(String tag, String data, String status, Object object) {

						// The body is parsed before the status is checked because the ERROR branch
						// needs its errorMsg.
						SolrinorJsonBean json = JSON.parseObject(data, SolrinorJsonBean.class);
						if (status.trim().equalsIgnoreCase("OK")) {// 获取成功后，缓存服务器信息并发送callback

							// On OK the link and transfer addresses and ports from the response
							// are copied into UserInfoBean. If the response has no server bean,
							// the old values stay but kIS_OK is still reported.
							serverBean = json.getServerBean();
							if (serverBean != null) {
								infoBean.setCL_server_ip(serverBean.getLinkIP());
								infoBean.setCL_server_tcp_port(serverBean.getLinkPort());
								infoBean.setZZ_server_ip(serverBean.getTranIP());
								infoBean.setZZ_server_tcp_port(serverBean.getTranPortTcp());
								infoBean.setZZ_server_udp_port(serverBean.getTranPortUdp());
							}

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DOWNLOADALARMVIDEO;
							msg.arg1 = ITHKStatus.kIS_OK;
							// Every download message carries the alarm id in obj so the handler
							// can drop the matching mData entry.
							msg.obj = id;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("ERRORCODE")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DOWNLOADALARMVIDEO;
							msg.arg1 = ITHKStatus.kIS_ErrorCode;
							msg.obj = id;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("ERROR")) {

							// ERROR is refined by the errorMsg text: for example "NO-SDCARD" gives
							// kIS_NoSDCard and "TIME-OUT" gives kIS_Dev_TimeOut. ERROR-DATA,
							// NOREL, ERROR-TOKEN and any unlisted text all give kIS_Error.
							String error = json.getErrorMsg();
							if (error.equals("NOVIDEO")) {// 没有事件视频
								Message msg = handler.obtainMessage();
								msg.what = STATUS_DOWNLOADALARMVIDEO;
								msg.arg1 = ITHKStatus.kIS_NoVideo;
								msg.obj = id;
								handler.sendMessage(msg);
							} else if (error.equals("NO-SDCARD")) {// 没有SD卡
								Message msg = handler.obtainMessage();
								msg.arg1 = ITHKStatus.kIS_NoSDCard;
								msg.what = STATUS_DOWNLOADALARMVIDEO;
								msg.obj = id;
								handler.sendMessage(msg);
							} else if (error.equals("NOT-ONLINE")) {// 设备不在线
								Message msg = handler.obtainMessage();
								msg.arg1 = ITHKStatus.kIS_OffLine;
								msg.what = STATUS_DOWNLOADALARMVIDEO;
								msg.obj = id;
								handler.sendMessage(msg);

							} else if (error.equals("NODEV")) {// 设备不存在
								Message msg = handler.obtainMessage();
								msg.arg1 = ITHKStatus.kIS_NoDev;
								msg.what = STATUS_DOWNLOADALARMVIDEO;
								msg.obj = id;
								handler.sendMessage(msg);
							} else if (error.equals("ERROR-DATA") || error.equals("NOREL") || error.equals("ERROR-TOKEN")) {// 出错
								Message msg = handler.obtainMessage();
								msg.arg1 = ITHKStatus.kIS_Error;
								msg.what = STATUS_DOWNLOADALARMVIDEO;
								msg.obj = id;
								handler.sendMessage(msg);
							} else if (error.equals("TIME-OUT")) {// 超时
								Message msg = handler.obtainMessage();
								msg.arg1 = ITHKStatus.kIS_Dev_TimeOut;
								msg.what = STATUS_DOWNLOADALARMVIDEO;
								msg.obj = id;
								handler.sendMessage(msg);
							} else {// 出错
								Message msg = handler.obtainMessage();
								msg.arg1 = ITHKStatus.kIS_Error;
								msg.what = STATUS_DOWNLOADALARMVIDEO;
								msg.obj = id;
								handler.sendMessage(msg);
							}

						} else if (status.trim().equalsIgnoreCase("NODEV")) {

							Message msg = handler.obtainMessage();
							msg.what = STATUS_DOWNLOADALARMVIDEO;
							msg.arg1 = ITHKStatus.kIS_NoDev;
							msg.obj = id;
							handler.sendMessage(msg);

						} else if (status.trim().equalsIgnoreCase("NOREL")) {

							// A top-level NOREL status maps to kIS_NoRel, unlike NOREL inside an
							// ERROR errorMsg, which maps to kIS_Error.
							Message msg = handler.obtainMessage();
							msg.what = STATUS_DOWNLOADALARMVIDEO;
							msg.arg1 = ITHKStatus.kIS_NoRel;
							msg.obj = id;
							handler.sendMessage(msg);

						}

					}

					@Override
					public void requestFail(String tag, String data, int status, String code) {

						Message msg = handler.obtainMessage();
						msg.what = STATUS_DOWNLOADALARMVIDEO;
						msg.arg1 = ITHKStatus.kIS_Timeout;
						msg.obj = id;
						handler.sendMessage(msg);
					}
				});
			}
		});
		downThread.start();
		// The thread is started before its entry is stored under the alarm id; a second download
		// with the same id replaces the earlier entry.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("downloadThread", downThread);
		mData.put(id, data);
	}

	/**
	 * Created during construction, so it is bound to that thread's Looper. Every listener call
	 * therefore happens on that thread, not on the request threads.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == STATUS_GETALARMMSG) {
				if (getAlarmMsgListener != null) {
					getAlarmMsgListener.ithkStatus(msg.arg1);
				}
			} else if (msg.what == STATUS_DELETEALARMMSG) {
				if (deleteAlarmMsgListener != null) {
					deleteAlarmMsgListener.ithkStatus(msg.arg1);
				}
			}else if(msg.what == STATUS_DOWNLOADALARMVIDEO){
				// The download entry is removed before the listener runs, for every outcome
				// including failures.
				mData.remove(msg.obj);
				if (downloadAlarmVideoListener != null) {
					downloadAlarmVideoListener.ithkStatus(msg.arg1);
				}
			}
		};
	};

	/**
	 * The handler reads the listener field when each message arrives, so a listener set after a
	 * request was started still receives that request's result.
	 */
	public void setGetAlarmMsgListener(ITHKStatusListener listener) {
		this.getAlarmMsgListener = listener;
	}

	public void setDeleteAlarmMsgListener(ITHKStatusListener listener) {
		this.deleteAlarmMsgListener = listener;
	}

	public void setDownloadAlarmVideoListener(ITHKStatusListener listener) {
		this.downloadAlarmVideoListener = listener;
	}

	/**
	 * Maps an alarm id to a small map holding its running download thread under "downloadThread";
	 * an entry lives from downloadAlarmVideo until its result message is handled.
	 */
	private Map<String, Map<String, Object>> mData;

	/**
	 * 将报警消息列表序列化为JSON
	 * 
	 * @param list
	 *            对象集合
	 * @param status
	 *            状态 的成功或失败
	 * @return 序列化后的JSON字符串
	 */
	private String alarmMessageListDateToJson(List<AlarmBean> list, String status) {
		// Rebuilds each AlarmBean as org.json: {"alarmList":[{alarmID, alarmTime, devInfo:{img,
		// name, ower, sid, deviceStatus, version}, isDownload, isRead}], "status":status}. An
		// empty list gives "alarmList":[] with the status still set.
		JSONArray array = null;
		JSONObject obj = null;
		try {
			array = new JSONArray();

			obj = new JSONObject();
			for (int i = 0, j = list.size(); i < j; i++) {
				AlarmBean alarmBean = list.get(i);

				/** 获取单个事件报警对象 */
				String alarmID = alarmBean.getAlarmID(); // 报警 id
				String alarmTime = alarmBean.getAlarmTime(); // 报警时间
				JSONObject alarmObject = new JSONObject();
				/** 取出报警的设备详情 **/
				String img = alarmBean.getDevInfo().getImg();
				String devName = alarmBean.getDevInfo().getName();
				// The device's init value is written under the key "ower" and its status under
				// "deviceStatus", so readers of this JSON must use these keys.
				int ower = alarmBean.getDevInfo().getInit();
				String sid = alarmBean.getDevInfo().getSid();
				int devStatus = alarmBean.getDevInfo().getStatus();
				String version = alarmBean.getDevInfo().getVersion();
				JSONObject devInfoObj = new JSONObject();
				devInfoObj.put("img", img);
				devInfoObj.put("name", devName);
				devInfoObj.put("ower", ower);
				devInfoObj.put("sid", sid);
				devInfoObj.put("deviceStatus", devStatus);
				devInfoObj.put("version", version);

				int isDownLoad = alarmBean.getIsDownload();
				int isRead = alarmBean.getIsRead();

				alarmObject.put("alarmID", alarmID);
				alarmObject.put("alarmTime", alarmTime);
				alarmObject.put("devInfo", devInfoObj);
				alarmObject.put("isDownload", isDownLoad);
				alarmObject.put("isRead", isRead);

				array.put(alarmObject);
			}

			obj.put("alarmList", array);
			obj.put("status", status);
			return obj.toString();

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}

}
