/*
 * Serializable state record with four strings (id, uid, tagsStr, time) and an int state, each
 * exposed by a plain getter and setter with no validation; tagsStr uses the same name as in
 * PushParams.
 */
package com.talleno.pushlib.model;

import java.io.Serializable;

public class StateParmas implements Serializable {
    private String id;
    private String uid;
    private String tagsStr;
    /**
     * Defaults to 0 until setState runs; no range is enforced.
     */
    private int state;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTagsStr() {
        return tagsStr;
    }

    public void setTagsStr(String tagsStr) {
        this.tagsStr = tagsStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
