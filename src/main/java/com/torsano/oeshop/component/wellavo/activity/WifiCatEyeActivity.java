/*
 * Shows a live view of one camera device. It finds or builds the FunDevice for the serial in the
 * launching Intent, logs in, requests its SystemInfo config, and starts the stream through the
 * base class's delayed message only once a reply carries channels. Login and config replies come
 * back through the FunSupport listener callbacks, each filtered by this device's serial; one login
 * failure code opens a password dialog that logs in again. Player info and error callbacks update
 * the status text or fall back to the secondary stream. A bright-screen wake lock is taken in
 * setupPlayer and again on resume, and released on pause and destroy.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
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
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.wellavo.CatEyeController;
import com.torsano.oeshop.component.wellavo.dialog.PasswordInputDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import rx.functions.Action1;

/**
 * Acts as its own MediaPlayer listener and FunSupport option listener; bindListeners registers
 * both, and onDestroy removes the FunSupport registration.
 */
public class WifiCatEyeActivity extends WifiCatEyeBaseUIActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, OnFunDeviceOptListener {

    /**
     * Set in initDevice, and replaced by the callback's instance when a SystemInfo reply has
     * channels; isThisDevice compares every callback against its serial.
     */
    private FunDevice device;

    private CatEyeController controller;

    /**
     * Starts on; toggleSound flips it, and startPlayback applies it again to each new stream, so a
     * muted state survives a stream switch or restart.
     */
    private boolean soundOn = true;

    /**
     * Null whenever no lock is held; onResume reads the null to decide whether to take a new lock
     * and build a new controller.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Registered in setupPlayer for a local broadcast; on each broadcast it shows the mobile-data
     * dialog again if the mobile network is connected, and that dialog's confirm button calls
     * setupPlayer.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonUtil.isMobileConnected(WifiCatEyeActivity.this)) {
                showWifiDialog();
            }
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen; the base
     * class reads the type extra only to change the title when it is 1.
     */
    public static void start(Context context, String sn, int type) {
        Intent intent = new Intent(context, WifiCatEyeActivity.class);
        intent.putExtra("fun_device_sn", sn);
        intent.putExtra("device_type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    void initDevice() {
        String sn = getIntent().getStringExtra("fun_device_sn");
        // A device already known to FunSupport keeps its fields and takes the password stored
        // locally for its serial; otherwise a remote placeholder is built that uses the serial
        // also as its MAC, with login name admin and an empty password.
        device = FunSupport.getInstance().findDeviceBySn(sn);
        if (device == null) {
            device = new FunDevice();
            device.devSn = sn;
            device.devName = "";
            device.devMac = sn;
            device.devIp = "0.0.0.0";
            device.devType = FunDevType.getType(21);
            device.loginName = "admin";
            device.isRemote = true;
            device.loginPsw = "";
        } else {
            device.loginPsw = FunSDK.DevGetLocalPwd(device.getDevSn());
        }
        // The wake-up request goes out for found and built devices alike, before any login is
        // attempted.
        FunSupport.getInstance().requestDevWakeUp(device);
    }

    @Override
    void bindListeners() {
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
    }

    @Override
    void setupPlayer() {
        // Runs from onCreate when not on mobile data, or later from the mobile-data dialog's
        // confirm button.
        acquireWakeLock();
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter("com.torsano.oeshop.update.netvalid"));
        controller = new CatEyeController(device.getDevSn(), talkListener);
        // login reaches requestSystemInfo either at once or through onDeviceLoginSuccess, and the
        // SystemInfo reply is what schedules playback.
        login();
    }

    private final CatEyeController.TalkListener talkListener = new CatEyeController.TalkListener() {
        @Override
        public void onStatus(int state) {

        }

        @Override
        public void onStatus(int result, int state) {

        }

        @Override
        public void onError(int error) {

        }
    };

    @Override
    protected void onResume() {
        // Skipped on the first resume, because setupPlayer has either already taken the lock or
        // not run yet, leaving controller null. After onPause both conditions hold, so the lock
        // and the released controller are replaced here.
        if (controller != null && wakeLock == null) {
            acquireWakeLock();
            controller = new CatEyeController(device.getDevSn(), talkListener);
        }
        // autoPlay becomes true only when the delayed start message first fires, so a resume
        // before the first usable SystemInfo reply does not open the stream.
        if (autoPlay) {
            startPlayback();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The talk controller and the stream are stopped on every pause. onResume makes a new
        // controller, and restarts the stream only once autoPlay is set.
        pauseController();
        stopStream();
        releaseWakeLock();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Covers a destroy that was not preceded by a pause; releaseWakeLock checks for null, so
        // after onPause this call does nothing.
        releaseWakeLock();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        stopStream();
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the back and orientation buttons; the ids below belong to this
        // class only.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_crop) {
            captureScreenshot();
        } else if (id == R.id.ll_check) {
            DeviceAlbumActivity.launch(this, 1, this.device.devSn);
        } else if (id == R.id.iv_volume_portrait || id == R.id.iv_volume_landscape) {
            toggleSound();
        } else if (id == R.id.iv_stream_level_portrait || id == R.id.iv_stream_level_landscape) {
            switchStreamLevel();
        }
    }


    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // SCREEN_BRIGHT_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on and keeps it
            // bright; the lock has no timeout, so each acquire relies on a later releaseWakeLock.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "==KeepScreenOn==");
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * If the SDK already reports a login and a connection, it goes straight to the config request.
     * Otherwise it stores the current password for the serial under user admin and requests a
     * login, whose result arrives in onDeviceLoginSuccess or onDeviceLoginFailed.
     */
    private void login() {
        showPlayState(1);
        if (device.hasLogin() && device.hasConnected()) {
            requestSystemInfo();
            return;
        }
        FunSDK.DevSetLocalPwd(device.devSn, "admin", device.loginPsw);
        FunSupport.getInstance().requestDeviceLogin(device);
    }

    /**
     * Works like login, but first stores the typed password on the device and locally, so later
     * login calls carry it.
     */
    private void loginWithPassword(String password) {
        showPlayState(1);
        if (device.hasLogin() && device.hasConnected()) {
            requestSystemInfo();
            return;
        }
        device.loginPsw = password;
        FunSDK.DevSetLocalPwd(device.devSn, "admin", password);
        FunSupport.getInstance().requestDeviceLogin(device);
    }

    private void requestSystemInfo() {
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }

    /**
     * Lets each FunSupport callback drop events about a different device; the result is false if
     * either device is null or this device has no serial.
     */
    private boolean isThisDevice(FunDevice other) {
        return other != null && this.device != null && this.device.getDevSn() != null
                && this.device.getDevSn().equals(other.getDevSn());
    }


    private void toggleSound() {
        soundOn = !soundOn;
        videoView.setMediaSound(soundOn);
        updateVolumeIcon(soundOn);
    }

    /**
     * Flips between main and secondary stream, then stops and reopens playback so the stream is
     * opened with the new type; startPlayback refreshes the HD/LD label.
     */
    private void switchStreamLevel() {
        if (videoView == null) {
            return;
        }
        if (videoView.getStreamType() == FunStreamType.STREAM_MAIN) {
            videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
        } else {
            videoView.setStreamType(FunStreamType.STREAM_MAIN);
        }
        stopStream();
        startPlayback();
    }

    /**
     * Stops recording as well as playback; both pause and destroy call it.
     */
    private void stopStream() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.stopRecordVideo();
        }
    }

    @Override
    void startPlayback() {
        showPlayState(1);
        // A remote device is opened by its serial and a local one by the Wi-Fi gateway address, in
        // both cases on the device's current channel.
        if (device.isRemote) {
            videoView.setRealDevice(device.getDevSn(), device.CurrChannel);
        } else {
            String ip = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
            videoView.setRealDevice(ip, device.CurrChannel);
        }
        videoView.setMediaSound(soundOn);
        updateVolumeIcon(soundOn);
        updateStreamLevel();
    }

    @Override
    void startTalk() {
        // Reached only from the talk button's press, which already requires a playing video.
        if (controller != null && videoView != null) {
            controller.startTalk();
        }
    }

    @Override
    void stopTalk() {
        if (controller != null && videoView != null) {
            controller.stopTalk();
        }
    }

    /**
     * Stops and releases the controller but keeps the reference, which onResume reads to know a
     * controller existed and must be rebuilt.
     */
    private void pauseController() {
        if (controller != null) {
            controller.stop();
            controller.release();
        }
    }

    private void showPasswordDialog() {
        // Cancelling leaves through onBackPressed, which in landscape only turns the screen back
        // to portrait.
        new PasswordInputDialog(this, "请输入摄像机访问密码", "", R.string.common_confirm, R.string.common_cancel) {
            @Override
            public boolean verifyPassword(String password) {
                // Stores the typed password and retries the login; the return value comes from the
                // dialog's own check.
                FunSDK.DevSetLocalPwd(WifiCatEyeActivity.this.device.getDevSn(), "admin", password);
                WifiCatEyeActivity.this.loginWithPassword(password);
                return super.verifyPassword(password);
            }

            @Override
            public void cancel() {
                super.cancel();
                WifiCatEyeActivity.this.onBackPressed();
            }
        }.show();
    }


    public void showNoPermissionDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.no_permission_title).setMessage(R.string.no_permission_content).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public void captureScreenshot() {
        // Capturing needs a playing stream. RxPermissions delivers a single Boolean for both
        // storage permissions, and it arrives asynchronously.
        if (!videoView.isPlaying()) {
            CommonUtil.showToast(this, "视频在播放状态下，才能截图...");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Captures go to app-private storage under xm_device/catEye; the
                            // millisecond timestamp gives each capture its own file name.
                            String path = getFilesDir().getAbsolutePath() + "/xm_device/catEye";
                            File folder = new File(path);
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            String fileName = path + "/cat_eye_crop_" + System.currentTimeMillis() + ".jpg";
                            videoView.captureImage(fileName, new OnFunDeviceCaptureListener() {
                                @Override
                                public void onCaptureSuccess(String file) {
                                    CommonUtil.showToast(WifiCatEyeActivity.this, "图片已保存至手机相册");
                                }

                                @Override
                                public void onCaptureFailed(int errCode) {

                                }
                            });
                        } else {
                            showNoPermissionDialog();
                        }
                    }
                });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // For extra values -210009 and -210008 the stream restarts on the secondary type;
        // returning true marks every error as handled.
        if ((-210009 == extra || -210008 == extra) && this.videoView != null) {
            this.videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
            startPlayback();
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // 701 and 702 are MediaPlayer's buffering-start and buffering-end info codes: buffering
        // shows its text, and the end hides the status.
        if (what == 701) {
            showPlayState(2);
        } else if (what == 702) {
            showPlayState(3);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onDeviceLoginSuccess(FunDevice device) {
        if (isThisDevice(device)) {
            requestSystemInfo();
        }
    }

    @Override
    public void onDeviceLoginFailed(FunDevice device, Integer errCode) {
        if (!isThisDevice(device)) {
            return;
        }
        // For -11301 the password dialog opens over the error text; for -400007 the device is
        // logged out and a new login is requested; any other code only shows the error text.
        if (errCode == -11301) {
            showPasswordDialog();
            showError(errCode);
        } else if (errCode == -400007) {
            FunSupport.getInstance().requestDeviceLogout(device);
            FunSupport.getInstance().requestDeviceLogin(device);
        } else {
            showError(errCode);
        }
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice device, String cmd, int tag) {
        if (!isThisDevice(device)) {
            return;
        }
        if ("OPTalk".equals(cmd)) {

        } else if ("SystemInfo".equals(cmd)) {
            // A reply without channels requests channel names and then SystemInfo again, which
            // repeats until a reply has channels. Only then is the callback's device kept,
            // Camera.Param requested for its current channel, and playback started 200 ms later
            // through the base handler.
            if (device.channel == null) {
                FunSupport.getInstance().requestGetDevChnName(device);
                requestSystemInfo();
            } else {
                this.device = device;
                FunSupport.getInstance().requestDeviceConfig(device, "Camera.Param", this.device.CurrChannel);
                scheduleStartPlay();
            }
        }
    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice device, Integer errCode) {
        // Unlike the other handlers, this one does not check the device. -11406 marks
        // Uart.PTZPreset invalid on the reporting device, -10005 shows the same message showError
        // uses for that code, and other codes are only logged.
        Log.d("onDeviceGetConfigFailed", "onDeviceGetConfigFailed: errCode==" + errCode);
        if (errCode == -11406) {
            device.invalidConfig("Uart.PTZPreset");
        } else if (errCode == -10005) {
            CommonUtil.showToast(this, "您的网络连接超时，请重试");
        }
    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice device, String cmd) {

    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice device, String cmd, Integer errCode) {

    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice device) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice device) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice device, H264_DVR_FILE_DATA[] data) {

    }

    @Override
    public void onDeviceOptionSuccess(FunDevice device, String opt) {

    }

    @Override
    public void onDeviceOptionFailed(FunDevice device, String opt, Integer errCode) {

    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice device) {

    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice device, Integer errCode) {

    }
}
