/*
 * Works out the retry timing for an outgoing command: how many times to send it, how long to wait
 * after each send but the last, and how long to wait after the last. The CommandInfo constructor
 * picks these values from the command number and the RequestConfig state and target. For command
 * 15 it also reads the JSON payload and the stored device status and type. The static factories
 * take explicit values instead. Every path except the no-argument constructor and a null
 * CommandInfo passes both waits through ScreenUtil.adjustTime before storing them.
 */
package com.zenlavex.homemate.bo;

import android.text.TextUtils;

import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.core.ScreenUtil;
import com.zenlavex.homemate.core.product.ProductManage;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.model.base.RequestConfig;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求数据配置
 */
public class RequestConf implements Serializable {
    /**
     * Singleton DAOs read only by the command-15 branch, for the device's online state, its record
     * and its type.
     */
    private DeviceStatusDao mDeviceStatusDao = DeviceStatusDao.getInstance();
    private DeviceDao mDeviceDao = DeviceDao.getInstance();

    /**
     * 总次数
     */
    public int totalCount;
    /**
     * 第一次延时时间(ms)
     */
    public int intervalTime;
    /**
     * 最后一次延时时间(ms)
     */
    public int lastTimeoutTime;

    /**
     * Leaves all three fields at zero; getRequestsConf fills them in right after construction.
     */
    public RequestConf() {

    }

    /**
     * A null info leaves every field at zero. Otherwise info.getRequestConfig() must return
     * non-null, because its state and target are read before any check.
     */
    public RequestConf(CommandInfo info) {
        if (info != null) {
            int command = info.getCmd();
            RequestConfig config = info.getRequestConfig();
            // The two flags only choose between two timing tiers below. State 2, or state 0 with
            // target 1, selects the longer tier.
            boolean isAppDevice = config.state == 2;
            boolean isHub = false;
            if (config.state == 0 && config.target == 1) {
                isHub = true;
            }
            // Values for any command the switch does not touch: two sends, with waits of 3500/5000
            // ms on the longer tier and 2000/3000 ms otherwise.
            totalCount = 2;
            if (isAppDevice || isHub) {
                intervalTime = 3500;
                lastTimeoutTime = 5000;
            } else {
                intervalTime = 2000;
                lastTimeoutTime = 3000;
            }
            // Retry count and timeouts per command; unlisted commands keep the defaults above
            switch (command) {
                // Command 0 uses the same wait after both sends: 5000 ms on the longer tier, 3500
                // ms otherwise.
                case 0:
                    totalCount = 2;
                    if (isAppDevice || isHub) {
                        intervalTime = 5000;
                        lastTimeoutTime = 5000;
                    } else {
                        intervalTime = 3500;
                        lastTimeoutTime = 3500;
                    }
                    break;
                // Commands 3 and 4 get one send with a longer final wait than the interval, 5500
                // then 7000 ms.
                case 3:
                case 4:
                    totalCount = 1;
                    intervalTime = 5500;
                    lastTimeoutTime = 7000;
                    break;
                case 17:
                case 52:
                    totalCount = 1;
                    intervalTime = 14000;
                    lastTimeoutTime = 14000;
                    break;
                // These five commands have the longest waits in the table, 40000 ms, with one
                // send.
                case 21:
                case 22:
                case 23:
                case 24:
                case 183:
                    totalCount = 1;
                    intervalTime = 40000;
                    lastTimeoutTime = 40000;
                    break;
                case 60:
                case 61:
                case 164:
                case 165:
                case 166:
                case 167:
                case 191:
                case 192:
                case 193:
                case 194:
                case 195:
                case 196:
                case 197:
                case 219:
                case 220:
                case 221:
                    // These sixteen commands share one send, a 7000 ms interval and an 18000 ms
                    // final wait.
                    totalCount = 1;
                    intervalTime = 7000;
                    lastTimeoutTime = 18000;
                    break;
                case 25:
                    totalCount = 2;
                    intervalTime = 3500;
                    lastTimeoutTime = 3500;
                    break;
                case 215:
                    totalCount = 1;
                    intervalTime = 15000;
                    lastTimeoutTime = 20000;
                    break;
                case 185:
                    totalCount = 2;
                    intervalTime = 7000;
                    lastTimeoutTime = 8000;
                    break;
                // Command 15 resets to the tier values, then refines them from the payload's order
                // and deviceId. A JSONException, such as a missing order key, is printed and
                // leaves the tier values in place.
                case 15:
                    totalCount = 2;
                    if (isAppDevice || isHub) {
                        intervalTime = 3000;
                        lastTimeoutTime = 5000;
                    } else {
                        intervalTime = 2000;
                        lastTimeoutTime = 3000;
                    }
                    JSONObject payload = info.getJson();
                    try {
                        String deviceStateReadName = payload.getString("order");
                        String deviceIdDeviceStateRead = null;
                        // isNull covers both an absent key and a JSON null, so the id stays null
                        // and the check below skips the refinement.
                        if (!payload.isNull("deviceId")) {
                            deviceIdDeviceStateRead = payload.getString("deviceId");
                        }
                        // Refinement runs only when the id and the order are non-empty, and never
                        // for the scene control order.
                        if (!TextUtils.isEmpty(deviceIdDeviceStateRead)
                                && !TextUtils.isEmpty(deviceStateReadName)
                                && !"scene control".equals(deviceStateReadName)) {
                            boolean isOnLine = mDeviceStatusDao.isOnline(deviceIdDeviceStateRead);
                            Device device = mDeviceDao.getDevice(deviceIdDeviceStateRead);
                            if (isOnLine) {
                                // Colour and level orders get one send, with an interval of 5000
                                // or 3000 ms by tier; lastTimeoutTime keeps its tier value.
                                if ("color control".equals(deviceStateReadName)
                                        || "color temperature".equals(deviceStateReadName)
                                        || "move to level".equals(deviceStateReadName)) {
                                    totalCount = 1;
                                    if (isAppDevice || isHub) {
                                        intervalTime = 5000;
                                    } else {
                                        intervalTime = 3000;
                                    }
                                } else {
                                    // A device that ProductManage.isVrvAc accepts gets two sends
                                    // of 5000 ms each, whatever its order.
                                    if (ProductManage.isVrvAc(device)) {
                                        totalCount = 2;
                                        intervalTime = 5000;
                                        lastTimeoutTime = 5000;
                                    } else if ("on".equals(deviceStateReadName) || "off".equals(deviceStateReadName)
                                            || "open".equals(deviceStateReadName) || "stop".equals(deviceStateReadName)
                                            || "close".equals(deviceStateReadName)) {
                                    } else {
                                        // The switching orders on, off, open, stop and close skip
                                        // to here empty and keep two sends. Any other order drops
                                        // to one send when the stored device type is 6.
                                        if (mDeviceDao.getDeviceType(deviceIdDeviceStateRead) == 6) {
                                            totalCount = 1;
                                        }
                                    }
                                }
                            } else {
                                // An offline device gets a single send with the tier waits.
                                totalCount = 1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 49:
                case 68:
                    totalCount = 1;
                    intervalTime = 8000;
                    lastTimeoutTime = 10000;
                    break;
                case 50:
                case 69:
                    totalCount = 2;
                    intervalTime = 3500;
                    lastTimeoutTime = 5000;
                    break;
                case 5:
                    totalCount = 2;
                    intervalTime = 4000;
                    lastTimeoutTime = 5000;
                    break;
                case 147:
                    totalCount = 1;
                    intervalTime = 6000;
                    lastTimeoutTime = 6000;
                    break;
                case 105:
                    totalCount = 1;
                    intervalTime = 10000;
                    lastTimeoutTime = 10000;
                    break;
                // These three commands reverse the usual tier pattern. The shorter tier gets two
                // sends at 3000/4000 ms, and the longer tier gets one send at 10000 ms.
                case 63:
                case 137:
                case 148:
                    if (!(isAppDevice || isHub)) {
                        totalCount = 2;
                        intervalTime = 3000;
                        lastTimeoutTime = 4000;
                    } else {
                        totalCount = 1;
                        intervalTime = 10000;
                        lastTimeoutTime = 10000;
                    }
                    break;
                case 198:
                    totalCount = 1;
                    intervalTime = 10000;
                    lastTimeoutTime = 10000;
                    break;
                case 238:
                    totalCount = 1;
                    intervalTime = 5000;
                    lastTimeoutTime = 5000;
                    break;
                case 128:
                    totalCount = 2;
                    intervalTime = 5000;
                    lastTimeoutTime = 5000;
                    break;
                // Command 18 keeps the tier count and raises both waits to 20000 ms only when the
                // stored device for the payload's deviceId has type 64. A missing or unknown
                // device leaves the tier values.
                case 18:
                    String deviceId = info.getJson().optString("deviceId");
                    Device device = DeviceDao.getInstance().getDevice(deviceId);
                    if (device != null && device.getDeviceType() == 64) {
                        intervalTime = 20000;
                        lastTimeoutTime = 20000;
                    }
                    break;
                default:
                    break;
            }
            // Adjustment happens once, after the switch, so every case above states raw
            // milliseconds; totalCount is never adjusted.
            intervalTime = ScreenUtil.adjustTime(ViHomeApplication.getContext(), intervalTime);
            lastTimeoutTime = ScreenUtil.adjustTime(ViHomeApplication.getContext(), lastTimeoutTime);
        }
    }

    /**
     * Clamps the inputs before adjusting them. A count below 1 becomes 1. A negative interval
     * becomes 3500 ms only when more than one send is asked for. A negative final wait becomes
     * 5000 ms. Example: (0, -1, -1) gives count 1, interval -1 and final wait 5000, and both waits
     * then go through adjustTime.
     */
    public static RequestConf getRequestsConf(int totalCount, int intervalTime, int lastTimeoutTime) {
        RequestConf requestConf = new RequestConf();
        if (totalCount < 1) {
            totalCount = 1;
        }
        if (totalCount > 1 && intervalTime < 0) {
            intervalTime = 3500;
        }
        if (lastTimeoutTime < 0) {
            lastTimeoutTime = 5000;
        }
        requestConf.intervalTime = ScreenUtil.adjustTime(ViHomeApplication.getContext(), intervalTime);
        requestConf.lastTimeoutTime = ScreenUtil.adjustTime(ViHomeApplication.getContext(), lastTimeoutTime);
        requestConf.totalCount = totalCount;
        return requestConf;
    }

    /**
     * Two sends at 3500/5000 ms, the same figures as the longer default tier in the CommandInfo
     * constructor.
     */
    public static RequestConf getServerDefaultRequestConf() {
        return getRequestsConf(2, 3500, 5000);
    }

    /**
     * Two sends at 2000/3000 ms, the same figures as the constructor's shorter default tier.
     */
    public static RequestConf getHubDefaultRequestConf() {
        return getRequestsConf(2, 2000, 3000);
    }

    @Override
    public String toString() {
        return "RequestConf{" +
                "totalCount=" + totalCount +
                ", intervalTime=" + intervalTime +
                ", lastTimeoutTime=" + lastTimeoutTime +
                '}';
    }
}
