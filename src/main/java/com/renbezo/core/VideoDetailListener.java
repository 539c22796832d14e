/*
 * A callback interface whose methods all have empty default bodies, so implementers override only
 * the events they care about. The nested helper's two static dispatch methods are also empty and
 * do not call the listener.
 */
package com.renbezo.core;

import com.ex.videosdk.bean.VideoDetailBean;

public interface VideoDetailListener {
    default void onShow() {
    }

    default void onShowDetail(VideoDetailBean item) {
    }

    default void onHide() {
    }

    default void onHideDetail(VideoDetailBean item) {
    }

    default void onReset() {
    }

    default void onResetDetail(VideoDetailBean item) {
    }

    default void onRelease() {
    }

    final class VideoDetailListenerDefaults {
        public static void dispatchShow(VideoDetailListener listener) {
        }

        public static void dispatchHide(VideoDetailListener listener) {
        }
    }
}
