/*
 * Builds a login JSON with command 2 from a LoginParam and sends it through doRequestAsync without
 * waiting. The class records no serial and never registers on EventBus, so it handles no reply
 * itself, and send failures reach the base class's empty onAsyncException.
 */
package com.zenlavex.homemate.model.login;

import android.content.Context;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.model.base.BaseAppToGatewayOrServer;
import com.zenlavex.protocol.GatewayCommandBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录(命令2)
 */
public class LoginModel extends BaseAppToGatewayOrServer {

    public LoginModel(Context context) {
        mContext = context;
    }

    public void login(LoginParam loginParam) {
        long serial = GatewayCommandBuilder.generateSerial();
        JSONObject json = new JSONObject();
        try {
            // A null uid becomes an empty string in the JSON, while CommandInfo keeps the null.
            json.put("uid", loginParam.uid == null ? "" : loginParam.uid);
            json.put("cmd", 2);
            json.put("serial", serial);
            json.put("userName", loginParam.userName);
            // The password key receives md5Password as given; nothing is hashed here.
            json.put("password", loginParam.md5Password);
            json.put("familyId", loginParam.familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doRequestAsync(new CommandInfo(loginParam.uid, 2, serial, json));
    }
}
