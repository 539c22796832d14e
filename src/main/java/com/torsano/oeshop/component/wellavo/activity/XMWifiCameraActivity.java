/*
 * Shows a live stream from a networked camera found by serial number, and lets the user take
 * snapshots, record, talk back, switch stream quality and flip the picture, with a direction pad
 * and a cloud-control tab only for device type 7. onCreate builds the tabs, wires listeners and
 * starts the login path. A login success asks for SystemInfo; once a reply carries a channel,
 * Camera.Param is requested and a delayed ready message starts playback. One Handler drives the
 * one-second clock, the auto-hide of controls and the return of stream sound after talk. Rotating
 * to landscape swaps in a full-screen layout with overlay buttons, and portrait restores it.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceCaptureListener;
import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.config.CameraParam;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.funsdk.support.utils.TalkManager;
import com.lib.funsdk.support.widget.FunVideoView;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.wellavo.dialog.PasswordInputDialog;
import com.torsano.oeshop.component.wellavo.fragment.AlotSceneFragment;
import com.torsano.oeshop.component.wellavo.fragment.XMCloudFragment;
import com.torsano.oeshop.component.wellavo.fragment.XMCommonFuncFragment;
import com.torsano.oeshop.component.video.adapter.CameroTurnAdapter;
import com.torsano.oeshop.component.video.listener.VideoTab;
import com.torsano.oeshop.component.video.view.InterceptLayout;
import com.belvilix.activity.TalkVoiceView;
import com.torsano.oeshop.component.video.view.WaitingDialog;
import com.torsano.oeshop.component.video.view.XMWifiCameraTitleBarView;
import com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManager;
import com.torsano.oeshop.reactnative.reactandroidmodule.CatEyeXMManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * WIFI 摄像机页面
 */
public class XMWifiCameraActivity extends CommunityActivity {

    @BindView(R.id.current_time_tv)
    TextView currentTimeTv;
    @BindView(R.id.videomenu)
    XMWifiCameraTitleBarView videomenu;
    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.record_hours_rl)
    RelativeLayout recordHoursRl;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.textVideoStat)
    TextView mTextVideoStat;
    @BindView(R.id.iv_ptz_up_direction)
    ImageView ivPtzUpDirection;
    @BindView(R.id.iv_ptz_down_direction)
    ImageView ivPtzDownDirection;
    @BindView(R.id.iv_ptz_left_direction)
    ImageView ivPtzLeftDirection;
    @BindView(R.id.iv_ptz_right_direction)
    ImageView ivPtzRightDirection;
    @BindView(R.id.stream_level)
    TextView streamLevel;
    @BindView(R.id.volume_ctrl)
    ImageView volumeCtrl;
    @BindView(R.id.layoutPlayWnd)
    RelativeLayout layoutPlayWnd;

    @BindView(R.id.full_video_cloud_ctrl)
    RelativeLayout fullVideoCloudCtrl;

    @BindView(R.id.layoutFunctionControl)
    FrameLayout layoutFunctionControl;

    @BindView(R.id.crop_img)
    ImageView cropImg;
    @BindView(R.id.record_video)
    ImageView recordVideo;

    @BindView(R.id.funVideoView)
    FunVideoView mFunVideoView;

    @BindView(R.id.layoutVideoControl)
    LinearLayout mVideoControlLayout;

    @BindView(R.id.full_back)
    ImageView fullBack;
    @BindView(R.id.il_full_talk)
    InterceptLayout fullTalk;
    @BindView(R.id.full_video_cloud_ctrl_up)
    ImageView fullVideoCloudCtrlUp;
    @BindView(R.id.full_video_cloud_ctrl_down)
    ImageView fullVideoCloudCtrlDown;
    @BindView(R.id.full_video_cloud_ctrl_left)
    ImageView fullVideoCloudCtrlLeft;
    @BindView(R.id.full_video_cloud_ctrl_right)
    ImageView fullVideoCloudCtrlRight;
    @BindView(R.id.full_screen)
    ImageView fullScreen;
    @BindView(R.id.func_turn)
    TextView funcTurn;
    /**
     * Built anew each time the flip menu opens and kept here so dismissTurnPopup can close it.
     */
    private PopupWindow turnPopup;
    private ListView turnListView;

    @BindView(R.id.talk_view)
    TalkVoiceView talkView;

    /**
     * The device on this page, replaced by connectDevice and by the SystemInfo reply once a
     * channel is known, and read by the playback, talk and PTZ calls.
     */
    private FunDevice device;
    /**
     * Stops checkStorageAndOpenAlbum from starting a second storage query while one is running;
     * each early return and both callbacks set it back to false.
     */
    private boolean opening;
    /**
     * Recording state kept for isRecording and the first tab's fragment; toggleRecording picks its
     * branch from the view's bRecord, not from this field.
     */
    private boolean recording;
    /**
     * True only when the type extra parses to 7. It adds the cloud-control tab, shows the
     * full-screen direction pad and requests the PTZ preset once the stream is ready.
     */
    private boolean isPtzCamera;
    /**
     * Taken in startVideo and released in onDestroy so the screen stays on while the video is
     * watched.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Created in startVideo for the current device; stopTalk and the talk-thread helpers check it
     * for null before use.
     */
    private TalkManager talkManager;

    /**
     * Labels of the flip menu, in the order applyFlipMode reads positions: 0 flip, 1 rotate 180, 2
     * mirror, 3 normal. buildTurnOptions rebuilds the list each time the menu opens.
     */
    private ArrayList<String> turnOptions;

    /**
     * Serial from the launch intent, used as the key when the login password is stored locally.
     */
    private String deviceSn;
    private String deviceType;

    //@formatter:off
    private final String logTag = "XMWifiCameraActivity";

    /**
     * What-codes for the handler below; msgClock is tested before the switch and posts its own
     * next tick.
     */
    private final int msgDeviceReady = 0x101;
    private final int msgHideControls = 0x102;
    private final int msgStatusText = 0x103;
    private final int msgEnableSound = 0x104;
    private final int msgClock = 0x158;
    private final int msgSpare = 0x159;
    /**
     * Controls hide 10 * 1000 = 10000 ms after showControls; each later showControls call restarts
     * this countdown.
     */
    private final int controlsHideDelayMs = 10 * 1000;
    //@formatter:on
    private List<VideoTab> tabs = new ArrayList<>();
    /**
     * Becomes true when the first device-ready message runs, so onResume restarts playback only
     * for a device that has already become ready.
     */
    private boolean streamReady = false;
    /**
     * Stream sound as set by the volume button; starts on.
     */
    private boolean soundOn = true;
    /**
     * Time of the previous press on the talk button, used to drop presses that come less than 800
     * ms after it.
     */
    private long lastTouchTime;

    /**
     * Handler for the clock, the control auto-hide and the sound restore after talk; onDestroy
     * removes all its messages and sets it to null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The clock keeps ticking only while the time view exists; each tick shows the current
            // time and posts the next tick 1000 ms later.
            if (msg.what == msgClock) {
                if (currentTimeTv != null) {
                    currentTimeTv.setText(TimeUtils.getDateForSecondByLong(new Date().getTime()));
                    handler.sendEmptyMessageDelayed(msgClock, 1000);
                }
            } else {
                switch (msg.what) {
                    // Runs 200 ms after a SystemInfo reply with a channel. Each new reply removes
                    // the pending message first, so replies that arrive close together start
                    // playback only once.
                    case msgDeviceReady:
                        streamReady = true;
                        startPlayback();
                        hideLoading();
                        if (isPtzCamera) { // 电机请求
                            requestPtzPreset();
                        }

                        break;
                    case msgHideControls:
                        hideControls();
                        break;
                    case msgStatusText:
                        String statusText = (String) msg.obj;
                        break;
                    // Posted by stopTalk after its delay so stream sound comes back once talk has
                    // ended.
                    case msgEnableSound:
                        if (mFunVideoView != null) {
                            mFunVideoView.setMediaSound(true);
                        }
                        break;
                }
            }
        }
    };
    /**
     * Device callbacks from FunSupport, registered in initListeners and removed in onBackPressed
     * and onDestroy. Only the login-success callback checks that the device is the one on this
     * page.
     */
    private OnFunDeviceOptListener deviceOptListener = new OnFunDeviceOptListener() {
        @Override
        public void onDeviceLoginSuccess(FunDevice device) {
            // Only a login of this page's device, matched by id, moves on to the SystemInfo
            // request.
            if (XMWifiCameraActivity.this.device != null && device != null && XMWifiCameraActivity.this.device.getId() == device.getId()) {
                requestSystemInfo();
            }
        }

        @Override
        public void onDeviceLoginFailed(FunDevice device, Integer errCode) {
            // Each failure first closes any loading dialog. The branches then choose between a
            // password prompt, a timeout message, a logout followed by a new login, and the
            // offline message for every other code.
            hideLoading();
            if (errCode == -11301) {
                promptPassword();
            } else if (errCode == -10005) {
                mTextVideoStat.setText("您的网络连接超时，请重试");
                mTextVideoStat.setVisibility(View.VISIBLE);
                ivPlayStatus.setVisibility(View.VISIBLE);
                CommonUtil.showToast(XMWifiCameraActivity.this, "您的网络连接超时，请重试");
            } else if (errCode == -400007) {
                // The new login reports back through these same callbacks.
                FunSupport.getInstance().requestDeviceLogout(device);
                FunSupport.getInstance().requestDeviceLogin(device);
            } else {
                mTextVideoStat.setText(getString(R.string.camera_offline_text));
                mTextVideoStat.setVisibility(View.VISIBLE);
                ivPlayStatus.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDeviceGetConfigSuccess(FunDevice device, String configName, int nSeq) {
            Log.d(logTag, "onDeviceGetConfigSuccess: ");
            // Replies for OPTalk are ignored here.
            if ("OPTalk".equals(configName)) {
                return;
            }
            if ("SystemInfo".equals(configName)) {
                // With no channel yet, it asks for the channel names and for SystemInfo again, and
                // playback waits for a later reply.
                if (device.channel == null) {
                    FunSupport.getInstance().requestGetDevChnName(device);
                    requestSystemInfo();
                    return;
                } else {
                    // The device object from the reply replaces the stored one, and Camera.Param
                    // is requested for its current channel so the flip label can be set.
                    XMWifiCameraActivity.this.device = device;
                    FunSupport.getInstance().requestDeviceConfig(XMWifiCameraActivity.this.device, "Camera.Param",
                            XMWifiCameraActivity.this.device.CurrChannel);
                    handler.removeMessages(msgDeviceReady);
                    handler.sendEmptyMessageDelayed(msgDeviceReady, 200);
                }
            }
            // The Camera.Param reply that SystemInfo asked for above; its flip and mirror flags
            // set the flip button text.
            if ("Camera.Param".equals(configName)) {
                updateFuncTurnText();
            }
        }

        @Override
        public void onDeviceGetConfigFailed(FunDevice device, Integer errCode) {
            // For this code the preset config is marked invalid on the device. The timeout code
            // shows a toast, and other codes are dropped.
            if (errCode == -11406) {
                device.invalidConfig("Uart.PTZPreset");
            } else if (errCode == -10005) {
                CommonUtil.showToastResId(XMWifiCameraActivity.this, R.string.video_device_timeout);
            }
        }

        @Override
        public void onDeviceChangeInfoSuccess(FunDevice device) {
            Log.d(logTag, "onDeviceChangeInfoSuccess: ");
        }

        @Override
        public void onDeviceChangeInfoFailed(FunDevice device, Integer errCode) {
            Log.d(logTag, "onDeviceChangeInfoFailed: ==" + FunError.getErrorStr(errCode));
        }

        @Override
        public void onDeviceOptionSuccess(FunDevice device, String option) {
        }

        @Override
        public void onDeviceOptionFailed(FunDevice device, String option, Integer errCode) {
        }

        @Override
        public void onDeviceFileListChanged(FunDevice device) {
        }

        @Override
        public void onDeviceFileListChanged(FunDevice device, H264_DVR_FILE_DATA[] datas) {
        }

        @Override
        public void onDeviceFileListGetFailed(FunDevice device) {
        }

        @Override
        public void onDeviceSetConfigSuccess(FunDevice device, String configName) {
        }

        @Override
        public void onDeviceSetConfigFailed(FunDevice device, String configName, Integer errCode) {
        }
    };

    /**
     * Registered in startVideo for a local broadcast. When the phone is on mobile data it asks the
     * user again whether to keep playing.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonUtil.isMobileConnected(XMWifiCameraActivity.this)) {
                showWifiDialog();
            }
        }
    };

    /**
     * Either of the two extra codes switches the view to the secondary stream and restarts
     * playback. Every error is reported as handled by returning true.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (-210009 == extra || -210008 == extra) {
                if (mFunVideoView != null) {
                    mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                    startPlayback();
                }
            }
            return true;
        }
    };

    /**
     * Shows the buffering text while the player buffers and hides both status views when buffering
     * ends.
     */
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mTextVideoStat.setText(R.string.media_player_buffering);
                mTextVideoStat.setVisibility(View.VISIBLE);
                ivPlayStatus.setVisibility(View.GONE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) { // 结束缓冲
                mTextVideoStat.setVisibility(View.GONE);
                ivPlayStatus.setVisibility(View.GONE);
            }
            return true;
        }
    };
    private WaitingDialog loadingDialog = null;

    /**
     * Launches this page. onCreate needs the serial and type; the type must be a numeric string,
     * since Integer.parseInt throws on null or non-digits. The user and group ids go to the scene
     * tab.
     */
    public static void start(Activity activity, String deviceSn, String deviceType, String userId, String groupId) {
        Intent intent = new Intent(activity, XMWifiCameraActivity.class);
        intent.putExtra("fun_device_sn", deviceSn);
        intent.putExtra("fun_device_type", deviceType);
        intent.putExtra("userId", userId);
        intent.putExtra("familyGroup", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        deviceSn = getIntent().getStringExtra("fun_device_sn");
        deviceType = getIntent().getStringExtra("fun_device_type");
        // Only type 7 turns on the PTZ features.
        isPtzCamera = Integer.parseInt(deviceType) == 7;

        // A device FunSupport does not know is built here as a remote device with login name admin
        // and an empty password. A known device takes its password from the SDK's local store.
        device = FunSupport.getInstance().findDeviceBySn(deviceSn);
        if (device == null) {
            device = new FunDevice();
            device.devSn = deviceSn;
            device.devName = "";
            device.devMac = deviceSn;
            device.devIp = "0.0.0.0";
            device.devType = FunDevType.getType(7);
            device.loginName = "admin";
            device.isRemote = true;
            device.loginPsw = "";
        } else {
            device.loginPsw = FunSDK.DevGetLocalPwd(device.getDevSn());
        }
        // initTabs reads isPtzCamera, so it has to come after the type check above.
        initTabs();
        //如果设备不存在，则关闭当前页面
        if (device == null) {
            onBackPressed();
            return;
        }
        // Listeners go in before startVideo, so the login that connectDevice requests reports back
        // to deviceOptListener.
        initListeners();
        mTextVideoStat.setText(R.string.loading);
        mTextVideoStat.setVisibility(View.VISIBLE);
        ivPlayStatus.setVisibility(View.GONE);
        // On mobile data the user must confirm in a dialog before startVideo runs; otherwise it
        // starts at once.
        if (CommonUtil.isMobileConnected(this)) {
            showWifiDialog();
        } else {
            startVideo();
        }
    }

    /**
     * Starts the login path, hooks tap-to-toggle on the video, shows the controls with their hide
     * timer, takes the wake lock, starts the clock, creates the talk manager and listens for
     * network changes. The stream itself starts later, from the device-ready message.
     */
    private void startVideo() {
        connectDevice(device);
        mFunVideoView.setOnTouchListener(new TouchToggleListener());
        showControls();
        keepScreenOn();
        handler.sendEmptyMessage(msgClock);
        talkManager = new TalkManager(device);
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter("com.torsano.oeshop.update.netvalid"));
    }

    public FunDevice getDevice() {
        return device;
    }

    /**
     * Wires the player callbacks, the hold-to-use talk and direction buttons of the full-screen
     * overlay, and the device callbacks. onCreate calls it once.
     */
    public void initListeners() {
        mFunVideoView.setOnErrorListener(errorListener);
        mFunVideoView.setOnInfoListener(infoListener);

        fullTalk.setOnTouchListener(getTalkTouchListener());
        fullVideoCloudCtrlUp.setOnTouchListener(getPtzUpTouchListener());
        fullVideoCloudCtrlDown.setOnTouchListener(getPtzDownTouchListener());
        fullVideoCloudCtrlLeft.setOnTouchListener(getPtzLeftTouchListener());
        fullVideoCloudCtrlRight.setOnTouchListener(getPtzRightTouchListener());
        FunSupport.getInstance().registerOnFunDeviceOptListener(deviceOptListener);
    }

    /**
     * A device that is already logged in and connected goes straight to the SystemInfo request.
     * Otherwise its password is stored locally under login name admin and a login is requested,
     * with the result going to deviceOptListener.
     */
    public void connectDevice(FunDevice device) {
        this.device = device;
        mTextVideoStat.setText(R.string.loading);
        mTextVideoStat.setVisibility(View.VISIBLE);
        ivPlayStatus.setVisibility(View.GONE);
        if (this.device.hasLogin() && this.device.hasConnected()) {
            requestSystemInfo();
        } else {
            FunSDK.DevSetLocalPwd(deviceSn, "admin", this.device.loginPsw);
            FunSupport.getInstance().requestDeviceLogin(this.device);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Ends any talk when the page is no longer visible and posts the sound restore with no delay.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopTalk(0);
    }

    /**
     * onPause stops the stream, so playback is started again here, but only after the first
     * device-ready message.
     */
    @Override
    protected void onResume() {
        if (streamReady) {
            startPlayback();
        }
        super.onResume();
    }

    /**
     * Stops the stream and any recording whenever the page leaves the foreground.
     */
    @Override
    protected void onPause() {
        stopVideo();
        super.onPause();
    }

    /**
     * Undoes startVideo and initListeners: stops the video, removes the device listener, releases
     * the wake lock, unregisters the network receiver and drops all pending handler messages
     * before the handler is set to null.
     */
    @Override
    protected void onDestroy() {
        stopVideo();
        FunSupport.getInstance().removeOnFunDeviceOptListener(deviceOptListener);
        releaseWakeLock();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        hideLoading();
        super.onDestroy();
    }

    /**
     * A full wake lock with ACQUIRE_CAUSES_WAKEUP keeps the screen bright and turns it on if it is
     * off. Releasing the old lock first keeps only one lock held if startVideo runs again.
     */
    private void keepScreenOn() {
        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        releaseWakeLock();
        wakeLock = manager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "==KeepScreenOn==");
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Both onPause and onDestroy call this to stop playback and any recording on the view.
     */
    private void stopVideo() {
        if (mFunVideoView != null) {
            mFunVideoView.stopPlayback();
            mFunVideoView.stopRecordVideo();
        }
    }

    /**
     * The reply arrives at onDeviceGetConfigSuccess under the config name SystemInfo.
     */
    private void requestSystemInfo() {
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }

    /**
     * Maps the two flags to a label: flip and mirror give 180, flip alone gives flip, mirror alone
     * gives mirror, and neither gives normal. With no Camera.Param loaded, both flags stay false
     * and the label reads normal.
     */
    private void updateFuncTurnText() {
        CameraParam param = (CameraParam) device.getConfig("Camera.Param");
        boolean isMirror = false;
        boolean isFlip = false;
        if (param != null) {
            isFlip = param.getPictureFlip();
            isMirror = param.getPictureMirror();
        }
        if (isFlip) {
            if (isMirror) {
                funcTurn.setText(R.string.bar_turn_180);
            } else {
                funcTurn.setText(R.string.bar_turn_flip);
            }
        } else {
            if (isMirror) {
                funcTurn.setText(R.string.bar_turn_mirror);
            } else {
                funcTurn.setText(R.string.bar_turn_normal);
            }
        }
    }

    /**
     * A remote device plays by its serial. A local one plays by the gateway IP from the SDK's
     * Wi-Fi manager. Both use the current channel. The stream label follows the view's stream
     * type: secondary shows middle and anything else shows high.
     */
    private void startPlayback() {
        mTextVideoStat.setText(R.string.media_player_opening);
        mTextVideoStat.setVisibility(View.VISIBLE);
        ivPlayStatus.setVisibility(View.GONE);

        if (device.isRemote) {
            mFunVideoView.setRealDevice(device.getDevSn(), device.CurrChannel);
        } else {
            String ip = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
            mFunVideoView.setRealDevice(ip, device.CurrChannel);
        }
        mFunVideoView.setMediaSound(true);
        if (FunStreamType.STREAM_SECONDARY == mFunVideoView.getStreamType()) {
            streamLevel.setText(R.string.bar_stream_middle_level);
        } else {
            streamLevel.setText(R.string.bar_stream_high_level);
        }
    }

    /**
     * The entered password is stored locally and on the device object, and then the login is tried
     * again. Cancelling leaves the page through onBackPressed.
     */
    private void promptPassword() {
        new PasswordInputDialog(this, getResources().getString(R.string.device_login_input_password),
                "", R.string.common_confirm, R.string.common_cancel) {
            @Override
            public boolean verifyPassword(String password) {
                FunSDK.DevSetLocalPwd(XMWifiCameraActivity.this.device.getDevSn(), "admin", password);
                XMWifiCameraActivity.this.device.loginPsw = password;
                reloginWithPassword();
                return super.verifyPassword(password);
            }

            @Override
            public void cancel() {
                super.cancel();
                XMWifiCameraActivity.this.onBackPressed();
            }
        }.show();
    }

    /**
     * The loading dialog shown here is closed by the next login failure or by the device-ready
     * message.
     */
    private void reloginWithPassword() {
        if (device != null) {
            showLoading();
            FunSupport.getInstance().requestDeviceLogin(device);
        }
    }

    /**
     * Asks for Uart.PTZPreset on channel 0; one failure code marks that config invalid in
     * onDeviceGetConfigFailed.
     */
    private void requestPtzPreset() {
        FunSupport.getInstance().requestDeviceConfig(device, "Uart.PTZPreset", 0);
    }

    /**
     * A single dialog is created on first use and reused after that.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public void hideTalkView() {
        talkView.setVisibility(View.GONE);
    }

    /**
     * The talk overlay sits 260 dp from the top in portrait and 80 dp in landscape, set before it
     * is shown.
     */
    public void showTalkView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) talkView
                .getLayoutParams();
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.topMargin = CommonUtil.dpToPx(this, 260);

        } else
            layoutParams.topMargin = CommonUtil.dpToPx(this, 80);
        talkView.setLayoutParams(layoutParams);
        talkView.setVisibility(View.VISIBLE);
    }

    /**
     * A hidden control bar slides up from 42 dp below over 200 ms. In landscape the back arrow
     * shows as well. The 10 s hide timer restarts, so repeated calls push the hide further out.
     */
    private void showControls() {
        if (mVideoControlLayout != null) {
            if (mVideoControlLayout.getVisibility() != View.VISIBLE) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, CommonUtil.dpToPx(this, 42), 0);
                animation.setDuration(200);
                mVideoControlLayout.startAnimation(animation);
                mVideoControlLayout.setVisibility(View.VISIBLE);
            }
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullBack.setVisibility(View.VISIBLE);
        }
        handler.removeMessages(msgHideControls);
        handler.sendEmptyMessageDelayed(msgHideControls, controlsHideDelayMs);
    }

    /**
     * Slides the bar down 42 dp and hides it, hides the back arrow in landscape, and cancels any
     * pending auto-hide.
     */
    public void hideControls() {
        if (mVideoControlLayout != null) {
            if (mVideoControlLayout.getVisibility() != View.GONE) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, CommonUtil.dpToPx(this, 42));
                animation.setDuration(200);
                mVideoControlLayout.startAnimation(animation);
                mVideoControlLayout.setVisibility(View.GONE);
            }
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullBack.setVisibility(View.GONE);
        }
        handler.removeMessages(msgHideControls);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.crop_img, R.id.full_screen, R.id.full_back, R.id.record_video, R.id.volume_ctrl,
            R.id.stream_level, R.id.full_video_cloud_ctrl_up, R.id.func_turn,
            R.id.full_video_cloud_ctrl_down,
            R.id.full_video_cloud_ctrl_left, R.id.full_video_cloud_ctrl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.crop_img: //抓拍
                Log.d(logTag, "onViewClicked: crop_img");
                // Without storage permission, the explanation dialog is shown instead of taking a
                // snapshot.
                if (!CommonUtil.hasPermissions(this, new String[][]{{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}})) {
                    showStoragePermissionDialog();
                    return;
                }
                captureSnapshot(null);
                break;
            case R.id.full_back://返回
                Log.d(logTag, "onViewClicked: full_screen");
                // The back arrow and the full-screen button both flip the orientation;
                // onConfigurationChanged then swaps the layout.
                toggleOrientation();
                break;
            case R.id.full_screen://全屏幕播放
                Log.d(logTag, "onViewClicked: full_screen");
                toggleOrientation();
                break;
            case R.id.func_turn:
                Log.d(logTag, "onViewClicked: func_turn");
                showTurnPopup();
                break;

            case R.id.record_video: //录制
                Log.d(logTag, "onViewClicked: record_video");
                toggleRecording();
                break;
            case R.id.stream_level:
                Log.d(logTag, "onViewClicked: stream_level");
                toggleStreamType();
                break;
            // These clicks only log. The touch listeners set in initListeners send the movement
            // commands.
            case R.id.full_video_cloud_ctrl_up://云台上
                Log.d(logTag, "onViewClicked: full_video_cloud_ctrl_up");
                break;
            case R.id.full_video_cloud_ctrl_down://云台下
                Log.d(logTag, "onViewClicked: full_video_cloud_ctrl_down");

                break;
            case R.id.full_video_cloud_ctrl_left://云台左
                Log.d(logTag, "onViewClicked: full_video_cloud_ctrl_left");
                break;
            case R.id.full_video_cloud_ctrl_right://云台右
                Log.d(logTag, "onViewClicked: full_video_cloud_ctrl_right");

                break;
            case R.id.volume_ctrl:
                Log.d(logTag, "onViewClicked: volume_ctrl");
                // Flips stream sound and its icon: max while on, min while off.
                soundOn = !soundOn;
                mFunVideoView.setMediaSound(soundOn);
                volumeCtrl.setImageResource(soundOn ? R.mipmap.bar_volume_max : R.mipmap.bar_volume_min);
                break;
        }
    }

    /**
     * Switches main to secondary, or any other type to main, and then restarts playback so the new
     * stream type takes effect.
     */
    private void toggleStreamType() {
        if (mFunVideoView != null) {
            if (FunStreamType.STREAM_MAIN == mFunVideoView.getStreamType()) {
                mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                streamLevel.setText(R.string.bar_stream_middle_level);
            } else {
                mFunVideoView.setStreamType(FunStreamType.STREAM_MAIN);
                streamLevel.setText(R.string.bar_stream_high_level);
            }
            mFunVideoView.stopPlayback();
            startPlayback();
        }
    }

    /**
     * Hold to move. Down sends command 1 with stop false. Each move inside the button resends it,
     * and a move outside the bounds, such as x = -5, sends it with stop true. Lifting sends stop.
     * Other actions, such as cancel, send command -1 with stop. Arrow 3 fades in while moving and
     * fades out on stop.
     */
    private View.OnTouchListener ptzDownTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int ptzCmd = 1;
            boolean stop = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    stop = true;
                    controlPtz(ptzCmd, stop);
                    break;
                case MotionEvent.ACTION_MOVE:
                    stop = event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0 || event.getY() > v.getHeight();
                    break;
                default:
                    ptzCmd = -1;
                    stop = true;
                    break;
            }
            setPtzArrowVisible(3, stop ? View.GONE : View.VISIBLE);
            controlPtz(ptzCmd, stop);
            return true;
        }

    };

    public View.OnTouchListener getPtzDownTouchListener() {
        return ptzDownTouchListener;
    }

    /**
     * Same hold pattern as the down listener, using command 0 and arrow 1.
     */
    private View.OnTouchListener ptzUpTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int ptzCmd = 0;
            boolean stop = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_DOWN");
                }
                break;
                case MotionEvent.ACTION_UP: {
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_UP");
                    stop = true;
                }
                break;
                case MotionEvent.ACTION_MOVE:
                    stop = event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0 || event.getY() > v.getHeight();
                    break;
                default:
                    ptzCmd = -1;
                    stop = true;
                    break;
            }
            setPtzArrowVisible(1, stop ? View.GONE : View.VISIBLE);
            controlPtz(ptzCmd, stop);
            return true;
        }

    };

    public View.OnTouchListener getPtzUpTouchListener() {
        return ptzUpTouchListener;
    }

    /**
     * Same hold pattern as the down listener, using command 3 and arrow 2.
     */
    private View.OnTouchListener ptzRightTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int ptzCmd = 3;
            boolean stop = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    stop = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    stop = event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0 || event.getY() > v.getHeight();
                    break;
                default:
                    ptzCmd = -1;
                    stop = true;
                    break;
            }
            setPtzArrowVisible(2, stop ? View.GONE : View.VISIBLE);
            controlPtz(ptzCmd, stop);
            return true;
        }
    };

    public View.OnTouchListener getPtzRightTouchListener() {
        return ptzRightTouchListener;
    }

    /**
     * Same hold pattern as the down listener, using command 2 and arrow 0.
     */
    private View.OnTouchListener ptzLeftTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int ptzCmd = 2;
            boolean stop = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    stop = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    stop = event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0 || event.getY() > v.getHeight();
                    break;
                default:
                    ptzCmd = -1;
                    stop = true;
                    break;
            }
            setPtzArrowVisible(0, stop ? View.GONE : View.VISIBLE);
            controlPtz(ptzCmd, stop);
            return true;
        }
    };

    public View.OnTouchListener getPtzLeftTouchListener() {
        return ptzLeftTouchListener;
    }


    /**
     * Returns the layout resource for this page.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_xm_wifi_camera;
    }


    /**
     * A screen not now in landscape switches to sensor landscape. A screen in landscape switches
     * to portrait.
     */
    private void toggleOrientation() {
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The resources already carry the new orientation here, so landscape enters full screen
        // and portrait leaves it.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The play window fills the parent and the function tabs are hidden. The overlay buttons
     * appear in their shown bar, with the direction pad only for type 7.
     */
    private void enterFullScreen() {
        setActionBarVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutFunctionControl.setVisibility(View.GONE);
        // MATCH_PARENT lets the video fill the screen; exitFullScreen sets the height back to 240
        // dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutPlayWnd.setLayoutParams(layoutParams);

        cropImg.setVisibility(View.VISIBLE);
        recordVideo.setVisibility(View.VISIBLE);
        fullBack.setVisibility(View.VISIBLE);
        fullTalk.setVisibility(View.VISIBLE);
        if (isPtzCamera) {
            fullVideoCloudCtrl.setVisibility(View.VISIBLE);
        }
        fullScreen.setVisibility(View.GONE);
        // Showing the controls brings up the overlay with a fresh hide timer.
        showControls();
    }

    /**
     * Undoes enterFullScreen: the action bar and status bar come back, the play window is 240 dp
     * high, the tabs show, and the overlay buttons hide, including the direction pad whatever the
     * device type.
     */
    private void exitFullScreen() {
        setActionBarVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        layoutParams.height = CommonUtil.dpToPx(XMWifiCameraActivity.this, 240);
        layoutPlayWnd.setLayoutParams(layoutParams);

        layoutFunctionControl.setVisibility(View.VISIBLE);
        cropImg.setVisibility(View.GONE);
        recordVideo.setVisibility(View.GONE);
        fullBack.setVisibility(View.GONE);
        fullTalk.setVisibility(View.GONE);
        fullVideoCloudCtrl.setVisibility(View.GONE);
        fullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * In landscape, a back press only returns to portrait. Otherwise an active recording is
     * stopped, the page finishes, 1 is passed to CameraXMManager.receiverNewMsg, and the device
     * listener is removed.
     */
    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (isRecording()) {
            toggleRecording();
        }
        finish();
        CameraXMManager.receiverNewMsg(1);
        FunSupport.getInstance().removeOnFunDeviceOptListener(deviceOptListener);
    }

    /**
     * Asks the device for its total storage and opens the album only when the reply is above zero;
     * zero or less shows the no-SD-card toast. The progress dialog opens before the query and
     * closes in both callbacks.
     */
    public void checkStorageAndOpenAlbum() {
        if (opening) {
            return;
        }
        opening = true;
        if (!CommonUtil.isNetworkAvailable(this)) {
            showToastRes2(R.string.status_code_netwoark_not_available);
            opening = false;
            return;
        }
        if (TextUtils.isEmpty(device.getDevSn())) {
            showToast2("设备号无效");
            opening = false;
            return;
        }
        ProgressDlgHelper.openDialog(this, null, false);
        CatEyeXMManager.getTotalStorage(this, device.getDevSn(), new CatEyeXMManager
                .StorageCallback() {
            @Override
            public void onTotalStorage(int total) {
                ProgressDlgHelper.closeDialog();
                opening = false;
                if (total <= 0) {
                    showToast2(getString(R.string.not_find_sd_card));
                } else {
                    openDeviceAlbum();
                }
            }

            @Override
            public void onStorageError(int errorCode, String error) {
                ProgressDlgHelper.closeDialog();
                opening = false;
                showToast2(error);
            }
        });
    }

    /**
     * Ends any recording before leaving for the album page, passing 2 and the device serial.
     */
    public void openDeviceAlbum() {
        if (isRecording()) {
            toggleRecording();
        }
        DeviceAlbumActivity.launch(this, 2, device.devSn);
    }

    /**
     * Needs a playing stream. Storage permission is then requested through RxPermissions. If
     * granted, a JPEG named camera_crop_<millis>.jpg is written under xm_device/camera/pic in the
     * app's files dir; if refused, the permission dialog is shown.
     */
    public void captureSnapshot(String id) {
        if (!mFunVideoView.isPlaying()) {
            CommonUtil.showToastResId(this, R.string.media_capture_failure_need_playing);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            String picRootPath = getFilesDir().getAbsolutePath() + "/xm_device/camera/pic";
                            File picRootDir = new File(picRootPath);
                            if (!picRootDir.exists()) {
                                // mkdirs creates any missing parent folders as well.
                                picRootDir.mkdirs();
                            }
                            String picPath = picRootPath + "/camera_crop_" + System.currentTimeMillis() + ".jpg";
                            mFunVideoView.captureImage(picPath, new OnFunDeviceCaptureListener() {
                                @Override
                                public void onCaptureSuccess(String s) {
                                    showToast2("请到【回看】中查看抓拍的图片和录像");
                                }

                                @Override
                                public void onCaptureFailed(int i) {
                                }
                            });
                        } else {
                            showStoragePermissionDialog();
                        }
                    }
                });
    }


    /**
     * Refuses unless the view is playing and not paused. The view's bRecord picks the branch.
     * Stopping hides the timer bar, resets the icon and tells the first tab. Starting checks
     * storage permission, then writes xm_camera_video_<millis>.mp4 under xm_device/camera/video in
     * the files dir.
     */
    public void toggleRecording() {
        if (!mFunVideoView.isPlaying() || mFunVideoView.isPaused()) {
            CommonUtil.showToastResId(this, R.string.media_record_failure_need_playing);
        } else {
            if (mFunVideoView.bRecord) {
                recordHoursRl.setVisibility(View.GONE);
                mFunVideoView.stopRecordVideo();
                recordVideo.setImageResource(R.mipmap.bar_record);
                // initTabs adds the common-functions fragment first, so tab 0 holds it and this
                // cast holds.
                XMCommonFuncFragment fragment = (XMCommonFuncFragment) tabs.get(0).getFragment();
                recording = false;
                fragment.setRecording(false);
                showToast2("请到【回看】中查看抓拍的图片和录像");
            } else {
                if (!CommonUtil.hasPermissions(this, new String[][]{{Manifest.permission
                        .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}})) {
                    showStoragePermissionDialog();
                    return;
                }
                recordHoursRl.setVisibility(View.VISIBLE);
                String videoRootPath = getFilesDir().getAbsolutePath() + "/xm_device/camera/video";
                File videoRootDir = new File(videoRootPath);
                if (!videoRootDir.exists()) {
                    videoRootDir.mkdirs();
                }
                String videoPath = videoRootPath + "/xm_camera_video_" + System.currentTimeMillis() + ".mp4";
                mFunVideoView.startRecordVideo(videoPath);
                recordVideo.setImageResource(R.mipmap.bar_recording);
                XMCommonFuncFragment fragment = (XMCommonFuncFragment) tabs.get(0).getFragment();
                recording = true;
                fragment.setRecording(true);
                CommonUtil.showToastResId(this, R.string.media_record_start);
            }
        }
    }

    /**
     * Both buttons only close the dialog.
     */
    public void showStoragePermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.no_permission_title)
                .setMessage(R.string.no_permission_content)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shown when audio recording is not allowed; both buttons only close it.
     */
    public void showRecordPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.no_record_permission_title)
                .setMessage(R.string.no_record_permission_content)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Asked when the phone is on mobile data: confirm runs startVideo, and cancel finishes the
     * page.
     */
    public void showWifiDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_no_wifi)
                .setMessage(R.string.message_no_wifi)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startVideo();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    public View.OnTouchListener getTalkTouchListener() {
        return talkTouchListener;
    }

    /**
     * Press to talk and release to stop. A press less than 800 ms after the previous one is
     * dropped but still updates lastTouchTime. For example, presses at 0, 500 and 1400 ms give
     * gaps of 500, which is dropped, and 900, which is accepted. Exceptions are printed and the
     * touch is still consumed.
     */
    private View.OnTouchListener talkTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (device != null) {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            long thisTouchTime = System.currentTimeMillis();
                            long gap = thisTouchTime - lastTouchTime;
                            lastTouchTime = thisTouchTime;
                            if (gap >= 800) {
                                if (!CommonUtil.canRecordAudio(XMWifiCameraActivity.this)) {
                                    showRecordPermissionDialog();
                                } else if (mFunVideoView.isPlaying()) {
                                    showTalkView();
                                    startTalkSession();
                                } else {
                                    CommonUtil.showToastResId(XMWifiCameraActivity.this, R.string.media_talk_failure_need_playing);
                                }
                            }
                            break;
                        // Up, cancel and outside all end talk, with stream sound restored 500 ms
                        // later.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_OUTSIDE:
                            hideTalkView();
                            stopTalkThread(500);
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
     * Mutes the stream and starts talk, then starts the talk thread and sets talk sound off.
     */
    private void startTalkSession() {
        if (device != null) {
            startTalk();
        }
        if (talkManager != null && handler != null && mFunVideoView != null) {
            talkManager.onStartThread();
            talkManager.setTalkSound(false);
        }
    }

    /**
     * Stops the talk thread and turns talk sound on, then stopTalk posts the stream-sound restore
     * after the delay.
     */
    private void stopTalkThread(int delayMillis) {
        if (talkManager != null && handler != null && mFunVideoView != null) {
            talkManager.onStopThread();
            talkManager.setTalkSound(true);
            stopTalk(delayMillis);
        }
    }

    public void startTalk() {
        mFunVideoView.setMediaSound(false);
        talkManager.onStartTalk();
        talkManager.setTalkSound(true);
    }

    /**
     * The delay holds back the stream sound until talk has stopped; onStop passes 0 and a released
     * talk button passes 500 ms.
     */
    private void stopTalk(int delayMillis) {
        if (talkManager != null) {
            talkManager.onStopTalk();
        }
        handler.sendEmptyMessageDelayed(msgEnableSound, delayMillis);
    }

    /**
     * Sends the command on the current channel; stop true asks the device to stop moving.
     */
    private void controlPtz(int ptzCmd, boolean stop) {
        FunSupport.getInstance().requestDevicePTZControl(device, ptzCmd, stop, device.CurrChannel);
    }


    /**
     * which is a list position from the flip menu: 0 flip, 1 flip and mirror, 2 mirror, 3 neither.
     * Without a loaded Camera.Param it does nothing. Any other index keeps the flags but still
     * sends the config. After sending, playback restarts.
     */
    void applyFlipMode(int which) {
        CameraParam param = (CameraParam) device.getConfig("Camera.Param");
        if (param == null) {
            return;
        }
        switch (which) {
            case 0:
                param.setPictureFlip(true);
                param.setPictureMirror(false);
                break;
            case 1:
                param.setPictureFlip(true);
                param.setPictureMirror(true);
                break;
            case 2:
                param.setPictureFlip(false);
                param.setPictureMirror(true);
                break;
            case 3:
                param.setPictureFlip(false);
                param.setPictureMirror(false);
                break;
        }
        FunSupport.getInstance().requestDeviceSetConfig(device, param);
        mFunVideoView.stopPlayback();
        startPlayback();
    }

    /**
     * 显示翻转菜单
     */
    private void showTurnPopup() {
        // The flip button hides while the popup shows and comes back on dismiss. The y offset of
        // -4 times the space45 dimension lifts the list four of those units from the button's
        // bottom edge.
        View rootView = getLayoutInflater().inflate(R.layout.layout_tab_order_popup, null);
        turnPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup.
        turnPopup.setBackgroundDrawable(new BitmapDrawable());
        turnPopup.setOutsideTouchable(true);
        turnPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                funcTurn.setVisibility(View.VISIBLE);
            }
        });
        turnListView = (ListView) rootView.findViewById(R.id.taborder_pop_lv);
        CameroTurnAdapter adapter = new CameroTurnAdapter(this, buildTurnOptions());
        turnListView.setAdapter(adapter);
        turnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu closes before the flip is applied, and then the label is set from the
                // same list position.
                dismissTurnPopup();
                applyFlipMode(position);
                funcTurn.setText(turnOptions.get(position));
            }
        });
        funcTurn.setVisibility(View.INVISIBLE);
        int yoff = getResources().getDimensionPixelSize(R.dimen.space45);
        yoff = -4 * yoff;
        turnPopup.showAsDropDown(funcTurn, 0, yoff);
    }

    /**
     * Returns true only when a showing popup was closed here.
     */
    public boolean dismissTurnPopup() {
        if (turnPopup != null && turnPopup.isShowing()) {
            turnPopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * This order must match the cases in applyFlipMode.
     */
    private List<String> buildTurnOptions() {
        turnOptions = new ArrayList<>();
        turnOptions.add(getString(R.string.bar_turn_flip));
        turnOptions.add(getString(R.string.bar_turn_180));
        turnOptions.add(getString(R.string.bar_turn_mirror));
        turnOptions.add(getString(R.string.bar_turn_normal));
        return turnOptions;
    }

    //是否正在录像
    public boolean isRecording() {
        return recording;
    }

    public List<VideoTab> getTabs() {
        return tabs;
    }

    /**
     * Tab order is common functions first, then cloud control for type 7 only, then scenes with
     * the user and group ids from the intent. The title bar is refreshed afterwards.
     */
    private void initTabs() {
        tabs.clear();
        tabs.add(new VideoTab(R.string.video_common_func, new XMCommonFuncFragment()));
        if (isPtzCamera) {
            tabs.add(new VideoTab(R.string.video_cloud_control, new XMCloudFragment()));
        }
        tabs.add(new VideoTab(R.string.video_scene_change, AlotSceneFragment.newInstance(this,
                getIntent().getStringExtra("userId"), getIntent().getStringExtra("familyGroup")
        )));
        videomenu.refresh();
    }

    /**
     * direction 0 is left, 1 up, 2 right and 3 down, matching the listeners. Showing an arrow
     * needs a playing stream and hides the controls. A view already at the target visibility is
     * left alone, so repeated move events do not restart its fade.
     */
    public void setPtzArrowVisible(int direction, int visibility) {
        View v = null;
        switch (direction) {
            case 0:
                v = ivPtzLeftDirection;
                break;
            case 1:
                v = ivPtzUpDirection;
                break;
            case 2:
                v = ivPtzRightDirection;
                break;
            case 3:
                v = ivPtzDownDirection;
                break;
        }
        if (visibility == View.VISIBLE) {
            if (!mFunVideoView.isPlaying()) {
                return;
            }
            hideControls();
        }
        if (v != null && v.getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                v.setVisibility(visibility);
                fadeInView(v);
            } else {
                fadeOutView(v);
            }
        }
    }

    /**
     * The running animator is kept in the view's tag so a new fade cancels the old one; the tag is
     * cleared when the animation ends or is cancelled. Fading in takes 200 ms.
     */
    private void fadeInView(final View view) {
        if (view.getTag() != null) {
            try {
                ((ObjectAnimator) view.getTag()).cancel();
                view.setTag(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTag(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setTag(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
        view.setTag(animator);
    }

    /**
     * Fades out over 1000 ms and sets GONE only when the animation ends normally. A cancelled
     * fade-out, such as one replaced by a fade-in, leaves the view visible.
     */
    private void fadeOutView(final View view) {
        if (view.getTag() != null) {
            try {
                ((ObjectAnimator) view.getTag()).cancel();
                view.setTag(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setTag(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setTag(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
        view.setTag(animator);
    }

    /**
     * Each finger lift on the video toggles the control bar. Returning false leaves the touch to
     * the view's own handling.
     */
    private class TouchToggleListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                if (mVideoControlLayout.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    showControls();
                }
            }
            return false;
        }

    }
}
