/*
 * Plays back a camera's recorded video for one chosen day and lets the user move through it on a
 * time ruler. onViewCreated looks the device up by the serial in its arguments and, unless a
 * mobile-data warning is declined, setupPlayback builds a six-day tab strip whose selection
 * requests that day's record list. A successful list fills the ruler and starts playback at
 * midnight. A handler then refreshes the ruler every 500 ms, and ruler drags send a delayed seek.
 * selectedDate anchors every time value, and the pause, sound, snapshot, local recording and
 * full-screen controls all act on the one FunVideoView.
 */
package com.torsano.oeshop.component.wellavo.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.FunSDK;
import com.lib.funsdk.support.FunError;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceCaptureListener;
import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.OnFunDeviceRecordListener;
import com.lib.funsdk.support.models.FunDevRecordFile;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.funsdk.support.widget.FunVideoView;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.lib.sdk.struct.SDK_SearchByTime;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.component.wellavo.activity.DeviceAlbumActivity;
import com.torsano.oeshop.component.video.adapter.TimeSetAdapter;
import com.torsano.oeshop.component.video.view.BackPlayRulerView;
import com.torsano.oeshop.component.video.view.DoubleTextView;
import com.torsano.oeshop.component.video.view.InputPasswdDialog;
import com.torsano.oeshop.component.video.view.WaitingDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.viewpagerindicator.CustomTabIndicator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 回看
 */
public class BackLookCameraFragment extends BaseFragment {

    /**
     * Views bound by id from the fragment_back_look_camera layout; the code below uses them from
     * onViewCreated onward.
     */
    @BindView(R.id.minute_double_tv)
    DoubleTextView  doubleTv;
    @BindView(R.id.back_current_time_tv)
    TextView        currentTimeTv;
    @BindView(R.id.back_record_tv)
    TextView        recordTv;
    @BindView(R.id.time_year)
    TextView        timeYear;
    @BindView(R.id.time_ruler)
    BackPlayRulerView timeRuler;
    @BindView(R.id.time_tabs)
    CustomTabIndicator mTimeTabs;
    @BindView(R.id.back_funVideoView)
    FunVideoView    mFunVideoView;
    @BindView(R.id.back_textVideoStat)
    TextView        mTextVideoStat;
    @BindView(R.id.tv_current_select)
    TextView        tvCurrentSelect;
    @BindView(R.id.back_layoutPlayWnd)
    RelativeLayout  layoutPlayWnd;
    @BindView(R.id.below_container)
    LinearLayout    belowContainer;
    @BindView(R.id.time_container)
    LinearLayout    timeContainer;
    @BindView(R.id.bg_video_pause)
    FrameLayout     bgVideoPause;
    @BindView(R.id.back_full_screen)
    ImageView       fullScreen;
    @BindView(R.id.back_full_back)
    ImageView       fullBack;
    @BindView(R.id.back_record_hours_rl)
    RelativeLayout  recordHoursRl;
    @BindView(R.id.back_layoutVideoControl)
    RelativeLayout  mVideoControlLayout;
    @BindView(R.id.back_pause)
    ImageView       backPause;
    @BindView(R.id.back_volume_ctrl)
    ImageView       volumeCtrl;
    @BindView(R.id.back_record_video)
    ImageView       recordVideo;

    @BindView(R.id.indicator_genaral)
    View            indicatorGenaral;
    @BindView(R.id.indicator_alarm)
    View            indicatorAlarm;
    @BindView(R.id.indicator_genaral_text)
    TextView        indicatorGenaralText;
    @BindView(R.id.indicator_alarm_text)
    TextView        indicatorAlarmText;

    @BindView(R.id.back_crop_img)
    ImageView       cropImg;
    @BindView(R.id.back_calender)
    ImageView       backCalender;

    private String deviceSn;
    /**
     * Seconds past the selected day's midnight at the moment of pausing; MSG_RESUME_PLAY restarts
     * playback from here.
     */
    private float pausedOffset;

    /**
     * Held while playback is set up so the screen stays on; released in onDestroyView.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Starts as the device found by serial and is replaced by the instance reported in a matching
     * SystemInfo callback.
     */
    private FunDevice             device;
    private final String TAG = "BackLookCameraFragment";

    /**
     * What-codes for handler messages; each is matched by one case in newHandler's switch.
     */
    private final int MSG_HIDE_LOADING = 0x101;
    private final int MSG_HIDE_CONTROLS = 0x102;
    private final int MSG_UNUSED_A = 0x103;
    private final int MSG_ENABLE_SOUND = 0x104;
    private final int MSG_UNUSED_B = 0x158;
    private final int MSG_UNUSED_C = 0x159;

    /**
     * Milliseconds the control bar stays visible after showControls before MSG_HIDE_CONTROLS hides
     * it.
     */
    private final int CONTROLS_HIDE_DELAY = 10 * 1000;
    /**
     * True from a seek request until the player reports prepared; while set, updateRuler leaves
     * the ruler where the user put it.
     */
    private boolean seeking;
    private boolean soundOn = true;
    private boolean paused;
    private boolean recording;
    /**
     * Six calendars for the tab strip, oldest first, the last being today or the day picked in the
     * date dialog.
     */
    private List<Calendar> dateList = new ArrayList<>();
    /**
     * Day whose recordings are searched and played; every start, stop and offset value is counted
     * from its midnight.
     */
    private Calendar            selectedDate;
    private TimeSetAdapter      timeSetAdapter;
    /**
     * Null until a record list arrives; the pause button does nothing until it holds at least one
     * file.
     */
    private List<FunDevRecordFile> recordFiles;
    private WaitingDialog       loadingDialog;

    private static final int MSG_UPDATE_RULER = 0x10007;
    private static final int MSG_SEEK = 0x10008;
    private static final int MSG_RESUME_PLAY = 0x10009;

    /**
     * Passes the device serial through the fragment arguments so that Fragment.instantiate can
     * rebuild it; onViewCreated reads it back under the same key.
     */
    public static BackLookCameraFragment newInstance(Context context, String deviceSn) {
        Bundle args = new Bundle();
        args.putString("fun_device_sn", deviceSn);
        return (BackLookCameraFragment) Fragment.instantiate(context, BackLookCameraFragment.class.getName(), args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_back_look_camera;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView sets handler to null, so a view rebuilt for the same fragment instance
        // needs a fresh one before any message is posted.
        if (handler == null) {
            handler = newHandler();
        }
        deviceSn = getArguments().getString("fun_device_sn");
        device = FunSupport.getInstance().findDeviceBySn(deviceSn);
        // With no device for this serial, no player or device listeners are attached and the
        // screen stays idle.
        if (device == null) {
            return;
        }
        mFunVideoView.setOnPreparedListener(preparedListener);
        mFunVideoView.setOnErrorListener(errorListener);
        mFunVideoView.setOnInfoListener(infoListener);
        FunSupport.getInstance().registerOnFunDeviceOptListener(deviceOptListener);

        // On mobile data, setupPlayback runs only after the user confirms the no-Wi-Fi dialog;
        // cancelling leaves playback unset.
        if (CommonUtil.isMobileConnected(getContext())) {
            showNoWifiDialog();
        } else {
            setupPlayback();
        }
    }

    //初始化播放
    private void setupPlayback() {
        // 点击画面切换控制栏显示
        mFunVideoView.setOnTouchListener(new ControlToggleTouchListener());
        // Starts the ten-second auto-hide countdown for the control bar.
        showControls();
        acquireWakeLock();

        // 日历条初始化
        initTimeBar();
        // Later switches to mobile data show the no-Wi-Fi dialog again; confirming it calls this
        // method again, which is why acquireWakeLock first releases any earlier lock.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(networkReceiver, new IntentFilter("com.torsano.oeshop.update.netvalid"));
    }

    /**
     * 初始化日期选择条和时间刻度条
     */
    private void initTimeBar() {
        // The tab strip ends at today and the year label follows the selected tab.
        selectedDate = Calendar.getInstance();
        timeYear.setText(selectedDate.get(Calendar.YEAR) + "年");
        int curDate = selectedDate.get(Calendar.DATE);
        dateList.clear();
        // Builds the days today-5 through today. Calendar is lenient, so on the 3rd the dates -2,
        // -1, 0, 1, 2, 3 resolve to the last three days of the previous month followed by the 1st
        // to 3rd.
        for (int i = 6; i > 0; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, curDate - i + 1);
            dateList.add(calendar);
        }
        timeSetAdapter = new TimeSetAdapter(getContext(), dateList);
        mTimeTabs.setTabAdapter(timeSetAdapter);
        // Each tab selection makes that calendar the selected day and reloads its record list,
        // which in turn restarts playback at midnight.
        mTimeTabs.setOnTabSelectedListener(new CustomTabIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index, View view) {
                selectedDate = dateList.get(index);
                timeYear.setText(selectedDate.get(Calendar.YEAR) + "年");
                requestRecordList();
            }
        });
        //默认选中当天
        mTimeTabs.setCurrentItem(dateList.size() - 1);

        /**
         * 回看时间刻度条上的指示位置改变的监听
         */
        timeRuler.setOnRulerChangeListener(new BackPlayRulerView.OnRulerChangeListener() {
            @Override
            public void onRulerChange(float progress, boolean touched) {
                // The ruler's progress is used directly as the offset from midnight, both for the
                // time labels and for the seek.
                int timeOffset = (int) progress;
                String displayTime = TimeUtils.getRecTime(timeOffset);
                // The label shows the selected date followed by the ruler time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                currentTimeTv.setText(format.format(selectedDate.getTime()) + " " + displayTime);
                tvCurrentSelect.setText(displayTime);

                //用户触发
                if (touched && handler != null) {
                    // Only one seek stays pending, so a drag that keeps moving starts a single
                    // playback 300 ms after its last change.
                    handler.removeMessages(MSG_SEEK);
                    Message msg = new Message();
                    msg.what = MSG_SEEK;
                    msg.arg1 = timeOffset;
                    handler.sendMessageDelayed(msg, 300);
                }
            }
        });

        doubleTv.setOnSelectedChangeListener(new DoubleTextView.OnSelectedChangeListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // The first option sets one ruler item to 20 minutes (1200) and the other to 5
                // minutes (300); updateRuler divides by this value.
                timeRuler.setOneItemValue(selectedIndex == 0 ? 20 * 60 : 5 * 60);
                timeRuler.invalidate();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Stops the player and any local recording, detaches the SDK listeners and receiver, and
        // drops pending messages so that no delayed ruler, seek or resume message reaches a
        // destroyed view.
        super.onDestroyView();
        stopPlayback();
        FunSupport.getInstance().removeOnFunDeviceOptListener(deviceOptListener);
        FunSupport.getInstance().removeOnFunDeviceRecordListener(recordListener);
        releaseWakeLock();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(networkReceiver);
        // Nulling the handler also stops the self-rescheduling ruler loop.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        hideLoading();
    }

    private void acquireWakeLock() {
        // Releasing first keeps at most one lock held when setupPlayback runs again after the
        // no-Wi-Fi dialog.
        releaseWakeLock();
        PowerManager pManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness, and ACQUIRE_CAUSES_WAKEUP turns
        // it on when the lock is taken.
        wakeLock = pManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "==KeepScreenOn==");
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void stopPlayback() {
        if (mFunVideoView != null) {
            mFunVideoView.stopPlayback();
            // Stopping playback also ends an active local recording.
            mFunVideoView.stopRecordVideo();
        }
    }

    /**
     * Created with the instance; onViewCreated replaces it only after onDestroyView has cleared
     * it.
     */
    private Handler handler = newHandler();

    /**
     * All handler work runs on the thread that creates the Handler, so the UI updates below run
     * there too.
     */
    private Handler newHandler() {
        return new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_LOADING:
                    hideLoading();
                    break;
                case MSG_HIDE_CONTROLS:
                    hideControls();
                    break;
                case MSG_UNUSED_A:

                    break;
                case MSG_UNUSED_B:
                    break;
                case MSG_UNUSED_C:
                    break;
                case MSG_ENABLE_SOUND:
                    if (mFunVideoView != null) {
                        mFunVideoView.setMediaSound(true);
                    }
                    break;
                case MSG_UPDATE_RULER:
                    updateRuler();
                    // The ruler refresh reposts itself every 500 ms. Removing any queued copy
                    // first keeps a single loop even when onPrepared starts it again.
                    handler.removeMessages(MSG_UPDATE_RULER);
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_RULER, 500);
                    break;
                case MSG_SEEK:
                    // Marks a seek in progress so the ruler loop stops overwriting the position
                    // the user chose.
                    seeking = true;
                    int startTime = FunSDK.ToTimeType(new int[]{
                            selectedDate.get(Calendar.YEAR),
                            selectedDate.get(Calendar.MONTH) + 1,
                            selectedDate.get(Calendar.DATE),
                            0,
                            0,
                            0
                    });
                    int time = msg.arg1;
                    playFromOffset(msg.arg1);
                    break;
                case MSG_RESUME_PLAY:
                    // The float offset is truncated to whole seconds before playback restarts.
                    playFromOffset((int) pausedOffset);
                    break;
            }
        }
    };
    }


    public void showLoading() {
        // A single waiting dialog is created lazily and reused for every load.
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(getContext());
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    //从指定时间播放
    private void playFromOffset(int offset) {
        // Stops the current stream and shows loading, then plays the selected day from midnight
        // plus offset up to the following midnight.
        mFunVideoView.stopPlayback();
        showLoading();
        mTextVideoStat.setVisibility(View.VISIBLE);
        int startTime = FunSDK.ToTimeType(new int[]{
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH) + 1,
                selectedDate.get(Calendar.DATE),
                0,
                0,
                0
        });
        // With offset 3600, playback starts at 01:00:00 of the selected day.
        startTime += offset;
        int stopTime = FunSDK.ToTimeType(new int[]{
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH) + 1,
                selectedDate.get(Calendar.DATE),
                0,
                0,
                0
        });
        // The code treats ToTimeType values as seconds: the end time is midnight plus 86400, the
        // start of the next day.
        stopTime += 60 * 60 * 24;

        // Uses the device's current channel; the start is reported back through preparedListener
        // or errorListener.
        mFunVideoView.playRecordByTime(device.devSn, startTime, stopTime, device.CurrChannel);
        mFunVideoView.setMediaSound(true);
    }

    private void requestSystemInfo() {
        // The answer arrives in deviceOptListener.onDeviceGetConfigSuccess or
        // onDeviceGetConfigFailed under the name SystemInfo.
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }

    private void requestRecordList() {
        showLoading();
        // The ruler is hidden and the paused background shown until a list arrives and playback is
        // prepared.
        timeContainer.setVisibility(View.INVISIBLE);
        bgVideoPause.setVisibility(View.VISIBLE);
        int[] dateArray = new int[3];
        dateArray[0] = selectedDate.get(Calendar.YEAR);
        dateArray[1] = selectedDate.get(Calendar.MONTH) + 1;
        dateArray[2] = selectedDate.get(Calendar.DATE);
        SDK_SearchByTime searchByTime = new SDK_SearchByTime();
        searchByTime.st_6_nHighStreamType = 0;                               //主清晰度
        searchByTime.st_7_nLowStreamType = 0;
        // The channel field is a bit mask, so channel 0 becomes 1.
        searchByTime.st_1_nLowChannel = channelBit(0);    //录像通道
        searchByTime.st_2_nFileType = 0;                  //所有录像
        // The search covers the whole selected day, from 00:00:00 to 23:59:59.
        searchByTime.st_3_stBeginTime.st_0_year = dateArray[0];
        searchByTime.st_3_stBeginTime.st_1_month = dateArray[1];
        searchByTime.st_3_stBeginTime.st_2_day = dateArray[2];
        searchByTime.st_3_stBeginTime.st_4_hour = 0;
        searchByTime.st_3_stBeginTime.st_5_minute = 0;
        searchByTime.st_3_stBeginTime.st_6_second = 0;
        searchByTime.st_4_stEndTime.st_0_year = dateArray[0];
        searchByTime.st_4_stEndTime.st_1_month = dateArray[1];
        searchByTime.st_4_stEndTime.st_2_day = dateArray[2];
        searchByTime.st_4_stEndTime.st_4_hour = 23;
        searchByTime.st_4_stEndTime.st_5_minute = 59;
        searchByTime.st_4_stEndTime.st_6_second = 59;
        // Results come back through recordListener, which starts playback or reports that there
        // are no files.
        FunSupport.getInstance().registerOnFunDeviceRecordListener(recordListener);
        FunSupport.getInstance().requestDeviceFileListByTime(device, searchByTime);
    }

    private void showPasswordDialog() {
        InputPasswdDialog dialog = new InputPasswdDialog(getContext(), getResources().getString(R.string.device_login_input_password), "",
                R.string.common_confirm, R.string.common_cancel) {
            @Override
            public boolean checkPasswd(String password) {
                // Stores the entered password for user admin on the device entry and in the SDK,
                // then retries the login; the result reaches deviceOptListener.
                FunSDK.DevSetLocalPwd(device.getDevSn(), "admin", password);
                device.loginPsw = password;
                loginDevice();
                return super.checkPasswd(password);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        };
        dialog.show();
    }

    private void loginDevice() {
        if (device != null) {
            showLoading();
            FunSupport.getInstance().requestDeviceLogin(device);
        }
    }

    /**
     * 播放出错时切换到辅码流重新播放
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // For either of these two error codes, the stream type is switched to the secondary
            // stream and the day is replayed from midnight; other errors are only absorbed.
            if (-210009 == extra || -210008 == extra) {
                if (null != mFunVideoView) {
                    mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                    playFromOffset(0);
                }
            }
            // Returning true marks every error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            return true;
        }
    };

    /**
     * 准备完成，开始刷新时间刻度条
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Shows the ruler once playback is ready.
            timeContainer.setVisibility(View.VISIBLE);
            bgVideoPause.setVisibility(View.GONE);
            hideLoading();
            // Clears the seek flag so the 500 ms ruler loop can follow the playback position
            // again.
            seeking = false;
            handler.removeMessages(MSG_UPDATE_RULER);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_RULER, 500);
        }
    };

    /**
     * 缓冲提示
     */
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // The buffering text is shown between the start and end of buffering.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mTextVideoStat.setText(R.string.media_player_buffering);
                mTextVideoStat.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mTextVideoStat.setVisibility(View.GONE);
            }
            return true;
        }
    };

    private OnFunDeviceRecordListener recordListener = new OnFunDeviceRecordListener() {
        @Override
        public void onRequestRecordListSuccess(List<FunDevRecordFile> recordList) {
            Log.d(TAG, "onRequestRecordListSuccess: ");
            // A null or empty list, or a ruler view that no longer exists, is treated as no
            // recordings: playback stops and the ruler stays hidden.
            if (recordList == null || timeRuler == null || recordList.size() <= 0) {
                showToast(R.string.back_no_file);
                stopPlayback();
                timeContainer.setVisibility(View.INVISIBLE);
                bgVideoPause.setVisibility(View.VISIBLE);
                hideLoading();
                return;
            }
            // Kept so that the pause button can act once files exist.
            recordFiles = recordList;
            timeRuler.setData(recordList);
            timeRuler.invalidate();
            // Each newly loaded day starts playing from its midnight.
            playFromOffset(0);
        }

        @Override
        public void onRequestRecordListFailed(Integer errCode) {
            // A failed search leaves the same hidden-ruler state as an empty one and shows the
            // SDK's error text.
            timeContainer.setVisibility(View.INVISIBLE);
            bgVideoPause.setVisibility(View.VISIBLE);
            stopPlayback();
            Log.d(TAG, "onRequestRecordListFailed: errCode==" + errCode);
            hideLoading();
            showToast(FunError.getErrorStr(errCode));
        }
    };

    private OnFunDeviceOptListener deviceOptListener = new OnFunDeviceOptListener() {
        @Override
        public void onDeviceLoginSuccess(FunDevice funDevice) {
            Log.d(TAG, "onDeviceLoginSuccess: ");
            // Ignores logins for any other device; only a matching login leads on to the
            // SystemInfo request.
            if (device == null || funDevice == null || device.getId() != funDevice.getId()) {
                return;
            }
            requestSystemInfo();
        }

        @Override
        public void onDeviceLoginFailed(FunDevice device, Integer errCode) {
            Log.d(TAG, "onDeviceLoginFailed: errCode==" + FunError.getErrorStr(errCode));
            hideLoading();
            // Wrong password asks the user again, -10005 shows a timeout toast, -400007 logs out
            // and back in, and any other code clears the stored password.
            if (errCode == -11301) {     //密码错误
                showPasswordDialog();
            } else if (errCode == -10005) {
                CommonUtil.showToastResId(getContext(), R.string.video_device_timeout);
            } else if (errCode == -400007) {
                //先注销再登录
                FunSupport.getInstance().requestDeviceLogout(device);
                FunSupport.getInstance().requestDeviceLogin(device);
            } else {        //清空本地密码
                // The parameter named device shadows the field, so the field's serial is read
                // through the outer instance here.
                FunSDK.DevSetLocalPwd(BackLookCameraFragment.this.device.devSn, "admin", "");
            }
        }

        @Override
        public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) {
            Log.d(TAG, "onDeviceGetConfigSuccess: ");
            // An OPTalk config result does nothing here.
            if ("OPTalk".equals(configName)) {
            } else if ("SystemInfo".equals(configName)) {
                if (device == null || funDevice == null || device.getId() != funDevice.getId()) {
                    return;
                }
                // Until the device reports its channels, this requests channel names and
                // SystemInfo again, repeating until a SystemInfo result carries a channel.
                if (funDevice.channel == null){
                    //获取通道名称
                    FunSupport.getInstance().requestGetDevChnName(funDevice);
                    requestSystemInfo();
                    return;
                }
                device = funDevice;
                // Removing any queued copy first means repeated results close the loading dialog
                // only once, 200 ms after the last one.
                handler.removeMessages(MSG_HIDE_LOADING);
                handler.sendEmptyMessageDelayed(MSG_HIDE_LOADING, 200);
            }
        }

        @Override
        public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
            Log.d(TAG, "onDeviceGetConfigFailed: errCode==" + errCode);
            // For error -11406 the cached Uart.PTZPreset config is marked invalid on that device;
            // -10005 shows the timeout toast.
            if (errCode == -11406) {
                funDevice.invalidConfig("Uart.PTZPreset");
            } else if (errCode == -10005) {
                CommonUtil.showToastResId(getContext(), R.string.video_device_timeout);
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
        public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas) {
            Log.d(TAG, "onDeviceFileListChanged: ");
        }

        @Override
        public void onDeviceFileListGetFailed(FunDevice funDevice) {
            Log.d(TAG, "onDeviceFileListGetFailed: ");
        }
    };

    /**
     * 网络状态改变
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a switch to mobile data reacts; the dialog's confirm button runs setupPlayback
            // again.
            if (CommonUtil.isMobileConnected(getContext())) {
                showNoWifiDialog();
            }
        }
    };

    /**
     * 处理画面点击事件
     */
    private class ControlToggleTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Each tap toggles the control bar when the finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mVideoControlLayout.getVisibility() == View.VISIBLE) {
                    hideControls();              //消失
                } else {
                    showControls();              //出现
                }
            }
            // Returning false leaves the touch unconsumed, so the video view still receives it.
            return false;
        }
    }

    // 显示隐藏播放控制界面
    private void showControls() {
        if (mVideoControlLayout != null) {
            if (mVideoControlLayout.getVisibility() != View.VISIBLE) {
                // Slides the bar up from 42 dp below its place over 200 ms.
                TranslateAnimation animation = new TranslateAnimation(0, 0, CommonUtil.dpToPx(getContext(), 42), 0);
                animation.setDuration(200);
                mVideoControlLayout.startAnimation(animation);
                mVideoControlLayout.setVisibility(View.VISIBLE);
            }
        }
        // In landscape the back button is shown together with the controls.
        boolean landscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (landscape) {
            fullBack.setVisibility(View.VISIBLE);
        }
        // Each show restarts the ten-second hide countdown rather than adding a second one.
        handler.removeMessages(MSG_HIDE_CONTROLS);
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_HIDE_DELAY);
    }

    private void hideControls() {
        if (mVideoControlLayout != null) {
            if (mVideoControlLayout.getVisibility() != View.GONE) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                        CommonUtil.dpToPx(getContext(), 42));
                animation.setDuration(200);
                mVideoControlLayout.startAnimation(animation);
                mVideoControlLayout.setVisibility(View.GONE);
            }
        }
        boolean landscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (landscape) {
            fullBack.setVisibility(View.GONE);
        }
        // Hiding by hand cancels the pending auto-hide.
        handler.removeMessages(MSG_HIDE_CONTROLS);
    }

    @OnClick({R.id.back_full_screen, R.id.back_pause, R.id.back_volume_ctrl,
            R.id.back_record_video, R.id.back_full_back, R.id.back_crop_img, R.id.back_calender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_crop_img:
                captureSnapshot(null);
                break;
            case R.id.back_full_screen:
                toggleOrientation();
                break;
            case R.id.back_full_back:
                toggleOrientation();
                break;
            case R.id.back_pause:
                // Pause does nothing until a non-empty record list has been loaded.
                if (recordFiles == null) {
                    return;
                }
                if (recordFiles.size() <= 0) {
                    return;
                }
                // The back_pause_yes icon is shown while playing and back_pause_not while paused.
                paused = !paused;
                backPause.setImageResource(!paused ? R.mipmap.back_pause_yes : R.mipmap.back_pause_not);
                // Pausing stores the position as seconds past midnight and stops the stream;
                // resuming waits 1 s and then MSG_RESUME_PLAY replays from that offset. For
                // example, a position of midnight plus 7200 resumes at 02:00.
                if (paused) {
                    //记录播放断开的位置
                    pausedOffset = mFunVideoView.getPosition()
                            - FunSDK.ToTimeType(new int[]{
                            selectedDate.get(Calendar.YEAR),
                            selectedDate.get(Calendar.MONTH) + 1,
                            selectedDate.get(Calendar.DATE),
                            0,
                            0,
                            0
                    });
                    //暂停播放
                    stopPlayback();
                } else {
                    //恢复播放
                    handler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 1000);
                }
                break;
            case R.id.back_volume_ctrl:
                // Flips sound and updates the volume icon to match.
                soundOn = !soundOn;
                mFunVideoView.setMediaSound(soundOn);
                volumeCtrl.setImageResource(soundOn ? R.mipmap.bar_volume_max : R.mipmap.bar_volume_min);
                break;
            case R.id.back_record_video:
                toggleRecording();
                break;
            case R.id.back_calender:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, the same as Calendar.MONTH, so they are set
                // without adjustment.
                selectedDate.set(year, month, dayOfMonth);
                int curDate = selectedDate.get(Calendar.DATE);
                int curMonth = selectedDate.get(Calendar.MONTH);
                int curYear = selectedDate.get(Calendar.YEAR);
                timeYear.setText(curYear + "年");
                dateList.clear();
                // Rebuilds the six days ending at the picked day in the same way as initTimeBar;
                // earlier entries may fall in the previous month or year.
                for (int i = 6; i > 0; i--) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DATE, curDate - i + 1);
                    calendar.set(Calendar.MONTH, curMonth);
                    calendar.set(Calendar.YEAR, curYear);
                    dateList.add(calendar);
                }
                // If the last tab is already selected, the list for the new day is requested here;
                // otherwise the last tab is selected, as on first setup.
                if (mTimeTabs.getCurSelectedIndex() == dateList.size() - 1) {
                    requestRecordList();
                } else {
                    mTimeTabs.setCurrentItem(dateList.size() - 1);
                }
                mTimeTabs.updateTabs();
            }
        }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // Future dates cannot be picked; the limit is today.
        dialog.getDatePicker().setMaxDate((new Date()).getTime());
        dialog.show();
    }

    private void updateRuler() {
        if (mFunVideoView == null) {
            return;
        }
        // The ruler is not moved while the user is dragging it.
        if (timeRuler.isUserTouching()) {
            return;
        }
        // It is also not moved while a seek waits for the player to prepare.
        if (seeking) {
            return;
        }
        int time = mFunVideoView.getPosition();
        // A position of zero or less is not applied to the ruler.
        if (time > 0) {
            int startTime = FunSDK.ToTimeType(new int[]{
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH) + 1,
                    selectedDate.get(Calendar.DATE),
                    0,
                    0,
                    0
            });
            float offset = time - startTime;
            // The offset is converted into ruler items: with items of 20*60, an offset of 5400
            // seconds becomes 4.5.
            timeRuler.seekTo(offset / timeRuler.getOneItemValue(), false);
        }
    }

    //切换横竖屏
    private void toggleOrientation() {
        // If landscape is not requested, this asks for sensor landscape; if it is, it asks for
        // portrait.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Landscape enters full screen and portrait leaves it; other orientation values change
     * nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //横竖屏对应的逻辑处理
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void enterFullScreen() {
        // Expects the host activity to be a DeviceAlbumActivity; any other host fails at this
        // cast.
        if (getActivity() != null) {
            ((DeviceAlbumActivity) getActivity()).setTitleBarVisibility(View.GONE);
        }
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The player fills the screen height and the tabs and ruler below are hidden.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutPlayWnd.setLayoutParams(params);
        fullBack.setVisibility(View.VISIBLE);
        belowContainer.setVisibility(View.GONE);

    }

    private void exitFullScreen() {
        if (getActivity() != null) {
            ((DeviceAlbumActivity) getActivity()).setTitleBarVisibility(View.VISIBLE);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        // Returns the player to a fixed 240 dp height.
        params.height = CommonUtil.dpToPx(getContext(), 240);
        layoutPlayWnd.setLayoutParams(params);
        fullBack.setVisibility(View.GONE);
        belowContainer.setVisibility(View.VISIBLE);
    }


    public void captureSnapshot(String fileName) {
        // A snapshot needs a playing stream.
        if (!mFunVideoView.isPlaying()) {
            CommonUtil.showToastResId(getContext(), R.string.media_capture_failure_need_playing);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The storage permissions are requested at run time; refusal shows the permission dialog.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    //应用内部存储路径
                    String path = getActivity().getFilesDir().getAbsolutePath() + "/xm_device/camera/pic";
                    // Creates the picture folder under the app's private files directory if it
                    // does not exist yet.
                    File imageDirFile = new File(path);
                    if (!imageDirFile.exists()) {
                        imageDirFile.mkdirs();
                    }
                    // A millisecond timestamp keeps each file name distinct.
                    String imagePath = path + "/camera_crop_" + System.currentTimeMillis() + ".jpg";
                    mFunVideoView.captureImage(imagePath, new OnFunDeviceCaptureListener() {
                        @Override
                        public void onCaptureSuccess(String path) {
                            showToast("图片已保存至手机相册");
                        }

                        @Override
                        public void onCaptureFailed(int code) {

                        }
                    });
                } else {
                    showPermissionDialog();
                }
            }
        });
    }

    public void toggleRecording() {
        // Recording needs a stream that is playing and not paused.
        if (!mFunVideoView.isPlaying() || mFunVideoView.isPaused()) {
            CommonUtil.showToastResId(getContext(), R.string.media_record_failure_need_playing);
            return;
        }
        // The player's own bRecord flag decides whether this call stops or starts recording.
        if (mFunVideoView.bRecord) {
            recordHoursRl.setVisibility(View.GONE);
            mFunVideoView.stopRecordVideo();
            recordVideo.setImageResource(R.mipmap.bar_record);
            recording = false;
            showToast("录像已保存至手机相册");
        } else {
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Permissions are only checked here, not requested; without them the dialog is shown
            // and recording does not start.
            if (!CommonUtil.hasPermissions(getContext(), new String[][]{permissions})) {
                showPermissionDialog();
                return;
            }
            recordHoursRl.setVisibility(View.VISIBLE);
            String path = getActivity().getFilesDir().getAbsolutePath() + "/xm_device/camera/video";
            File videoDir = new File(path);
            if (!videoDir.exists()) {
                videoDir.mkdirs();
            }
            // Video goes to the private files directory, named by a millisecond timestamp.
            String videoPath = path + "/xm_camera_video_" + System.currentTimeMillis() + ".mp4";
            mFunVideoView.startRecordVideo(videoPath);
            recordVideo.setImageResource(R.mipmap.bar_recording);
            recording = true;
            CommonUtil.showToastResId(getContext(), R.string.media_record_start);
        }
    }

    public void showPermissionDialog() {

        // Both buttons only dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.no_permission_title);
        builder.setMessage(R.string.no_permission_content);
        builder.setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void showNoWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.title_no_wifi);
        builder.setMessage(R.string.message_no_wifi);
        builder.setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming carries on with playback over mobile data.
                setupPlayback();
            }
        });
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Builds a one-bit mask for a channel: channel 0 gives 1, channel 2 gives 4.
     */
    private int channelBit(int channel) {
        int value = 0;
        // Java masks int shift counts to five bits, so a channel of 32 would give 1 again.
        value |= (1 << channel);
        return value;
    }

}
