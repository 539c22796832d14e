/*
 * Builds the binary query packet sent to gateways on the LAN. buildQueryGatewayPacket serializes a
 * JSON command with uid, command 0x56 and a serial, and encrypts it with AesCipher's default key.
 * It then prepends a 42-byte header holding a marker, the total length, a two-character prefix,
 * leading bytes of the body's CRC32 string, and a session field. generateSerial supplies a serial
 * from the clock.
 */
package com.zenlavex.protocol;

import android.content.Context;

import com.zenlavex.exception.EncryptException;
import com.zenlavex.homemate.util.AppTool;
import com.zenlavex.gateway.util.Logger;
import com.zenlavex.gateway.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:局域网控制指令生成器
 */

public class GatewayCommandBuilder {
    private static final String logTag = "c";

    /**
     * Takes the last six digits of the current millisecond time, so values run 0 to 999999 and
     * repeat every 1000 seconds. Example: time 1700000123456 gives "123456", hence 123456. If
     * parsing fails, the serial falls back to 8.
     */
    public static long generateSerial() {
        String ser = System.currentTimeMillis() + "";
        int length = ser.length();
        long serial;
        try {
            serial = length <= 6 ? Integer.valueOf(ser) : Integer
                    .valueOf(ser.substring(length - 6));
        } catch (Exception e) {
            e.printStackTrace();
            serial = 8;
        }
        return serial;
    }

    private static byte[] buildHead(int length, String prefix, String msg, String sessionId) {
        byte[] head = new byte[42];
        char[] header = "hd".toCharArray();
        head[0] = (byte) header[0];
        head[1] = (byte) header[1];
        StringUtils.putInt(head, length, 2);
        char[] start
                = prefix.toCharArray();
        head[4] = (byte) start[0];
        head[5] = (byte) start[1];
        byte[] msgBytes = StringUtils.toBytes(msg);
        int mLength = msgBytes.length;
        // msg must encode to at most 36 bytes to fit in head. Only bytes 0 to 9 of head reach the
        // result, giving this layout: 0-1 marker, 2-3 length, 4-5 prefix, 6-9 leading message
        // bytes, 10-41 session.
        for (int i = 6; i < mLength + 6; i++) {
            head[i] = msgBytes[i - 6];
        }
        // A null session becomes 32 spaces so the field is always filled. A non-empty id shorter
        // than 32 bytes makes the copy below throw, and a longer one is cut to 32 bytes.
        if (sessionId == null) {
            sessionId = "";
            for (int i = 0; i < 32; i++) {
                sessionId += " ";
            }
        }
        byte[] sessions = new byte[42];
        System.arraycopy(head, 0, sessions, 0, 10);
        if (!StringUtils.isEmpty(sessionId)) {
            System.arraycopy(sessionId.getBytes(), 0, sessions, 10, 32);
        } else {
            Logger.w(logTag, "getHead()-sessionId is empty");
        }

        return sessions;
    }

    public static byte[] buildQueryGatewayPacket(Context context, String uid, long serial) {
        try {
            if (uid == null) {
                uid = "";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("cmd", 0x56);
            jsonObject.put("serial", serial);

            // With increaseKeyLen true, the null key is replaced by AesCipher's default key.
            byte[] db = AesCipher.encrypt(jsonObject.toString().getBytes(), null, true);
            String dataStr = AppTool.getCrc32(db);
            // Example: 48 bytes of cipher text give totalLen 90, with the body at offsets 42 to
            // 89.
            int totalLen = db.length + 42;
            byte[] head = buildHead(totalLen, "pk", dataStr, null);
            byte[] packet = new byte[totalLen];
            System.arraycopy(head, 0, packet, 0, 42);
            System.arraycopy(db, 0, packet, 42, db.length);
            Logger.d(logTag, "queryGatewayCmd()-jsonObject:" + jsonObject);
            return packet;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (EncryptException e) {
            e.printStackTrace();
        }
        // Returns null when JSON building or encryption fails, so callers must check before
        // sending.
        return null;
    }
}
