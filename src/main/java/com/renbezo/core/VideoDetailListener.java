package com.renbezo.core;

import com.ex.videosdk.bean.VideoDetailBean;

/**
 * Each stage has a plain callback and a Detail variant that also receives the VideoDetailBean.
 */
public interface VideoDetailListener {
    void onShow();

    void onShowDetail(VideoDetailBean item);

    void onHide();

    void onHideDetail(VideoDetailBean item);

    void onReset();

    void onResetDetail(VideoDetailBean item);

    void onRelease();

    final class VideoDetailListenerDefaults {
        public static void dispatchShow(VideoDetailListener listener) {
        }

        public static void dispatchHide(VideoDetailListener listener) {
        }
    }
}
