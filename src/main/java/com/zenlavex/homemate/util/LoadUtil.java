/*
 * Starts table loads and message queries from anywhere by using the application context. Both load
 * methods pass the LoadParam to the same LoadTable instance. Both message queries go through one
 * shared MessageQuery, which builds a json command with a fresh serial and sends it
 * asynchronously.
 */
package com.zenlavex.homemate.util;

import android.content.Context;

import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.core.load.LoadParam;
import com.zenlavex.homemate.core.load.loadtable.LoadTable;
import com.zenlavex.homemate.model.base.BaseAppToGatewayOrServer;
import com.zenlavex.protocol.GatewayCommandBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知读表和查询消息
 */
public class LoadUtil {
    private static final MessageQuery messageQuery = new MessageQuery();

    /**
     * 查询消息的命令:最新消息171,用户消息172
     */
    private static class MessageQuery extends BaseAppToGatewayOrServer {
        /**
         * If familyId is null, org.json's put removes the key instead of storing it, so the
         * command goes out without familyId.
         */
        void query(int cmd, String familyId, Integer messageType) {
            long serial = GatewayCommandBuilder.generateSerial();
            JSONObject json = new JSONObject();
            try {
                json.put("cmd", cmd);
                json.put("serial", serial);
                json.put("familyId", familyId);
                // messageType is added only for user-message queries; null leaves the key out.
                if (messageType != null) {
                    json.put("messageType", messageType);
                }
            } catch (JSONException e) {
                // A put failure is only printed; the request is still sent with whatever keys were
                // added before it.
                e.printStackTrace();
            }
            doRequestAsync(new CommandInfo(null, cmd, serial, json));
        }
    }

    private static Context context() {
        return ViHomeApplication.getContext();
    }

    public static void noticeLoadServerData(LoadParam loadParam) {
        LoadTable.getInstance(context()).load(loadParam);
    }

    public static void noticeLoadTable(LoadParam loadParam) {
        LoadTable.getInstance(context()).load(loadParam);
    }

    public static void queryLatestMessages(String familyId) {
        messageQuery.query(171, familyId, null);
    }

    public static void queryUserMessage(int messageType, String familyId) {
        messageQuery.query(172, familyId, messageType);
    }
}
