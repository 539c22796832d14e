/*
 * 小区监控：播放摄像头画面，可切全屏，计时显示已播放秒数。A one-second ticker on the main-thread handler adds to playedSeconds
 * only while the VideoView is playing. play() sets up the connecting message, the prepared and
 * error listeners and the stream, and then starts the ticker. The snap button restarts the stream,
 * the full-screen buttons and back switch orientation, and onDestroy stops both the ticker and
 * playback.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MonitorGroupInfo;

/**
 * 小区监控：播放一个摄像头的实时画面，可切换全屏。
 * The camera comes from MonitorCameraAdapter under the extra "cameraInfo".
 */
public class MonitorCameraActivity extends Activity implements View.OnClickListener {

    /**
     * Filled by App.getAppComponent().inject(this) in onCreate.
     */
    AppPreferences mPrefs;

    private MonitorGroupInfo.CameraInfoModelListDTO camera;
    private VideoView videoView;
    private TextView messageView;
    private TextView secondView;
    /**
     * The handler is created while the activity is built on the main thread, so the ticker runs
     * there and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Counts only seconds spent playing; a stream that connects for 3s and then plays for 5s shows
     * "5s".
     */
    private int playedSeconds;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                playedSeconds++;
                secondView.setText(playedSeconds + "s");
            }
            // The ticker posts itself again whether or not the video plays, and it stops only when
            // removeCallbacks is called.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_monitor_camera);
        // This may be null if the extra is absent; play() handles that case.
        camera = (MonitorGroupInfo.CameraInfoModelListDTO) getIntent().getSerializableExtra("cameraInfo");
        videoView = (VideoView) findViewById(R.id.vv_camera);
        messageView = (TextView) findViewById(R.id.tv_camera_msg);
        secondView = (TextView) findViewById(R.id.tv_video_second);
        findViewById(R.id.iv_back_portrait).setOnClickListener(this);
        findViewById(R.id.iv_camera_full).setOnClickListener(this);
        findViewById(R.id.iv_camera_snap).setOnClickListener(this);
        findViewById(R.id.iv_camera_snap_full).setOnClickListener(this);
        play();
    }

    private void play() {
        // With no camera or an empty URL, only a message is shown and the ticker is never started.
        if (camera == null || TextUtils.isEmpty(camera.getCameraUrl())) {
            messageView.setText("暂无监控画面");
            messageView.setVisibility(View.VISIBLE);
            return;
        }
        messageView.setText(camera.getCameraName() + " 连接中...");
        messageView.setVisibility(View.VISIBLE);
        // The listeners are attached before setVideoURI so they apply to this stream.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                messageView.setVisibility(View.GONE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                messageView.setText("监控画面加载失败");
                messageView.setVisibility(View.VISIBLE);
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and our message stays.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(camera.getCameraUrl()));
        videoView.start();
        // The first tick comes one second after start, so playback begins at 0s.
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_portrait) {
            onBackPressed();
        } else if (id == R.id.iv_camera_full || id == R.id.iv_camera_snap_full) {
            // The buttons toggle orientation: landscape goes to portrait, anything else goes to
            // sensor landscape.
            boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (id == R.id.iv_camera_snap) {
            // 重新连接
            handler.removeCallbacks(ticker);
            // The ticker was removed just above, so the play() call below posts the only running
            // copy and seconds are not counted twice.
            playedSeconds = 0;
            videoView.stopPlayback();
            play();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait and leaves the activity open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed so it stops posting and touching views after the activity is gone.
        handler.removeCallbacks(ticker);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
