/*
 * Static helpers for a visitor app: a signed OkHttp form POST, a device identifier hashed with
 * MD5, and the formatting and merging of DeviceInfo2 records. generateUuid builds its input either
 * from a random UUID or from getImei, getDeviceFingerprint and getMacAddress3. The record helpers
 * share one time window from getExpireMillis, which decides when removeExpired drops an entry and
 * when hasRecentVisit counts one. formatRecordCode, formatRecordKey and formatTimeSlot write
 * underscore- or digit-joined codes from a record's fields, and applyTimeSlot and applyShortCode
 * write begin and end times back into a record.
 */
package com.torsano.visitor.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class VisitorUtils {
    /**
     * post请求 表单提交
     * @param url
     * @param params
     * @return
     * @throws IOException
     */
    public static String postForm(Context context, String url, List<ByteUtils.NameValuePair> params) throws IllegalArgumentException, VisitorException, Exception {
        // Fails before any client is built, so an empty URL never reaches the network.
        if((url == null) || (url.length() == 0)){
            Log.e("httpPost", "httpPost, url is null");
            throw new IllegalArgumentException("httpPost, url is null!");
        }

        // A new client per call with an 8 s connect timeout and 5 s read and write timeouts;
        // execute() below blocks, so on Android this must run off the main thread.
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(8000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(5000, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(5000, TimeUnit.MILLISECONDS);

        FormEncodingBuilder builder = new FormEncodingBuilder();
        String sign = "";
        // Null values become empty strings both here and in the form, so the signed values match
        // the values sent; with duplicate names the map keeps only the last value for signing,
        // while the form carries every pair.
        Map<String, Object> params2 = new HashMap<String, Object>();
        for(int i = 0; i < params.size();i++){
            if(params.get(i).getValue() == null){
                params2.put(params.get(i).getName(), "");
            }else{
                params2.put(params.get(i).getName(), params.get(i).getValue());
            }
        }
        sign = ByteUtils.signParams(params2, 1);
        for(int i = 0; i < params.size();i++){
            if(params.get(i).getValue() == null){
                builder.add(params.get(i).getName(), "");
            }else{
                builder.add(params.get(i).getName(), params.get(i).getValue());
            }
        }
        // The signature goes in as one more form field named "sign", after all caller parameters.
        builder.add("sign", sign);
        RequestBody body = builder.build();

        Log.d("request", url);
        Request request = new Request.Builder().url(url).post(body).build();
        Response response = client.newCall(request).execute();

        // A non-2xx status closes the body and throws IOException; on success the whole body is
        // read into a String.
        if (!response.isSuccessful()) { response.body().close(); throw new IOException("Unexpected code " + response); }
        else {
            return response.body().string();
        }
    }

    /**
     * 获取设备唯一标识UUID.
     */
    public static String generateUuid(Context con) {
        String imei = null;
        String devId = null;
        String mac = null;

        String uuid = null;

        String tempId = null;

        // From Oreo up, the input is a fresh random UUID, so each call yields a different
        // identifier; below Oreo, IMEI, fingerprint and MAC must all be non-empty, or null is
        // returned.
        if (CommonUtil.isAboveOreo()) {
            tempId = VisitorUtils.randomUuid();
            Logger.info("generateUUID() => tempId = " + tempId);
        } else {
            imei = getImei(con);
            if (TextUtils.isEmpty(imei)) {
                Logger.warn("generateUUID() imei is empty.");
                return null;
            }
            Logger.info("generateUUID() => imei = " + imei);

            devId = getDeviceFingerprint(con);
            if (TextUtils.isEmpty(devId)) {
                Logger.warn("generateUUID() devId is empty.");
                return null;
            }
            Logger.info("generateUUID() => devId = " + devId);

            // A fifteen-zero IMEI is replaced by the fingerprint, so the hash input becomes
            // fingerprint twice followed by the MAC.
            if (imei.equals("000000000000000")) imei = devId;

            mac = getMacAddress3(con);
            if (TextUtils.isEmpty(mac)) {
                Logger.warn("generateUUID() mac is empty.");
                return null;
            }
            Logger.info("generateUUID() => mac = " + mac);

            tempId = "" + imei + devId + mac;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(tempId.getBytes(), 0, tempId.length());
            byte[] b = digest.digest();
            String shortUUID = new String();
            // Each digest byte is masked to 0..255 and written as two hex digits; for example 0x0A
            // gives cur 10, which is at most 15, so "0" + "a" = "0a". Sixteen bytes give 32
            // characters, upper-cased below.
            for (int i = 0; i < b.length; i ++) {
                int cur = b[i] & 0xff;
                if (cur <= 15) shortUUID += "0";
                shortUUID += Integer.toString(cur, 16);
            }
            shortUUID = shortUUID.toUpperCase();

            uuid = shortUUID;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.info("generateUUID() => uuid = " + uuid);
        return uuid;
    }

    /**
     * Returns null without READ_PHONE_STATE or when the telephony call throws.
     */
    public static String getImei(Context con) {
        String imei = null;
        // imei码
        if (CommonUtil.hasPermission(con, android.Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imei;
    }

    /**
     * Returns null without ACCESS_WIFI_STATE or when the Wi-Fi call throws.
     */
    public static String getMacAddress3(Context con) {
        String mac = null;
        if (CommonUtil.hasPermission(con, android.Manifest.permission.ACCESS_WIFI_STATE)) {

            try {
                WifiManager wifi = (WifiManager) con.getSystemService(android.content.Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                mac = info.getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mac;
    }

    public static String getDeviceFingerprint(Context con) {
        String fingerPrint = null;
        try {
            // "35" followed by 13 digits, each the length of one Build field mod 10, for 15
            // characters in all; a BOARD of length 7 contributes "7", one of length 12 contributes
            // "2".
            fingerPrint = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                    (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerPrint;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /** 格式化生成设备的唯一编码 */
    public static String formatRecordCode(DeviceInfo2 deviceInfo) {
        // Layout: two code groups, begin hour, begin minute, a fixed "00_00_", then number. For
        // example code "AB1234", begin 9:5 and number 3 give "12_34_09_05_00_00_03".
        if (deviceInfo == null) return null;

        StringBuilder code = new StringBuilder();

        String k = deviceInfo.getCode();
        if (!TextUtils.isEmpty(k)) {
            // With an underscore and more than 5 characters, characters 2..6 are kept as one
            // group; for example "01_23_45" gives "_23_4_". Shorter codes are used whole.
            if (k.indexOf("_") > -1) { // 含有下划线
                if (k.length() > 5) code.append(k.substring(2, Math.min(7, k.length()))).append("_");
                else code.append(k).append("_");
            } else { // 无下划线
                // Without an underscore, a code over 5 characters gives characters 2-3 and 4-5 as
                // two groups ("AB1234" gives "12_34_"); shorter ones split after the second
                // character ("ABC" gives "AB_C_").
                if (k.length() > 5) code.append(k.substring(2, 4)).append("_").append(k.substring(4, 6)).append("_");
                else code.append(k.substring(0, Math.min(2, k.length()))).append("_").append(k.substring(Math.min(2, k.length()))).append("_");
            }
        } else code.append("00_").append("00_");

        String l = deviceInfo.getBeginHour();
        // One-character values get a leading zero; longer values are appended unchanged, not cut
        // to two digits.
        if (!TextUtils.isEmpty(l)) code.append(l.length() < 2 ? "0" + l : l).append("_");
        else code.append("00_");

        String n = deviceInfo.getBeginMinute();
        if (!TextUtils.isEmpty(n)) code.append(n.length() < 2 ? "0" + n : n).append("_");
        else code.append("00_");

        code.append("00_").append("00_");

        // Built by concatenation, so a number such as 5 becomes "5" and is padded to "05" below.
        String y = "" + deviceInfo.getNumber();

        if (!TextUtils.isEmpty(y)) code.append(y.length() < 2 ? "0" + y : y);
        else code.append("00");

        return code.toString();
    }

    /** 格式化生成设备的唯一编码 */
    public static String formatRecordKey(DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) return null;

        // All-day records fall back to formatRecordCode, whose end-time groups are fixed at
        // "00_00_".
        if (deviceInfo.isAllDay()) return formatRecordCode(deviceInfo);

        StringBuilder code = new StringBuilder();

        String k = deviceInfo.getCode();
        if (!TextUtils.isEmpty(k)) {
            if (k.indexOf("_") > -1) { // 含有下划线
                if (k.length() > 5) code.append(k.substring(2, Math.min(7, k.length()))).append("_");
                else code.append(k).append("_");
            } else { // 无下划线
                if (k.length() > 5) code.append(k.substring(2, 4)).append("_").append(k.substring(4, 6)).append("_");
                else code.append(k.substring(0, Math.min(2, k.length()))).append("_").append(k.substring(Math.min(2, k.length()))).append("_");
            }
        } else code.append("00_").append("00_");

        String l = deviceInfo.getBeginHour();
        if (!TextUtils.isEmpty(l)) code.append(l.length() < 2 ? "0" + l : l).append("_");
        else code.append("00_");

        String n = deviceInfo.getBeginMinute();
        if (!TextUtils.isEmpty(n)) code.append(n.length() < 2 ? "0" + n : n).append("_");
        else code.append("00_");

        // Unlike formatRecordCode, the end hour and minute take their real values here; with end
        // 17:30 the example becomes "12_34_09_05_17_30_03".
        String o = deviceInfo.getEndHour();
        if (!TextUtils.isEmpty(o)) code.append(o.length() < 2 ? "0" + o : o).append("_");
        else code.append("00_");

        String p = deviceInfo.getEndMinute();
        if (!TextUtils.isEmpty(p)) code.append(p.length() < 2 ? "0" + p : p).append("_");
        else code.append("00_");

        String y = "" + deviceInfo.getNumber();

        if (!TextUtils.isEmpty(y)) code.append(y.length() < 2 ? "0" + y : y);
        else code.append("00");

        return code.toString();
    }

    /** 格式化生成设备的时间段信息 —— HHmmHHmm */
    public static String formatTimeSlot(DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) return null;

        // All-day records have no slot and give an empty string, not null.
        if (deviceInfo.isAllDay()) return "";

        StringBuilder slot = new StringBuilder();

        // Four padded groups with no separator; begin 9:5 and end 17:30 give "09051730".
        String l = deviceInfo.getBeginHour();
        if (!TextUtils.isEmpty(l)) slot.append(l.length() < 2 ? "0" + l : l);
        else slot.append("00");

        String n = deviceInfo.getBeginMinute();
        if (!TextUtils.isEmpty(n)) slot.append(n.length() < 2 ? "0" + n : n);
        else slot.append("00");

        String o = deviceInfo.getEndHour();
        if (!TextUtils.isEmpty(o)) slot.append(o.length() < 2 ? "0" + o : o);
        else slot.append("00");

        String p = deviceInfo.getEndMinute();
        if (!TextUtils.isEmpty(p)) slot.append(p.length() < 2 ? "0" + p : p);
        else slot.append("00");

        return slot.toString();
    }

    public static void applyTimeSlot(String timeSlot, DeviceInfo2 deviceInfo) {
        if (TextUtils.isEmpty(timeSlot) || deviceInfo == null) return;

        String hourOfBegin = timeSlot;
        String minuteOfBegin = "00";

        // Only begin time is set: "9" gives 09:00, "14" gives 14:00, "123" gives hour "12" and
        // minute "03", and "0930" gives 09:30; any characters after the fourth are ignored.
        int len = timeSlot.length();
        if (len < 2) hourOfBegin = "0" + timeSlot;
        else if (len < 3); // two digits: the whole value is the hour
        else if (len < 4) { hourOfBegin = timeSlot.substring(0, 2); minuteOfBegin = "0" + timeSlot.substring(2);}
        else { hourOfBegin = timeSlot.substring(0, 2); minuteOfBegin = timeSlot.substring(2, 4); }

        deviceInfo.setBeginHour(hourOfBegin);
        deviceInfo.setBeginMinute(minuteOfBegin);
    }

    public static void applyShortCode(String shortCode, DeviceInfo2 deviceInfo) {
        // Only a value of exactly four characters is applied, as end hour and end minute; "1730"
        // gives 17 and 30.
        if (TextUtils.isEmpty(shortCode) || deviceInfo == null || shortCode.length() != 4) return;

        deviceInfo.setEndHour(shortCode.substring(0, 2));
        deviceInfo.setEndMinute(shortCode.substring(2));
    }

    /**
     * Merges freshly scanned records (to) into the existing list (from) by identifier and returns
     * from, changed in place. An empty or null from returns to, with every entry time-stamped now;
     * an empty or null to returns from untouched.
     */
    public static List<DeviceInfo2> mergeVisitRecords(List<DeviceInfo2> from, List<DeviceInfo2> to, DeviceInfo2 own) {
        boolean binded = false;

        int sizeFrom = from == null ? 0 : from.size();
        int sizeTo = to == null ? 0 : to.size();

        if (sizeFrom < 1) {
            if (to != null) for (DeviceInfo2 d : to) d.setUpdateTime(System.currentTimeMillis());
            return to;
        }

        if (sizeTo < 1) return from;

        boolean fond = false;
        for (DeviceInfo2 d2 : to) {
            fond = false;

            // A match in from keeps its own object but takes RSSI, device and scan record from the
            // scan and is stamped now; an exception while comparing, such as from a null
            // identifier, is logged and the next entry is tried.
            Iterator<DeviceInfo2> it = from.iterator();
            while (it.hasNext()) {
                DeviceInfo2 d1 = it.next();
                try {
                    if (d2.getIdentifier().equals(d1.getIdentifier())) {
                        d1.setRssi(d2.getRssi());
                        d1.setDevice(d2.getDevice());
                        d1.setUpdateTime(System.currentTimeMillis());
                        d1.setScanRecord(d2.getScanRecord());
                        fond = true;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The bound device is refreshed from the first scan entry with its identifier and
            // persisted once per call; binded blocks later writes.
            if (!binded && own != null && own.getIdentifier().equals(d2.getIdentifier())) {
                own.setRssi(d2.getRssi());
                own.setDevice(d2.getDevice());
                own.setUpdateTime(System.currentTimeMillis());
                own.setScanRecord(d2.getScanRecord());

                SpfUtils.saveBindedDevice(own);
                binded = true;
            }

            // Scan entries with no match in from are stamped and appended, so they are kept by the
            // next removeExpired.
            if (!fond) {
                d2.setUpdateTime(System.currentTimeMillis());
                from.add(d2);
            }
        }

        return from;
    }

    /**
     * Drops, in place, entries whose last update is older than getExpireMillis; an entry that
     * throws, such as a null one, is logged and kept.
     */
    public static void removeExpired(List<DeviceInfo2> list) {
        if (list == null) return;

        Iterator<DeviceInfo2> it = list.iterator();
        while (it.hasNext()) {
            DeviceInfo2 deviceInfo = it.next();
            try {
                long time = System.currentTimeMillis() - deviceInfo.getUpdateTime();
                if (time > getExpireMillis()) it.remove();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the first list entry with the target's identifier is checked; if it is within the
     * window the result is true, otherwise, as with an empty or null list, the target's own update
     * time decides.
     */
    public static boolean hasRecentVisit(List<DeviceInfo2> list, DeviceInfo2 target) {
        if (target == null) return false;

        boolean fond = false;

        if (list == null || list.size() < 1) {
            Logger.info("timesplit 000 = " + (System.currentTimeMillis() - target.getUpdateTime()));
            if (System.currentTimeMillis() - target.getUpdateTime() <= getExpireMillis()) return true;
            else return fond;
        }

        for (DeviceInfo2 deviceInfo : list) {
            if (deviceInfo.getIdentifier().equals(target.getIdentifier())) {
                Logger.info("timesplit 111 = " + (System.currentTimeMillis() - deviceInfo.getUpdateTime()));

                // With a 15 s window, an entry updated 12000 ms ago counts as recent, and one
                // updated 16000 ms ago does not.
                if (System.currentTimeMillis() - deviceInfo.getUpdateTime() <= getExpireMillis()) {
                    fond = true;
                    break;
                }
                // only the first record with the same identifier is checked
                break;
            }
        }

        if (!fond) {
            Logger.info("timesplit 222 = " + (System.currentTimeMillis() - target.getUpdateTime()));
            if (System.currentTimeMillis() - target.getUpdateTime() <= getExpireMillis()) fond = true;
            else fond = false;
        }

        return fond;
    }

    public static int getExpireMillis() {
        // 15000 ms on API 24 and above, 10000 ms below.
        return Build.VERSION.SDK_INT > 23 ? 15 * 1000 : 10 * 1000;
    }

    /**
     * Keeps the first record for each identifier and removes later ones in place; null entries are
     * skipped and stay in the list, and a null identifier is a valid map key, so later records
     * with null identifiers are removed too.
     */
    public static void removeDuplicates(List<DeviceInfo2> list) {
        if (list == null || list.size() < 2) return;

        Iterator<DeviceInfo2> it = list.iterator();
        Map<String, DeviceInfo2> map = new HashMap<>(list.size());
        String key = null;
        while (it.hasNext()) {
            DeviceInfo2 deviceInfo = it.next();
            if (deviceInfo == null) continue;
            key = deviceInfo.getIdentifier();
            if (map.get(key) != null) it.remove();
            else map.put(key, deviceInfo);
        }

        if (map.size() > 0) map.clear();
    }

    public static String formatRelativeTime(long time){
        Integer SECOND_MILLIS = 1000;
        Integer MINUTE_MILLIS = 60 * SECOND_MILLIS;
        Integer HOUR_MILLIS = 60 * MINUTE_MILLIS;
        Integer DAY_MILLIS = 24 * HOUR_MILLIS;

        // Years are compared as two-digit strings in the default time zone, and only for
        // differences of seven days or more.
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yy年");

        String nowYear = yearFormatter.format(new Date(System.currentTimeMillis()));

        String timeYear = yearFormatter.format(new Date(time));

        String ret = null;
        long diff = System.currentTimeMillis() - time;

        // Whole units are rounded down: a diff of 150000 ms gives "2分钟前". A diff of 0 skips the
        // first branch and gives "0分钟前".
        if (diff > 0 && diff < MINUTE_MILLIS) {
            ret = "刚刚";
        } else if (diff < 60 * MINUTE_MILLIS) {
            ret = diff / MINUTE_MILLIS + "分钟前";
        } else if (diff < 24 * HOUR_MILLIS) {
            ret = diff / HOUR_MILLIS + "小时前";
        } else if (diff < 7 * DAY_MILLIS){
            ret = diff / DAY_MILLIS + "天前";
        }

        // From seven days on, the date replaces the relative text: "MM-dd" within the same year,
        // "yy-MM-dd" otherwise.
        if (diff >= 7 * DAY_MILLIS && timeYear.equals(nowYear)){
            SimpleDateFormat sd = new SimpleDateFormat("MM-dd");
            ret = sd.format(time);
        }

        if (diff >= 7 * DAY_MILLIS && !timeYear.equals(nowYear)){
            SimpleDateFormat sd = new SimpleDateFormat("yy-MM-dd");
            ret = sd.format(time);
        }

        return ret;
    }
}
