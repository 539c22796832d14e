/*
 * Parses raw frames that arrive on a socket and passes their JSON bodies to the
 * CoreEventDispatcher that the constructor creates. handleMessage checks a two-byte marker and a
 * declared length, then reads a 42-byte header holding a type, a CRC and a session id. It verifies
 * a CRC32 over the body, decrypts the body for two protocol types with the key stored for that
 * session id, then parses and dispatches it. The static isRequestAllowed rejects a session id
 * whose stored time is less than ten seconds before now.
 */
package com.zenlavex.homemate.socket;

import android.content.Context;

import com.zenlavex.homemate.core.CoreEventDispatcher;
import com.zenlavex.protocol.AesCipher;
import com.zenlavex.exception.DecryptException;
import com.zenlavex.homemate.sharedPreferences.SessionKeyStore;
import com.zenlavex.homemate.sharedPreferences.SessionTimeStore;
import com.zenlavex.homemate.util.AppTool;
import com.zenlavex.homemate.util.MyLogger;
import com.zenlavex.homemate.util.StringUtil;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * 处理socket过来的数据,校验crc并对数据进行解密.
 */
public class SocketMessageHandler {
    /**
     * Receives every frame that passes the CRC check and parses as JSON; it is built once from the
     * constructor's context.
     */
    private CoreEventDispatcher dispatcher;

    public SocketMessageHandler(Context context) {
        dispatcher = new CoreEventDispatcher(context);
    }

    /**
     * Returns false only for a non-empty id whose stored time is positive and strictly earlier
     * than now by under 10000 ms: stored 1000 and now 5000 gives a gap of 4000, so false; now
     * 12000 gives 11000, so true. A null or empty id, or a stored time in the future, is allowed.
     */
    public static boolean isRequestAllowed(String sessionId) {
        // 携带sessionId时进行判断.
        if (!StringUtil.isEmpty(sessionId)) {
            long sessionTime = SessionTimeStore.getTime(sessionId);
            long currentTimeMillis = System.currentTimeMillis();
            // sessionId相同且时间相差10秒内,暂时认为重放攻击.
            if (sessionTime > 0) {
                if (currentTimeMillis > sessionTime && (currentTimeMillis - sessionTime) < 10 * 1000) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 处理从socket过来的数据,校验crc后根据sessionId对应的key解密.
     * @param context 上下文.
     * @param message 收到的数据
     */
    public void handleMessage(Context context, byte[] message, String ip, int port) throws Exception {
        // Four bytes are the least needed to read the marker at bytes 0-1 and the length at bytes
        // 2-3.
        if (message != null && message.length >= 4) {
            // 从message的第0个字节开始取出2位,转换成字符串.
            String head = StringUtil.bytesToString(message, 2, 0);
            if (!"hd".equals(head)) {
                MyLogger.commLog().e("head is wrong[" + head + "],head:" + StringUtil.bytesToHexString(message));
                return;
            }
            // 从message的第2个字节开始取出长度,转换成int.
            int len = StringUtil.byte2Int(message, 2);
            // len is the length declared in the header, not message.length; anything shorter than
            // the 42-byte header is not parsed.
            if (len >= 42) {// 至少42个字节,其中前42个字节为协议头.
                try {
                    // The header layout is type at bytes 4-5, CRC at bytes 6-9 read as hex, and
                    // session id at bytes 32-41; the body runs from byte 42 to the end of the
                    // array.
                    String protocolType = StringUtil.bytesToString(message, 2, 4);
                    String crc = StringUtil.bytesToHexString(message, 6, 4);
                    String sessionId = StringUtil.bytesToString(message, 32, 10);
                    byte[] jsonBytes = Arrays.copyOfRange(message, 42, message.length);
                    String jsonStr = new String(jsonBytes);
                    // The CRC covers the body as received, still encrypted, so it must be checked
                    // before decrypting.
                    String reCrc = AppTool.getCrc32(jsonBytes);
                    // Frames of type "qa" are never logged, including when their CRC mismatches.
                    boolean printLog = !"qa".equals(protocolType);
                    if (printLog) {
                        MyLogger.commLog().i("protocolType[" + protocolType
                                + "],crc:" + crc + ",sessionId:" + sessionId + ",jsonLen:" + jsonBytes.length
                                + ",ip:" + ip + ",port:" + port);
                    }

                    if (crc != null && crc.equalsIgnoreCase(reCrc)) {
                        // dk和pk类型的数据需要解密
                        boolean isEncryptType =
                                protocolType.equals("dk")
                                        || protocolType.equals("pk");
                        // The key is looked up for every frame that passes the CRC check but used
                        // only for the encrypted types; an empty key is just warned about and
                        // decryption is still tried.
                        String key = SessionKeyStore.getKey(context, sessionId);
                        if (isEncryptType) {
                            if (StringUtil.isEmpty(key)) {
                                MyLogger.commLog().w("key:" + key + ",sessionId:" + sessionId + ",ip:" + ip);
                            }
                            try {
                                // The flag from AppTool.isPk selects the decryption mode from the
                                // type; a DecryptException or a null result ends handling without
                                // dispatch.
                                jsonBytes = AesCipher.decrypt(jsonBytes, key, AppTool.isPk(protocolType));
                            } catch (DecryptException e) {
                                e.printStackTrace();
                                jsonBytes = null;
                            }
                            if (jsonBytes == null) {
                                MyLogger.commLog().e("jsonBytes is null after decrypt.");
                                return;
                            }
                            jsonStr = new String(jsonBytes);
                            if (printLog) {
                                MyLogger.commLog().json(jsonStr, 4);
                            }
                        }
                        // Types that are not encrypted are parsed straight from the raw body; JSON
                        // errors and dispatcher exceptions are caught below and only printed.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        dispatcher.processPayload(jsonObject, sessionId, ip, port);
                    } else {
                        if (printLog) {
                            MyLogger.commLog().e("messageReceived()-crc isn't equal.crc:" + crc + ",reCrc:" + reCrc);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A declared length of exactly 18 is dropped without logging; other short lengths
                // are logged.
                if (len != 18) {
                    MyLogger.commLog().e("length is wrong.len[" + len + "]");
                }
            }
        } else {
            MyLogger.commLog().w("message is null or message's length less 4.");
        }
    }
}
