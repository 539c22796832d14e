// Stand-in for the HomeMate SDK's Mina socket to gateways and the vendor server (not reachable here): nothing is connected and every send times out.
package com.zenlavex.homemate.socket;

import com.zenlavex.homemate.bo.CommandInfo;

public class MinaSocket {
    /**
     * 请求超时
     */
    private static final int TIMEOUT = 322;

    public static boolean isGatewayConnected(String uid) {
        return false;
    }

    public static boolean isServerConnected() {
        return false;
    }

    /**
     * @return 0发送成功,否则为错误码
     */
    public static int send(CommandInfo commandInfo) {
        return TIMEOUT;
    }
}
