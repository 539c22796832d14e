/*
 * Carries three order counts as strings, each null until its setter runs.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class OrderTotal implements Serializable {
    /**
     * All three counts are text, not numbers, so they must be parsed before any arithmetic;
     * Integer.parseInt throws on null or non-digit text.
     */
    private String notPayOrderNum;
    private String processOrderNum;
    private String historyOrderNum;

    public String getNotPayOrderNum() {
        return notPayOrderNum;
    }

    public void setNotPayOrderNum(String notPayOrderNum) {
        this.notPayOrderNum = notPayOrderNum;
    }

    public String getProcessOrderNum() {
        return processOrderNum;
    }

    public void setProcessOrderNum(String processOrderNum) {
        this.processOrderNum = processOrderNum;
    }

    public String getHistoryOrderNum() {
        return historyOrderNum;
    }

    public void setHistoryOrderNum(String historyOrderNum) {
        this.historyOrderNum = historyOrderNum;
    }
}
