// Stand-in for the Tencent LiteAV player (its decoder is native and cannot load on a JVM): the player's settings.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private long preferredResolution;

    public void setPreferredResolution(long preferredResolution) {
        this.preferredResolution = preferredResolution;
    }
}
