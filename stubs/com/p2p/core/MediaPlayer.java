// Stand-in for the Gwell P2P core media player (com.p2p.core.MediaPlayer, not served; native): keeps the P2P library version it is told.
package com.p2p.core;

public class MediaPlayer {
    private static int[] p2pLibVersion;
    private static short[] supportServices;

    public static void setP2PLibVersion(int[] version, short[] services, int msgId) {
        p2pLibVersion = version;
        supportServices = services;
    }
}
