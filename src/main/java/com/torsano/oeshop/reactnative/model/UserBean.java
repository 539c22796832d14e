package com.torsano.oeshop.reactnative.model;

/**
 * The detail of a message-center message about a member of a house: the house's room code.
 */
public class UserBean {
    private String roomCode;

    public String getRoomCode() {
        return roomCode;
    }
}
