/*
 * Shows an incoming-call screen for the device named by the "sn" extra. On creation it wakes the
 * screen if it is off and rings and vibrates once permission is granted. If FunSupport has no
 * login yet, it also fetches the device account from the server, registers it and logs in behind a
 * progress dialog. The bell replays 1.2 seconds after each playback ends until stopAlarm releases
 * the player. Answering works only once FunSupport reports a login; hanging up, any setup failure
 * and onDestroy all end the ringing.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.models.FunLoginType;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.progress.ProgressDialogHelper;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.video.listener.FunLoginListener;
import com.torsano.oeshop.component.video.listener.OnRegisterListener;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.XmIpcItem;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class XMCallingActivity extends AppCompatActivity {

    /**
     * Held only when the screen was off at creation; null otherwise and after releaseWakeLock.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Created lazily by startAlarm and set back to null by stopAlarm; playRingtone checks for
     * null, which is what ends the replay loop.
     */
    MediaPlayer mediaPlayer;
    // 震动
    Vibrator vibrator;
    @Inject
    CleverService apiService;
    /**
     * registerDevice stores the decrypted device account here, and loginToDevice reads it back.
     */
    AppPreferences loginInfo;

    /**
     * The new-task flag lets callers start this screen from a context that is not an Activity.
     */
    public static void start(Context context, String sn) {
        Intent starter = new Intent(context, XMCallingActivity.class);
        starter.putExtra("sn", sn);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_xm_calling);
        ButterKnife.bind(this);
        // Must run before registerDevice, which uses the injected apiService.
        App.getAppComponent().inject(this); // 注入
        loginInfo = new AppPreferences(this);
        // The dialog stays up until registration or login ends; until then the answer button
        // ignores taps.
        if (!FunSupport.getInstance().hasLogin()) {
            ProgressDialogHelper.show(this);
            registerDevice();
        }
        // 被呼叫时若屏幕关闭则唤醒屏幕
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            boolean isScreenOn = powerManager.isScreenOn();
            if (!isScreenOn) {
                keepScreenOn();
            }
        }
        // Sound and vibration start only if the request reports granted; otherwise the screen
        // stays silent.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.VIBRATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            startAlarm();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_shutdown, R.id.iv_answer})
    public void click(View view) {
        // Hanging up goes through onBackPressed, which closes the activity so onDestroy stops the
        // alarm.
        switch (view.getId()) {
            case R.id.iv_shutdown:
                onBackPressed();
                break;
            case R.id.iv_answer:
                getIntent().getStringExtra("sn");
                if (FunSupport.getInstance().hasLogin()) {
                    WifiCatEyeActivity.start(this, getIntent().getStringExtra("sn"), 0);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The null checks make a second call reuse the existing vibrator and player instead of
     * creating new ones.
     */
    public void startAlarm() {
        if (vibrator == null) {
            // 获取系统服务(VIBRATOR_SERVICE)返回一个 Vibrator 对象
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // Looping is off in playRingtone, so this listener supplies the repeat: each
            // completion schedules another play 1200 ms later on a Timer thread, leaving a pause
            // between rings.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            playRingtone();
                        }
                    }, 1200);

                }
            });

        }
        playRingtone();
        // Entries alternate wait and vibrate times: wait 0 ms, vibrate 1000 ms, wait 1000 ms.
        // Repeating from index 1 then cycles vibrate 1000 / wait 1000 until cancel.
        long[] pattern = {0, 1000, 1000};

        //-1:不重复，非-1为从pattern的指定下标开始重复
        vibrator.vibrate(pattern, 1);

    }

    /**
     * Synchronized with stopAlarm because the Timer thread also calls this, so the null check sees
     * either a live player or null, never one mid-release. reset clears the old source so
     * setDataSource may be called again; a failed load is only logged, and since start is skipped,
     * no completion fires and ringing stops.
     */
    synchronized void playRingtone() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            AssetFileDescriptor openFd = getResources().openRawResourceFd(R.raw.bell_alarm);
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                mediaPlayer.setLooping(false);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void keepScreenOn() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. The lock times
            // out after 10 × 60 × 1000 = 600000 ms even if never released.
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "==KeepScreenOn==");
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Nulling mediaPlayer turns any Timer replay still pending into a no-op.
     */
    synchronized void stopAlarm() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
        stopAlarm();
    }

    /**
     * Runs only when no login exists. The request runs on an IO thread, and results arrive on the
     * main thread, where the dialog and onBackPressed are used.
     */
    private void registerDevice() {
        // Clears FunSupport's listeners before this screen adds its own register and login
        // listeners.
        FunSupport.getInstance().removeAllListeners();
        apiService.getXmIpcItem(loginInfo.getXid(), 2)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<XmIpcItem>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<XmIpcItem> response) {
                        handleDeviceInfoError(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<XmIpcItem> response) {
                        handleDeviceInfo(response);
                    }

                    public void handleDeviceInfo(BaseResponse<XmIpcItem> response) {
                        XmIpcItem item = response.getData();
                        // 登录视频
                        String deviceName = CommonUtil.decryptDefault(item.getDeviceUserName());
                        String devicePwd = CommonUtil.decryptDefault(item.getDevicePwd());
                        // Stored before registering because loginToDevice reads the account from
                        // preferences, not from these locals.
                        loginInfo.setXmAccount(deviceName);
                        loginInfo.setXmPassword(devicePwd);
                        // Registered before registerByPhone so the result has a listener to reach.
                        FunSupport.getInstance().registerOnFunRegisterListener(new OnRegisterListener() {
                            @Override
                            public void onRegisterNewUserSuccess() {
                                loginToDevice();
                            }

                            @Override
                            public void onRegisterNewUserFailed(Integer errorId) {
                                // Error id -604012 is handled like success and login proceeds; any
                                // other failure dismisses the dialog and closes the screen.
                                if (errorId == -604012) {
                                    loginToDevice();
                                } else {
                                    ProgressDialogHelper.dismiss();
                                    onBackPressed();
                                }
                            }
                        });
                        FunSupport.getInstance().registerByPhone(deviceName, devicePwd, "", "");
                    }

                    public void handleDeviceInfoError(BaseResponse<XmIpcItem> response) {
                        // Runs the base class failure handling first, then closes this screen.
                        super.onFailedCall(response);
                        ProgressDialogHelper.dismiss();
                        onBackPressed();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDialogHelper.dismiss();
                        onBackPressed();
                    }
                });
    }

    /**
     * Last setup step. On success it only dismisses the dialog, leaving the user free to answer;
     * on failure it also closes the screen.
     */
    private void loginToDevice() {
        FunSupport.getInstance().registerOnFunLoginListener(new FunLoginListener() {
            @Override
            public void onLoginSuccess() {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onLoginFailed(Integer errorId) {
                ProgressDialogHelper.dismiss();
                onBackPressed();
            }
        });
        FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_INTENTT);
        FunSupport.getInstance().login(loginInfo.getXmAccount(), loginInfo.getXmPassword());
    }
}
