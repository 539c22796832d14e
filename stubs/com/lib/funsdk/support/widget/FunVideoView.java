// Stand-in for XM FunSupport's video view (not served; it plays through FunSDK's native decoder): shows nothing and reports that the stream can't be opened through the error listener.
package com.lib.funsdk.support.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lib.funsdk.support.FunError;
import com.lib.funsdk.support.OnFunDeviceCaptureListener;
import com.lib.funsdk.support.models.FunStreamType;

public class FunVideoView extends LinearLayout {
    public boolean bRecord;
    private FunStreamType streamType = FunStreamType.STREAM_SECONDARY;
    private boolean mediaSound;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;

    public FunVideoView(Context context) {
        super(context);
    }

    public FunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the press as the video view does, so a touch listener set on it gets the lift too. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setStreamType(FunStreamType streamType) {
        this.streamType = streamType;
    }

    public FunStreamType getStreamType() {
        return streamType;
    }

    public void setRealDevice(String devSn, int channel) {
        post(() -> {
            if (onErrorListener != null) {
                onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, FunError.EE_DEV_NOT_CONNECTED);
            }
        });
    }

    public void playRecordByTime(String devSn, int startTime, int endTime, int channel) {
        setRealDevice(devSn, channel);
    }

    public void setMediaSound(boolean sound) {
        mediaSound = sound;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public int getPosition() {
        return 0;
    }

    public void start() {
    }

    public void stopPlayback() {
        bRecord = false;
    }

    /** No device is connected, so no frame is saved: the path of the saved file is null. */
    public String captureImage(String path, OnFunDeviceCaptureListener l) {
        if (l != null) {
            post(() -> l.onCaptureFailed(FunError.EE_DEV_NOT_CONNECTED));
        }
        return null;
    }

    public boolean startRecordVideo(String path) {
        return false;
    }

    public void stopRecordVideo() {
        bRecord = false;
    }
}
