/*
 * Untyped pair of a status string and an arbitrary result object.
 */
package com.torsano.oeshop.reactnative.model;

public class CallbackBean {
    public String status;
    public Object result;
}
