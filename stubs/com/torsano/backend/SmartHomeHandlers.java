// Stand-in for the app's back end (its HTTP APIs can't be had): the smart-home (HomeMate) and door-bell accounts the server keeps for each user.
package com.torsano.backend;

import com.google.gson.JsonObject;

/**
 * 智能家居和门铃: 服务器为每个用户保管的设备云账号 (clever/get-device-account, deviceType 1 智能家居, 3 门铃).
 * 账号是用户的手机号, 密码在第一次取时生成; 其他 deviceType (摄像头) 仍取 "xmAccounts".
 */
class SmartHomeHandlers {

    static void register(final Routes rt) {
        final Store st = rt.store;
        final Routes.H cameraAccount = rt.first("xmAccounts", "xid");

        rt.on("clever/get-device-account", r -> {
            String coll = "1".equals(r.p("deviceType")) ? "homeAccounts" : "3".equals(r.p("deviceType")) ? "doorbellAccounts" : null;
            if (coll == null) {
                return cameraAccount.handle(r);
            }
            String xid = r.need("xid");
            JsonObject o = st.find(coll, "xid", xid);
            if (o == null) {
                JsonObject u = st.find("users", "xid", xid);
                if (u == null) {
                    throw new Backend.Err("401", "未登录");
                }
                o = st.add(coll, new JsonObject(), "id");
                o.addProperty("xid", xid);
                o.addProperty("deviceUserName", Store.str(u, "name"));
                o.addProperty("devicePwd", Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8));
            }
            return o;
        });
    }
}
