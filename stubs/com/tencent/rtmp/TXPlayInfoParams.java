// Stand-in for the Tencent LiteAV player (its decoder is native and cannot load on a JVM): which cloud video to play (app id, file id, signature).
package com.tencent.rtmp;

public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String sign;

    public TXPlayInfoParams(int appId, String fileId, String sign) {
        this.appId = appId;
        this.fileId = fileId;
        this.sign = sign;
    }

    public String getFileId() {
        return fileId;
    }

    @Override
    public String toString() {
        return "TXPlayInfoParams{appId=" + appId + ", fileId='" + fileId + "', sign='" + sign + "'}";
    }
}
