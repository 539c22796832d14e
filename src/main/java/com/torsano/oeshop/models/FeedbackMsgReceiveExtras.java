/*
 * Carries one detail_id string; its accessors keep the underscore name and pass the value through
 * unchanged.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FeedbackMsgReceiveExtras implements Serializable {
    private String detail_id;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }
}
