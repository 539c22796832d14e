/*
 * Callback for player actions, with the type codes that Jzvd passes to onEvent.
 */
package com.torsano.oeshop.common.widgets.videoview;

/**
 * 播放器上的用户操作回调
 */
public interface JZUserAction {
    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;
    int ON_AUTO_COMPLETE = 6;

    void onEvent(int type, Object url, int screen, Object... objects);
}
