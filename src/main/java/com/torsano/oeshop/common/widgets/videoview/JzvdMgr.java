/*
 * Holds in a static field the one Jzvd that Jzvd.startVideo registered as active;
 * Jzvd.releaseAllVideos sets it back to null.
 */
package com.torsano.oeshop.common.widgets.videoview;

/**
 * 记录当前正在使用的播放器，同一时间只有一个在播放
 */
public class JzvdMgr {
    private static Jzvd currentJzvd;

    public static Jzvd getCurrentJzvd() {
        return currentJzvd;
    }

    public static void setCurrentJzvd(Jzvd jzvd) {
        currentJzvd = jzvd;
    }
}
