/*
 * Public fields for the uid, command, result code and serial of a reply; toString lists all four.
 */
package com.zenlavex.homemate.model.base;

/**
 * 网关或服务器返回结果的公共字段
 */
public class BaseResult {
    public String uid;
    public int cmd;
    public int result;
    public long serial;

    @Override
    public String toString() {
        return "BaseResult{uid='" + uid + "', cmd=" + cmd + ", result=" + result + ", serial=" + serial + '}';
    }
}
