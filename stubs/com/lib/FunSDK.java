// Stand-in for XM FunSDK's native calls (com.lib.FunSDK, not served): no native library, no device or cloud; a JSON config set for a device is kept and answered (5129 on set, 5128 on a later get, to the registered user); other requests and gets of a config never set answer -1 (failed) and deliver no message; texts pass through untranslated.
package com.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lib.sdk.struct.SDK_FishEyeFrame;

import java.nio.charset.StandardCharsets;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FunSDK {
    private static final int FAILED = -1;
    private static final Map<Integer, IFunSDKResult> users = new HashMap<>();
    private static final Map<String, String> localPasswords = new HashMap<>();
    private static final Map<String, String> texts = new HashMap<>();
    /** JSON configs set per device: device id -> config name -> JSON text. */
    private static final Map<String, Map<String, String>> configs = new HashMap<>();
    private static final int MSG_DEV_GET_CONFIG_JSON = 5128;
    private static final int MSG_DEV_SET_CONFIG_JSON = 5129;
    private static int nextUserId = 1;

    static {
        texts.put("TR_Year", "年");
        texts.put("TR_Month", "月");
        texts.put("TR_Day", "天");
        texts.put("TR_Hor", "时");
        texts.put("TR_Min", "分");
        texts.put("TR_Sec", "秒");
        texts.put("sYear", "年");
        texts.put("sMonth", "月");
        texts.put("sDay", "日");
    }

    public static int Init(int param, byte[] initParam) {
        return 0;
    }

    public static int InitExV2(int param, byte[] initParam, int debugLevel, String debugServerIp,
                               String debugServerPort, int endType) {
        return 0;
    }

    public static void MyInitNetSDK() {
    }

    public static int XMCloundPlatformInit(String uuid, String appKey, String appSecret, int movedCard) {
        return 0;
    }

    public static void SetFunStrAttr(int attr, String value) {
    }

    public static int SetIntAttr(int handle, int attr, int value) {
        return 0;
    }

    public static int GetAttr(int handle, int attr, byte[] out) {
        return FAILED;
    }

    public static synchronized int RegUser(IFunSDKResult user) {
        int id = nextUserId++;
        users.put(id, user);
        return id;
    }

    public static synchronized int GetId(int id, IFunSDKResult user) {
        if (id > 0 && users.get(id) == user) {
            return id;
        }
        return RegUser(user);
    }

    /** Translates a text key; keys with no text come back as they are. */
    public static String TS(String key) {
        String text = texts.get(key);
        return text != null ? text : key;
    }

    public static void Log(String log) {
    }

    /** {year, month, day, hour, minute, second} as seconds since 1970, local time. */
    public static int ToTimeType(int[] time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time[0], time[1] - 1, time[2], time[3], time[4], time[5]);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    public static void DevSetLocalPwd(String devId, String user, String password) {
        localPasswords.put(devId, password);
    }

    public static String DevGetLocalPwd(String devId) {
        return localPasswords.get(devId);
    }

    /** Answers with the JSON last set for the device under that name; a config never set fails. */
    public static synchronized int DevGetConfigByJson(int user, String devId, String configName, int length,
                                                      int channel, int timeout, int seq) {
        Map<String, String> stored = configs.get(devId);
        String json = stored == null ? null : stored.get(configName);
        if (json == null) {
            return FAILED;
        }
        send(user, MSG_DEV_GET_CONFIG_JSON, configName, json, seq);
        return 0;
    }

    /** Keeps the JSON for the device under that name and reports it set. */
    public static synchronized int DevSetConfigByJson(int user, String devId, String configName, String json,
                                                      int channel, int timeout, int seq) {
        if (devId == null || configName == null || json == null) {
            return FAILED;
        }
        Map<String, String> stored = configs.get(devId);
        if (stored == null) {
            stored = new HashMap<>();
            configs.put(devId, stored);
        }
        stored.put(configName, json);
        send(user, MSG_DEV_SET_CONFIG_JSON, configName, json, seq);
        return 0;
    }

    private static void send(int user, int what, String configName, String json, int seq) {
        IFunSDKResult target = users.get(user);
        if (target == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 0;
        MsgContent content = new MsgContent();
        content.sender = user;
        content.seq = seq;
        content.str = configName;
        content.pData = json.getBytes(StandardCharsets.UTF_8);
        new Handler(Looper.getMainLooper()).post(() -> target.OnFunSDKResult(msg, content));
    }

    public static int DevCmdGeneral(int user, String devId, int cmd, String name, int channel, int timeout,
                                    byte[] data, int length, int seq) {
        return FAILED;
    }

    public static int DevStopAPConfig() {
        return 0;
    }

    public static SDK_FishEyeFrame JPGHead_Read_Exif(String path) {
        return null;
    }

    public static int MediaRealPlay(int user, String devId, int channel, int stream, Object view, int seq) {
        return FAILED;
    }

    public static int MediaSetPlayView(int player, Object view, int seq) {
        return FAILED;
    }

    public static int MediaPause(int player, int pause, int seq) {
        return FAILED;
    }

    public static int MediaStop(int player) {
        return 0;
    }

    public static int MediaSetSound(int player, int volume, int seq) {
        return FAILED;
    }

    public static int MediaSetFluency(int player, int fluency, int seq) {
        return FAILED;
    }

    public static int MediaSnapImage(int player, String path, int seq) {
        return FAILED;
    }

    public static int MediaStartRecord(int player, String path, int seq) {
        return FAILED;
    }

    public static int MediaStopRecord(int player, int seq) {
        return FAILED;
    }

    public static int MediaGetThumbnail(int player, String path, int seq) {
        return FAILED;
    }
}
