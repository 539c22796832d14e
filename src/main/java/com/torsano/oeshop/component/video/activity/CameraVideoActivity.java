/*
 * Runs live video from one networked camera, found by the serial passed in the launching intent.
 * Playback starts as a chain of device callbacks: login, then "SystemInfo", then "Camera.Param"
 * plus a delayed play message on the handler. All the callbacks arrive through deviceOptListener.
 * The same screen also handles snapshots, local recording, push-to-talk and main/secondary stream
 * switching. It drives pan/tilt moves from four press-and-hold arrows and sets flip/mirror. It
 * switches between a portrait layout and a landscape full-screen layout. The handler owns the
 * timed work: the clock tick, auto-hiding the control bar, delayed sound re-enable and the play
 * trigger.
 */
package com.torsano.oeshop.component.video.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.FunSDK;
import com.lib.funsdk.support.FunError;
import com.lib.funsdk.support.FunPath;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceCaptureListener;
import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.config.CameraParam;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.funsdk.support.utils.TalkManager;
import com.lib.funsdk.support.widget.FunVideoView;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.video.adapter.CameroTurnAdapter;
import com.torsano.oeshop.component.video.fragment.CloudFragment;
import com.torsano.oeshop.component.video.fragment.CommonFuncFragment;
import com.torsano.oeshop.component.video.fragment.FbSceneFragment;
import com.torsano.oeshop.component.video.fragment.SceneSwitchFragment;
import com.torsano.oeshop.component.video.listener.VideoTab;
import com.torsano.oeshop.component.video.view.InputPasswdDialog;
import com.torsano.oeshop.component.video.view.InterceptLayout;
import com.belvilix.activity.TalkVoiceView;
import com.torsano.oeshop.component.video.view.TitleBarView;
import com.torsano.oeshop.component.video.view.WaitingDialog;
import com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  设备播放界面
 */
public class CameraVideoActivity extends CommunityActivity {

    private final String TAG = CameraVideoActivity.class.getSimpleName();
    @BindView(R.id.videomenu) TitleBarView videomenu;
    @BindView(R.id.crop_img) ImageView cropImg;
    @BindView(R.id.stream_level) TextView streamLevel;
    @BindView(R.id.record_tv) TextView recordTv;
    @BindView(R.id.record_video) ImageView recordVideo;
    @BindView(R.id.record_hours_rl) RelativeLayout recordHoursRl;
    @BindView(R.id.volume_ctrl) ImageView volumeCtrl;
    @BindView(R.id.func_turn) TextView funcTurn;
    @BindView(R.id.current_time_tv) TextView currentTimeTv;
    @BindView(R.id.talk_view) TalkVoiceView talkView;
    @BindView(R.id.layoutFunctionControl)
    FrameLayout layoutFunctionControl;
    @BindView(R.id.layoutPlayWnd) RelativeLayout layoutPlayWnd;
    @BindView(R.id.full_video_cloud_ctrl_up) ImageView fullVideoCloudCtrlUp;
    @BindView(R.id.full_video_cloud_ctrl_down) ImageView fullVideoCloudCtrlDown;
    @BindView(R.id.full_video_cloud_ctrl_left) ImageView fullVideoCloudCtrlLeft;
    @BindView(R.id.full_video_cloud_ctrl_right) ImageView fullVideoCloudCtrlRight;


    @BindView(R.id.full_back) ImageView fullBack;
    @BindView(R.id.full_screen) ImageView fullScreen;

    @BindView(R.id.full_video_cloud_ctrl) RelativeLayout fullVideoCloudCtrl;
    @BindView(R.id.il_full_talk) InterceptLayout fullTalk;
    @BindView(R.id.iv_ptz_up_direction)
    ImageView ivPtzUpDirection;
    @BindView(R.id.iv_ptz_down_direction) ImageView ivPtzDownDirection;
    @BindView(R.id.iv_ptz_left_direction) ImageView ivPtzLeftDirection;
    @BindView(R.id.iv_ptz_right_direction) ImageView ivPtzRightDirection;

    @BindView(R.id.funVideoView)
    FunVideoView mFunVideoView;
    @BindView(R.id.textVideoStat)
    TextView mTextVideoStat;
    @BindView(R.id.layoutVideoControl)
    LinearLayout mVideoControlLayout;


    /**
     * Message codes handled by the handler below; each what value is posted through
     * sendEmptyMessage or sendEmptyMessageDelayed.
     */
    private final int msgPlayVideo = 0x101;
    private final int msgHideControls = 0x102;
    private final int msgShowMessage = 0x103;
    private final int msgEnableSound = 0x104;
    private final int msgUpdateClock = 0x158;
    private final int msgReserved = 0x159;

    /**
     * Time the control bar stays up after showControls before msgHideControls hides it: 10000 ms.
     */
    private final int HIDE_DELAY_MS = 10000;

    /**
     * Mirrors the recorder state for isRecording and the common-function tab; toggleRecording
     * decides its direction from mFunVideoView.bRecord, not from this flag.
     */
    private boolean recording;
    /**
     * True only when the intent's device type parses to 7. It gates the PTZ preset request, the
     * cloud tab and the full-screen direction overlay.
     */
    private boolean cloudSupported;
    /**
     * Set the first time msgPlayVideo runs, so onResume restarts playback only after the
     * login/config chain has finished once.
     */
    private boolean videoStarted;
    private boolean soundOn = true;
    /**
     * Set while a storage query is in flight so repeated calls to checkStorageForPlayback return
     * early; every exit path of that query clears it.
     */
    private boolean storageChecking;

    private String deviceSn;
    private String deviceName;
    private String deviceType;

    /**
     * Defaults to 1 when the extra is absent; only the value 2 changes which scene tab initTabs
     * builds.
     */
    private int platform;

    /**
     * Time of the last accepted or rejected talk press, used for the 800 ms debounce in
     * talkTouchListener.
     */
    private long lastTouchTime;

    private FunDevice device;

    private TalkManager talkManager;
    private PowerManager.WakeLock wakeLock;
    private PopupWindow turnPopup;
    private ListView turnList;
    /**
     * Labels shown in the flip popup; their positions match the activeIndex values that
     * setFlipMirrorMode expects.
     */
    private ArrayList<String> turnOptions;

    /**
     * Created with the activity, so its messages run on the thread that built it. onDestroy clears
     * its queue and sets the field to null, and code that posts later must keep that in mind.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case msgPlayVideo:
                    // Reached 200 ms after "SystemInfo" arrives with a channel list. Starting here
                    // rather than at once lets the "Camera.Param" request go out first. The PTZ
                    // preset query is made only for devices with cloudSupported set.
                    videoStarted = true;
                    startPlayback();
                    dismissLoadingDialog();
                    if(cloudSupported) {
                        requestPtzPreset();
                    }
                    break;
                case msgHideControls:
                    hideControls();
                    break;
                case msgShowMessage:
                    String message = (String) msg.obj;
                    break;
                case msgEnableSound:
                    if (mFunVideoView != null) {
                        mFunVideoView.setMediaSound(true);
                    }
                    break;
                // Self-rescheduling one-second tick. It stops only when the queue is cleared in
                // onDestroy, or if the clock view is gone.
                case msgUpdateClock:
                    if (currentTimeTv != null) {
                        currentTimeTv.setText(TimeUtils.getDateForSecondByLong(new Date().getTime()));
                        handler.sendEmptyMessageDelayed(msgUpdateClock, 1000);
                    }
                    break;

            }
        }
    };

    public FunDevice getDevice() {
        return device;
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_video_main;
    }

    /**
     * Tab list read by the title bar; index 0 is always the CommonFuncFragment, which
     * toggleRecording casts to without checking.
     */
    private List<VideoTab> tabs= new ArrayList<>();
    public List<VideoTab> getTabs() {
        return tabs;
    }

    /**
     * Order matters: the extras and tabs are set before the device check, and listeners are bound
     * before any login request. That way no login or config callback can be missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        deviceSn = getIntent().getStringExtra("fun_device_sn");
        deviceName = getIntent().getStringExtra("fun_device_name");
        deviceType = getIntent().getStringExtra("fun_device_type");
        platform = getIntent().getIntExtra("fun_platform", 1);

        // Throws if the type extra is missing or not numeric, since parseInt gets the raw string.
        cloudSupported = Integer.parseInt(deviceType) == 7;
        device = FunSupport.getInstance().findDeviceBySn(deviceSn);
        // Tabs are built even when the device is missing, so the title bar has content before the
        // screen closes.
        initTabs();
        if(device == null) {
            onBackPressed();
            return;
        }
        bindListeners();
        mTextVideoStat.setText(R.string.loading);
        mTextVideoStat.setVisibility(View.VISIBLE);
        // On mobile data, playback waits for the user's choice in the no-Wi-Fi dialog; otherwise
        // it starts at once.
        if(CommonUtil.isMobileConnected(this)) {
            showNoWifiDialog();
        }else {
            initPlayback();
        }
    }

    /**
     * Starts the session: login or config fetch, tap-to-toggle controls, screen wake lock, the
     * clock, the talk manager and the network-change receiver. The no-Wi-Fi dialog's continue
     * button can run it again.
     */
    private void initPlayback() {
        connectDevice(device);
        mFunVideoView.setOnTouchListener(new VideoTouchListener());
        showControls();
        acquireWakeLock();
        //显示时钟
        handler.sendEmptyMessage(msgUpdateClock);

        talkManager = new TalkManager(device);
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver,
                new IntentFilter("com.torsano.oeshop.update.netvalid"));
    }

    /**
     * Wires the player callbacks, the talk and four direction touch handlers, and the global
     * device callback that carries login and config results back here. onDestroy removes that
     * callback.
     */
    public void bindListeners() {
        mFunVideoView.setOnErrorListener(errorListener);
        mFunVideoView.setOnInfoListener(infoListener);
        fullTalk.setOnTouchListener(getTalkTouchListener());
        fullVideoCloudCtrlUp.setOnTouchListener(getUpTouchListener());
        fullVideoCloudCtrlDown.setOnTouchListener(getDownTouchListener());
        fullVideoCloudCtrlLeft.setOnTouchListener(getLeftTouchListener());
        fullVideoCloudCtrlRight.setOnTouchListener(getRightTouchListener());
        FunSupport.getInstance().registerOnFunDeviceOptListener(deviceOptListener);
    }

    /**
     * Skips straight to the "SystemInfo" request when the device is already logged in and
     * connected; otherwise it logs in first, and onDeviceLoginSuccess continues the chain.
     */
    public void connectDevice(FunDevice device) {
        this.device = device;
        mTextVideoStat.setText(R.string.loading);
        mTextVideoStat.setVisibility(View.VISIBLE);
        if (!this.device.hasLogin() || !this.device.hasConnected()) {
            // The stored password is registered with the SDK under user "admin" before the login
            // request, so that request uses it.
            FunSDK.DevSetLocalPwd(deviceSn, "admin", this.device.loginPsw);    //设置本地密码
            FunSupport.getInstance().requestDeviceLogin(this.device);
        } else {
            requestDeviceInfo();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        // Ends any talk session and queues sound re-enable with no delay.
        stopTalkAndRestoreSound(0);
    }

    /**
     * onPause stops playback, so it is restarted here once the first start has happened.
     */
    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        if(videoStarted){
            startPlayback();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops both the stream and any active recording each time the activity leaves the
        // foreground.
        Log.d(TAG, "onPause: ");
        stopVideoPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tears down in reverse of setup: stream, device callback, wake lock, receiver, then the
        // handler queue so no delayed clock or play message fires after destroy.
        stopVideoPlayback();
        FunSupport.getInstance().removeOnFunDeviceOptListener(deviceOptListener);
        releaseWakeLock();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Keeps the screen fully on and, through ACQUIRE_CAUSES_WAKEUP, turns it on when acquired; the
     * lock is held until onDestroy.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // Releasing first means a second initPlayback replaces the earlier lock instead of holding
        // two.
        releaseWakeLock();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "==KeepScreenOn==");
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Stops live playback and local recording together; used on pause, destroy and after the exit
     * snapshot.
     */
    private void stopVideoPlayback() {
        if (mFunVideoView != null) {
            mFunVideoView.stopPlayback();
            mFunVideoView.stopRecordVideo();
        }
    }

    /**
     * The result comes back in onDeviceGetConfigSuccess with name "SystemInfo", which drives the
     * next step.
     */
    private void requestDeviceInfo() {
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }

    /**
     * Derives the flip button label from the cached camera config: flip with mirror is 180, flip
     * alone is flip, mirror alone is mirror, neither is normal. With no cached config both flags
     * stay false, so the label reads normal.
     */
    private void updateFlipLabel() {
        boolean isPictureFlip = false;
        boolean isPictureMirror = false;
        CameraParam config = (CameraParam) device.getConfig("Camera.Param");
        if(config != null) {
            isPictureFlip = config.getPictureFlip();
            isPictureMirror = config.getPictureMirror();
        }
        if(isPictureFlip) {
            if(isPictureMirror) {
                funcTurn.setText(R.string.bar_turn_180);
            }else {
                funcTurn.setText(R.string.bar_turn_flip);
            }
        }else {
            if(isPictureMirror) {
                funcTurn.setText(R.string.bar_turn_mirror);
            }else {
                funcTurn.setText(R.string.bar_turn_normal);
            }
        }
    }

    /**
     * Points the view at the device and (re)starts it. The stream label follows the view's current
     * stream type: secondary reads as middle, anything else as high.
     */
    private void startPlayback() {
        mTextVideoStat.setText(R.string.media_player_opening);
        mTextVideoStat.setVisibility(View.VISIBLE);
        // Remote devices are addressed by serial; a local device is reached at the gateway IP of
        // the current Wi-Fi.
        if (device.isRemote) {
            mFunVideoView.setRealDevice(device.getDevSn(), device.CurrChannel);
        } else {
            String addr = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
            mFunVideoView.setRealDevice(addr, device.CurrChannel);
        }
        mFunVideoView.setMediaSound(true);
        if(FunStreamType.STREAM_SECONDARY == mFunVideoView.getStreamType()) {
            streamLevel.setText(R.string.bar_stream_middle_level);
        }else {
            streamLevel.setText(R.string.bar_stream_high_level);
        }
    }

    /**
     * Asks for a new device password. Confirming stores it both in the SDK and on the device
     * object and logs in again, and cancelling leaves through onBackPressed.
     */
    private void showPasswordDialog() {
        new InputPasswdDialog(this, getResources().getString(R.string.device_login_input_password),
                "", R.string.common_confirm, R.string.common_cancel) {

            @Override
            public boolean checkPasswd(String password) {
                FunSDK.DevSetLocalPwd(device.getDevSn(), "admin", password);
                device.loginPsw = password;
                reloginWithPassword();
                return super.checkPasswd(password);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                CameraVideoActivity.this.onBackPressed();
            }

        }.show();
    }

    /**
     * Shows the waiting dialog that onDeviceLoginFailed or msgPlayVideo later dismisses.
     */
    private void reloginWithPassword() {
        if(device != null) {
            showLoadingDialog();
            FunSupport.getInstance().requestDeviceLogin(device);
        }
    }
    private WaitingDialog loadingDialog = null;

    /**
     * Asks for the "Uart.PTZPreset" config on channel 0; a -11406 failure marks that config
     * invalid on the device.
     */
    private void requestPtzPreset() {
        FunSupport.getInstance().requestDeviceConfig(device, "Uart.PTZPreset", 0);
    }

    /**
     * Reuses one WaitingDialog instance for every show.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void hideTalkView() {
        talkView.setVisibility(View.GONE);
    }

    /**
     * Places the talk indicator 260 dp from the top in portrait and 80 dp in landscape before
     * showing it.
     */
    public void showTalkView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) talkView.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {   //竖屏
            params.topMargin = CommonUtil.dpToPx(this, 260);
        } else {
            params.topMargin = CommonUtil.dpToPx(this, 80);
        }
        talkView.setLayoutParams(params);
        talkView.setVisibility(View.VISIBLE);
    }

    //显示控件
    private void showControls() {
        if (mVideoControlLayout != null && mVideoControlLayout.getVisibility() != View.VISIBLE) {
            TranslateAnimation ta = new TranslateAnimation(0, 0, CommonUtil.dpToPx(this, 42), 0);
            ta.setDuration(200);
            mVideoControlLayout.startAnimation(ta);
            mVideoControlLayout.setVisibility(View.VISIBLE);
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullBack.setVisibility(View.VISIBLE);
        }
        // Removing any pending hide first restarts the 10 s timer on every call.
        handler.removeMessages(msgHideControls);
        handler.sendEmptyMessageDelayed(msgHideControls, HIDE_DELAY_MS);
    }

    /**
     * Mirror of showControls; it also drops the pending auto-hide, since the bar is already
     * hidden.
     */
    public void hideControls() {
        if (mVideoControlLayout != null && mVideoControlLayout.getVisibility() != View.GONE) {
            TranslateAnimation ta = new TranslateAnimation(0, 0, 0, CommonUtil.dpToPx(this, 42));
            ta.setDuration(200);
            mVideoControlLayout.startAnimation(ta);
            mVideoControlLayout.setVisibility(View.GONE);
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullBack.setVisibility(View.GONE);
        }

        handler.removeMessages(msgHideControls);
    }

    /**
     * One click handler for the toolbar and the full-screen buttons; the four direction arrows
     * only log here, because their movement comes from their touch listeners.
     */
    @OnClick({R.id.crop_img, R.id.full_screen, R.id.full_back, R.id.stream_level, R.id.record_video,
    R.id.volume_ctrl, R.id.func_turn, R.id.full_video_cloud_ctrl_up, R.id.full_video_cloud_ctrl_down, R.id.full_video_cloud_ctrl_left, R.id.full_video_cloud_ctrl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.crop_img:
                Log.d(TAG, "onViewClicked: crop_img");
                // Snapshots and recordings write to storage, so both storage permissions are
                // checked first.
                if(!CommonUtil.hasPermissions(this, new String[][]{{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}})) {
                    showCameraPermissionDialog();
                    return;
                }
                // A null path makes capturePhoto save to the default location and show the album
                // toast.
                capturePhoto(null);
                break;
            case R.id.full_screen:
                Log.d(TAG, "onViewClicked: full_screen");
                toggleFullScreen();
                break;
            case R.id.full_back:
                Log.d(TAG, "onViewClicked: full_screen");
                toggleFullScreen();
                break;
            case R.id.stream_level:
                Log.d(TAG, "onViewClicked: stream_level");
                switchStreamType();
                break;
            case R.id.record_video:
                Log.d(TAG, "onViewClicked: record_video");
                toggleRecording();
                break;
            case R.id.volume_ctrl:
                Log.d(TAG, "onViewClicked: volume_ctrl");
                // Local mute toggle; the icon follows the new state.
                soundOn = !soundOn;
                mFunVideoView.setMediaSound(soundOn);
                volumeCtrl.setImageResource(soundOn ? R.mipmap.bar_volume_max : R.mipmap.bar_volume_min);
                break;
            case R.id.func_turn:
                Log.d(TAG, "onViewClicked: func_turn");
                showTurnPopup();
                break;
            case R.id.full_video_cloud_ctrl_up:
                Log.d(TAG, "onViewClicked: full_video_cloud_ctrl_up");

                break;
            case R.id.full_video_cloud_ctrl_down:
                Log.d(TAG, "onViewClicked: full_video_cloud_ctrl_down");

                break;
            case R.id.full_video_cloud_ctrl_left:
                Log.d(TAG, "onViewClicked: full_video_cloud_ctrl_left");

                break;
            case R.id.full_video_cloud_ctrl_right:
                Log.d(TAG, "onViewClicked: full_video_cloud_ctrl_right");

                break;
        }
    }

    /**
     * Flips between main and secondary streams and restarts. Example: on STREAM_MAIN it becomes
     * STREAM_SECONDARY with the middle label, then playback stops and starts again so the new type
     * takes effect.
     */
    private void switchStreamType() {
        if(mFunVideoView != null) {
            if(FunStreamType.STREAM_MAIN == mFunVideoView.getStreamType()) {
                mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                streamLevel.setText(R.string.bar_stream_middle_level);
            }else {
                mFunVideoView.setStreamType(FunStreamType.STREAM_MAIN);
                streamLevel.setText(R.string.bar_stream_high_level);
            }
            mFunVideoView.stopPlayback();
            startPlayback();
        }
    }

    /**
     * Press-and-hold pan/tilt control sending command 1. Press starts motion; release, or dragging
     * outside the arrow, sends stop. Every event also updates indicator 3 and returns true so the
     * arrow keeps receiving the gesture.
     */
    private View.OnTouchListener downTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int commandPTZ = -1;
            boolean isStop = true;
            switch (event.getAction()) {
                // KeyEvent.ACTION_DOWN and ACTION_UP have the same values, 0 and 1, as the
                // MotionEvent constants, so these cases match touch press and release.
                case KeyEvent.ACTION_DOWN:
                    commandPTZ = 1;
                    isStop = false;
                    break;
                case KeyEvent.ACTION_UP:
                    requestPtzControl(1, true);
                    commandPTZ = 1;
                    isStop = true;
                    break;
                // Motion continues while the finger stays on the button. Once x or y leaves the
                // view's bounds, a stop is sent.
                case MotionEvent.ACTION_MOVE:
                    commandPTZ = 1;
                    isStop = event.getX() < 0 || event.getX() > v.getWidth()
                            || event.getY() < 0 || event.getY() > v.getHeight();
                    break;

                default:
                    break;
            }
            // Indicator indices differ from command numbers: command 1 here lights indicator 3,
            // the down arrow image.
            updatePtzIndicator(3, isStop ? View.GONE : View.VISIBLE);
            requestPtzControl(commandPTZ, isStop);
            return true;

        }
    };
    /**
     * Same press/drag/release pattern with command 0, lighting indicator 1 (the up image). Other
     * actions keep the defaults of -1 with stop set.
     */
    private View.OnTouchListener upTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int commandPTZ = -1;
            boolean isStop = true;

            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_DOWN");
                    commandPTZ = 0;
                    isStop = false;
                    break;
                case KeyEvent.ACTION_UP:
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_UP");
                    commandPTZ = 0;
                    isStop = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    commandPTZ = 0;
                    if (event.getX() < 0 || event.getX() > v.getWidth()
                            || event.getY() < 0 || event.getY() > v.getHeight()) {
                        isStop = true;
                    } else {
                        isStop = false;
                    }
                    break;
                default:
                    break;
            }
            // Example: a finger dragged to x = -5 makes isStop true, so the up indicator fades out
            // and a stop for command 0 is sent.
            updatePtzIndicator(1, isStop ? View.GONE : View.VISIBLE);
            requestPtzControl(commandPTZ, isStop);
            return true;
        }
    };


    public View.OnTouchListener getDownTouchListener() {
        return downTouchListener;
    }

    public View.OnTouchListener getUpTouchListener() {
        return upTouchListener;
    }

    public View.OnTouchListener getRightTouchListener() {
        return rightTouchListener;
    }

    public View.OnTouchListener getLeftTouchListener() {
        return leftTouchListener;
    }

    /**
     * Same pattern with command 2, lighting indicator 0 (the left image).
     */
    private View.OnTouchListener leftTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int commandPTZ = -1;
            boolean isStop = true;
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    commandPTZ = 2;
                    isStop = false;
                    break;
                case KeyEvent.ACTION_UP:
                    commandPTZ = 2;
                    isStop = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    commandPTZ = 2;
                    if (event.getX() < 0 || event.getX() > v.getWidth()
                            || event.getY() < 0 || event.getY() > v.getHeight()) {
                        isStop = true;
                    } else {
                        isStop = false;
                    }
                    break;
                default:
                    break;
            }
            updatePtzIndicator(0, isStop ? View.GONE : View.VISIBLE);
            requestPtzControl(commandPTZ, isStop);
            return true;
        }
    };

    /**
     * Same pattern with command 3, lighting indicator 2 (the right image).
     */
    private View.OnTouchListener rightTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int commandPTZ = -1;
            boolean isStop = true;

            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    commandPTZ = 3;
                    isStop = false;
                    break;
                case KeyEvent.ACTION_UP:
                    commandPTZ = 3;
                    isStop = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    commandPTZ = 3;
                    if (event.getX() < 0 || event.getX() > v.getWidth()
                            || event.getY() < 0 || event.getY() > v.getHeight()) {
                        isStop = true;
                    } else {
                        isStop = false;
                    }
                    break;
                default:
                    break;
            }
            updatePtzIndicator(2, isStop ? View.GONE : View.VISIBLE);
            requestPtzControl(commandPTZ, isStop);

            return true;
        }
    };

    /**
     * Any landscape request returns to portrait; every other requested orientation, including
     * unspecified, switches to sensor landscape. The layout change follows in
     * onConfigurationChanged.
     */
    private void toggleFullScreen() {
        if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Reads the orientation from the current resources and rebuilds the layout in place for
     * landscape or portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterLandscape();
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            enterPortrait();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Full-screen mode: hides the action bar and function panel, and stretches the player to fill
     * the parent. It shows the overlay buttons, adding the direction pad only for devices with
     * cloudSupported set, then restarts the auto-hide timer.
     */
    private void enterLandscape(){
        setActionBarVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        layoutFunctionControl.setVisibility(View.GONE);
        // Height changes go through the player's RelativeLayout params, so the layout XML must
        // keep that parent type.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutPlayWnd.setLayoutParams(params);

        cropImg.setVisibility(View.VISIBLE);
        recordVideo.setVisibility(View.VISIBLE);
        fullBack.setVisibility(View.VISIBLE);
        fullTalk.setVisibility(View.VISIBLE);
        if(cloudSupported) {
            fullVideoCloudCtrl.setVisibility(View.VISIBLE);
        }
        fullScreen.setVisibility(View.GONE);
        showControls();
    }
    /**
     * Restores the windowed layout: action bar and function panel back, player fixed at 240 dp,
     * overlay buttons hidden and the full-screen button shown.
     */
    private void enterPortrait(){
        setActionBarVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        params.height = CommonUtil.dpToPx(this, 240);
        layoutPlayWnd.setLayoutParams(params);

        layoutFunctionControl.setVisibility(View.VISIBLE);

        cropImg.setVisibility(View.GONE);
        recordVideo.setVisibility(View.GONE);
        fullBack.setVisibility(View.GONE);
        fullTalk.setVisibility(View.GONE);
        fullVideoCloudCtrl.setVisibility(View.GONE);
        fullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * In landscape, back only returns to portrait. Otherwise it stops an active recording, and
     * while the stream plays it takes a snapshot to the device's temp path. It then finishes and
     * calls CameraXMManager.receiverNewMsg(1).
     */
    @Override
    public void onBackPressed() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if(isRecording()) { //处于录屏状态
            toggleRecording();
        }

        // Passing a path makes capturePhoto stop playback when the capture succeeds instead of
        // showing the album toast.
        if (mFunVideoView.isPlaying()) {
            capturePhoto(FunPath.getTempPicPath(device.devSn));
        }
        finish();
        CameraXMManager.receiverNewMsg(1);
    }

    /**
     * Before opening recorded playback, asks for the device's total storage. A result of 0 or less
     * shows the no-SD-card toast; anything above opens the playback screen.
     */
    public void checkStorageForPlayback() {
        if(storageChecking){    //查询中
            return;
        }
        storageChecking = true;
        if(!CommonUtil.isNetworkAvailable(this)){
            showToastRes(R.string.status_code_netwoark_not_available);
            storageChecking = false;
            return;
        }
        if(TextUtils.isEmpty(device.getDevSn())){
            showToast("设备号无效");
            storageChecking = false;
            return;
        }
        // The progress dialog opened here is closed in both callbacks of the storage query.
        ProgressDlgHelper.openDialog(this,null, false);
        CameraXMManager.getTotalStorage(this, device.getDevSn(), new CameraXMManager.TotalStorageListener() {
            @Override
            public void onTotalStorage(int totalStorage) {
                ProgressDlgHelper.closeDialog();
                storageChecking = false;
                if(totalStorage <= 0){
                    showToast(CameraVideoActivity.this.getString(R.string.not_find_sd_card));
                    return;
                }else{
                    openPlaybackActivity();
                }
            }

            @Override
            public void onStorageError(int errCode, String message) {
                ProgressDlgHelper.closeDialog();
                storageChecking = false;
                showToast(message);
            }
        });
    }

    /**
     * Recording is stopped before leaving, since the playback screen is a separate activity. Only
     * the serial and type extras are passed on.
     */
    public void openPlaybackActivity(){
        if (isRecording()) {  //如果处于录屏状态，要先停止录屏
            toggleRecording();
        }
        Intent backPlayIntent = new Intent(this, BackCameraVideoActivity.class);
        backPlayIntent.putExtra("fun_device_sn", deviceSn);
        backPlayIntent.putExtra("fun_device_type", deviceType);
        startActivity(backPlayIntent);
    }

    /**
     * Needs a playing stream. captureImage returns the save path at once, and a non-empty path is
     * broadcast to the media scanner so the gallery lists the file.
     */
    public void capturePhoto(final String filePath) {
        if (!mFunVideoView.isPlaying()) {
            CommonUtil.showToastResId(this, R.string.media_capture_failure_need_playing);
            return;
        }
        String savePath = mFunVideoView.captureImage(filePath, new OnFunDeviceCaptureListener() {
            @Override
            public void onCaptureSuccess(String s) {
                // A null path means a user snapshot, which gets the album toast. Any other path is
                // the exit snapshot from onBackPressed, after which the stream is stopped.
                if(filePath == null) {
                    showToast("图片已保存至手机相册");
                }else {
                    stopVideoPlayback();
                }
            }

            @Override
            public void onCaptureFailed(int i) {

            }
        });

        if (!TextUtils.isEmpty(savePath)) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + savePath);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * Requires a stream that is playing and not paused. The view's bRecord flag picks the branch,
     * and each branch updates the timer row, icon, the recording flag and the tab at index 0
     * together.
     */
    public void toggleRecording() {
        if (!(mFunVideoView.isPlaying() && !mFunVideoView.isPaused())) {
            CommonUtil.showToastResId(this, R.string.media_record_failure_need_playing);
            return;
        }
        if (mFunVideoView.bRecord) {
            recordHoursRl.setVisibility(View.GONE);
            mFunVideoView.stopRecordVideo();
            recordVideo.setImageResource(R.mipmap.bar_record);
            CommonFuncFragment commonFuncFragment = (CommonFuncFragment)tabs.get(0).getFragment();
            recording = false;
            commonFuncFragment.setRecording(false);

            showToast("录像已保存至手机相册");

            // After stopping, the record directory is broadcast to the media scanner so the new
            // clip shows up in the gallery.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + FunPath.getRecordPath());
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

        } else {
            // Starting needs storage permissions; without them the permission dialog is shown and
            // nothing else changes.
            if(!CommonUtil.hasPermissions(this, new String[][]{{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}})) {
                showCameraPermissionDialog();
                return;
            }
            recordHoursRl.setVisibility(View.VISIBLE);
            mFunVideoView.startRecordVideo(null);
            recordVideo.setImageResource(R.mipmap.bar_recording);
            CommonFuncFragment commonFuncFragment = (CommonFuncFragment)tabs.get(0).getFragment();
            recording = true;
            commonFuncFragment.setRecording(true);
            CommonUtil.showToastResId(this, R.string.media_record_start);
        }
    }

    /**
     * Dialog shown when storage permission is missing; its button callback takes no further action
     * here.
     */
    public void showCameraPermissionDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.no_permission_title),
                getString(R.string.no_permission_content), getString(R.string.common_cancel),
                getString(R.string.common_confirm), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean leftBtn) {
            }
        });
        dialog.setTitleColor(getResources().getColor(R.color.color_333333));
        dialog.setContentColor(getResources().getColor(R.color.color_333333));
        dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));

        // Showing is deferred to a later message on the current looper rather than done inside the
        // caller.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    /**
     * Same dialog built for the missing microphone permission in the talk handler.
     */
    public void showRecordPermissionDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.no_record_permission_title),
                getString(R.string.no_record_permission_content), getString(R.string.common_cancel),
                getString(R.string.common_confirm), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean leftBtn) {
            }
        });
        dialog.setTitleColor(getResources().getColor(R.color.color_333333));
        dialog.setContentColor(getResources().getColor(R.color.color_333333));
        dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    /**
     * Warns about playing over mobile data. The left button closes the screen and the right one
     * runs initPlayback; networkReceiver can show it again whenever the network changes to mobile.
     */
    public void showNoWifiDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(this,
                getString(R.string.title_no_wifi),
                getString(R.string.message_no_wifi),
                getString(R.string.common_cancel),
                getString(R.string.common_confirm),
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onDialogButtonClick(boolean leftBtn) {
                        if(leftBtn){ //返回
                            finish();
                        }else{ //继续播放
                            initPlayback();
                        }
                    }
                });
        dialog.setTitleColor(getResources().getColor(R.color.color_333333));
        dialog.setContentColor(getResources().getColor(R.color.color_333333));
        dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    public View.OnTouchListener getTalkTouchListener() {
        return talkTouchListener;
    }

    //对讲监听
    private View.OnTouchListener talkTouchListener = new View.OnTouchListener() {
        // Push-to-talk: holding the button talks and releasing it stops. Press is handled only
        // when a device is set, and any exception in the handler is printed and swallowed so the
        // touch is still consumed.
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (device != null) {
                try {
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_DOWN:

                            // Debounce example: a press at 1000 ms, then one at 1500 ms, gives 500
                            // < 800 and is ignored, but lastTouchTime becomes 1500. A press at
                            // 2400 ms then gives 900 and is accepted.
                            long currentTime = System.currentTimeMillis();
                            long duration = currentTime - lastTouchTime;
                            lastTouchTime = currentTime;
                            if ( duration < 800 ) { //800ms间隔太短
                                return true;
                            }

                            // Needs microphone access, then a playing stream, before the talk view
                            // and session start.
                            if(!CommonUtil.canRecordAudio(CameraVideoActivity.this)) {
                                showRecordPermissionDialog();
                                return true;
                            }

                            if (mFunVideoView.isPlaying()) {
                                showTalkView();
                                startTalking();
                            } else {
                                CommonUtil.showToastResId(CameraVideoActivity.this, R.string.media_talk_failure_need_playing);
                            }
                            break;
                        case KeyEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_OUTSIDE:
                            // Stopping passes 500 ms, so the video sound comes back half a second
                            // after release.
                            hideTalkView();
                            stopTalking(500);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    };

    /**
     * beginTalkSession mutes the video and starts the talk; the talk thread then starts and talk
     * sound is set to false, which is the final state while talking.
     */
    private void startTalking() {
        if (device != null) {
            beginTalkSession();
        }
        if (talkManager != null && handler != null && mFunVideoView != null) {
            talkManager.onStartThread();
            talkManager.setTalkSound(false);
        }
    }

    //停止说话
    private void stopTalking(int delay) {
        // Stops the thread, sets talk sound back to true, ends the talk and queues msgEnableSound
        // after the given delay.
        if (talkManager != null && handler != null && mFunVideoView != null) {
            talkManager.onStopThread();
            talkManager.setTalkSound(true);
            stopTalkAndRestoreSound(delay);
        }
    }

    //开启说话
    public void beginTalkSession() {
        // Needs talkManager from initPlayback; the video's own audio is muted for the whole talk.
        mFunVideoView.setMediaSound(false);
        talkManager.onStartTalk();
        talkManager.setTalkSound(true);
    }

    /**
     * Needs the handler, which onDestroy sets to null, to queue the sound re-enable after the
     * delay.
     */
    private void stopTalkAndRestoreSound(int delay) {
        if (talkManager != null) {
            talkManager.onStopTalk();
        }
        handler.sendEmptyMessageDelayed(msgEnableSound, delay);
    }

    //云台控制
    private void requestPtzControl(int cmdId, boolean stop) {
        // Sends one pan/tilt request on the current channel: the command number with a start or
        // stop flag.
        FunSupport.getInstance().requestDevicePTZControl(device, cmdId, stop, device.CurrChannel);
    }

    /**
     * active Flip and Mirror
     *
     * @param activeIndex 0 -> 翻转<br>
     *                    1 -> 旋转180度<br>
     *                    2 -> 镜像<br>
     *                    3 -> 正常<br>
     */
    void setFlipMirrorMode(int activeIndex) {
        // Needs "Camera.Param" already cached, which is fetched after "SystemInfo". Without it
        // nothing happens. Indices follow buildTurnOptions: 0 flip, 1 flip plus mirror, 2 mirror,
        // 3 neither.
        CameraParam config = (CameraParam) device.getConfig("Camera.Param");
        if (config == null) {
            return;
        }
        switch (activeIndex) {
            case 0:
                config.setPictureFlip(true);
                config.setPictureMirror(false);
                break;
            case 1:
                config.setPictureFlip(true);
                config.setPictureMirror(true);
                break;
            case 2:
                config.setPictureFlip(false);
                config.setPictureMirror(true);
                break;
            case 3:
                config.setPictureFlip(false);
                config.setPictureMirror(false);
                break;
            default:
                break;
        }
        // Sends the whole config back, then restarts the stream so the new orientation is shown;
        // any other index sends the config unchanged.
        FunSupport.getInstance().requestDeviceSetConfig(device, config);
        mFunVideoView.stopPlayback();
        startPlayback();
    }


    private void showTurnPopup() {
        // 加载popupWindow的布局文件
        View inflate = getLayoutInflater().inflate(R.layout.layout_tab_order_popup, null);
        // Builds a new focusable popup on every open, listing the four flip options.
        turnPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touch enabled, a tap outside closes the popup, and its
        // dismiss listener shows the flip button again.
        turnPopup.setBackgroundDrawable(new BitmapDrawable());
        turnPopup.setOutsideTouchable(true);
        turnPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                funcTurn.setVisibility(View.VISIBLE);
            }
        });
        turnList = (ListView) inflate.findViewById(R.id.taborder_pop_lv);
        CameroTurnAdapter adapter = new CameroTurnAdapter(this, buildTurnOptions());
        turnList.setAdapter(adapter);
        // The clicked position goes straight to setFlipMirrorMode, and the button label takes the
        // same list entry.
        turnList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissTurnPopup();
                setFlipMirrorMode(position);
                funcTurn.setText(turnOptions.get(position));
            }
        });
        // Offsets the popup upward by four rows so it covers the flip button; if space45 were 100
        // px, the offset would be -400 px.
        int pxPerItem = getResources().getDimensionPixelSize(R.dimen.space45);
        int popupHeight = 4 * pxPerItem;
        funcTurn.setVisibility(View.INVISIBLE);
        turnPopup.showAsDropDown(funcTurn, 0, -popupHeight); // 设置 弹窗位置
    }

    /**
     * Returns true only if a visible popup was closed.
     */
    public boolean dismissTurnPopup() {
        if (turnPopup != null && turnPopup.isShowing()) {
            turnPopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the option list and stores it in turnOptions so the click handler can read labels
     * by position.
     */
    private List<String> buildTurnOptions() {
        turnOptions = new ArrayList<String>();
        turnOptions.add(getString(R.string.bar_turn_flip));
        turnOptions.add(getString(R.string.bar_turn_180));
        turnOptions.add(getString(R.string.bar_turn_mirror));
        turnOptions.add(getString(R.string.bar_turn_normal));
        return turnOptions;
    }

    //当前是否处于录屏状态
    public boolean isRecording() {
        return recording;
    }

    /**
     * Builds two or three tabs: common functions always first, cloud when cloudSupported is set,
     * then one scene tab. Example: type 7 on platform 2 gives common, cloud and FbSceneFragment.
     */
    private void initTabs() {
        tabs.clear();
        tabs.add(new VideoTab(R.string.video_common_func, new CommonFuncFragment()));
        if (cloudSupported) {
            tabs.add(new VideoTab(R.string.video_cloud, new CloudFragment()));
        }
        if (platform == 2) {
            tabs.add(new VideoTab(R.string.video_scene_change, new FbSceneFragment()));
        } else {
            tabs.add(new VideoTab(R.string.video_scene_change, new SceneSwitchFragment()));
        }
        videomenu.refresh();
    }

    /**
     * Tapping the video toggles the control bar on finger-up.
     */
    private class VideoTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {  //点击后切换控制条的显示
                if (mVideoControlLayout.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    showControls();
                }
            }
            // Returning false leaves the event to the video view's own handling.
            return false;
        }
    }

    /**
     * Listens for the local broadcast registered in initPlayback and shows the no-Wi-Fi dialog
     * when mobile data is active.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonUtil.isMobileConnected(CameraVideoActivity.this)) { //移动网络
                CameraVideoActivity.this.showNoWifiDialog();
            }
        }
    };

    /**
     * Registered globally, so results for other devices can arrive here too; login success is
     * filtered by device id before continuing.
     */
    private OnFunDeviceOptListener deviceOptListener = new OnFunDeviceOptListener() {
        @Override
        public void onDeviceLoginSuccess(FunDevice funDevice) {
            Log.d(TAG, "onDeviceLoginSuccess: ");
            // Continues the chain by asking for "SystemInfo" for this device only.
            if (device != null && funDevice != null && device.getId() == funDevice.getId()) {
                requestDeviceInfo();
            }
        }

        @Override
        public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
            Log.d(TAG, "onDeviceLoginFailed: errCode==" + FunError.getErrorStr(errCode));
            dismissLoadingDialog();
            // Error -11301 asks for a password, -10005 shows a timeout message, and -400007 logs
            // out and in again. Other codes only close the waiting dialog.
            if(errCode == -11301) {
                showPasswordDialog();
            }else if(errCode == -10005){
                mTextVideoStat.setText("您的网络连接超时，请重试");
                mTextVideoStat.setVisibility(View.VISIBLE);
                CommonUtil.showToast(CameraVideoActivity.this, "您的网络连接超时，请重试");
            }else if(errCode == -400007){
                FunSupport.getInstance().requestDeviceLogout(funDevice);
                FunSupport.getInstance().requestDeviceLogin(funDevice);
            }
        }

        @Override
        public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nOutError) {
            Log.d(TAG, "onDeviceGetConfigSuccess: ");
            // "OPTalk" results stop here; "SystemInfo" and "Camera.Param" each drive the next
            // step.
            if ("OPTalk".equals(configName)) {
                return;
            }else if("SystemInfo".equals(configName)) {
                // Without a channel list, the channel names are requested and "SystemInfo" is
                // asked for again, repeating until a reply carries channels.
                if (funDevice.channel == null) {
                    FunSupport.getInstance().requestGetDevChnName(funDevice);
                    requestDeviceInfo();
                } else {
                    device = funDevice;
                    FunSupport.getInstance().requestDeviceConfig(device, "Camera.Param", device.CurrChannel);
                    // Any pending play message is dropped first, so repeated replies start
                    // playback once, 200 ms after the last.
                    handler.removeMessages(msgPlayVideo);
                    handler.sendEmptyMessageDelayed(msgPlayVideo, 200);
                }
            }
            // Checked separately, so the flip label refreshes whenever the camera config arrives.
            if ("Camera.Param".equals(configName)) {
                updateFlipLabel();
            }
        }

        @Override
        public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
            Log.d(TAG, "onDeviceGetConfigFailed: errCode==" + errCode);
            // A -11406 failure marks the PTZ preset config invalid on the device object; -10005
            // shows the device-timeout toast.
            if (errCode == -11406) {
                funDevice.invalidConfig("Uart.PTZPreset");
            } else if(errCode == -10005) {
                CommonUtil.showToastResId(CameraVideoActivity.this, R.string.video_device_timeout);
            }
        }

        @Override
        public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) {
            Log.d(TAG, "onDeviceSetConfigSuccess: ");
        }

        @Override
        public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) {
            Log.d(TAG, "onDeviceSetConfigFailed: ==" + FunError.getErrorStr(errCode));
        }

        @Override
        public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
            Log.d(TAG, "onDeviceChangeInfoSuccess: ");
        }

        @Override
        public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {
            Log.d(TAG, "onDeviceChangeInfoFailed: ==" + FunError.getErrorStr(errCode));
        }

        @Override
        public void onDeviceOptionSuccess(FunDevice funDevice, String option) {
            Log.d(TAG, "onDeviceOptionSuccess: ");
        }

        @Override
        public void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errCode) {
            Log.d(TAG, "onDeviceOptionFailed: ==" + FunError.getErrorStr(errCode));
        }

        @Override
        public void onDeviceFileListChanged(FunDevice funDevice) {
            Log.d(TAG, "onDeviceFileListChanged: ");
        }

        @Override
        public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] files) {
            Log.d(TAG, "onDeviceFileListChanged: ");
        }

        @Override
        public void onDeviceFileListGetFailed(FunDevice funDevice) {
            Log.d(TAG, "onDeviceFileListGetFailed: ");
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int errorType, int errorCode) {
            //出错时切换到辅码流重新播放
            if(-210009 == errorCode || -210008 == errorCode) {
                // On error codes -210009 or -210008, playback is retried on the secondary stream.
                // startPlayback then shows the middle label. Returning true marks every error as
                // handled.
                if(mFunVideoView != null) {
                    mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                    startPlayback();
                }
            }
            return true;
        }
    };

    /**
     * Shows the buffering text while the stream buffers and hides it when buffering ends.
     */
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int iPlayMsg, int param1) {
            if (iPlayMsg == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mTextVideoStat.setText(R.string.media_player_buffering);
                mTextVideoStat.setVisibility(View.VISIBLE);
            } else if (iPlayMsg == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mTextVideoStat.setVisibility(View.GONE);
            }
            return true;
        }
    };

    /**
     * Index 0 is left, 1 up, 2 right and 3 down. Any other index gets no image but still goes
     * through the playing check.
     */
    public void updatePtzIndicator(int command, int visibility) {
        View indicator = null;
        switch (command) {
            case 0:
                indicator = ivPtzLeftDirection;
                break;
            case 1:
                indicator = ivPtzUpDirection;
                break;
            case 2:
                indicator = ivPtzRightDirection;
                break;
            case 3:
                indicator = ivPtzDownDirection;
                break;
            default:
                break;
        }
        // Showing is refused when the stream is not playing. Otherwise the control bar is hidden
        // so the arrow is not covered.
        if(visibility == View.VISIBLE) {
            if(!mFunVideoView.isPlaying()) {
                return;
            }else {
                hideControls();
            }
        }
        // Acts only when the view's visibility differs from the target. Showing sets VISIBLE
        // before fading in, and hiding leaves the view visible until the fade-out ends.
        if(indicator != null && indicator.getVisibility() != visibility) {
            if(visibility == View.VISIBLE) {
                indicator.setVisibility(visibility);
                fadeIn(indicator);
            }else {
                fadeOut(indicator);
            }
        }
    }

    /**
     * The view's tag holds its running fade animator, so a new fade cancels the one in progress
     * first.
     */
    private void fadeIn(final View indicator) {
        if (indicator.getTag() != null) {
            try {
                ((ObjectAnimator) indicator.getTag()).cancel();
                indicator.setTag(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 200 ms alpha ramp from 0 to 1; both end and cancel clear the tag.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(indicator, "alpha", 0f, 1f);
        fadeIn.setDuration(200);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                indicator.setTag(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                indicator.setTag(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeIn.start();
        // Stored after start so the next fade on this view can find and cancel it.
        indicator.setTag(fadeIn);
    }

    /**
     * 1000 ms alpha ramp from 1 to 0, which keeps the arrow visible briefly after release.
     */
    private void fadeOut(final View indicator) {
        if (indicator.getTag() != null) {
            try {
                ((ObjectAnimator) indicator.getTag()).cancel();
                indicator.setTag(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(indicator, "alpha", 1f, 0f);
        fadeOut.setDuration(1000);
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a completed fade sets GONE; a cancelled one leaves the view visible for the
                // fade that replaced it.
                indicator.setVisibility(View.GONE);
                indicator.setTag(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                indicator.setTag(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOut.start();
        indicator.setTag(fadeOut);
    }
}
