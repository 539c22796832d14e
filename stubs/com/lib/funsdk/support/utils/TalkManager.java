// Stand-in for XM FunSupport's two-way talk (not served; it streams audio to the device through FunSDK): keeps the talk state, sends no audio.
package com.lib.funsdk.support.utils;

import com.lib.funsdk.support.models.FunDevice;

public class TalkManager {
    private final FunDevice device;
    private boolean talking;
    private boolean talkSound;

    public TalkManager(FunDevice device) {
        this.device = device;
    }

    public void onStartThread() {
    }

    public void onStopThread() {
        talking = false;
    }

    public void onStartTalk() {
        talking = true;
    }

    public void onStopTalk() {
        talking = false;
    }

    public void setTalkSound(boolean sound) {
        talkSound = sound;
    }
}
