// Stand-in for the Tencent LiteAV player (its decoder is native and cannot load on a JVM): the SDK's licence, time and log callbacks.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }

    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }

    public void onLog(int level, String module, String log) {
    }
}
