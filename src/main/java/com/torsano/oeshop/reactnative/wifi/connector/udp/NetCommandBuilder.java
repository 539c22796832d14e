/*
 * Builds the JSON network-configuration command for a device, choosing the target domain and port
 * by the environment name AppConfig reports.
 */
package com.torsano.oeshop.reactnative.wifi.connector.udp;

import com.google.gson.JsonPrimitive;
import com.torsano.config.AppConfig;

public class NetCommandBuilder {
    /**
     * 按当前环境生成配网指令，其他环境返回空串
     */
    public static String buildNetConfigCommand(String ssid, String psw) {
        String command = "";
        String serverDomain = AppConfig.getEnvironment();
        if (serverDomain.equals("test_new")) {
            command = "{" +
                    "\"cmd\":\"net\"," +
                    "\"ssid\":%s," +
                    "\"pwd\":%s," +
                    "\"domain\":\"192.168.0.111\"," +
                    "\"port\":32037" +
                    "}";
        } else if (serverDomain.equals("develop_new")) {
            command = "{" +
                    "\"cmd\":\"net\"," +
                    "\"ssid\":%s," +
                    "\"pwd\":%s," +
                    "\"domain\":\"192.168.0.17\"," +
                    "\"port\":1883" +
                    "}";
        }
        // JsonPrimitive's toString yields a quoted, escaped JSON string for each %s, and a null
        // ssid or psw becomes the string null; for any other environment the template is empty, so
        // an empty string comes back.
        return String.format(command, new JsonPrimitive(String.valueOf(ssid)), new JsonPrimitive(String.valueOf(psw)));
    }
}
