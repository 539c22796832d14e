package com.lib.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads and writes the devices' JSON configs, which put the config under its own name:
 * {"Name":"General.Location","General.Location":{...}}.
 */
public class HandleConfigData<T> {
    private Object obj;

    /** Parses the config in json into cls (a list of cls for an array); false when it can't. */
    public boolean getDataObj(String json, Class<?> cls) {
        obj = null;
        try {
            JSONObject root = JSON.parseObject(json);
            if (root == null) {
                return false;
            }
            Object value = root.get(root.getString("Name"));
            if (value instanceof JSONArray) {
                obj = JSON.parseArray(((JSONArray) value).toJSONString(), cls);
            } else if (value instanceof JSONObject) {
                obj = JSON.parseObject(((JSONObject) value).toJSONString(), cls);
            } else if (value != null) {
                obj = value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj != null;
    }

    public Object getObj() {
        return obj;
    }

    public static String getSendData(String name, Object data) {
        JSONObject root = new JSONObject();
        root.put("Name", name);
        root.put(name, data);
        return root.toJSONString();
    }

    public static String getSendData(String name, String sessionId, Object data) {
        JSONObject root = new JSONObject();
        root.put("Name", name);
        root.put("SessionID", sessionId);
        root.put(name, data);
        return root.toJSONString();
    }
}
