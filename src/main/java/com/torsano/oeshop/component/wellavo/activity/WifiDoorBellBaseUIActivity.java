/*
 * Provides the doorbell screen's layout, controls and the order of its lifecycle steps; subclasses
 * supply the device connection, playback and talk hooks. onCreate calls loadDevice, initViews and
 * bindListeners in that order, then shows a no‑Wi‑Fi prompt on mobile data or else calls
 * startConnection. This class updates the status text, volume icons and stream label, switches
 * orientation with a matching fullscreen layout, and turns push-to-talk touches into the talk
 * hooks. A weakly referenced UiHandler carries two messages: 257 marks the screen started and
 * begins playback, and 1 hides the landscape controls after five seconds unless the talk view is
 * showing.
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

public abstract class WifiDoorBellBaseUIActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * updatePlayStatus only has cases for opening, buffering and playing; passing stateIdle
     * matches no case and leaves the status unchanged.
     */
    public final int stateIdle = 0;
    public final int stateOpening = 1;
    /**
     * Set true by message 257 and never reset here; the subclass's onResume restarts playback only
     * once it is true.
     */
    public boolean started = false;

    /**
     * Has the same value as stateOpening, so passing it to updatePlayStatus shows the opening
     * text.
     */
    public final int stateStarted = 1;
    public final int stateBuffering = 2;
    public final int statePlaying = 3;

    // UI 组件
    TextView playStatusText;                    // 播放状态文字
    ImageView playStatusIcon;                   // 播放状态图标

    ImageView backButton;                       // 返回按钮
    ImageView portraitScreenButton;             // 竖屏下全屏按钮
    ImageView landscapeScreenButton;            // 横屏下退出全屏按钮
    LinearLayout portraitControls;              // 竖屏控制栏
    RelativeLayout landscapeControls;           // 横屏控制栏
    RelativeLayout titleBar;

    RelativeLayout videoContainer;              // 视频容器
    FunVideoView videoView;                     // 视频画面

    LinearLayout portraitTalkButton;            // 竖屏下对讲按钮
    ImageView landscapeTalkButton;              // 横屏下对讲按钮
    TalkVoiceView talkView;                     // 对讲动画指示

    LinearLayout cropButton;                    // 截图按钮
    LinearLayout checkButton;                   // 相册按钮
    TextView portraitStreamLevel;               // 竖屏下码流切换
    TextView landscapeStreamLevel;              // 横屏下码流切换
    ImageView portraitVolumeButton;             // 竖屏下音量按钮
    ImageView landscapeVolumeButton;            // 横屏下音量按钮

    /**
     * Created at the end of initViews and set to null in onDestroy, after its pending messages are
     * cleared.
     */
    public UiHandler uiHandler;                 // 消息处理

    /**
     * Called from onCreate before the views exist, so it must not touch any view field.
     */
    abstract void loadDevice();                 // 获取设备

    /**
     * Called after initViews, so it can use videoView.
     */
    abstract void bindListeners();              // 监听摄像回调

    /**
     * Called from onCreate when not on mobile data, and again from the no‑Wi‑Fi dialog's confirm
     * button, so it may run more than once.
     */
    abstract void startConnection();            // 开始连接设备

    abstract void startPlayback();              // 开始播放视频

    abstract void onTalkPressed();              // 按下对讲按钮

    abstract void onTalkReleased();             // 释放对讲按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_cat_eye);
        loadDevice();
        initViews();
        bindListeners();
        // On mobile data the connection waits for the user's choice in the dialog.
        if (CommonUtil.isMobileConnected(this)) {
            showNoWifiDialog();
        } else {
            startConnection();
        }
    }

    private void initViews() {
        playStatusText = findViewById(R.id.tv_play_status);
        playStatusIcon = findViewById(R.id.iv_play_status);
        backButton = findViewById(R.id.iv_back);
        portraitScreenButton = findViewById(R.id.iv_screen_portrait);
        landscapeScreenButton = findViewById(R.id.iv_screen_landscape);
        portraitControls = findViewById(R.id.ll_control_portrait);
        landscapeControls = findViewById(R.id.rl_control_landscape);
        titleBar = findViewById(R.id.rl_title_bar);
        videoContainer = findViewById(R.id.rl_video);
        portraitStreamLevel = findViewById(R.id.iv_stream_level_portrait);
        landscapeStreamLevel = findViewById(R.id.iv_stream_level_landscape);
        cropButton = findViewById(R.id.ll_crop);
        checkButton = findViewById(R.id.ll_check);
        portraitVolumeButton = findViewById(R.id.iv_volume_portrait);
        landscapeVolumeButton = findViewById(R.id.iv_volume_landscape);
        portraitTalkButton = findViewById(R.id.ll_talk_portrait);
        landscapeTalkButton = findViewById(R.id.iv_talk_landscape);
        talkView = findViewById(R.id.talk_view);
        TextView title = findViewById(R.id.tv_title);
        title.setText("WIFI智能可视门铃");
        // Both talk buttons get their own listener instance with the same behaviour.
        portraitTalkButton.setOnTouchListener(new TalkTouchListener());
        landscapeTalkButton.setOnTouchListener(new TalkTouchListener());
        videoView = findViewById(R.id.funVideoView);
        // Taps on the video toggle the landscape controls; portrait taps do nothing.
        videoView.setOnTouchListener(new FullScreenTouchListener());
        backButton.setOnClickListener(this);
        portraitScreenButton.setOnClickListener(this);
        landscapeScreenButton.setOnClickListener(this);
        portraitStreamLevel.setOnClickListener(this);
        landscapeStreamLevel.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        portraitVolumeButton.setOnClickListener(this);
        landscapeVolumeButton.setOnClickListener(this);
        // Created last; showControls and scheduleStart call it without a null check, so they need
        // initViews to have run.
        uiHandler = new UiHandler(this);
    }

    // ============================================================
    // 更新界面
    // ============================================================

    // 视频加载状态更新
    public void updatePlayStatus(int state) {
        // Opening and buffering show a text and hide the error icon; playing hides both.
        switch (state) {
            case stateOpening:
                playStatusText.setText(R.string.video_player_opening);
                playStatusText.setVisibility(View.VISIBLE);
                playStatusIcon.setVisibility(View.GONE);
                break;
            case stateBuffering:
                playStatusText.setText(R.string.video_player_buffering);
                playStatusText.setVisibility(View.VISIBLE);
                playStatusIcon.setVisibility(View.GONE);
                break;
            case statePlaying:
                playStatusText.setVisibility(View.GONE);
                playStatusIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows both the text and the error icon. -10005 gets the timeout text; every other id,
     * including login failures, gets the offline text.
     */
    public void showPlayError(int errId) {
        playStatusText.setVisibility(View.VISIBLE);
        playStatusIcon.setVisibility(View.VISIBLE);
        switch (errId) {
            case -10005:
                playStatusText.setText("您的网络连接超时，请重试");
                break;
            default:
                playStatusText.setText(getString(R.string.camera_offline_text));
                break;
        }
    }

    // 清晰度名称变更
    public void updateStreamLevelText() {
        // The secondary stream is labelled with gw_ld, and anything else with gw_hd.
        if (FunStreamType.STREAM_SECONDARY == videoView.getStreamType()) {
            portraitStreamLevel.setText(R.string.gw_ld);
            landscapeStreamLevel.setText(R.string.gw_ld);
        } else {
            portraitStreamLevel.setText(R.string.gw_hd);
            landscapeStreamLevel.setText(R.string.gw_hd);
        }
    }

    // 根据新状态更新音量按钮图标
    public void updateVolumeIcons(boolean isSoundOn) {
        if (isSoundOn) {
            portraitVolumeButton.setImageResource(R.drawable.ic_volume_open);
            landscapeVolumeButton.setImageResource(R.drawable.ic_volume_open_landscape);
        } else {
            portraitVolumeButton.setImageResource(R.drawable.ic_volume_close);
            landscapeVolumeButton.setImageResource(R.drawable.ic_volume_close_landscape);
        }
    }

    // ============================================================
    // 无线局域网对话框
    // ============================================================

    public void showNoWifiDialog() {
        // Confirm goes on over mobile data by calling startConnection; the cancel button and a
        // back-cancel both finish the activity.
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_no_wifi)
                .setMessage(R.string.message_no_wifi)
                .setPositiveButton(R.string.common_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                startConnection();
                            }
                        })
                .setNegativeButton(R.string.common_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        finish();
                    }
                })
                .show();
    }

    // ============================================================
    // 工具方法
    // ============================================================

    /**
     * 消息类
     */
    private static class UiHandler extends Handler {

        /**
         * A weak reference lets a pending delayed message run without keeping a destroyed activity
         * alive; it is skipped when the activity is gone.
         */
        WeakReference<WifiDoorBellBaseUIActivity> activityRef;

        UiHandler(WifiDoorBellBaseUIActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiDoorBellBaseUIActivity activity = activityRef.get();
            if (null != activity) {
                switch (msg.what) {
                    // Posted by scheduleStart 200 ms after SystemInfo arrives.
                    case 257:
                        activity.started = true;
                        activity.startPlayback();
                        break;
                    // While the talk view is visible, it re-arms another five-second check instead
                    // of hiding. Removing first keeps only one message pending.
                    case 1: // 自动隐藏控制栏
                        if (activity.isTalkViewVisible()) {
                            this.removeMessages(1);
                            this.sendEmptyMessageDelayed(1, 5 * 1000);
                        } else {
                            activity.hideControls();
                        }
                        break;
                }
            }
        }
    }

    // ============================================================
    // 点击回调
    // ============================================================

    @Override
    public void onClick(View v) {
        // Other ids do nothing here and are handled by the subclass's override.
        switch (v.getId()) {
            case R.id.iv_back: // 返回按钮
                onBackPressed();
                break;
            case R.id.iv_screen_portrait: // 竖屏下全屏按钮
            case R.id.iv_screen_landscape: // 横屏下退出全屏按钮
                toggleOrientation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only forces portrait, and a second press leaves. The fixed portrait
        // request also stops sensor rotation afterwards.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != uiHandler) {
            // Clearing every message keeps a queued 257 from calling startPlayback after destroy.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
    }

    // ============================================================
    // 全屏与非全屏的切换
    // ============================================================

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout changes follow the orientation reported here rather than the one requested, so
        // each rotation, including sensor-driven ones, updates the layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        }
    }

    // 进入全屏
    private void enterFullScreen() {
        // The video container fills the parent, the portrait controls and title are hidden, and
        // the landscape controls slide in and start their auto-hide timer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoContainer.setLayoutParams(layoutParams);

        portraitControls.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        showControls();
    }

    // 退出全屏
    private void exitFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        // 240 dp is converted to pixels; at a density of 3.0 that is 720 px.
        layoutParams.height = CommonUtil.dpToPx(this, 240);
        videoContainer.setLayoutParams(layoutParams);

        portraitControls.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        // Hidden directly without animation; a hide message still pending later finds the controls
        // invisible and does nothing.
        landscapeControls.setVisibility(View.GONE);
    }

    // 切换屏幕方向
    private void toggleOrientation() {
        // When the screen is not currently landscape, it goes to sensor landscape. From landscape
        // it goes to fixed portrait.
        if (!isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            // Requests portrait only if it is not already the requested orientation.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    // 是否横屏
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 滑动显示
     */
    private void showControls() {
        // Slides the bar up from 80 dp below its place over 200 ms, then queues a hide after five
        // seconds. Each show adds one message, and hideControls removes all of them.
        if (landscapeControls.getVisibility() != View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(
                    0, 0,
                    CommonUtil.dpToPx(this, 80), 0);
            animation.setDuration(200);
            landscapeControls.startAnimation(animation);
            landscapeControls.setVisibility(View.VISIBLE);
            uiHandler.sendEmptyMessageDelayed(1, 5 * 1000);
        }
    }

    /**
     * 滑动隐藏
     */
    private void hideControls() {
        // Mirror of showControls: slides down 80 dp over 200 ms and cancels any pending auto-hide.
        if (landscapeControls.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(
                    0, 0,
                    0, CommonUtil.dpToPx(this, 80));
            animation.setDuration(200);
            landscapeControls.startAnimation(animation);
            landscapeControls.setVisibility(View.GONE);
            uiHandler.removeMessages(1);
        }
    }

    // ============================================================
    // 对讲处理
    // ============================================================

    private class TalkTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Down starts talking only while video plays, and otherwise shows a toast. Up, cancel
            // and outside always call onTalkReleased and hide the view, even if talking never
            // started; the subclass hooks tolerate that by checking their controller for null.
            // Returning true consumes the gesture, so the button still receives the later up
            // event.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (videoView.isPlaying()) {
                        onTalkPressed();
                        showTalkView();
                    } else {
                        CommonUtil.showToast(WifiDoorBellBaseUIActivity.this, "视频在播放状态下，才能对讲...");
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    onTalkReleased();
                    hideTalkView();
                    break;
            }
            return true;
        }
    }

    // 显示对讲动画
    private void showTalkView() {
        talkView.setVisibility(View.VISIBLE);
    }

    // 隐藏对讲动画
    private void hideTalkView() {
        talkView.setVisibility(View.GONE);
    }

    private boolean isTalkViewVisible() {
        return talkView.getVisibility() == View.VISIBLE;
    }

    // ============================================================
    // 点击全屏
    // ============================================================

    private class FullScreenTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only a finished tap in landscape toggles the controls. Returning false lets the
            // video view's own touch handling run as well.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (isLandscape()) {
                        if (landscapeControls.getVisibility() != View.VISIBLE) {
                            showControls();
                        } else {
                            hideControls();
                        }
                    }
                    break;
            }
            return false;
        }
    }

    // ============================================================
    // 其他方式
    // ============================================================

    // 开启定时器以启动播放
    public void scheduleStart() {
        // Called by the subclass once SystemInfo with a channel arrives; after 200 ms, message 257
        // sets started and calls startPlayback.
        uiHandler.sendEmptyMessageDelayed(257, 200);
    }
}
