// Stand-in for the Tencent LiteAV player (its decoder is native and cannot load on a JVM): every play request ends in an error event, so nothing plays.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    // Event reported for every play request: the player could not start.
    private static final int PLAY_ERR = -2301;

    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private float startTime;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setBitrateIndex(int index) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    /**
     * Plays nothing: each call returns -1 and posts one error event, seen only if a listener is
     * set when it runs, where LiteAV starts playback.
     */
    public int startVodPlay(TXPlayInfoParams params) {
        reportError();
        return -1;
    }

    public int startVodPlay(String url) {
        reportError();
        return -1;
    }

    private void reportError() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "播放器不可用");
                    listener.onPlayEvent(TXVodPlayer.this, PLAY_ERR, param);
                }
            }
        });
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seek(int time) {
        seek((float) time);
    }

    public void setRate(float rate) {
    }

    public void seek(float time) {
    }

    /**
     * Always false, since nothing plays, unlike LiteAV, which reports its playing state.
     */
    public boolean isPlaying() {
        return false;
    }

    public float getCurrentPlaybackTime() {
        return 0;
    }
}
