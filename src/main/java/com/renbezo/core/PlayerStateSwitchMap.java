package com.renbezo.core;

import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer;

public final class PlayerStateSwitchMap {
    /**
     * Maps each PlayState ordinal to case 1–5; sized from values(), so any state not listed
     * keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[VideoSDKBasePlayer.PlayState.values().length];

    static {
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayState.INIT.ordinal()] = 1;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayState.PLAYING.ordinal()] = 2;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayState.LOADING.ordinal()] = 3;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayState.PAUSE.ordinal()] = 4;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayState.END.ordinal()] = 5;
    }
}
