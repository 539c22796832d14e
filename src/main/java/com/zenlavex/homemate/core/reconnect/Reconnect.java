/*
 * Reports connection state as a singleton that forwards to static checks on MinaSocket: one for a
 * direct link to the gateway with the given uid, and one for the server link.
 */
package com.zenlavex.homemate.core.reconnect;

import android.content.Context;

import com.zenlavex.homemate.socket.MinaSocket;

/**
 * 与服务器、主机的连接状态
 */
public class Reconnect {
    private static final Reconnect instance = new Reconnect();

    public static Reconnect getInstance() {
        return instance;
    }

    /**
     * App是否与主机直连(可以检测主机心跳)
     */
    public boolean canTestHubHeartbeat(Context context, String uid) {
        return MinaSocket.isGatewayConnected(uid);
    }

    /**
     * App是否与服务器连接(可以检测服务器心跳)
     */
    public boolean canTestSearverHeartbeat() {
        return MinaSocket.isServerConnected();
    }
}
