/*
 * Serializable envelope for one push message: an rId and two int codes (command, code), a
 * PushParams payload that stays null until set, and a fromCache flag that defaults to false; all
 * access goes through plain getters and setters.
 */
package com.talleno.pushlib.model;

import java.io.Serializable;

public class PushMessage implements Serializable {
    private int rId;
    private int command;
    private int code;
    private PushParams param;
    private boolean fromCache;

    /**
     * The accessors keep the field's lowercase r, giving getrId and setrId.
     */
    public int getrId() {
        return rId;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PushParams getParam() {
        return param;
    }

    public void setParam(PushParams param) {
        this.param = param;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
