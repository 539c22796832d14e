/*
 * Holds process-wide configuration: compile-time flags, link-type and message-flag codes, mutable
 * static settings shared without synchronization, storage paths, and a few helpers. IMGPATH is
 * computed once when the class initializes, and getScreenShotPath is computed on every call, so
 * both need AppGlobals to hold the application before use. The helpers supply a default protocol
 * string, read the current Wi-Fi SSID, and clear stored login keys.
 */
package com.solrinor.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.solrinor.bean.UserInfoBean;

public class UtilParam {
    public final static boolean LOG = false;
    public final static boolean isDebug = false;
    public final static boolean isTrial = false;

    public final static String version = "2.3.1";
    public final static String cp_version = "2.0";
    public final static String cp_1_0 = "1.0";
    public final static String cp_2_0 = "2.0";
    public final static String testWifi = "nimbus_Network";
    public final static String DemoUid = "13800138000";
    /**
     * Codes 1 to 5 for link types; Media_Link_Type below starts at -1, outside this range.
     */
    public final static int OffLine = 1;
    public final static int Inner = 2;
    public final static int Mapping = 3;
    public final static int Nat_Penetrate = 4;
    public final static int Transfer = 5;

    public final static int Port_Check = 12;//端口检测
    public final static int UDTServerIsOK = 16;
    public final static int NetWork_Penetrate = 10;
    public final static int Penetrate_Server_Return = 11;
    public final static int Link_Penetrate_Server = 67;
    public final static int Link_Penetrate_Server_ACK = 75;
    //是否为回呼
    public static boolean isBothWayCall = false;
    public static int Media_Link_Type = -1;
    ///穿透中 发消息  50
    public final static int FLAG_INTERACTIVE = 50;//普通信令
    public final static int FLAG_VIDEO = 70;
    /**
     * FLAG_AUDIO is declared below but is a compile-time constant, so Java inlines it here and
     * AUDIO_FLAG starts at 90, not 0; VIDEO_TYPE gets 0 from VIDEO_TYPE_LIVE the same way.
     */
    public static int AUDIO_FLAG = UtilParam.FLAG_AUDIO;
    public final static int FLAG_AUDIO = 90;
    public static int VIDEO_TYPE = UtilParam.VIDEO_TYPE_LIVE;
    public final static int VIDEO_TYPE_LIVE = 0;
    public final static int VIDEO_TYPE_PLAYBACK = 1;
    public final static int STATUS_SEND = 0;
    public final static int STATUS_REPLY = 1;
    public final static int STATUS_ERROR = -1;
    public final static int FLAG_AUDIO_AAC = 91;
    public final static int FLAG_DOWN_FILE = 110;
    public final static int FLAG_ACK = 9;

    public final static String SHA1KEY = "YOUR_SHA1_KEY";
    private static String protocol;
    public static String CLJ_ip = "";
    public static String Aim_ip = "";
    public static int Aim_port = 10088;
    private static int waterMarkImgResId;
    /**
     * Milliseconds: 50 * 1000 gives a 50-second timeout.
     */
    public static int Media_Link_Timeout_time = 50 * 1000;//穿透线程超时时间

    public static String TP_prefix = "https://api.vistacloud.example/";
    public static String YW_prefix = "https://api.vistacloud.example/nimbus/";
    /**
     * Used as the RELATIVE_PATH of images saved through ScreenShot.saveImageToGallery2; empty
     * until something assigns it.
     */
    public static String ScreenShotPath_R = "";
    /**
     * Built on each call with the uid logged in then. The trailing "/" is required by
     * addImageAsApplication.
     */
    public static String getScreenShotPath() {
        // With uid 42 this returns <external files dir>/nimbus_partner/screenshot/42/, so each
        // user's screenshots go to a separate folder.
        return AppGlobals.getApplication().getExternalFilesDir(null).getPath() + "/nimbus_partner/screenshot/" + UserInfoBean.getInstance().getUid() + "/";
    }
    /**
     * Unlike getScreenShotPath, this path is fixed when UtilParam first initializes and does not
     * depend on the user.
     */
    public static String IMGPATH = AppGlobals.getApplication().getExternalFilesDir(null).getPath() + "/nimbus_partner/image/";
    public static boolean isShowParametersInfo = false;
    public static boolean isSupportOpengl20 = false;
    public static boolean USE_TCP_UDP = true;
    public static int audioSampleRateInHz = 8000;
    public static int audioChannelConfig = 2;

    public static String getProtocol() {
        // A null or empty protocol falls back to "v1.0", so setProtocol(null) restores the
        // default.
        return TextUtils.isEmpty(protocol) ? "v1.0" : protocol;
    }

    public static void setProtocol(String protocol) {
        UtilParam.protocol = protocol;
    }

    public static String getCurrentWifiName(Context mContext) {
        final WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
        //获取wifi名，并解决手机获取名字前后加""的问题
        String wifiName = mWifiInfo.getSSID() != null ? mWifiInfo.getSSID().toString().replaceAll("\"", "") : "";
        return wifiName;
    }

    public static String getInfoName(Context context) {
        String wifiName = "";
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
        //获取wifi名，并解决手机获取名字前后加""的问题
        wifiName = mWifiInfo.getSSID() != null ? mWifiInfo.getSSID().toString().replaceAll("\"", "") : "";
        return wifiName;
    }

    // 清除登录相关的本地缓存
    public static void loginOut() {
        // Removes eleven keys one by one; any other keys stored through SpUtil remain after
        // logout.
        SpUtil.remove("cid");
        SpUtil.remove("devSid");
        SpUtil.remove("netName");
        SpUtil.remove("netPassWord");
        SpUtil.remove("netType");
        SpUtil.remove("nickName");
        SpUtil.remove("provingNumber");
        SpUtil.remove("time");
        SpUtil.remove("token");
        SpUtil.remove("userId");
        SpUtil.remove("userPass");
    }
}
