// Stand-in for the HomeMate SDK's mDNS socket (multicast query on the LAN, not run here): it sends nothing and finds no gateway.
package com.zenlavex.discovery.mdns;

import android.content.Context;

public class MdnsSocketThread extends Thread {
    public static volatile boolean running;

    public MdnsSocketThread(Context context, MdnsSearchTask task) {
    }

    @Override
    public void run() {
        running = true;
    }

    public void close() {
        running = false;
    }
}
