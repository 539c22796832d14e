/*
 * Base activity that owns the cat-eye screen's views, orientation switching and status display,
 * while subclasses supply device setup, login, playback and talk. onCreate fixes the order:
 * layout, initDevice, findViews, bindListeners, then setupPlayer, either directly or after the
 * mobile-data dialog. A handler holding a weak reference carries two delayed messages: 257 sets
 * autoPlay and calls startPlayback, and 1 hides the landscape controls after 5 seconds unless the
 * talk view is showing. Landscape stretches the video over the window with sliding controls;
 * portrait restores a 240 dp video area, the portrait controls and the title bar.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvilix.activity.TalkVoiceView;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.funsdk.support.widget.FunVideoView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

import java.lang.ref.WeakReference;

/**
 * Handles clicks for the back and rotate buttons; the subclass overrides onClick and calls this
 * first.
 */
public abstract class WifiCatEyeBaseUIActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * State codes for showPlayState; 0 and any code outside 1 to 3 fall to the default branch and
     * leave the status as it is.
     */
    public final int stateIdle = 0;
    public final int stateOpening = 1;
    public final int stateLoading = 1;
    public final int stateBuffering = 2;
    public final int stateStopped = 3;

    RelativeLayout titleBar;
    ImageView backButton;

    RelativeLayout videoContainer;
    ImageView screenPortrait;
    ImageView screenLandscape;
    FunVideoView videoView;

    LinearLayout controlPortrait;
    RelativeLayout controlLandscape;

    TextView statusText;
    ImageView statusIcon;

    ImageView volumeLandscape;
    ImageView volumePortrait;

    TextView streamLevelLandscape;
    TextView streamLevelPortrait;

    LinearLayout cropLayout;
    LinearLayout checkLayout;

    LinearLayout talkPortrait;
    ImageView talkLandscape;
    TalkVoiceView talkView;

    /**
     * Created in findViews and set to null in onDestroy after its queue is cleared, so no delayed
     * message reaches a destroyed activity.
     */
    public MessageHandler handler;

    /**
     * Stays false until the first 257 message; the subclass's onResume restarts playback only once
     * it is true.
     */
    public boolean autoPlay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_cat_eye);
        // initDevice runs before findViews, so it cannot use views; bindListeners and setupPlayer
        // come after and can.
        initDevice();
        findViews();
        bindListeners();
        // On mobile data, setup waits for the dialog: confirm calls setupPlayer and cancel
        // finishes the activity.
        if (CommonUtil.isMobileConnected(this)) {
            showWifiDialog();
        } else {
            setupPlayer();
        }
    }

    private void findViews() {
        statusText = findViewById(R.id.tv_play_status);
        statusIcon = findViewById(R.id.iv_play_status);

        backButton = findViewById(R.id.iv_back);

        screenPortrait = findViewById(R.id.iv_screen_portrait);
        screenLandscape = findViewById(R.id.iv_screen_landscape);

        controlPortrait = findViewById(R.id.ll_control_portrait);
        controlLandscape = findViewById(R.id.rl_control_landscape);

        titleBar = findViewById(R.id.rl_title_bar);
        videoContainer = findViewById(R.id.rl_video);

        streamLevelPortrait = findViewById(R.id.iv_stream_level_portrait);
        streamLevelLandscape = findViewById(R.id.iv_stream_level_landscape);

        cropLayout = findViewById(R.id.ll_crop);
        checkLayout = findViewById(R.id.ll_check);

        volumePortrait = findViewById(R.id.iv_volume_portrait);
        volumeLandscape = findViewById(R.id.iv_volume_landscape);

        talkPortrait = findViewById(R.id.ll_talk_portrait);
        talkLandscape = findViewById(R.id.iv_talk_landscape);
        talkView = findViewById(R.id.talk_view);

        // Both talk buttons use press-and-hold through their own TalkTouchListener instances.
        talkPortrait.setOnTouchListener(new TalkTouchListener());
        talkLandscape.setOnTouchListener(new TalkTouchListener());

        videoView = findViewById(R.id.funVideoView);
        // The video touch listener returns false, so the video view still receives the touches.
        videoView.setOnTouchListener(new VideoTouchListener());

        backButton.setOnClickListener(this);
        screenPortrait.setOnClickListener(this);
        screenLandscape.setOnClickListener(this);

        streamLevelPortrait.setOnClickListener(this);
        streamLevelLandscape.setOnClickListener(this);
        cropLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        volumePortrait.setOnClickListener(this);
        volumeLandscape.setOnClickListener(this);

        handler = new MessageHandler(this);

        // A type extra of 1 replaces the title text; every other type keeps the layout's title.
        if(getIntent().getIntExtra("device_type",0) == 1){
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("WIFI智能可视门铃");
        }
    }

    /**
     * 播放状态显示
     */
    public void showPlayState(int state) {
        // Opening and buffering show their text and hide the error icon; stopped, which follows
        // the end of buffering, hides both.
        switch (state) {
            case stateOpening: {
                statusText.setText(R.string.video_player_opening);
                statusText.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                break;
            }
            case stateBuffering: {
                statusText.setText(R.string.video_player_buffering);
                statusText.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                break;
            }
            case stateStopped: {
                statusText.setVisibility(View.GONE);
                statusIcon.setVisibility(View.GONE);
                break;
            }
            default: {
            }
        }
    }

    /**
     * Unlike showPlayState, this also shows the status icon; -10005 gets its own message and every
     * other code gets the offline text.
     */
    public void showError(int errCode) {
        statusText.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.VISIBLE);
        if (errCode != -10005) {
            statusText.setText(getString(R.string.camera_offline_text));
        } else {
            statusText.setText("您的网络连接超时，请重试");
        }
    }

    /**
     * 更新分辨率显示文本
     */
    public void updateStreamLevel() {
        // The secondary stream is labelled with gw_ld and any other type with gw_hd, and the
        // portrait and landscape labels are set together.
        if (FunStreamType.STREAM_SECONDARY == videoView.getStreamType()) {
            streamLevelPortrait.setText(R.string.gw_ld);
            streamLevelLandscape.setText(R.string.gw_ld);
        } else {
            streamLevelPortrait.setText(R.string.gw_hd);
            streamLevelLandscape.setText(R.string.gw_hd);
        }
    }

    public void updateVolumeIcon(boolean soundOn) {
        if (soundOn) {
            volumePortrait.setImageResource(R.drawable.ic_volume_open);
            volumeLandscape.setImageResource(R.drawable.ic_volume_open_landscape);
        } else {
            volumePortrait.setImageResource(R.drawable.ic_volume_close);
            volumeLandscape.setImageResource(R.drawable.ic_volume_close_landscape);
        }
    }

    /**
     * 显示非WIFI提示弹窗
     */
    public void showWifiDialog() {
        // Can be shown more than once, from onCreate and from the subclass's network broadcast;
        // each confirm calls setupPlayer again.
        new AlertDialog.Builder(this).setTitle(R.string.title_no_wifi).setMessage(R.string.message_no_wifi).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setupPlayer();
            }
        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_screen_portrait || id == R.id.iv_screen_landscape) {
            toggleOrientation();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only requests portrait and stays on this screen; back in portrait
        // leaves it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the queue drops a pending start or hide message, which would otherwise act on
        // views of a destroyed activity.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Reads the orientation from the current resources and switches layouts in place; it runs only
     * when the activity handles configuration changes itself rather than being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen();
        }
    }

    /**
     * Hides the title bar and portrait controls, stretches the video container, and slides in the
     * landscape controls, which also schedules their auto-hide.
     */
    private void enterFullscreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoContainer.setLayoutParams(layoutParams);
        controlPortrait.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        showControls();
    }

    private void exitFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        // 240 dp converted to pixels for this screen's density, the video height in portrait.
        layoutParams.height = CommonUtil.dpToPx(this, 240);
        videoContainer.setLayoutParams(layoutParams);
        controlPortrait.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        // Hidden directly with no animation, so a pending message 1 may still arrive; hideControls
        // then finds them GONE and does nothing.
        controlLandscape.setVisibility(View.GONE);
    }

    private void toggleOrientation() {
        // A screen now in landscape switches back to portrait. Otherwise it switches to sensor
        // landscape.
        if (isLandscape()) {
            // Skips the call when portrait is already requested, for example after back has forced
            // it but the screen has not yet turned.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void showControls() {
        if (controlLandscape.getVisibility() != View.VISIBLE) {
            // Slides up from 80 dp below into place over 200 ms; the visibility guard keeps
            // repeated calls from queuing extra hide messages.
            TranslateAnimation animation = new TranslateAnimation(0, 0, CommonUtil.dpToPx(this, 80), 0);
            animation.setDuration(200);
            controlLandscape.startAnimation(animation);
            controlLandscape.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    private void hideControls() {
        if (controlLandscape.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, CommonUtil.dpToPx(this, 80));
            animation.setDuration(200);
            controlLandscape.startAnimation(animation);
            controlLandscape.setVisibility(View.GONE);
            // Removes the pending auto-hide, since the controls are already gone.
            handler.removeMessages(1);
        }
    }

    private void showTalk() {
        talkView.setVisibility(View.VISIBLE);
    }

    private void hideTalk() {
        talkView.setVisibility(View.GONE);
    }

    private boolean isTalkVisible() {
        return talkView.getVisibility() == View.VISIBLE;
    }

    /**
     * 延时播放
     */
    public void scheduleStartPlay() {
        // After 200 ms, message 257 sets autoPlay and calls startPlayback on the thread that
        // created the handler in findViews.
        handler.sendEmptyMessageDelayed(257, 200);
    }

    /**
     * Called from onCreate or the mobile-data dialog's confirm; the subclass starts its login
     * chain here.
     */
    abstract void setupPlayer();

    abstract void initDevice();

    abstract void bindListeners();

    /**
     * Called by the delayed 257 message and from subclass code such as onResume and stream
     * switching.
     */
    abstract void startPlayback();

    abstract void startTalk();

    abstract void stopTalk();

    /**
     * Static, holding only a weak reference, so queued messages do not keep a finished activity
     * alive; a message for a collected activity is dropped.
     */
    private static class MessageHandler extends Handler {

        WeakReference<WifiCatEyeBaseUIActivity> activityRef;

        MessageHandler(WifiCatEyeBaseUIActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiCatEyeBaseUIActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 257:
                        activity.autoPlay = true;
                        activity.startPlayback();
                        break;
                    case 1:
                        // While the talk view is up, the hide is pushed back another 5 seconds, so
                        // the controls stay visible for the whole press-and-hold.
                        if (activity.isTalkVisible()) {
                            removeMessages(1);
                            sendEmptyMessageDelayed(1, 5000);
                        } else {
                            activity.hideControls();
                        }
                        break;
                }
            }
        }
    }

    /**
     * On down, talk starts only if the video is playing; up, cancel or outside stops it and hides
     * the talk view. Returning true keeps the rest of the gesture coming to this listener.
     */
    private class TalkTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (videoView.isPlaying()) {
                        startTalk();
                        showTalk();
                    } else {
                        CommonUtil.showToast(WifiCatEyeBaseUIActivity.this, "视频在播放状态下，才能对讲...");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    stopTalk();
                    hideTalk();
                    break;
            }
            return true;
        }
    }

    /**
     * In landscape, a finished tap toggles the sliding controls; in portrait, taps do nothing
     * here.
     */
    private class VideoTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isLandscape()) {
                    if (controlLandscape.getVisibility() != View.VISIBLE) {
                        showControls();
                    } else {
                        hideControls();
                    }
                }
            }
            return false;
        }
    }
}
