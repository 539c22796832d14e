package com.belvilix.p2p;

/**
 * When the last door-bell call came in.
 */
public class CallState {
    public static long lastCallTime;
}
