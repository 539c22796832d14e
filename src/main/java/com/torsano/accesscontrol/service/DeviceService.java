/*
 * Runs as a sticky started service that opens doors from three kinds of trigger: a phone shake
 * sensed by the accelerometer, the screen turning on, and action intents delivered to
 * onStartCommand. Each trigger is mapped to an open type and an AccessConfig. openDoorWithFlag
 * then either merges the request into a task already running for the same category, or replaces
 * that task with a DetectTask (config type 1) or an OperateTask paired with a ScanTask2 (other
 * types). startScan and startOperatorOpen run separate scan paths, each kept in its own field. A
 * 2.5-second cooldown, stamped when openDoorWithFlag starts a task, gates shake, screen-on and
 * several intent-driven opens, and isIllnessControlled suppresses the screen and shake paths.
 */
package com.torsano.accesscontrol.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.R;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.door.action.NetworkOpener;
import com.torsano.accesscontrol.blescan.core.DetectTask;
import com.torsano.accesscontrol.blescan.core.ScanHistory;
import com.torsano.accesscontrol.cnew.helper.BleScanStarter;
import com.torsano.accesscontrol.cnew.helper.ConfigStore;
import com.torsano.accesscontrol.cnew.helper.IllnessesDataManager;
import com.torsano.accesscontrol.cnew.helper.MixModeController;
import com.torsano.accesscontrol.cnew.helper.NotificationHelper;
import com.torsano.accesscontrol.cnew.model.IllnessesDetailModel;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.config.AccessConfigBuilder;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.accesscontrol.entity.BleReaderConfig;
import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.accesscontrol.entity.DoorRequest;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.reader.BleConfigReader;
import com.torsano.accesscontrol.reader.BleReader;
import com.torsano.accesscontrol.reader.DoorRequestReader;
import com.torsano.accesscontrol.reader.TallenoReader;
import com.torsano.accesscontrol.reader.ScanConfigReader;
import com.torsano.accesscontrol.reader.ScanFilterable;
import com.torsano.accesscontrol.reader.Subscription;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.receiver.ScreenStateReceiver;
import com.torsano.accesscontrol.task.OnFinishListener;
import com.torsano.accesscontrol.task.OperateTask;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.ScanTask2;
import com.torsano.lib.executor.TaskExecutor;

import java.util.Calendar;
import java.util.Locale;

public class DeviceService extends Service implements ScreenStateReceiver.ScreenListener {
    /**
     * Minimum gap in milliseconds between door opens started by openDoorWithFlag, checked by
     * isOpenCooldownOver.
     */
    private static final int OPEN_TIME_INTERVAL = 2500;

    /**
     * Task for config type 1 opens, created in openDoorWithFlag; when a newer open replaces it,
     * its main task is cancelled but the field is not nulled.
     */
    private DetectTask activeRunner;
    /**
     * OperateTask for opens of types other than 1 from openDoorWithFlag; startOperatorOpen
     * finishes it without clearing the field.
     */
    private OperateTask activeScan;
    /**
     * Scan started by startScan; reused while alive and cleared by stopScan.
     */
    private ScanTask2 scanner;
    /**
     * OperateTask from startOperatorOpen, running on the shared taskQueue.
     */
    private OperateTask operatorScan;
    private ScreenStateReceiver screenStateReceiver;
    private SensorManager sensorManager;

    /**
     * Wall-clock time of the last task started by openDoorWithFlag; it starts at zero, so the
     * first open is never held back.
     */
    private long lastOpenTime;
    /**
     * Time of the last accelerometer sample accepted by shakeListener, used both to throttle
     * samples and as the divisor in isShakeDetected.
     */
    private long lastShakeTime;
    /**
     * Set when startOperatorOpen starts a task; guards a 2-second window against repeat operator
     * opens.
     */
    private long lastOperatorOpenTime;
    /**
     * Written by onCreate and the SCREEN_OPEN action, read by onScreenOn.
     */
    private volatile boolean isScreenOpenDoor;
    /**
     * Shake score a sample must reach to count as a shake; replaced from ConfigStore in onCreate
     * and by MODIFY_SENSITIVITY. Values of 6000 or more switch shake opening off.
     */
    private int shakeThreshold = 1000;
    /**
     * Set to 2 when startScan or startOperatorOpen begins, and back to 1 by stopScan.
     */
    private int openState = 1;

    private ConfigStore configHelper;
    /**
     * Mirrors the result of registerListener, so the listener is added at most once and removed
     * only if it was added.
     */
    private boolean sensorRegistered;

    /**
     * Previous accepted acceleration sample, used to compute the change in isShakeDetected; starts
     * at zero.
     */
    private float lastAccelX;
    private float lastAccelY;
    private float lastAccelZ;

    /**
     * Created lazily by ensureTaskQueue and shared by every operator open.
     */
    private ScanManager taskQueue;
    private IllnessesDataManager illnessesDataManager;

    /**
     * Throttles samples to one per 120 ms and opens the door on a shake if the cooldown is over.
     * Inside the cooldown, a shake switches a running activeScan whose lock state is 4 to config
     * state 2.
     */
    private final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            long now = System.currentTimeMillis();
            long deltaTime = now - lastShakeTime;
            // Early returns here and on the threshold check leave lastShakeTime unchanged, so any
            // deltaTime reaching isShakeDetected is at least 120 ms and never zero.
            if (deltaTime < 120) return;
            if (shakeThreshold >= 6000) return;
            lastShakeTime = now;
            // Samples taken with the screen off still advance lastShakeTime but leave the stored
            // acceleration untouched, so the first sample after screen-on compares against an
            // older reading.
            if (!screenStateReceiver.isScreenOn()) return;
            if (isShakeDetected(event, deltaTime)) {
                if (isOpenCooldownOver()) {
                    if (!isIllnessControlled()) {
                        // Open type 2 identifies the shake trigger to ConfigStore.getOpenModeType.
                        openDoorByType(2);
                    }
                } else if (activeScan != null) {
                    int result = activeScan.getLockState();
                    if (result == 4) {
                        activeScan.setConfigState(2);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public void onScreenOn() {
        // Under illness control nothing happens, not even sensor registration.
        if (isIllnessControlled()) return;
        registerShakeSensor();
        // Screen-on opens use type 4, which also keeps openDoorWithFlag from posting login or
        // house notices.
        if (isScreenOpenDoor && isOpenCooldownOver()) {
            openDoorByType(4);
        }
        Build.MANUFACTURER.contains("OPPO");
    }

    @Override
    public void onScreenOff() {
        if (isIllnessControlled()) return;
        // Stops shake sensing while the screen is off. On devices whose manufacturer string lacks
        // OPPO, it also reasserts the foreground notification.
        unregisterShakeSensor();
        if (!Build.MANUFACTURER.contains("OPPO")) {
            showForegroundNotification();
        }
    }

    /**
     * On API 26 and later, creates a high-importance channel and promotes the service to
     * foreground with the fixed id 69999; on older versions it does nothing. Tapping the
     * notification starts the activity that handles the DOORSERVICE_NOTIFY_CLICK action in this
     * package.
     */
    private void showForegroundNotification() {
        Intent intent = new Intent("com.torsano.oeshop.action.DOORSERVICE_NOTIFY_CLICK");
        intent.setPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "DoorService";
            String name = "门禁服务";
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager the service is not promoted to foreground.
            if (notificationManager == null) return;
            notificationManager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, id)
                    .setContentTitle(getText(R.string.app_name))
                    .setContentText(getText(R.string.door_service_launched))
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setContentIntent(contentIntent)
                    .setOngoing(true)
                    .build();
            // 开始前台服务
            startForeground(69999, notification);
        }
    }

    /**
     * Scores a shake as the length of the acceleration change vector, divided by elapsed
     * milliseconds, times 10000. For example, a change of 15 m/s² over 150 ms gives 15 / 150 *
     * 10000 = 1000, which meets the default threshold of 1000.
     */
    private boolean isShakeDetected(SensorEvent event, long deltaTime) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastAccelX;
        float deltaY = y - lastAccelY;
        float deltaZ = z - lastAccelZ;
        // The new sample is stored before the threshold test, so the next score is always measured
        // relative to this one.
        lastAccelX = x;
        lastAccelY = y;
        lastAccelZ = z;
        double delta = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / deltaTime * 10000;
        if (delta >= shakeThreshold) {
            Log.d("AccessControl", "d -> " + delta + ", shakeTriggerThreshold->" + shakeThreshold);
            return true;
        }
        return false;
    }

    @Override
    public boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return super.startInstrumentation(className, profileFile, arguments);
    }

    /**
     * Reads the screen-open flag and the shake threshold from ConfigStore, goes foreground and
     * schedules the daily restart alarm. Registering the screen receiver and the sensor waits for
     * the first onStartCommand.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        configHelper = ConfigStore.getInstance(this);
        isScreenOpenDoor = configHelper.isScreenOpenDoor();
        screenStateReceiver = new ScreenStateReceiver();
        showForegroundNotification();
        // This replaces the 1000 default before any sensor listener is registered.
        shakeThreshold = configHelper.getAdjustSensitivityDelay();
        Log.i("haha", "mHasScreenOpenDoor " + isScreenOpenDoor + "  mShakeTriggerThreshold " + shakeThreshold);
        scheduleRestart();
        // The null check makes sure the manager is created only once; isIllnessControlled depends
        // on it existing.
        if (illnessesDataManager == null) {
            illnessesDataManager = new IllnessesDataManager(this);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Tears down the receiver, the sensor, and the activeScan, operatorScan and scanner tasks. It
     * also clears the static sound and vibration flags and resets serviceStarted, so a later
     * onStartCommand registers again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AccessControlHelper.getInstance(this).cancelNotifications();
        unregisterScreenReceiver();
        unregisterShakeSensor();
        if (activeScan != null) {
            activeScan.finish();
            activeScan = null;
        }
        if (operatorScan != null) {
            operatorScan.finish();
        }
        if (scanner != null) {
            scanner.finish();
        }
        AccessControlHelper.soundEnabled = false;
        AccessControlHelper.vibrationEnabled = false;

        serviceStarted = false;
        // Broadcasts a rouse action to this package as the service goes away; any Throwable from
        // sending is printed and swallowed.
        try {
            Intent intent = new Intent("com.community.talleno.service.rouse");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sets a one-shot RTC_WAKEUP alarm that broadcasts RESTART_PROCESS during hour 3 of the next
     * day, in local time.
     */
    public void scheduleRestart() {
        Intent i = new Intent("com.torsano.accesscontrol.action.RESTART_PROCESS");
        PendingIntent pending = PendingIntent.getBroadcast(getApplicationContext(), 1, i, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int now = calendar.get(Calendar.HOUR_OF_DAY);
        // During the 3 o'clock hour the alarm is exactly 24 hours ahead. Otherwise only the hour
        // is moved to 3 and the minutes and seconds are kept, so a call at 14:25 schedules 03:25
        // the next day.
        if (now == 3) {
            calendar.add(Calendar.DATE, 1);
        } else {
            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 3);
        }

        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending);

    }

    /**
     * Guarded by sensorRegistered so repeated screen-on events don't add the listener twice;
     * SENSOR_DELAY_GAME delivers samples faster than the 120 ms throttle keeps.
     */
    private void registerShakeSensor() {
        if (sensorRegistered) return;
        if (this.sensorManager == null) {
            this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }
        // registerListener returns false on failure, which leaves sensorRegistered false so the
        // next screen-on tries again.
        sensorRegistered = sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    private void unregisterShakeSensor() {
        if (!sensorRegistered) return;
        sensorManager.unregisterListener(shakeListener);
        sensorRegistered = false;
    }

    /**
     * True when more than 2500 ms separate now from lastOpenTime; Math.abs makes a clock set far
     * into the past count as cooled down too.
     */
    public boolean isOpenCooldownOver() {
        return Math.abs(System.currentTimeMillis() - lastOpenTime) > OPEN_TIME_INTERVAL;
    }

    /**
     * Holds the service monitor while it maps the trigger to a config type and runs
     * openDoorWithFlag, so shake and screen-on opens are processed one after the other.
     */
    private void openDoorByType(int openType) {
        synchronized (this) {
            int type = configHelper.getOpenModeType(openType);
            AccessConfig config = this.configHelper.loadConfig(type);
            openDoor(openType, config);
        }
    }


    /**
     * Opens with flagEnabled set to true; only the from_lock DIRE_EXECUTE path passes false.
     */
    private void openDoor(final int openType, final AccessConfig config) {
        openDoorWithFlag(openType, config, true);
    }

    /**
     * Validates the config, merges the request into a live task of the same category when the
     * rules allow, and otherwise replaces the live tasks with a new one. Every early exit returns
     * without touching lastOpenTime, so those attempts don't start the cooldown.
     */
    private void openDoorWithFlag(final int openType, final AccessConfig config, final boolean flag) {
        if (config == null) return;
        config.setFlagEnabled(flag);
        // A config without a user id, or an AccessSession with no houses, stops here; the notice
        // is skipped for open type 4.
        if (TextUtils.isEmpty(config.getUserId())) {
            if (openType != 4) {
                NotificationHelper.getInstance(this).notify(null, R.string.notice_no_login, null, "com.torsano.android.action.logon");
            }
            return;
        }

        if (config instanceof AccessSession && config.getHouses().isEmpty()) {
            if (openType != 4) {
                NotificationHelper.getInstance(this).notify(null, R.string.notice_no_house, null, "com.torsano.action.ADD_HOUSE");
            }
            return;
        }

        // If the running OperateTask serves the same category, a repeat type 1 or 2 request only
        // passes its result code along (when the running config's status is 4) and returns. A type
        // 1 or 2 request with status 4 or 2 against a different running type also returns.
        if (activeScan != null && !activeScan.isFinished()) {
            AccessConfig config2 = activeScan.getCallback().getSettings();
            if (config2.getCategory() == config.getCategory()) {
                final int t1 = config2.getType();
                final int t2 = config.getType();
                switch (t2) {
                    case 1:
                    case 2:
                        if (t1 == t2) {
                            if (config2.getStatus() == 4)
                                config2.setResultCode(config.getResultCode());
                            return;
                        }
                        if (config.getStatus() == 4 || config.getStatus() == 2)
                            return;
                        // A type 1 or 2 request that replaces a running type 3 first signals
                        // FORCE_END and resets Bluetooth on the old task.
                        if (t1 == 3) {
                            activeScan.getCallback().register(this, AccessControlHelper.NotificationType.FORCE_END);
                            activeScan.resetBluetooth();
                        }
                        break;
                    case 3:
                        // A second type 3 request hands its request data to the running task
                        // instead of restarting it, except in category 2, which falls through to a
                        // restart.
                        if (t1 == t2) {
                            if (config.getCategory() == 2) break;
                            ((DoorRequest) config2).setRequestData(((DoorRequest) config).getRequestData());
                            return;
                        }
                        break;
                }
            }
        }

        // The same merge rules apply to a running DetectTask, limited to types 1 and 2.
        if (activeRunner != null && !activeRunner.isFinished()) {
            AccessConfig config2 = activeRunner.getConfig();
            if (config2.getCategory() == config.getCategory()) {
                final int t1 = config2.getType();
                final int t2 = config.getType();
                switch (t2) {
                    case 1:
                    case 2:
                        if (t1 == t2) {
                            if (config2.getStatus() == 4)
                                config2.setResultCode(config.getResultCode());
                            return;
                        }
                        if (config.getStatus() == 4 || config.getStatus() == 2)
                            return;
                }
            }
        }

        final Object reader;
        // Type 1 gets a NetworkOpener for DetectTask and the other listed types get a BaseReader;
        // any type not listed, such as 5, leaves the reader null.
        switch (config.getType()) {
            case 1:
                reader = new NetworkOpener((AccessSession) config);
                break;
            case 2:
                reader = new Subscription((AccessSession2) config);
                break;
            case 3:
                reader = new DoorRequestReader((DoorRequest) config);
                break;
            case 4:
                // Type 4 always starts from an empty ScanManager.scanResults.
                if (ScanManager.scanResults != null) {
                    ScanManager.scanResults.clear();
                }
                reader = new ScanFilterable((BleScanConfig) config);
                break;
            case 6:
                reader = new TallenoReader(((BleReaderConfig) config));
                break;
            case 7:
                reader = new BleConfigReader((BleScanConfig) config);
                break;
            case 8:
                reader = new ScanConfigReader((BleScanConfig) config);
                break;
            default:
                reader = null;
                break;
        }

        // Before the new task is created, the old OperateTask is finished and cleared and the
        // DetectTask's main task is cancelled.
        if (activeScan != null) {
            activeScan.finish();
            activeScan = null;
        }

        if (activeRunner != null) {
            activeRunner.cancelMainTask();
        }

        if (config.getType() == 1) {
            config.setOpenMode(openType);
            ScanHistory scanHistory = new ScanHistory();
            // Category 3 type 1 opens start in phase 2 with the config enabled.
            if (config.getCategory() == 3) {
                config.setPhase(2);
                config.setEnabled(true);
            }
            // MixModeController is reset before each DetectTask.
            MixModeController.clearInstance();
            activeRunner = new DetectTask(this, config, scanHistory);
            activeRunner.accept((NetworkOpener) reader);
            activeRunner.start();
        } else {
            final BaseReader baseReader = (BaseReader) reader;
            config.setOpenMode(openType);
            // The ScanTask2 and the OperateTask share one new ScanManager per open, and the
            // OperateTask's finish listener stops the scan.
            ScanManager scanQueue = new ScanManager();
            final ScanTask2 scanTask = new ScanTask2(this, config, scanQueue);
            scanTask.setCallback(baseReader);
            AccessControlHelper.soundEnabled = true;
            scanTask.setCallback(baseReader);
            scanTask.setScanMode(1);
            scanTask.setScanTimeout(-1);
            activeScan = new OperateTask(this, config, scanQueue, scanTask);
            activeScan.setScanMode(1);
            activeScan.setCallback(baseReader);
            activeScan.setListener(new OnFinishListener() {
                @Override
                public void onFinish() {
                    scanTask.finish();
                }
            });
            // For category 2, types 3 and 8 run without starting the ScanTask2; only the
            // OperateTask starts.
            if (!(config.getCategory() == 2 && config.getType() == 3) && !(config.getCategory() == 2 && config.getType() == 8)) {
                scanTask.start();
            }
            activeScan.start();
        }
        // Stamped only after a task has been created, which starts the cooldown.
        lastOpenTime = System.currentTimeMillis();
    }

    /**
     * Ends only the startScan path; activeScan and operatorScan are left untouched.
     */
    private void stopScan() {
        if (scanner != null) {
            AccessControlHelper.vibrationEnabled = false;
            scanner.finish();
            scanner = null;
        }
        openState = 1;
    }

    /**
     * Prepares the config in phase 2 and mode 1 and builds a reader by type. It then either
     * retunes a live scanner or creates a new ScanTask2 with stopDelay as its timeout.
     */
    private void startScan(int openType, AccessConfig config, boolean isPhase, int stopDelay) {
        if (config == null) return;
        config.setFlagEnabled(isPhase);
        config.setPhase(2);
        config.setMode(1);
        openState = 2;
        BaseReader baseReader = null;
        switch (config.getType()) {
            case 1:
                baseReader = new BleReader((AccessSession) config);
                break;
            case 2:
                baseReader = new Subscription((AccessSession2) config);
                break;
            case 3:
                baseReader = new DoorRequestReader((DoorRequest) config);
                break;
            case 4:
                if (ScanManager.scanResults != null) {
                    ScanManager.scanResults.clear();
                }
                baseReader = new ScanFilterable((BleScanConfig) config);
                break;
            case 7:
                baseReader = new BleConfigReader((BleScanConfig) config);
                break;
        }
        config.setOpenMode(openType);
        // A live scanner keeps its own config and reader; only the timeout and mode change.
        // vibrationEnabled also marks that postAction(0) was already sent, so it is posted once
        // until stopScan clears the flag.
        if (scanner != null && !scanner.isFinished() && !scanner.isInterrupted()) {
            scanner.setScanTimeout(stopDelay);
            scanner.setScanMode(2);
            if (!AccessControlHelper.vibrationEnabled) {
                Log.d("DeviceService", " scan 2222");
                AccessControlHelper.vibrationEnabled = true;
                scanner.postAction(0);
            }
        } else {
            AccessControlHelper.vibrationEnabled = true;
            scanner = new ScanTask2(this, config, new ScanManager(), stopDelay);
            scanner.setCallback(baseReader);
            scanner.setScanMode(2);
            // Same category 2 rule as in openDoorWithFlag: types 3 and 8 create the scanner
            // without starting it.
            if (!(config.getCategory() == 2 && config.getType() == 3) && !(config.getCategory() == 2 && config.getType() == 8)) {
                Log.d("DeviceService", " scan 1111");
                scanner.start();
            }
        }
    }

    /**
     * Opens one specific device. It stamps the device's did as the config's serial, points the
     * shared taskQueue at its record data, and runs a ScanTask2 and OperateTask pair in mode 2.
     * Unlike the other paths, the ScanTask2 always starts here.
     */
    private void startOperatorOpen(int openType, AccessConfig config, DeviceInfo2 info, boolean isPhase) {
        if (config == null || info == null || info.getRecordData() == null) return;
        config.setDeviceSn(info.getDid());
        config.setPhase(2);
        config.setFlagEnabled(isPhase);
        config.setMode(1);
        // Within 2000 ms of the previous operator open, while activeScan is still running, the
        // request is dropped; the config has already been updated above by that point.
        if ((this.activeScan != null && !this.activeScan.isFinished()) && System.currentTimeMillis() - lastOperatorOpenTime < 2000)
            return;
        openState = 2;
        // activeScan is finished but the field stays set, so later checks rely on isFinished.
        if (activeScan != null) {
            activeScan.finish();
        }
        BaseReader baseReader = null;
        switch (config.getType()) {
            case 1:
                baseReader = new BleReader((AccessSession) config);
                break;
            case 2:
                baseReader = new Subscription((AccessSession2) config);
                break;
            case 3:
                baseReader = new DoorRequestReader((DoorRequest) config);
                break;
            case 4:
                if (ScanManager.scanResults != null) {
                    ScanManager.scanResults.clear();
                }
                baseReader = new ScanFilterable((BleScanConfig) config);
                break;
            case 7:
                baseReader = new BleConfigReader((BleScanConfig) config);
                break;
        }
        AccessControlHelper.vibrationEnabled = true;
        // Only one operator task runs at a time; a live one is finished first.
        if (operatorScan != null && !operatorScan.isFinished()) {
            operatorScan.finish();
        }

        config.setOpenMode(openType);
        ensureTaskQueue();
        // The queue is shared by every operator open for the life of the service; each call
        // replaces its target record.
        this.taskQueue.setCallback(new AccessRecord(info.getRecordData()));
        final ScanTask2 scanTask = new ScanTask2(this, config, taskQueue, true);
        scanTask.setCallback(baseReader);
        scanTask.setCallback(baseReader);
        scanTask.setScanMode(2);
        scanTask.setScanTimeout(-1);
        this.operatorScan = new OperateTask(this, config, taskQueue, scanTask);
        this.operatorScan.setCallback(baseReader);
        this.operatorScan.setScanMode(2);
        this.operatorScan.setListener(new OnFinishListener() {
            @Override
            public void onFinish() {
                scanTask.finish();
            }
        });
        scanTask.start();
        this.operatorScan.start();
        // This stamp feeds the 2-second guard above, not isOpenCooldownOver.
        lastOperatorOpenTime = System.currentTimeMillis();
    }

    private void ensureTaskQueue() {
        if (this.taskQueue == null) this.taskQueue = new ScanManager();
    }

    /**
     * Finishes and clears activeScan only; the DetectTask, scanner and operatorScan keep running.
     */
    public void stopActiveOpen() {
        if (activeScan != null) {
            activeScan.finish();
            activeScan = null;
        }
    }

    /**
     * True between the first onStartCommand and onDestroy; guards the one-time registration of the
     * screen receiver and the shake sensor.
     */
    private boolean serviceStarted;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (!serviceStarted) {
            registerScreenReceiver();
            registerShakeSensor();
            serviceStarted = true;
        }
        // A restart with a null intent, or an intent without an action, only makes sure the
        // registrations are in place.
        if (intent != null && intent.getAction() != null)
            executeAction(intent);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Dispatches on the action string. Several branches take their config from the init_config
     * extra, and the operator and DIRE_EXECUTE branches return early while the open cooldown runs.
     */
    private void executeAction(final Intent intent) {
        Log.i("haha", "executeAction " + intent.getAction());
        //指令
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        switch (action) {
            case "com.torsano.accesscontrol.action.CLOSE":
                // Kills this app's own process after a delay of 30 scheduled through TaskExecutor.
                TaskExecutor.getInstance().schedule(new Runnable() {
                    @Override
                    public void run() {
                        Process.killProcess(Process.myPid());
                    }
                }, 30);
                break;
            case "com.torsano.accesscontrol.action_scan_door_01_community": {
                // execute_type defaults to 1 and the timeout to 10000. A supplied init_config is
                // used only when execute_type isn't 1; otherwise a config is built from
                // extra_operator_did.
                final int so = intent.getIntExtra("execute_type", 1);
                final AccessConfig initConfig = (AccessConfig) intent.getSerializableExtra("init_config");
                final int scanTimeout1 = intent.getIntExtra("extra_scan_time_out", 10000);
                final String did = intent.getStringExtra("extra_operator_did");
                if (initConfig != null && so != 1) {
                    startScan(1, initConfig, true, scanTimeout1);
                    break;
                }
                final AccessConfig config1 = createConfigForDid(so, did);
                final boolean isLock1 = intent.getBooleanExtra("from_lock", false);
                // from_lock scans use open type 4 with flagEnabled false; the others use type 1
                // with true.
                if (isLock1) {
                    startScan(4, config1, false, scanTimeout1);
                } else {
                    startScan(1, config1, true, scanTimeout1);
                }
                break;
            }
            case "com.torsano.accesscontrol.action_stop_scan_door_01_community":
                stopScan();
                break;
            case "com.torsano.accesscontrol.action_close_scan_door_01_community":
                stopScan();
                break;
            case "com.torsano.accesscontrol.action.INIT_DATA": {
                final AccessConfig config3 = (AccessConfig) intent.getSerializableExtra("init_config");
                // The config is saved first. On API 26 and later, a type 1 config then stops
                // BleScanStarter when it has no houses, or starts it if it isn't already running.
                configHelper.saveConfig(config3);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (config3.getType() == 1) {
                        if (config3.getHouses() == null || config3.getHouses().isEmpty()) {
                            BleScanStarter.stop(this);
                        } else if (!BleScanStarter.isRunning()) {
                            BleScanStarter.start(this);
                        }
                    }
                }
                break;
            }
            case "com.torsano.accesscontrol.action_operator_door_01_community": {
                // Returning here skips the rest of executeAction; the cooldown follows
                // lastOpenTime from openDoorWithFlag.
                if (!isOpenCooldownOver()) return;
                int so2 = intent.getIntExtra("execute_type", 1);
                final AccessConfig initConfig2 = (AccessConfig) intent.getSerializableExtra("init_config");
                final DeviceInfo2 operatorDeivce2 = intent.getParcelableExtra("extra_operator_deivce");
                final String did2 = intent.getStringExtra("extra_operator_did");
                // Without the target device, nothing is opened.
                if (operatorDeivce2 == null) return;
                if (initConfig2 != null && so2 != 1) {
                    startOperatorOpen(1, initConfig2, operatorDeivce2, true);
                    break;
                }
                final AccessConfig config2 = createConfigForDid(so2, did2);
                final boolean isLock2 = intent.getBooleanExtra("from_lock", false);
                if (isLock2) {
                    startOperatorOpen(4, config2, operatorDeivce2, false);
                } else {
                    startOperatorOpen(1, config2, operatorDeivce2, true);
                }
                break;
            }
            case "com.torsano.accesscontrol.action.DIRE_EXECUTE": {
                final int so3 = intent.getIntExtra("execute_type", 1);
                // Execute types 3 and 4 skip the cooldown. Type 1 loads the stored config, 0 does
                // nothing, and any other type, for example 2, opens with the init_config extra
                // after the cooldown check.
                if (so3 != 3 && so3 != 4) {
                    if (!isOpenCooldownOver()) return;
                }
                if (so3 == 1) {
                    final AccessConfig config = this.configHelper.loadConfig(so3);
                    final boolean isLock3 = intent.getBooleanExtra("from_lock", false);
                    if (isLock3) {
                        openDoorWithFlag(4, config, false);
                    } else {
                        openDoor(1, config);
                    }
                    break;
                } else if (so3 == 0) {
                    break;
                }
                openDoor(1, (AccessConfig) intent.getSerializableExtra("init_config"));
                break;
            }
            case "com.torsano.accesscontrol.action.MODIFY_SENSITIVITY": {
                // The raw value arrives under the init_config key (default 3000), and ConfigStore
                // converts it to the threshold compared in isShakeDetected.
                final int sensor = intent.getIntExtra("init_config", 3000);
                this.shakeThreshold = this.configHelper.toSensitivityDelay(sensor);
                break;
            }
            case "com.torsano.accesscontrol.action.SCREEN_OPEN":
                this.isScreenOpenDoor = intent.getBooleanExtra("init_config", true);
                break;
            case "com.torsano.accesscontrol.action.CLEAR_CONFIG": {
                // Removes the stored config of the given type and always the type 6 config; on API
                // 26 and later, clearing type 1 also stops BleScanStarter.
                int executeType = intent.getIntExtra("execute_type", 1);
                this.configHelper.removeConfig(executeType);
                this.configHelper.removeConfig(6);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) break;
                if (executeType == 1) {
                    BleScanStarter.stop(this);
                }
                break;
            }
            case "com.torsano.accesscontrol.action_end_scan":
                // isClear sets the running ScanManager's state to -1 before the task is stopped.
                if (intent.getBooleanExtra("isClear", false)) {
                    if (activeScan != null && activeScan.getScanManager() != null) {
                        activeScan.getScanManager().setState((byte) -1);
                    }
                }
                stopActiveOpen();
                // Blocks the calling thread for 300 ms between stopping the task and stopping
                // BluetoothHelper.
                SystemClock.sleep(300);
                BluetoothHelper.getInstance(this).stop();
                break;
        }
    }

    /**
     * Builds a config from fixed builder settings with an empty name, code and note, then attaches
     * the given did.
     */
    private AccessConfig createConfigForDid(int executeType, String did) {
        final AccessConfigBuilder builder = AccessConfigBuilder.create()
                .setKind(4)
                .setKind(2)
                .setSource(2);
        builder.setName("").setCode("").setNote("");
        final AccessConfig config = builder.build();
        // An empty or null did is replaced by a fixed default.
        if (TextUtils.isEmpty(did)) {
            did = "91000359";
        }
        config.setDid(did);
        return config;
    }

    /**
     * Listens for screen on and off; the listener is attached after registration, and
     * shakeListener reads the receiver's isScreenOn.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStateReceiver, filter);
        screenStateReceiver.setListener(this);
    }

    /**
     * Detaches the listener before unregistering, so the receiver no longer holds the service.
     */
    private void unregisterScreenReceiver() {
        if (screenStateReceiver == null) return;
        screenStateReceiver.setListener(null);
        unregisterReceiver(screenStateReceiver);
    }

    /**
     * Binding is not supported; the service is driven only through started intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * True only when the loaded illness data has control model 1, and false when no model is
     * loaded. A true result blocks screen-on and screen-off handling and shake opens.
     */
    public boolean isIllnessControlled() {
        IllnessesDetailModel illnessesDetailModel = illnessesDataManager.getIllnessesDetailModel();
        if (illnessesDetailModel == null) return false;
        int controlModel = illnessesDetailModel.getControlModel();
        return controlModel == 1;
    }
}
