/*
 * Immutable-by-convention holder for whether the network is connected.
 */
package com.renbezo.core;

/**
 * 网络状态包装类
 */
public final class NetworkState {
    public boolean connected;

    public NetworkState(boolean connected) {
        this.connected = connected;
    }

    public final boolean isConnected() {
        return connected;
    }

    /**
     * With no argument the state defaults to connected.
     */
    public NetworkState() {
        this(true);
    }
}
