/*
 * Plain holder for one received answer's name, text, sender address and port.
 */
package com.zenlavex.discovery.mdns;

import java.net.InetAddress;

/**
 * 收到的mDNS应答
 */
public class UdpPacket {
    public String name;
    public String text;
    public InetAddress address;
    public int port;

    @Override
    public String toString() {
        return "UdpPacket{name='" + name + "', text='" + text + "', address=" + address + ", port=" + port + '}';
    }
}
