/*
 * Holds code, desc and a non-static inner Data with orderNo and payInfo.
 */
package com.torsano.oeshop.reactnative.model;

public class PayData {

    public int code;
    public String desc;
    public Data data;

    public class Data {
        public String orderNo;
        public String payInfo;
    }
}
