/*
 * Plays one video from a URL passed in the intent in a fullscreen landscape SurfaceView, with a
 * bottom control bar holding a seek bar, a play/pause button and a back button. The MediaPlayer is
 * built when the surface appears and released when it goes away, so every player access must allow
 * for that gap. A self-reposting ProgressUpdater moves the seek bar once a second on
 * ControlsHandler, which also hides the bar five seconds after it is shown. progressStopped
 * records that the loop was halted at completion, so play or seek can restart it.
 */
package com.wellavo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.torsano.lib.util.CommonUtil;

import example.com.smarthome.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class AlbumVideoActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Starts the player for the given URL; surfaceCreated reads it back under the same "video_url"
     * key, so the two must stay in step.
     */
    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, AlbumVideoActivity.class);
        intent.putExtra("video_url", url);
        activity.startActivity(intent);
    }

    private RelativeLayout controlsLayout;
    ImageView landscapeButton;
    ImageView playButton;

    //媒体播放器
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private int duration;
    private boolean userSeeking;
    private ControlsHandler controlsHandler;

    /**
     * Set when playback completes and the progress loop is removed; every path that restarts
     * playback checks it so the loop is posted once, not twice, which would double the update
     * rate.
     */
    private boolean progressStopped;
    private ProgressUpdater progressUpdater;
    /**
     * Remembers across onPause and onResume that the video was playing, so a video the user paused
     * stays paused on return.
     */
    private boolean resumeOnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        controlsHandler = new ControlsHandler(this);
        setContentView(R.layout.activity_album_video);

        progressUpdater = new ProgressUpdater();
        landscapeButton = (ImageView) findViewById(R.id.iv_screen_landscape);
        playButton = (ImageView) findViewById(R.id.iv_play);
        controlsLayout = (RelativeLayout) findViewById(R.id.rl_bottom_control);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        landscapeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        controlsLayout.setOnClickListener(this);

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags move the player; the per-second setProgress from ProgressUpdater also
                // lands here with fromUser false and must not seek.
                if (fromUser) {
                    if (progressStopped) {
                        progressStopped = false;
                        controlsHandler.postDelayed(progressUpdater, 1000);
                    }
                    // Progress is in milliseconds because max was set to duration, so it passes
                    // straight to seekTo; dragging after completion also restarts the loop and
                    // playback.
                    mediaPlayer.seekTo(progress);
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        playButton.setImageResource(R.drawable.ic_pause_black_24dp);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A fresh player for each surface: surfaceDestroyed releases the previous one, so
        // returning to the screen builds and prepares a new one from the same URL.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            String url = getIntent().getStringExtra("video_url");
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mediaPlayer.start();
                duration = player.getDuration();
                seekBar.setMax(duration);
                // Flips the bar's visibility; from a hidden bar this shows it and arms the
                // five-second auto-hide.
                toggleControls();
                controlsHandler.postDelayed(progressUpdater, 1000);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Stops the per-second loop, parks the bar at its maximum and flags
                // progressStopped so play, seek or resume can post the loop again.
                controlsHandler.removeCallbacks(progressUpdater);
                progressStopped = true;
                seekBar.setProgress(duration);
                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        controlsHandler.removeCallbacks(progressUpdater);
        // Cleared because the loop is removed here and the next player restarts it from
        // onPrepared; left true, a later play would post a second loop.
        progressStopped = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        controlsHandler.removeCallbacks(progressUpdater);
        controlsHandler.removeMessages(1);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_screen_landscape) {
            onBackPressed();
        } else if (id == R.id.rl_bottom_control) {
            // clicks on the control bar are consumed without action
        } else if (id == R.id.iv_play) {
            // There is no player between surfaceDestroyed and the next surfaceCreated, so taps
            // then do nothing.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                } else {
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.ic_pause_black_24dp);
                    if (progressStopped) {
                        controlsHandler.postDelayed(progressUpdater, 1000);
                        progressStopped = false;
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumeOnStart = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed at once, so a later resume without a matching pause does not start
        // playback.
        boolean wasPlaying = resumeOnStart;
        resumeOnStart = false;
        if (mediaPlayer != null && wasPlaying && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (progressStopped) {
                controlsHandler.postDelayed(progressUpdater, 1000);
                progressStopped = false;
            }
        }
    }

    private void toggleControls() {
        if (controlsLayout.getVisibility() != View.VISIBLE) {
            // Slides the bar up from 80dp below over 200ms; any older hide message is removed
            // before a new one is sent, so the five seconds count from the latest show.
            TranslateAnimation animation = new TranslateAnimation(0, 0, CommonUtil.dpToPx(this, 80), 0);
            animation.setDuration(200);
            controlsLayout.startAnimation(animation);
            controlsLayout.setVisibility(View.VISIBLE);
            controlsHandler.removeMessages(1);
            controlsHandler.sendEmptyMessageDelayed(1, 5000);
        } else {
            // Hiding through the toggle leaves the pending message in place; when it fires,
            // hideControls finds the bar gone and does nothing.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, CommonUtil.dpToPx(this, 80));
            animation.setDuration(200);
            controlsLayout.startAnimation(animation);
            controlsLayout.setVisibility(View.GONE);
        }
    }

    private void hideControls() {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, CommonUtil.dpToPx(this, 80));
            animation.setDuration(200);
            controlsLayout.startAnimation(animation);
            controlsLayout.setVisibility(View.GONE);
            controlsHandler.removeMessages(1);
        }
    }

    /**
     * Reads the player's position each second and reposts itself; it runs until removed at
     * completion, surface loss or destroy.
     */
    public class ProgressUpdater implements Runnable {

        @Override
        public void run() {
            int cur = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(cur);
            controlsHandler.postDelayed( this, 1000);
        }
    }

    /**
     * Bound to the looper of the thread that built it, onCreate's UI thread, so its messages may
     * touch views; message 1 is the auto-hide timeout.
     */
    public class ControlsHandler extends Handler {
        WeakReference<AlbumVideoActivity> activityRef;

        ControlsHandler(AlbumVideoActivity activity) {
            this.activityRef = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            AlbumVideoActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 1) {
                    // While the user is dragging, hiding is put off another five seconds instead
                    // of pulling the bar away.
                    if (userSeeking) {
                        removeMessages(1);
                        sendEmptyMessageDelayed(1, 5000);
                    } else {
                        activity.hideControls();
                    }

                }
            }
        }
    }
}
