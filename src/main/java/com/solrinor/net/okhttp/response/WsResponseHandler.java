/*
 * Gives WebSocket and request events an empty listener, so a subclass overrides only the callbacks
 * it needs. Every method here, including the two RequestListener methods, does nothing by default.
 */
package com.solrinor.net.okhttp.response;

import okio.ByteString;

import okhttp3.Response;
import okhttp3.WebSocket;

public class WsResponseHandler implements RequestListener {
    /**
     * Plain HTTP success is ignored unless a subclass overrides it.
     */
    @Override
    public void requestSuccess(String url, String responseText, String status, Object object) {

    }

    /**
     * 连接成功回调
     */
    public void onOpen(Response response) {
    }

    /**
     * @param text 接受消息回调
     */
    public void onMessage(String text) {

    }

    /**
     * @param bytes
     * @Description: 接受消息
     */
    public void onMessage(ByteString bytes) {

    }

    /**
     * 请求失败回调
     */
    @Override
    public void requestFail(String urlPath, String errorType, int code, String message) {
    }

    /**
     * 重连回调
     */
    public void onReconnect() {

    }

    /**
     * 连接正在断开回调
     */
    public void onClosing(int code, String reason) {
    }

    /**
     * 断开回调
     */
    public void onClosed(int code, String reason) {
    }

    /**
     * 失败回调
     */
    public void onFailure(Throwable throwable, Response response) {
    }

    /**
     * 连接成功回调
     */
    public void onOpen(WebSocket webSocket, Response response) {
    }
}
