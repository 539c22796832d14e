/*
 * Serializable response holding rId, code and a nested Data that wraps a PushParams list; it has
 * no setters, so getData and getPushList return whatever was filled in from outside, or null.
 */
package com.talleno.pushlib.model;

import java.io.Serializable;
import java.util.List;

/**
 * 连接建立后服务端返回的响应，data 中带有离线期间的推送列表
 */
public class PushResponse implements Serializable {
    private int rId;
    private int code;
    private Data data;

    public static class Data implements Serializable {
        private List<PushParams> pushList;

        public List<PushParams> getPushList() {
            return pushList;
        }
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Leaves out data, so logs never show the push list.
        return "PushResponse{rId=" + rId + ", code=" + code + "}";
    }
}
