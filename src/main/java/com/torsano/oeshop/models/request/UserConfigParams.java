/*
 * Body of a user-setting request. Both constructors chain to XidParams first, so the xid is read
 * from the current session before the three fields are set.
 */
package com.torsano.oeshop.models.request;

/**
 * 用户设置的请求参数: 设置的类别, 内容 (ConfigInfo.encodeContent 编出的开关) 与客户端类别, 带上当前用户 xid
 */
public class UserConfigParams extends XidParams {
    private int configType;
    private String content;
    private int clientType;

    public UserConfigParams() {
    }

    /**
     * Use setXid after construction to send an xid other than the session's. The int fields
     * default to 0 when the no-argument constructor is used.
     */
    public UserConfigParams(int configType, String content, int clientType) {
        this.configType = configType;
        this.content = content;
        this.clientType = clientType;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }
}
