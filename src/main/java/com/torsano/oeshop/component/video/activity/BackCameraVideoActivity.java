/*
 * Plays back a remote camera's recordings for one chosen day, with a time ruler, six date tabs and
 * controls for pause, snapshot, local recording, sound and fullscreen. onCreate builds a device
 * model from intent extras and registers player and device listeners, then sets up the date tabs,
 * after a mobile-data warning if one is needed. Selecting a tab requests that day's file list, and
 * a non-empty list fills the ruler and starts playback at midnight. Every position is seconds from
 * the selected day's midnight, taken from the shared calendar field. A single Handler carries the
 * debounced seeks, the repeating ruler refresh, resume after pause and the control auto-hide, and
 * onDestroy clears it and sets it to null.
 */
package com.torsano.oeshop.component.video.activity;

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
import android.net.Uri;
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
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lib.funsdk.support.OnFunDeviceRecordListener;
import com.lib.funsdk.support.models.FunDevRecordFile;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.funsdk.support.widget.FunVideoView;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.lib.sdk.struct.SDK_SearchByTime;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.component.video.adapter.TimeSetAdapter;
import com.torsano.oeshop.component.video.listener.VideoTab;
import com.torsano.oeshop.component.video.view.BackPlayRulerView;
import com.torsano.oeshop.component.video.view.DoubleTextView;
import com.torsano.oeshop.component.video.view.InputPasswdDialog;
import com.torsano.oeshop.component.video.view.WaitingDialog;
import com.viewpagerindicator.CustomTabIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BackCameraVideoActivity extends CommunityActivity {

    private final String TAG = "BackCameraVideoActivity";
    /**
     * Posted 200 ms after a SystemInfo reply that already has channels; handling it sets ready and
     * closes the loading dialog.
     */
    private final int MSG_DEVICE_READY = 0x0101;
    private final int MSG_HIDE_CONTROLS = 0x0102; // 设置控制界面消失
    private final int MSG_SPARE = 0x0103;
    private final int MSG_ENABLE_SOUND = 0x0104; // 开启声音
    private final int REQUEST_SPARE_1 = 344;
    private final int REQUEST_SPARE_2 = 345;
    private final int CONTROLS_TIMEOUT_MS = 10000; // 控制界面消失超时
    @BindView(R.id.back_crop_img)
    ImageView cropImg;
    @BindView(R.id.back_record_video)
    ImageView recordVideo;
    @BindView(R.id.back_pause)
    ImageView backPause;
    @BindView(R.id.back_calender)
    ImageView backCalender;
    @BindView(R.id.back_full_screen)
    ImageView fullScreen;
    @BindView(R.id.back_full_back)
    ImageView fullBack;
    @BindView(R.id.bg_video_pause)
    FrameLayout bgVideoPause;
    @BindView(R.id.time_ruler)
    BackPlayRulerView timeRuler;
    @BindView(R.id.time_year)
    TextView timeYear;
    @BindView(R.id.time_container)
    LinearLayout timeContainer;
    @BindView(R.id.back_layoutPlayWnd)
    RelativeLayout layoutPlayWnd;
    @BindView(R.id.back_layoutVideoControl)
    RelativeLayout mVideoControlLayout;
    @BindView(R.id.back_funVideoView)
    FunVideoView mFunVideoView;
    @BindView(R.id.back_textVideoStat)
    TextView mTextVideoStat;
    @BindView(R.id.back_volume_ctrl)
    ImageView volumeCtrl;
    @BindView(R.id.below_container)
    LinearLayout belowContainer;
    @BindView(R.id.back_current_time_tv)
    TextView currentTimeTv;
    @BindView(R.id.back_record_hours_rl)
    RelativeLayout recordHoursRl;
    @BindView(R.id.back_record_tv)
    TextView recordTv;
    @BindView(R.id.minute_double_tv)
    DoubleTextView doubleTv;
    @BindView(R.id.tv_current_select)
    TextView tvCurrentSelect;
    @BindView(R.id.time_tabs)
    CustomTabIndicator mTimeTabs;
    @BindView(R.id.indicator_genaral)
    View indicatorGenaral;
    @BindView(R.id.indicator_genaral_text)
    TextView indicatorGenaralText;
    @BindView(R.id.indicator_alarm_text)
    TextView indicatorAlarmText;
    @BindView(R.id.indicator_alarm)
    View indicatorAlarm;
    /**
     * Created on the first showLoading call and reused after that, so hideLoading has nothing to
     * do until then.
     */
    private WaitingDialog loadingDialog = null;
    private List<VideoTab> items = new ArrayList<>();
    /**
     * Built from intent extras in onCreate and replaced by the SDK's own instance once SystemInfo
     * comes back with channels filled in.
     */
    private FunDevice device;
    private boolean ready = false;
    private boolean soundEnabled = true;
    private String deviceSn;
    private String deviceType;
    private String deviceName;
    /**
     * Six consecutive days, oldest first, ending with today or the picked date. The list is shared
     * with TimeSetAdapter, so the date picker clears and refills this same list rather than
     * assigning a new one.
     */
    private List<Calendar> dateTabs = new ArrayList<>();
    /**
     * The selected day. Every conversion between a ruler position and a device time uses only its
     * year, month and day. After a tab is selected it refers to that tab's own Calendar object,
     * not a copy.
     */
    private Calendar calendar;
    /**
     * Set when a seek is sent and cleared in onPrepared. While it is set, updateTimeRuler leaves
     * the ruler alone, so the ruler does not jump back to the old play position during the seek.
     */
    private boolean isSeeking;
    private boolean recording;
    private TimeSetAdapter timeSetAdapter;
    private PowerManager.WakeLock wakeLock;
    /**
     * The last non-empty list of record files. The pause button does nothing while this is null or
     * empty.
     */
    private List<FunDevRecordFile> recordFiles;
    /**
     * 刷新码值
     */
    private final int MSG_UPDATE_TIME_RULER = 0x10007;
    /**
     * arg1 carries the target as seconds from the selected day's midnight.
     */
    private final int MSG_SEEK_TO_TIME = 0x10008;
    /**
     * Handling it restarts playback from pausedPosition.
     */
    private final int MSG_RESUME_PLAY = 0x10009;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // All three extras are read as strings; the type string is parsed as an int below.
        deviceSn = getIntent().getStringExtra("fun_device_sn");
        deviceType = getIntent().getStringExtra("fun_device_type");
        deviceName = getIntent().getStringExtra("fun_device_name");
        if (null == device){
            device = new FunDevice();
            device.devSn = deviceSn;
            device.devName = deviceName;
            device.devMac = deviceSn;
            device.devIp = "0.0.0.0";
            // Integer.parseInt throws NumberFormatException when the extra is missing or not
            // numeric, so the caller must always pass a numeric type.
            device.devType = FunDevType.getType(Integer.parseInt(deviceType));
            device.loginName = "admin";
            // The model is a remote device logged in as admin with an empty password; a password
            // is only set later through showPasswordDialog.
            device.isRemote = true;
            device.loginPsw = "";
        }
        if (null == device) {
            onBackPressed();
            return;
        }
        // The listeners are registered before the mobile-data check, so errors and device
        // callbacks are caught even while the warning dialog is open.
        registerPlayerListeners();
        // On mobile data the dialog decides: confirming calls initPlayback, cancelling finishes
        // the activity.
        if (CommonUtil.isMobileConnected(this)) {
            showNoWifiDialog();
        } else {
            initPlayback();
        }
    }

    @Override
    protected int resetFontScale() {
        // Returns the layout resource id for this screen.
        return R.layout.activity_back_video_main;
    }

    public void registerPlayerListeners() {
        // The video view's prepared, error and info events drive the loading dialog, the ruler
        // refresh and the stream fallback; device login and config replies go to
        // deviceOptListener.
        mFunVideoView.setOnPreparedListener(preparedListener);
        mFunVideoView.setOnErrorListener(errorListener);
        mFunVideoView.setOnInfoListener(infoListener);
        FunSupport.getInstance().registerOnFunDeviceOptListener(deviceOptListener);
    }

    private void initPlayback() {
        // Tapping the video toggles the control bar. showControls also starts the 10 s auto-hide.
        // The wake lock and the network receiver are acquired here and released in onDestroy.
        mFunVideoView.setOnTouchListener(new BackCameraVideoActivity.ControlTouchListener());
        // 初始化界面显示
        showControls();
        acquireWakeLock();
        initTimeControls();
        // Local broadcast only. Each time the network-change broadcast arrives on mobile data, the
        // warning dialog is shown again.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter("com.torsano.oeshop.update.netvalid"));
    }

    private void initTimeControls() {
        // c2 and calendar point to the same instance, which starts as today.
        Calendar c2 = calendar = Calendar.getInstance();
        timeYear.setText(c2.get(Calendar.YEAR) + "年");
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Builds the days from today minus 5 up to today. Calendar is lenient, so with today on
        // day 3 the values -2, -1 and 0 roll back into the previous month's last days.
        for (int i = 6; i > 0; i--) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.DAY_OF_MONTH, currentDay - i + 1);
            dateTabs.add(day);
        }
        timeSetAdapter = new TimeSetAdapter(this, dateTabs);
        mTimeTabs.setTabAdapter(timeSetAdapter);
        mTimeTabs.setOnTabSelectedListener(new CustomTabIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, View v) {

                // Points calendar at the tab's own Calendar object instead of copying it, and
                // reloads that day's recordings.
                calendar = dateTabs.get(position);
                timeYear.setText(calendar.get(Calendar.YEAR) + "年");
                requestRecordList();
            }
        });
        // Selects the newest day. The date picker calls requestRecordList itself only when this
        // tab is already selected, so a change of selection here is what loads the records.
        mTimeTabs.setCurrentItem(dateTabs.size() - 1);
        timeRuler.setOnRulerChangeListener(new BackPlayRulerView.OnRulerChangeListener() {
            @Override
            public void onRulerChange(float currentValue, boolean byUser) {
                // The ruler value is treated as whole seconds from midnight. It is formatted both
                // for the full date-and-time label and for the short time label.
                int second = (int) currentValue;
                String time = TimeUtils.getRecTime(second);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                currentTimeTv.setText(simpleDateFormat.format(calendar.getTime()) + " " + time);
                tvCurrentSelect.setText(time);
                // Only a user drag seeks. Each change removes the pending seek and posts a new one
                // after 300 ms, so a continuous drag sends only its last position.
                if (byUser){
                    Log.d(TAG, "onChanged: currentTimeTv.getText()==" + currentTimeTv.getText());
                    if (handler != null){
                        handler.removeMessages(MSG_SEEK_TO_TIME);
                        Message message = new Message();
                        message.what = MSG_SEEK_TO_TIME;
                        message.arg1 = second;
                        handler.sendMessageDelayed(message, 300);
                    }
                }
            }
        });
        doubleTv.setOnSelectedChangeListener(new DoubleTextView.OnSelectedChangeListener() {
            @Override
            public void onSelected(int index) {
                // Index 0 sets 1200 s (20 minutes) per ruler item, any other index 300 s (5
                // minutes). updateTimeRuler divides by this same value.
                timeRuler.setOneItemValue(index == 0 ? 20 * 60 : 5 * 60);
                timeRuler.invalidate();
            }
        });
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        // Playback and any local recording stop on every pause; onResume only logs, so nothing
        // starts playing again on its own.
        stopPlayback();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        stopPlayback();
        // Both SDK listener registrations are removed before the handler is cleared, so late
        // device callbacks stop arriving first.
        FunSupport.getInstance().removeOnFunDeviceOptListener(deviceOptListener);
        FunSupport.getInstance().removeOnFunDeviceRecordListener(recordListener);
        releaseWakeLock();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        // 防止内存泄露，MSG_HIDE_CONTROLS在消息队列中存在延迟消息，需要清空
        if (handler != null) {
            // Drops every pending message, including the repeating ruler refresh and the delayed
            // hide. Other code checks for null before posting.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        hideLoading();
        super.onDestroy();
    }

    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP keeps the screen on and turns it on when
        // acquired. It is acquired without a timeout and held until releaseWakeLock.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "==KeepScreenOn==");
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void stopPlayback() {
        if (mFunVideoView != null) {
            // Stopping playback also ends any local recording, so leaving the screen does not keep
            // writing a recording file.
            mFunVideoView.stopPlayback();
            mFunVideoView.stopRecordVideo();
        }
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // The first frame is ready: show the ruler area, hide the paused background and the
            // loading dialog, and let the ruler follow playback again.
            timeContainer.setVisibility(View.VISIBLE);
            bgVideoPause.setVisibility(View.GONE);
            hideLoading();
            isSeeking = false;
            // Starts the 500 ms ruler refresh loop. Removing the message first keeps a second
            // prepare from starting a second loop.
            handler.removeMessages(MSG_UPDATE_TIME_RULER);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME_RULER, 500);
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // For these two error codes only, playback switches to the secondary stream and
            // restarts from the start of the day. Other errors are swallowed.
            if (-210009 == extra || -210008 == extra) {
                if (mFunVideoView != null) {
                    mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                    playRecordAt(0);
                }
            }
            // Returning true tells MediaPlayer the error was handled.
            return true;
        }
    };

    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Shows the buffering text between buffering start and end; other info codes are
            // ignored but still reported as handled.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mTextVideoStat.setText(R.string.media_player_buffering);
                mTextVideoStat.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mTextVideoStat.setVisibility(View.GONE);
            }
            return true;
        }
    };

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DEVICE_READY:
                    ready = true;
                    hideLoading();
                    break;
                case MSG_HIDE_CONTROLS:
                    hideControls();
                    break;
                case MSG_ENABLE_SOUND:
                    if (mFunVideoView != null) {
                        mFunVideoView.setMediaSound(true);
                    }
                    break;
                case MSG_UPDATE_TIME_RULER:
                    updateTimeRuler();
                    // Reschedules itself every 500 ms. It only stops when the handler is cleared,
                    // or when the message is removed before onPrepared posts it again.
                    handler.removeMessages(MSG_UPDATE_TIME_RULER);
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME_RULER, 500);
                    break;
                case MSG_SEEK_TO_TIME:
                    // Blocks the ruler refresh until onPrepared. dayStart and pos are computed
                    // here but the seek passes msg.arg1 straight to playRecordAt.
                    isSeeking = true;
                    int[] time = { calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),0,0,0};
                    int dayStart = FunSDK.ToTimeType(time);
                    int pos = msg.arg1;
                    playRecordAt(msg.arg1);
                    break;
                case MSG_RESUME_PLAY:
                    // The float offset is truncated to whole seconds, so 45296.8 resumes at 45296.
                    playRecordAt((int) pausedPosition);
                    break;
                default:
                    break;
            }
        }
    };

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only when the new network is mobile data; any other change is ignored.
            if (CommonUtil.isMobileConnected(BackCameraVideoActivity.this)) {
                showNoWifiDialog();
            }
        }
    };
    /**
     * Seconds from the selected day's midnight at the moment of pausing; only read by
     * MSG_RESUME_PLAY.
     */
    private float pausedPosition;
    private boolean paused;

    private void requestSystemInfo() {
        // The reply comes back in deviceOptListener.onDeviceGetConfigSuccess under the
        // "SystemInfo" name.
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }

    private void playRecordAt(int position) {
        // Stops the current stream first, so every seek or resume opens a new stream from the
        // device.
        mFunVideoView.stopPlayback();
        showLoading();
        mTextVideoStat.setVisibility(View.VISIBLE);
        int[] time = { calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),0,0,0};
        // The play window runs from the requested offset to the end of the day. For position 3600
        // it is dayStart + 3600 to dayStart + 86400, which is 01:00 up to the next midnight.
        int start = FunSDK.ToTimeType(time) + position;
        int end = FunSDK.ToTimeType(time) + 24 * 3600;
        mFunVideoView.playRecordByTime(device.devSn, start, end, device.CurrChannel);
        mFunVideoView.setMediaSound(true);
    }

    private void requestRecordList() {
        showLoading();
        // The ruler area stays hidden until onPrepared, or stays hidden for good if the list turns
        // out empty or fails.
        timeContainer.setVisibility(View.INVISIBLE);
        bgVideoPause.setVisibility(View.VISIBLE);
        // Calendar months are 0-based and the SDK date is 1-based, hence the + 1.
        int[] time = { calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
        SDK_SearchByTime searchTime = new SDK_SearchByTime();
        searchTime.st_6_nHighStreamType = 0; // 不处理,0:主码流，1:辅码流
        searchTime.st_7_nLowStreamType = 0; // 不处理

        // Channel 0 gives mask 1, so only the first channel is searched.
        searchTime.st_1_nLowChannel = toChannelMask(0);
        searchTime.st_2_nFileType = 0; // 不处理
        searchTime.st_3_stBeginTime.st_0_year = time[0];
        searchTime.st_3_stBeginTime.st_1_month = time[1];
        searchTime.st_3_stBeginTime.st_2_day = time[2];
        // The search covers the whole day, from 00:00:00 to 23:59:59.
        searchTime.st_3_stBeginTime.st_4_hour = 0;
        searchTime.st_3_stBeginTime.st_5_minute = 0;
        searchTime.st_3_stBeginTime.st_6_second = 0;
        searchTime.st_4_stEndTime.st_0_year = time[0];
        searchTime.st_4_stEndTime.st_1_month = time[1];
        searchTime.st_4_stEndTime.st_2_day = time[2];
        searchTime.st_4_stEndTime.st_4_hour = 23;
        searchTime.st_4_stEndTime.st_5_minute = 59;
        searchTime.st_4_stEndTime.st_6_second = 59;
        // The record listener is registered before every request and only removed in onDestroy.
        FunSupport.getInstance().registerOnFunDeviceRecordListener(recordListener);
        FunSupport.getInstance().requestDeviceFileListByTime(device, searchTime);
    }

    private OnFunDeviceRecordListener recordListener = new OnFunDeviceRecordListener() {
        @Override
        public void onRequestRecordListSuccess(List<FunDevRecordFile> files) {
            Log.d(TAG, "onRequestRecordListSuccess: ");
            // A null or empty list, or a ruler that is already gone, all count as no recordings:
            // the user gets a toast and the view returns to the paused state.
            if (files == null || timeRuler == null || files.size() <= 0) {
                showToastRes2(R.string.back_no_file);
                stopPlayback();
                timeContainer.setVisibility(View.INVISIBLE);
                bgVideoPause.setVisibility(View.VISIBLE);
                hideLoading();
            } else {
                recordFiles = files;
                timeRuler.setData(files);
                timeRuler.invalidate();
                // Playback of a new file list always starts at the day's midnight; the server
                // window then decides which file plays first.
                playRecordAt(0);
            }
        }

        @Override
        public void onRequestRecordListFailed(Integer errId) {
            // A failed list request shows the paused state and the SDK's error text.
            timeContainer.setVisibility(View.INVISIBLE);
            bgVideoPause.setVisibility(View.VISIBLE);
            stopPlayback();
            Log.d(TAG, "onRequestRecordListFailed: errCode==" + errId);
            hideLoading();
            showToast2(FunError.getErrorStr(errId));
        }
    };

    private OnFunDeviceOptListener deviceOptListener = new OnFunDeviceOptListener() {
        @Override
        public void onDeviceLoginSuccess(FunDevice fDevice) {
            Log.d(TAG, "onDeviceLoginSuccess: ");
            // Only this screen's device continues on to the SystemInfo request; logins of other
            // devices are ignored.
            if (device != null && fDevice != null && device.getId() == fDevice.getId()) {
                requestSystemInfo();
            }
        }

        @Override
        public void onDeviceLoginFailed(FunDevice funDevice, Integer errId) {
            Log.d(TAG, "onDeviceLoginFailed: errCode==" + FunError.getErrorStr(errId));
            hideLoading();
            // Each of these three codes gets its own handling: a password prompt, a timeout toast,
            // or a logout followed by a new login. Any other code resets the stored admin password
            // to empty.
            if (errId == -11301) {
                showPasswordDialog();
            } else if (errId == -10005) {
                CommonUtil.showToastResId(BackCameraVideoActivity.this, R.string.video_device_timeout);
            } else if (errId == -400007){
                FunSupport.getInstance().requestDeviceLogout(funDevice);
                FunSupport.getInstance().requestDeviceLogin(funDevice);
            } else {
                FunSDK.DevSetLocalPwd(device.devSn, "admin", "");
            }
        }

        @Override
        public void onDeviceGetConfigSuccess(FunDevice fDevice, String config, int nSeq) {
            Log.d(TAG, "onDeviceGetConfigSuccess: ");
            // 获取设备对讲信息
            if ("OPTalk".equals(config)) {
                return;
            }
            // 获取设备系统信息
            if ("SystemInfo".equals(config)) {
                // Without channels the code asks for the channel names and then for SystemInfo
                // again. This repeats until a reply arrives with channels set.
                if (fDevice.channel == null) {
                    // 获取设备通道名
                    FunSupport.getInstance().requestGetDevChnName(fDevice);
                    requestSystemInfo();
                } else {
                    // Takes the SDK's device instance, channel data included, as the model used
                    // for later playback.
                    device = fDevice;
                    // 设备信息准备完毕
                    handler.removeMessages(MSG_DEVICE_READY);
                    handler.sendEmptyMessageDelayed(MSG_DEVICE_READY, 200);
                }
            }
        }

        @Override
        public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errId) {
            Log.d(TAG, "onDeviceGetConfigFailed: errCode==" + errId);
            // 配置信息获取失败，如的配置项对该设备是无效的，标记该项配置
            if (errId == -11406)
                funDevice.invalidConfig("Uart.PTZPreset");
            else if (errId == -10005)
                CommonUtil.showToastResId(BackCameraVideoActivity.this, R.string.video_device_timeout);
        }

        // The remaining callbacks only log.
        @Override
        public void onDeviceSetConfigSuccess(FunDevice funDevice, String config) {
            Log.d(TAG, "onDeviceSetConfigSuccess: ");
        }

        @Override
        public void onDeviceSetConfigFailed(FunDevice funDevice, String config, Integer errId) {
            Log.d(TAG, "onDeviceSetConfigFailed: ==" + FunError.getErrorStr(errId));
        }

        @Override
        public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
            Log.d(TAG, "onDeviceChangeInfoSuccess: ");
        }

        @Override
        public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errId) {
            Log.d(TAG, "onDeviceChangeInfoFailed: ==" + FunError.getErrorStr(errId));
        }

        @Override
        public void onDeviceOptionSuccess(FunDevice funDevice, String option) {
            Log.d(TAG, "onDeviceOptionSuccess: ");
        }

        @Override
        public void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errId) {
            Log.d(TAG, "onDeviceOptionFailed: ==" + FunError.getErrorStr(errId));
        }

        @Override
        public void onDeviceFileListChanged(FunDevice fDevice) {
            Log.d(TAG, "onDeviceFileListChanged: ");
        }

        @Override
        public void onDeviceFileListChanged(FunDevice fDevice, H264_DVR_FILE_DATA[] elems) {
            Log.d(TAG, "onDeviceFileListChanged: ");
        }

        @Override
        public void onDeviceFileListGetFailed(FunDevice funDevice) {
            Log.d(TAG, "onDeviceFileListGetFailed: ");
        }
    };

    private void showPasswordDialog() {
        // Prompts for the admin password; the initial text is empty.
        new InputPasswdDialog(this,
                getResources().getString(R.string.device_login_input_password),
                "",
                R.string.common_confirm,
                R.string.common_cancel) {
            @Override
            public boolean checkPasswd(String passwd) {
                // 设置本地存储
                FunSDK.DevSetLocalPwd(device.getDevSn(), "admin", passwd);
                device.loginPsw = passwd;
                loginDevice();
                return super.checkPasswd(passwd);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // Cancelling the prompt leaves the screen, or first returns to portrait when in
                // landscape, through onBackPressed.
                BackCameraVideoActivity.this.onBackPressed();
            }
        }.show();
    }

    private void loginDevice() {
        // Does nothing while there is no device model; the result arrives in deviceOptListener.
        if (device != null) {
            showLoading();
            FunSupport.getInstance().requestDeviceLogin(device);
        }
    }

    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new WaitingDialog(this);
        loadingDialog.show();
    }


    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private class ControlTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Toggles the controls on finger lift only, so a drag does not toggle them several
            // times.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mVideoControlLayout.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    showControls();
                }
            }
            // Returning false leaves the event unconsumed, so the video view's own touch handling
            // still runs.
            return false;
        }

    }

    private void showControls() {
        // Slides the bar up from 42 dp below its place over 200 ms, and only when it is not
        // already visible.
        if (mVideoControlLayout != null && mVideoControlLayout.getVisibility() != View.VISIBLE) {
            // 此处设置动画
            TranslateAnimation anim = new TranslateAnimation(0, 0, CommonUtil.dpToPx(this, 42), 0);
            anim.setDuration(200);
            mVideoControlLayout.startAnimation(anim);
            mVideoControlLayout.setVisibility(View.VISIBLE);
        }
        // The fullscreen back button is shown with the bar only in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullBack.setVisibility(View.VISIBLE);
        }
        // Each call restarts the 10 s timer, so the bar hides 10 s after the last show.
        handler.removeMessages(MSG_HIDE_CONTROLS);
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_TIMEOUT_MS);
    }

    private void hideControls() {
        // Mirrors showControls: slides 42 dp down and hides. Removing the pending hide stops the
        // timer from firing on a bar that is already hidden.
        if (mVideoControlLayout != null && mVideoControlLayout.getVisibility() != View.GONE) {
            // 此处设置动画
            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, CommonUtil.dpToPx(this, 42));
            anim.setDuration(200);
            mVideoControlLayout.startAnimation(anim);
            mVideoControlLayout.setVisibility(View.GONE);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullBack.setVisibility(View.GONE);
        }
        handler.removeMessages(MSG_HIDE_CONTROLS);
    }

    @OnClick({R.id.back_volume_ctrl, R.id.back_record_video, R.id.back_crop_img,
            R.id.back_full_screen, R.id.back_full_back, R.id.back_calender, R.id.back_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_record_video:
                toggleRecord();
                break;
            case R.id.back_pause:
                // Without a loaded, non-empty file list there is nothing to pause or resume.
                if (recordFiles == null){
                    return;
                }
                if (recordFiles.size() <= 0){
                    return;
                }
                paused = !paused;
                // The icon shows the state that a tap would switch to.
                backPause.setImageResource(!paused ? R.mipmap.back_pause_yes : R.mipmap.back_pause_not);
                if (paused){
                    // Saves the offset from the day's midnight. A player position of dayStart +
                    // 45296 saves 45296, which is 12:34:56.
                    pausedPosition = mFunVideoView.getPosition() - FunSDK.ToTimeType(new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),0,0,0});
                    stopPlayback();
                }else {
                    // Resuming waits 1 s and then opens a new stream at the saved offset through
                    // MSG_RESUME_PLAY.
                    handler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 1000);
                }
                break;
            case R.id.back_calender:
                showDatePicker();
                break;
            case R.id.back_crop_img:
                captureSnapshot(null);
                break;
            case R.id.back_full_screen:
                toggleOrientation();
                break;
            case R.id.back_full_back:
                toggleOrientation();
                break;
            case R.id.back_volume_ctrl:
                // The icon follows the sound state. playRecordAt turns sound back on for each new
                // stream.
                soundEnabled = !soundEnabled;
                mFunVideoView.setMediaSound(soundEnabled);
                volumeCtrl.setImageResource(soundEnabled ? R.mipmap.bar_volume_max : R.mipmap.bar_volume_min);
                break;
        }
    }

    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // calendar still refers to the selected tab's Calendar, so that object is
                        // moved to the picked date before the list is cleared.
                        calendar.set(selectedYear, selectedMonth, selectedDay);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        int month = calendar.get(Calendar.MONTH);
                        int year = calendar.get(Calendar.YEAR);
                        timeYear.setText(year + "年");
                        dateTabs.clear();
                        // Same six-day window as initTimeControls, ending on the picked day. Day
                        // values of 0 or below roll into the previous month.
                        for (int j = 6; j > 0; j--) {
                            Calendar day = Calendar.getInstance();
                            day.set(Calendar.DAY_OF_MONTH, dayOfMonth - j + 1);
                            day.set(Calendar.MONTH, month);
                            day.set(Calendar.YEAR, year);
                            dateTabs.add(day);
                        }
                        // If the last tab is already selected, selecting it again would not
                        // reload, so the request is made directly.
                        if (mTimeTabs.getCurSelectedIndex() == dateTabs.size() - 1){
                            requestRecordList();
                        }else {
                            mTimeTabs.setCurrentItem(dateTabs.size() - 1);
                        }
                        // Refreshes the tab labels from the rebuilt dateTabs list.
                        mTimeTabs.updateTabs();
                    }
                }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    private void updateTimeRuler() {
        if (mFunVideoView == null) {
            return;
        }
        // The ruler is not moved while the user holds it or while a seek is pending.
        if (timeRuler.isUserTouching()) {
            return;
        }
        if (isSeeking) {
            return;
        }
        int nowTime = mFunVideoView.getPosition();
        if (nowTime > 0) {
            int[] time = { calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH) ,0,0,0};
            int dayStart = FunSDK.ToTimeType(time);
            // The offset is turned into ruler items. At 3600 s past midnight with 1200 s per item,
            // seekTo gets 3.0.
            float current = nowTime - dayStart;
            timeRuler.seekTo(current / timeRuler.getOneItemValue(), false);
        }
    }

    private void toggleOrientation() {
        // Any requested orientation other than the two landscape values switches to sensor
        // landscape; otherwise the screen switches to portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is chosen from the current resource configuration, before the superclass
        // call.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            enterPortrait();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void enterLandscape() {
        setActionBarVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        // The player fills the screen in landscape, and the date and ruler controls below it are
        // hidden.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutPlayWnd.setLayoutParams(params);
        fullBack.setVisibility(View.VISIBLE);
        belowContainer.setVisibility(View.GONE);
    }

    private void enterPortrait() {
        setActionBarVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutPlayWnd.getLayoutParams();
        // Portrait restores a fixed 240 dp player height and the controls below it.
        params.height = CommonUtil.dpToPx(this, 240);
        layoutPlayWnd.setLayoutParams(params);
        fullBack.setVisibility(View.GONE);
        belowContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait first; a second back finishes the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        finish();
    }

    public void captureSnapshot(final String devId) {
        // Both storage permissions are needed before an image is written; otherwise an explanation
        // dialog is shown.
        if (!CommonUtil.hasPermissions(this, new String[][]{{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}})) {
            showPermissionDialog();
            return;
        }
        if (!mFunVideoView.isPlaying()) {
            CommonUtil.showToastResId(this, R.string.media_capture_failure_need_playing);
            return;
        }
        // captureImage returns the file path straight away. With devId null the success callback
        // only shows the saved toast; with a device id it stops playback.
        String imageFile = mFunVideoView.captureImage(devId, new OnFunDeviceCaptureListener() {
            @Override
            public void onCaptureSuccess(String imageFile) {
                if (devId == null) {
                    showToast2("图片已保存至手机相册");
                } else {
                    stopPlayback();
                }
            }

            @Override
            public void onCaptureFailed(int errorType) {
            }
        });
        // Asks the media scanner to index the new image so it appears in the gallery.
        if (!TextUtils.isEmpty(imageFile)) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile)));
        }
    }

    public void toggleRecord() {
        // Recording needs a stream that is playing and not paused; otherwise only a toast is
        // shown.
        if (!mFunVideoView.isPlaying() || mFunVideoView.isPaused()) {
            CommonUtil.showToastResId(this, R.string.media_record_failure_need_playing);
        } else {
            if (mFunVideoView.bRecord) {
                recordHoursRl.setVisibility(View.GONE);
                mFunVideoView.stopRecordVideo();
                recordVideo.setImageResource(R.mipmap.bar_record);
                recording = false;
                showToast2("录像已保存至手机相册");
                // Asks the media scanner to index the record path, so the saved video shows up in
                // the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + FunPath.getRecordPath())));
            } else {
                // The permission check only guards starting a recording; stopping one needs none.
                if (!CommonUtil.hasPermissions(this, new String[][]{{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}})) {
                    showPermissionDialog();
                    return;
                }
                recordHoursRl.setVisibility(View.VISIBLE);
                mFunVideoView.startRecordVideo(null);
                recordVideo.setImageResource(R.mipmap.bar_recording);
                recording = true;
                CommonUtil.showToastResId(this, R.string.media_record_start);
            }
        }
    }

    public void showPermissionDialog() {
        // Both buttons only close the dialog; no permission request is made from it.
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

    public void showNoWifiDialog() {
        // Shown at startup and on each change to mobile data.
        new AlertDialog.Builder(this).setTitle(R.string.title_no_wifi).setMessage(R.string.message_no_wifi).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Playback is set up once; a later confirm only lets it go on over mobile data.
                if (timeSetAdapter == null) {
                    initPlayback();
                }
            }
        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining mobile-data playback closes the screen.
                finish();
            }
        }).show();
    }
    
    private int toChannelMask(int channel) {
        // Returns one bit per channel, so channel 0 gives 1 and channel 2 gives 4. Java masks the
        // shift to 5 bits, so channel 32 would give 1 again.
        return 0 | (1 << channel);
    }
}
