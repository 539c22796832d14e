/*
 * Serializable pair of a call id and a message text; with no serialVersionUID declared, the
 * computed one changes when fields change.
 */
package com.talleno.call.models;

import java.io.Serializable;

public class HangUpInfo implements Serializable {
    private String callId;
    private String msg;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
