/*
 * Runs a Wi‑Fi video doorbell screen on top of the base UI activity: it resolves the device from
 * the serial in the intent, logs in, fetches SystemInfo, and only then starts live video and
 * push-to-talk. The base onCreate calls loadDevice and bindListeners, then startConnection, which
 * takes a wake lock, registers the network receiver, builds a fresh talk controller and calls
 * connectDevice. A successful login leads to requestSystemInfo. The SystemInfo config callback
 * either asks again until the device reports a channel, or hands off to the base handler's delayed
 * start. A login failure with id -11301 opens a password dialog that retries through
 * loginWithPassword. Pause and resume tear down and rebuild both playback and the talk controller.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lib.FunSDK;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceCaptureListener;
import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.wellavo.CatEyeController;
import com.torsano.oeshop.component.wellavo.dialog.PasswordInputDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.io.File;

/**
 * WIFI智能可视门铃
 */
public class WifiDoorBellActivity extends WifiDoorBellBaseUIActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, OnFunDeviceOptListener {

    /**
     * Device being shown; the SystemInfo callback replaces it with the instance it delivers, so
     * later calls such as startPlayback use that object.
     */
    private FunDevice device;
    /**
     * Reapplied in startPlayback, so the chosen sound state survives stream switches and resume.
     */
    private boolean soundOn = true; // 视频是否开启声音

    // 对讲
    private CatEyeController talkSession;
    /**
     * Set in onPause when a talk controller existed, so onResume knows to build a new one after
     * stopTalkSession has released and cleared the old one.
     */
    private boolean talkPaused;
    /**
     * Held from startConnection until onDestroy; acquireWakeLock releases any earlier lock first,
     * so repeated startConnection calls keep at most one.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Looks up the device by the serial passed under "fun_device_sn". When the SDK has no record,
     * it builds a remote placeholder that uses the serial as its MAC, with user "admin" and an
     * empty password. A known device gets its locally stored password instead. Both paths end with
     * a wake-up request before any login is attempted.
     */
    @Override
    void loadDevice() {
        String devMac = getIntent().getStringExtra("fun_device_sn");
        device = FunSupport.getInstance().findDeviceBySn(devMac);
        if (device == null) {
            device = new FunDevice();
            device.devSn = devMac;
            device.devName = "";
            device.devMac = devMac;
            device.devIp = "0.0.0.0";
            device.devType = FunDevType.getType(21);
            device.loginName = "admin";
            device.isRemote = true;
            device.loginPsw = "";
        } else {
            device.loginPsw = FunSDK.DevGetLocalPwd(device.getDevSn());
        }
        FunSupport.getInstance().requestDevWakeUp(device);
    }

    /**
     * Video callbacks and SDK device callbacks both come back to this activity; the SDK listener
     * is removed again in onDestroy.
     */
    @Override
    void bindListeners() {
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
    }

    @Override
    void startConnection() {
        acquireWakeLock();
        // Unregistering first keeps the receiver from being registered twice when startConnection
        // runs again from the no‑Wi‑Fi dialog's confirm button.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter("com.torsano.oeshop.update.netvalid"));
        // Any earlier talk controller is paused and released before the new one replaces the
        // field.
        stopTalkSession();
        talkSession = new CatEyeController(device.getDevSn(), new TalkListenerImp());
        connectDevice();
    }

    /**
     * On the local broadcast action, shows the no‑Wi‑Fi dialog only when CommonUtil reports a
     * mobile connection; confirming that dialog calls startConnection again.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonUtil.isMobileConnected(WifiDoorBellActivity.this)) {
                showNoWifiDialog();
            }
        }
    };

    // ============================================================
    // Activity 生命周期
    // ============================================================

    @Override
    protected void onResume() {
        // started becomes true only when the base handler runs the scheduled start, so resume does
        // not open video before login and SystemInfo have finished.
        if (started) {
            startPlayback();
        }
        if (talkPaused) {
            talkPaused = false;
            talkSession = new CatEyeController(device.getDevSn(), new TalkListenerImp());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Must be read before stopTalkSession, which nulls the field.
        talkPaused = talkSession != null;
        stopTalkSession();
        stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseWakeLock();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        stopPlayback();
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        super.onDestroy();
    }

    // ============================================================
    // 点击事件
    // ============================================================

    @Override
    public void onClick(View v) {
        // The base class handles the back and orientation buttons; this switch handles the
        // remaining controls.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_crop:
                captureCrop();
                break;
            case R.id.ll_check:
                DeviceAlbumActivity.launch(WifiDoorBellActivity.this, 1, device.devSn);
                break;
            case R.id.iv_volume_portrait:
            case R.id.iv_volume_landscape:
                toggleVolume();
                break;
            case R.id.iv_stream_level_portrait:
            case R.id.iv_stream_level_landscape:
                switchStreamType();
                break;
        }
    }

    // ============================================================
    // 工具方法
    // ============================================================

    // 保持屏幕亮屏
    private void acquireWakeLock() {
        releaseWakeLock();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (null != pm) {
            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP keeps the screen on and turns it on when
            // acquired; acquire has no timeout, so only releaseWakeLock ends it.
            wakeLock = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK
                            | PowerManager.ACQUIRE_CAUSES_WAKEUP, "==KeepScreenOn==");
            wakeLock.acquire();
        }
    }

    // 释放屏幕亮屏
    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Shows the opening status, then skips login if the SDK reports the device already logged in
     * and connected. Otherwise it stores the current password for user "admin" and requests login,
     * whose result arrives in onDeviceLoginSuccess or onDeviceLoginFailed.
     */
    private void connectDevice() {
        updatePlayStatus(stateOpening);
        if (device.hasLogin() && device.hasConnected())
            requestSystemInfo();
        else {
            FunSDK.DevSetLocalPwd(device.devSn, "admin", device.loginPsw);
            FunSupport.getInstance().requestDeviceLogin(device);
        }
    }

    /**
     * Works like connectDevice but with a typed password, which is also kept in device.loginPsw so
     * later reconnects reuse it.
     */
    private void loginWithPassword(String userPass) {
        updatePlayStatus(stateOpening);
        if (device.hasLogin() && device.hasConnected())
            requestSystemInfo();
        else {
            device.loginPsw = userPass;
            FunSDK.DevSetLocalPwd(device.devSn, "admin", userPass);
            FunSupport.getInstance().requestDeviceLogin(device);
        }
    }

    /**
     * The reply arrives in onDeviceGetConfigSuccess under the key "SystemInfo", which drives the
     * start of playback.
     */
    private void requestSystemInfo() {
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }

    // 切换音量状态
    private void toggleVolume() {
        // Only sound and icons change; playback is not restarted.
        soundOn = !soundOn;
        videoView.setMediaSound(soundOn);
        updateVolumeIcons(soundOn);
    }

    /**
     * Flips between main and secondary stream, then stops and starts playback so the device is
     * reopened with the new type and the level label is refreshed.
     */
    private void switchStreamType() {
        if (videoView == null)
            return;
        if (videoView.getStreamType() == FunStreamType.STREAM_MAIN) {
            videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
        } else {
            videoView.setStreamType(FunStreamType.STREAM_MAIN);
        }
        stopPlayback();
        startPlayback();
    }

    // 停止视频播放
    private void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
            // Stopping playback also stops any video recording in progress.
            videoView.stopRecordVideo();
        }
    }

    @Override
    void startPlayback() {
        updatePlayStatus(stateOpening);
        if (device.isRemote)
            videoView.setRealDevice(device.getDevSn(), device.CurrChannel);
        else {
            final String ip = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
            videoView.setRealDevice(ip, device.CurrChannel);
        }
        videoView.setMediaSound(soundOn);
        updateVolumeIcons(soundOn);
        updateStreamLevelText();
    }

    /**
     * 开始对讲
     */
    @Override
    void onTalkPressed() {
        // Both the talk controller and the video view must exist; the base touch listener calls
        // this only while video is playing.
        if (talkSession != null && videoView != null) {
            talkSession.startTalk();
        }
    }

    /**
     * 结束对讲
     */
    @Override
    void onTalkReleased() {
        if (talkSession != null && videoView != null) {
            talkSession.stopTalk();
        }
    }

    /**
     * The field is cleared after release; the talk hooks skip while it is null.
     */
    private void stopTalkSession() {
        if (talkSession != null) {
            // Pauses, then releases.
            talkSession.pause();
            talkSession.release();
            talkSession = null;
        }
    }

    // ============================================================
    // 对话框
    // ============================================================

    private void showPasswordDialog() {
        // Each verify attempt stores the typed password and restarts login before returning the
        // dialog's own result. Cancel leaves through onBackPressed, which in landscape only
        // rotates the screen back to portrait.
        new PasswordInputDialog(this, "请输入摄像机访问密码", "", R.string.common_confirm, R.string.common_cancel) {
            @Override
            public boolean verifyPassword(String userPass) {
                FunSDK.DevSetLocalPwd(device.getDevSn(), "admin", userPass);
                loginWithPassword(userPass);
                return super.verifyPassword(userPass);
            }

            @Override
            public void cancel() {
                super.cancel();
                WifiDoorBellActivity.this.onBackPressed();
            }
        }.show();
    }

    public void showNoPermissionDialog() {
        // The button listener is empty, so neither button starts any action here.
        final ConfirmDialog noPermissionDialog = new ConfirmDialog(
                this,
                getString(R.string.no_permission_title),
                getString(R.string.no_permission_content),
                getString(R.string.common_cancel),
                getString(R.string.common_confirm),
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onDialogButtonClick(boolean positive) {
                    }
                }
        );
        noPermissionDialog.setTitleColor(getResources().getColor(R.color.color_333333));
        noPermissionDialog.setContentColor(getResources().getColor(R.color.color_333333));
        noPermissionDialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        noPermissionDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        // Posting defers show() to the current thread's message queue, so it runs after the
        // permission callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                noPermissionDialog.show();
            }
        });
    }


    /**
     * Works only while video is playing. It asks for both storage permissions, and RxPermissions
     * emits true only when all of them are granted. The image goes to the app's private files
     * directory under xm_device/catEye as cat_eye_crop_<millis>.jpg; the directory is created on
     * first use.
     */
    public void captureCrop() {
        if (videoView.isPlaying()) {
            RxPermissions permissions = new RxPermissions(this);
            permissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean enabled) {
                    if (enabled) {
                        final String filePath = getFilesDir().getAbsolutePath() + "/xm_device/catEye";
                        File file = new File(filePath);
                        if (!file.exists())
                            file.mkdirs();
                        final String fileName = filePath + "/cat_eye_crop_" + System.currentTimeMillis() + ".jpg";
                        videoView.captureImage(fileName, new OnFunDeviceCaptureListener() {
                            @Override
                            public void onCaptureSuccess(String path) {
                                CommonUtil.showToast(WifiDoorBellActivity.this, "图片已保存至手机相册");
                            }

                            @Override
                            public void onCaptureFailed(int i) {

                            }
                        });
                    } else {
                        showNoPermissionDialog();
                    }
                }
            });
        } else {
            CommonUtil.showToast(this, "视频在播放状态下，才能截图...");
        }
    }


    // ============================================================
    // 视频事件
    // ============================================================


    @Override
    public boolean onError(MediaPlayer mp, int caseId, int errorId) {
        // For error ids -210009 and -210008 it falls back to the secondary stream and reopens the
        // device; all other errors are ignored. Returning true marks each error as handled.
        if (-210009 == errorId || -210008 == errorId) {
            if (videoView != null) {
                videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                startPlayback();
            }
        }
        return true;
    }


    @Override
    public boolean onInfo(MediaPlayer mp, int infoId, int extra) {
        // Buffering start shows the buffering text; buffering end maps to statePlaying, which is
        // where the opening or buffering text is hidden.
        if (infoId == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            updatePlayStatus(stateBuffering);
        } else if (infoId == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            updatePlayStatus(statePlaying);
        }
        return true;
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // no operation
    }

    // ============================================================
    // 设备事件回调
    // ============================================================

    @Override
    public void onDeviceLoginSuccess(FunDevice devInfo) {
        if (null == devInfo)
            return;
        // Callbacks whose device id differs from the current device are ignored.
        if (null != devInfo && devInfo.getId() != device.getId())
            return;
        requestSystemInfo();
    }

    @Override
    public void onDeviceLoginFailed(FunDevice devInfo, Integer errId) {
        // -11301 opens the password dialog and shows the error text. -400007 logs out and logs in
        // again. Any other id only shows the error text: the timeout message for -10005, otherwise
        // the offline message.
        if (errId == -11301) {
            showPasswordDialog();
            showPlayError(errId);
        } else if (errId == -400007) {
            FunSupport.getInstance().requestDeviceLogout(devInfo);
            FunSupport.getInstance().requestDeviceLogin(devInfo);
        } else {
            showPlayError(errId);
        }
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice devInfo, String key, int seq) {
        if ("OPTalk".equals(key)) {
            // no operation
        } else if ("SystemInfo".equals(key)) {
            // While the returned device has no channel data, it requests channel names and asks
            // for SystemInfo again, so this callback repeats until a channel is present. It then
            // adopts the delivered device, requests Camera.Param for its channel, and schedules
            // playback.
            if (devInfo.channel == null) {
                FunSupport.getInstance().requestGetDevChnName(devInfo);
                requestSystemInfo();
            } else {
                this.device = devInfo;
                FunSupport.getInstance().requestDeviceConfig(device, "Camera.Param", device.CurrChannel);
                scheduleStart();
            }
        }
    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice devInfo, Integer errId) {
        Log.d("onDeviceGetConfigFailed", "onDeviceGetConfigFailed: errCode==" + errId);
        // -11406 marks the PTZ preset config invalid on the device, and -10005 shows a timeout
        // toast; any other id is only logged.
        if (errId == -11406) {
            devInfo.invalidConfig("Uart.PTZPreset");
        } else if (errId == -10005) {
            CommonUtil.showToast(this, "您的网络连接超时，请重试");
        }
    }

    /**
     * These remaining listener callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onDeviceOptionSuccess(FunDevice devInfo, String option) {

    }

    @Override
    public void onDeviceOptionFailed(FunDevice devInfo, String option, Integer errId) {

    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice devInfo) {

    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice devInfo, Integer errId) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice devInfo) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice devInfo, H264_DVR_FILE_DATA[] h264_dvr_files) {

    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice devInfo) {

    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice devInfo, String name) {

    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice devInfo, String name, Integer errId) {

    }

    /**
     * 对讲回调
     */
    private class TalkListenerImp implements CatEyeController.TalkListener {

        /**
         * Talk state, progress and error events are ignored; talking starts and stops only through
         * the touch hooks.
         */
        @Override
        public void onStateChanged(int state) {

        }

        @Override
        public void onProgress(int progress, int errId) {

        }

        @Override
        public void onError(int errId) {

        }
    }
}
