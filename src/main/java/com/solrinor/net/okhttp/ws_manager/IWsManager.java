/*
 * Sets out a WebSocket connection manager that starts and stops the connection, reads or sets a
 * numeric status, and sends text or binary messages.
 */
package com.solrinor.net.okhttp.ws_manager;

import okio.ByteString;

import okhttp3.WebSocket;

public interface IWsManager {

    /**
     * Gives callers the OkHttp WebSocket the manager holds.
     */
    WebSocket getWebSocket();

    //开始连接
    void startConnect();

    //停止连接
    void stopConnect();

    //是否已经连接
    boolean isWsConnected();

    //当前的连接状态
    int getCurrentStatus();

    //设定一个连接状态
    void setCurrentStatus(int currentStatus);

    //发送消息
    boolean sendMessage(String msg);

    /**
     * Binary form of sendMessage for ByteString payloads.
     */
    boolean sendMessage(ByteString byteString);

}
