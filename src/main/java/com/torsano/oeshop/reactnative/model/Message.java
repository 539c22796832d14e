/*
 * Holds one public string, refreshMembersState, and has no behaviour.
 */
package com.torsano.oeshop.reactnative.model;

public class Message {
    public String refreshMembersState;
}
