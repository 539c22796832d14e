/*
 * Video player view that stacks a VideoView, a cover image and a centered play/pause button, and
 * moves between states on button clicks and on the media completion and error callbacks. JzvdMgr
 * holds the single active player: startVideo releases any other active player and registers
 * itself, and releaseAllVideos stops that player and clears the record. setUp stores the URL,
 * title and screen that later events report. User actions go to one static JZUserAction shared by
 * all players.
 */
package com.torsano.oeshop.common.widgets.videoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * 视频播放器：封面图加播放按钮，点击后播放 setUp 给出的地址；开始播放另一个时当前的停止
 */
public class Jzvd extends FrameLayout {
    /**
     * NORMAL follows release, PREPARING and PLAYING are set by startVideo, PAUSE by pauseVideo,
     * and AUTO_COMPLETE and ERROR by the media callbacks.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Static, so one listener receives the events of every player instance; while it is null,
     * events are dropped.
     */
    protected static JZUserAction JZ_USER_EVENT;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen;
    public ImageView startButton;
    public ImageView thumbImageView;
    protected VideoView videoView;
    protected String currentUrl;
    protected String title;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added video first, then cover, then button, so the cover draws over the
        // video and the button draws over both.
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts by state: PLAYING pauses, PAUSE resumes, and any other state
                // (NORMAL, PREPARING, AUTO_COMPLETE, ERROR) starts from the beginning through
                // startVideo, which sets the URI again.
                if (currentState == CURRENT_STATE_PLAYING) {
                    pauseVideo();
                    onEvent(JZUserAction.ON_CLICK_PAUSE);
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    resumeVideo();
                    onEvent(JZUserAction.ON_CLICK_RESUME);
                } else {
                    startVideo();
                    onEvent(JZUserAction.ON_CLICK_START_ICON);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion the cover returns, and because the state is AUTO_COMPLETE the
                // next click goes to startVideo.
                currentState = CURRENT_STATE_AUTO_COMPLETE;
                showCover();
                onEvent(JZUserAction.ON_AUTO_COMPLETE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                currentState = CURRENT_STATE_ERROR;
                showCover();
                // Returning true marks the error as handled, so VideoView does not report it to
                // the user itself.
                return true;
            }
        });
    }

    public static void setJzUserAction(JZUserAction action) {
        JZ_USER_EVENT = action;
    }

    /**
     * 停止当前正在播放的视频
     */
    public static void releaseAllVideos() {
        // Only the player registered in JzvdMgr is stopped, and the record is cleared afterwards.
        Jzvd current = JzvdMgr.getCurrentJzvd();
        if (current != null) {
            current.release();
            JzvdMgr.setCurrentJzvd(null);
        }
    }

    public void setUp(String url, String title, int screen) {
        // The same URL on a player that is not NORMAL is ignored, so binding again does not
        // interrupt playback; any other call releases first, which stops playback and shows the
        // cover. TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(url, currentUrl) && currentState != CURRENT_STATE_NORMAL) {
            return;
        }
        release();
        this.currentUrl = url;
        this.title = title;
        this.currentScreen = screen;
    }

    public Object getCurrentUrl() {
        return currentUrl;
    }

    public void startVideo() {
        // With a null or empty URL nothing changes: no state, no manager entry.
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        Jzvd current = JzvdMgr.getCurrentJzvd();
        // Stop the previously active player before taking over, so only one stays active.
        if (current != null && current != this) {
            current.release();
        }
        JzvdMgr.setCurrentJzvd(this);
        // start() is issued right after setVideoURI, and the state reads PLAYING as soon as this
        // method returns.
        currentState = CURRENT_STATE_PREPARING;
        videoView.setVideoURI(Uri.parse(currentUrl));
        videoView.start();
        currentState = CURRENT_STATE_PLAYING;
        // Hide the cover so the video surface shows.
        thumbImageView.setVisibility(GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    protected void pauseVideo() {
        videoView.pause();
        currentState = CURRENT_STATE_PAUSE;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    protected void resumeVideo() {
        videoView.start();
        currentState = CURRENT_STATE_PLAYING;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    /**
     * Does not touch JzvdMgr; releaseAllVideos clears the record for the active player.
     */
    public void release() {
        videoView.stopPlayback();
        currentState = CURRENT_STATE_NORMAL;
        showCover();
    }

    /**
     * Shared by release, completion and error: the cover is visible and the button shows the play
     * icon.
     */
    private void showCover() {
        thumbImageView.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * Each event carries currentUrl, currentScreen and title from the last setUp as the listener's
     * url, screen and extra argument.
     */
    protected void onEvent(int type) {
        if (JZ_USER_EVENT != null) {
            JZ_USER_EVENT.onEvent(type, currentUrl, currentScreen, title);
        }
    }
}
