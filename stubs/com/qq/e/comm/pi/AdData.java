// Stand-in for the Tencent GDT (YLH) ad SDK (not served): what a loaded ad is made of; no ad loads here.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
