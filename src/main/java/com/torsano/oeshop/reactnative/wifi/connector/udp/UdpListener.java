/*
 * Callbacks that UdpClient invokes from its background receive thread.
 */
package com.torsano.oeshop.reactnative.wifi.connector.udp;

public interface UdpListener {
    void onReceiveUdpMsg(String msg);
    void onReceiveEmptyMsg();
    void onReceiveError(String e);
}
