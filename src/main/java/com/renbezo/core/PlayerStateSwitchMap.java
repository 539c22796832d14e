package com.renbezo.core;

import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer;

public final class PlayerStateSwitchMap {
    /**
     * Maps each PlayerState ordinal to case 1–5; sized from values(), so any state not listed
     * keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[VideoSDKBasePlayer.PlayerState.values().length];

    static {
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayerState.INIT.ordinal()] = 1;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayerState.PLAYING.ordinal()] = 2;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayerState.LOADING.ordinal()] = 3;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayerState.PAUSE.ordinal()] = 4;
        $EnumSwitchMapping$0[VideoSDKBasePlayer.PlayerState.END.ordinal()] = 5;
    }
}
