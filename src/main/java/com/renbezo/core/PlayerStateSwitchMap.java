package com.renbezo.core;

import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer;

public final class PlayerStateSwitchMap {
    /**
     * Maps each PlayState ordinal to case 1–5; sized from values(), so any state not listed
     * keeps 0.
     */
    public static final int[] CASE_BY_ORDINAL = new int[VideoSDKBasePlayer.PlayState.values().length];

    static {
        CASE_BY_ORDINAL[VideoSDKBasePlayer.PlayState.INIT.ordinal()] = 1;
        CASE_BY_ORDINAL[VideoSDKBasePlayer.PlayState.PLAYING.ordinal()] = 2;
        CASE_BY_ORDINAL[VideoSDKBasePlayer.PlayState.LOADING.ordinal()] = 3;
        CASE_BY_ORDINAL[VideoSDKBasePlayer.PlayState.PAUSE.ordinal()] = 4;
        CASE_BY_ORDINAL[VideoSDKBasePlayer.PlayState.END.ordinal()] = 5;
    }
}
