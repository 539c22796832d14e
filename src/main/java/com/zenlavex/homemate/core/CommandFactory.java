/*
 * Builds the JSON commands sent to a hub or the server and wraps each one in a CommandInfo. Each
 * public factory method fills in its own payload fields and then passes the object to build. build
 * adds the shared uid, cmd and serial fields. The read-receipt command uses the serial passed in
 * by the caller, while the device-parameter (185) and preset-mode (104) commands draw a new serial
 * from GatewayCommandBuilder.
 */
package com.zenlavex.homemate.core;

import android.content.Context;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.protocol.GatewayCommandBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成发往主机或服务器的命令
 */
public class CommandFactory {

    /**
     * Adds the header fields to the payload the caller has already filled. The JSON gets an empty
     * string when uid is null, but the CommandInfo keeps the raw uid, which may be null. A
     * JSONException is only printed, so a CommandInfo is still returned, possibly missing some
     * header fields.
     */
    private static CommandInfo build(String uid, int cmd, long serial, JSONObject json) {
        try {
            json.put("uid", uid == null ? "" : uid);
            json.put("cmd", cmd);
            json.put("serial", serial);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new CommandInfo(uid, cmd, serial, json);
    }

    /**
     * 推送消息已读回执
     */
    public static CommandInfo createCommand(Context context, int cmd, String messageId, long serial, int type) {
        // With org.json, putting a null value removes the key, so a null messageId leaves
        // messageId out of the payload.
        JSONObject json = new JSONObject();
        try {
            json.put("messageId", messageId);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null uid here means the JSON carries uid "" and the CommandInfo carries null.
        return build(null, cmd, serial, json);
    }

    /**
     * 设置设备参数(185)
     */
    public static CommandInfo createSetDeviceParamCommand(Context context, String uid, String userName, String deviceId,
                                                          String paramId, int paramType, String paramValue) {
        JSONObject json = new JSONObject();
        try {
            json.put("userName", userName);
            json.put("deviceId", deviceId);
            json.put("paramId", paramId);
            json.put("paramType", paramType);
            json.put("paramValue", paramValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call gets a fresh serial, so replies can be matched to this command rather than to
        // one passed in by the caller.
        return build(uid, 185, GatewayCommandBuilder.generateSerial(), json);
    }

    /**
     * 保存预设模式(104)
     */
    public static CommandInfo createSetFrequentlyModeCommand(Context context, String uid, String userName,
                                                             String frequentlyModeId, String name, String command,
                                                             int value1, int value2, int value3, int value4) {
        JSONObject json = new JSONObject();
        try {
            json.put("userName", userName);
            json.put("frequentlyModeId", frequentlyModeId);
            json.put("name", name);
            json.put("command", command);
            json.put("value1", value1);
            json.put("value2", value2);
            json.put("value3", value3);
            json.put("value4", value4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The four value fields are always written as integers, even when the caller has no
        // meaning for some of them.
        return build(uid, 104, GatewayCommandBuilder.generateSerial(), json);
    }
}
