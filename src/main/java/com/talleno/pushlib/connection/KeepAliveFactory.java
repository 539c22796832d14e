/*
 * Supplies heartbeat messages to a MINA keep-alive filter: outgoing requests and replies are fixed
 * strings, and incoming messages are classified by comparing them with those strings.
 */
package com.talleno.pushlib.connection;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * 长连接保活消息factory
 */
public class KeepAliveFactory implements KeepAliveMessageFactory {
    PersistentConnection pushProxy;

    public KeepAliveFactory(PersistentConnection pp) {
        pushProxy = pp;
    }

    @Override
    public boolean isRequest(IoSession ioSession, Object o) {
        return o.equals("0x16");
    }

    @Override
    public boolean isResponse(IoSession ioSession, Object o) {
        // Every message checked here refreshes the shared timestamp in PushUtil, whether or not it
        // turns out to be a heartbeat response.
        PushUtil.refreshTimestamp();
        return o.equals("0x18");
    }

    @Override
    public Object getRequest(IoSession ioSession) {
        return "0x16";//心跳请求id
    }

    @Override
    public Object getResponse(IoSession ioSession, Object o) {
        return "0x18";//心跳响应id
    }
}
