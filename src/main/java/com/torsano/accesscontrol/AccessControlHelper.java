/*
 * Sends every command for the in-app access-control service as an intent limited to this app's own
 * package, and posts outcome notifications. All but restartProcess and sendOpenElevatorResult
 * start a service: startForegroundService on API 26 and later, startService before that. Callers
 * share one instance from getInstance, which keeps the application context and four sound URIs
 * built once in the constructor. Many send methods differ only in action string, the
 * "execute_type" number and the value put under "init_config". showNotification turns a
 * NotificationType into title, text, sound and tap target, and posts every notice under one fixed
 * id.
 */
package com.torsano.accesscontrol;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.BleReaderConfig;
import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.accesscontrol.entity.ConfigUtil;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.entity.DoorRequest;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.lib.util.SoundPlayer;

import java.util.List;

/**
 *  门禁开门帮助类
 *
 */
public class AccessControlHelper {

    /**
     * Outcomes that showNotification handles. A constant may carry a string resource id for its
     * message, which is 0 when none is given. It may also carry an Intent action that a tap on the
     * notification opens in place of the default click action.
     */
    public enum NotificationType {
        TRIGGER,
        OPERATE_OVERTIME,
        NO_OPEN_DEVICE,
        PLEASE_RETRY_AFTER_NEAR_THE_DOOR(R.string.notice_please_retry_after_near_the_door),  // 请靠近门后重试!
        BE_TOO_FAR_AWAY(R.string.notice_please_approach_or_pwd),  // 距离过远时的提示
        PLEASE_RETRY_AFTER_NEAR_THE_ELEVATOR(R.string.notice_please_retry_after_near_the_elevator),  // 请靠近电梯后重试!
        LOSE_UNAUTHORIZED(R.string.notice_lose_unauthorized),  // 失去授权
        UNAUTHORIZED(R.string.notice_unauthorized),  // 未授权
        EMPTY_CONFIG(R.string.notice_empty_config),  // 配置为空
        LOSE_AREA_UNMATCHED(R.string.notice_lose_area_unmatched),  // 失去授权
        BLE_ERROR(R.string.notice_bluetooth_error),  // 蓝牙异常
        NO_LOGIN(R.string.notice_no_login, "com.torsano.android.action.logon"),  // 未登录
        NO_HOUSE(R.string.notice_no_house, "com.torsano.action.ADD_HOUSE"),  // 未添加房屋
        UPLOAD_PLATE_FAILED(R.string.notice_upload_plate_failed),  //上传车牌失败
        VIBRATE,
        FORCE_END,
        FAR_AWAY_DEVICE,
        DO_PARKLOCK_FAILE,  // 驻车锁上锁失败
        DO_PARKLOCK_SCAN_SUUCESS,
        ERR_ROOM_NO(R.string.notice_open_no_permission_letter_box),  // 无权限开箱门
        ;
        /**
         * Stays 0 for constants built with the no-argument constructor, and showNotification
         * treats 0 as having no message. Enum constants are shared across the process, so
         * setMessageResId changes the value for every later use of that constant.
         */
        private int messageResId;
        /**
         * Only NO_LOGIN and NO_HOUSE set this. When it is null, showNotification falls back to the
         * generic click action.
         */
        private String action;

        NotificationType() {}

        NotificationType(int resId) {
            messageResId = resId;
        }

        NotificationType(int resId, String action) {
            messageResId = resId;
            this.action = action;
        }

        public int getMessageResId() {
            return messageResId;
        }

        public String getAction() {
            return action;
        }

        public void setMessageResId(int messageResId) {
            this.messageResId = messageResId;
        }
    }

    /**
     * Created lazily by getInstance. Only the context from the first call is used, and later
     * callers' contexts are ignored.
     */
    private static AccessControlHelper instance;

    public static AccessControlHelper getInstance(Context context) {
        if(instance == null) {
            instance = new AccessControlHelper(context);
        }

        return instance;
    }

    private NotificationManager notificationManager;
    private Context context;

    private Uri failureUri;
    private Uri triggerUri;
    private Uri noOpenDoorUri;
    private Uri noApproachDoorUri;

    private AccessControlHelper(@NonNull Context context) {
        // Keeps the application context rather than the caller's, so the long-lived instance does
        // not hold an Activity.
        this.context = context.getApplicationContext();

        String packageName = context.getPackageName();
        failureUri = Uri.parse(String.format("android.resource://%1s/%1d", packageName, R.raw.failure));
        triggerUri = Uri.parse(String.format("android.resource://%1s/%1d", packageName, R.raw.trigger));
        noOpenDoorUri = Uri.parse(String.format("android.resource://%1s/%1d", packageName, R.raw.no_open_door));
        noApproachDoorUri = Uri.parse(String.format("android.resource://%1s/%1d", packageName, R.raw.no_approach_door));
    }

    /**
     * Uses execute_type 1 with no payload. The numbers 1, 2, 3, 4 and 6 share the DIRE_EXECUTE
     * action, so the number alone tells the receiver which request this is.
     */
    public void sendExecuteTypeOne(){
        Intent intent = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
        intent.putExtra("execute_type", 1);
        // Limiting the intent to this app's package keeps startService working on Android versions
        // that reject implicit service intents.
        intent.setPackage(context.getPackageName());
        // From API 26 a background app may not use startService, so startForegroundService is used
        // instead. The platform then expects the started service to call startForeground soon
        // after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Type 3 puts a DoorRequest under init_config. Each execute_type puts a different type under
     * that same key, so the receiver must read the extra according to the number.
     */
    public void sendExecuteTypeThree(DoorRequest request){
        Intent intent = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
        intent.putExtra("execute_type", 3);
        intent.putExtra("init_config", request);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Type 4 carries a BleScanConfig under init_config, and type 6 below carries a
     * BleReaderConfig.
     */
    public void sendExecuteTypeFour(BleScanConfig bleScanConfig){
        Intent intent = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
        intent.putExtra("execute_type", 4);
        intent.putExtra("init_config", bleScanConfig);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void sendExecuteTypeSix(BleReaderConfig request){
        Intent intent = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
        intent.putExtra("execute_type", 6);
        intent.putExtra("init_config", request);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Uses its own end-scan action rather than DIRE_EXECUTE, but still sends execute_type 5 along
     * with the isClear flag.
     */
    public void sendEndScan(boolean isClear){
        Intent intent = new Intent("com.torsano.accesscontrol.action_end_scan");
        intent.putExtra("execute_type", 5);
        intent.setPackage(context.getPackageName());
        intent.putExtra("isClear",isClear);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Type 2 carries an AccessSession2 under init_config.
     */
    public void sendExecuteTypeTwo(AccessSession2 data){
        Intent intent = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
        intent.putExtra("execute_type", 2);
        intent.putExtra("init_config", data);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Sends the whole AccessConfig on the INIT_DATA action, with no execute_type extra.
     */
    public void sendInitData(AccessConfig config){
        Intent intent = new Intent("com.torsano.accesscontrol.action.INIT_DATA");
        intent.putExtra("init_config", config);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * scanTimeOut is passed on unchanged, and its unit is defined by the receiving service.
     */
    public void startScanDoor(int scanTimeOut, String operatorDid){
        Intent intent = new Intent("com.torsano.accesscontrol.action_scan_door_01_community");
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra_scan_time_out", scanTimeOut);
        intent.putExtra("extra_operator_did", operatorDid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 停止扫描设备
     */
    public void stopScanDoor(){
        Intent intent = new Intent("com.torsano.accesscontrol.action_stop_scan_door_01_community");
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 关闭扫描设备
     */
    public void closeScanDoor(){
        Intent intent = new Intent("com.torsano.accesscontrol.action_close_scan_door_01_community");
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The device goes under the key extra_operator_deivce. The receiver must read the key with
     * this exact spelling, or it gets nothing.
     */
    public void sendOperatorDoor(DeviceInfo2 deviceInfo, String operatorDid){
        Intent intent = new Intent("com.torsano.accesscontrol.action_operator_door_01_community");
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra_operator_deivce", deviceInfo);
        intent.putExtra("extra_operator_did", operatorDid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Puts an int under init_config, so for this action the receiver must read that key as an int.
     */
    public void modifySensitivity( int newValue){
        Intent intent = new Intent("com.torsano.accesscontrol.action.MODIFY_SENSITIVITY");
        intent.putExtra("init_config", newValue);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Process-wide switches shared by every user of this class, both on by default.
     */
    public static boolean soundEnabled = true;
    public static boolean vibrationEnabled = true;
    /**
     * Puts a boolean under init_config for the SCREEN_OPEN action.
     */
    public void sendScreenOpen(boolean flag){
        Intent intent = new Intent("com.torsano.accesscontrol.action.SCREEN_OPEN");
        intent.putExtra("init_config", flag);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Sends execute_type 1 on the CLEAR_CONFIG action, which is a different action from the one
     * sendExecuteTypeOne uses.
     */
    public void clearConfig(){
        Intent intent = new Intent("com.torsano.accesscontrol.action.CLEAR_CONFIG");
        intent.putExtra("execute_type", 1);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Sent as a broadcast limited to this package, not as a service start, so a receiver for this
     * action inside the app handles it.
     */
    public void restartProcess(){
        Intent intent = new Intent("com.torsano.accesscontrol.action.RESTART_PROCESS");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    /**
     * A type2 of 6 selects the parking-lock case table, and any other value selects the regular
     * one. TRIGGER, VIBRATE and every type missing from the chosen table return without posting.
     * accessRecord is read only by the regular table's two door cases. directions decides, through
     * ConfigUtil.isEnabled, whether the notice gets a tap action.
     */
    public void showNotification(NotificationType type, AccessRecord accessRecord, int directions, int type2) {
        // Failure sound unless a case picks another.
        Uri soundUri = failureUri;

        String contentTitle = null;
        // The default text is the type's message, or empty when its id is 0. getText keeps any
        // styling in the string resource.
        CharSequence contentText = type.getMessageResId() > 0 ? context.getText(type.getMessageResId()) : "";

        Intent notifyIntent = null;
        PendingIntent contentIntent = null;

        boolean parkingLocked = (type2 == 6);

        if(parkingLocked)switch (type){
            // OPERATE_OVERTIME is declared without a message id. Unless setMessageResId has given
            // it one, the title stays null here, so the notice shows the app name with empty text.
            case OPERATE_OVERTIME:
                if (type.getMessageResId() > 0) {
                    contentTitle = context.getString(type.getMessageResId());
                    contentText = contentTitle;
                }
                break;

            case LOSE_UNAUTHORIZED:
                contentText = context.getText(type.getMessageResId());
                break;

            case UNAUTHORIZED:
                contentText = context.getText(type.getMessageResId());
                break;

            case NO_HOUSE:
                break;

            case NO_LOGIN:
                break;

            case UPLOAD_PLATE_FAILED:
                break;

            case BLE_ERROR:
                break;

            case LOSE_AREA_UNMATCHED:
                break;

            // Uses the message as both title and text. The sound stays the failure sound here,
            // while the regular table plays the no-approach sound for the same type.
            case BE_TOO_FAR_AWAY:
                contentTitle = context.getString(type.getMessageResId());
                contentText = contentTitle;
                break;

            case PLEASE_RETRY_AFTER_NEAR_THE_DOOR:
                soundUri = noOpenDoorUri;
                contentTitle = context.getString(type.getMessageResId());
                contentText = contentTitle;
                break;

            // Plays the trigger sound directly and posts nothing.
            case TRIGGER:
                new SoundPlayer(context).play(R.raw.trigger);
                return;

            // The pattern is wait 0 ms, vibrate 200, pause 300, vibrate 400. A repeat index of -1
            // plays it once, and nothing is posted.
            case VIBRATE: {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(new long[]{0, 200, 300, 400}, -1);
                return;
            }

            // ERR_ROOM_NO is handled only in the parking-lock table. In the regular table it
            // reaches default and returns.
            case ERR_ROOM_NO: {
                break;
            }

            default:
                return;
        }else switch (type) {
            case TRIGGER:
                new SoundPlayer(context).play(R.raw.trigger);
                return;

            case LOSE_UNAUTHORIZED:
                break;

            case UNAUTHORIZED:
                break;

            case NO_HOUSE:
                break;

            // The title comes from notice_too_far rather than from the type's own message, which
            // stays as the text. A tap opens the door intent when the record qualifies.
            case BE_TOO_FAR_AWAY:
                soundUri = noApproachDoorUri;
                notifyIntent = buildDoorIntent(accessRecord);
                contentTitle = context.getString(R.string.notice_too_far);
                break;

            // The title stays null, so the app name is used, and the text is the type's message.
            case PLEASE_RETRY_AFTER_NEAR_THE_DOOR:
                soundUri = noOpenDoorUri;
                notifyIntent = buildDoorIntent(accessRecord);
                break;

            case LOSE_AREA_UNMATCHED:
                break;

            case NO_LOGIN:
                break;

            case VIBRATE: {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(new long[]{0, 200, 300, 400}, -1);
                return;
            }

            case BLE_ERROR:
                break;

            case UPLOAD_PLATE_FAILED:
                break;

            default:
                return;
        }

        // Reached when no case set a door intent, or when buildDoorIntent returned null. A type's
        // own action, as with NO_LOGIN or NO_HOUSE, takes the place of the generic click action.
        if(notifyIntent == null){
            if(type.getAction() == null) {
                notifyIntent = new Intent("com.torsano.oeshop.action.DOORSERVICE_NOTIFY_CLICK");
            } else {
                notifyIntent = new Intent(type.getAction());
            }
            notifyIntent.setPackage(context.getPackageName());
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP
            // brings an existing instance of the target forward by finishing the activities above
            // it.
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means calls with the same action reuse one
        // PendingIntent. The latest call's extras replace the earlier ones.
        contentIntent = PendingIntent.getActivity(context, 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // When ConfigUtil reports directions as enabled, the notice gets no tap action, even
        // though the PendingIntent was built.
        if (ConfigUtil.isEnabled(directions)) {
            contentIntent = null;
        }

        if (contentTitle == null) {
            contentTitle = context.getString(R.string.app_name);
        }

        // The ticker repeats the content text. Auto-cancel removes the notice once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_oe_app)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(contentText)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setSound(soundUri);

        ensureNotificationManager();
        try {
            // Every notice shares id 168, so cancelling first makes each call post a fresh
            // notification instead of updating the old one. Any failure is printed and swallowed,
            // so it never reaches the caller.
            notificationManager.cancel(168);
            notificationManager.notify(168, builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless the record exists, its code is above 0 and its name is non-null. In that
     * case the name goes under unitID, the code under deviceId and flag is set to 1. setFlags
     * replaces the flags with NEW_TASK alone.
     */
    private Intent buildDoorIntent(AccessRecord accessRecord) {
        if (accessRecord != null && accessRecord.getCode() > 0 && accessRecord.getName() != null) {
            Intent loginIntent = new Intent("com.torsano.oeshop.action.DOOR_NOTIFY");
            loginIntent.putExtra("flag", 1);
            loginIntent.putExtra("unitID", accessRecord.getName());
            loginIntent.putExtra("deviceId", accessRecord.getCode());
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return loginIntent;
        }
        return null;
    }

    /**
     * Only record types 1, 3 and 6 are forwarded, and any other value is dropped without notice.
     * Because of the added category, the receiving service's intent filter must list that
     * category.
     */
    public void uploadDoorRecord(int recordType, DoorRecord doorRecord){
        if(recordType == 1
                || recordType == 3
                || recordType == 6 ){
            Intent intent = new Intent("com.torsano.accesscontrol.action.UPLOAD_DOOR_RECORD");
            intent.addCategory("com.torsano.accesscontrol.category.UPLOAD_DOOR_RECORD");
            intent.putExtra("extra_config", doorRecord);
            intent.setPackage(context.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * Static, and it works from the TaskHost's context rather than the shared instance. On success
     * the result is VIBRATE and the request's unit ids go under extra_config as an int array. On
     * failure the result is OPERATE_OVERTIME and no array is sent. The request always goes under
     * extra_record.
     */
    public static void sendOpenElevatorResult(TaskHost taskHost, DoorRequest request, boolean result) {
        Context context = taskHost.getContext();
        Intent resultIntent = new Intent("com.torsano.accesscontrol.action.OPEN_ELEVATOR_RESULT");
        resultIntent.setPackage(context.getPackageName());
        if (result) {
            resultIntent.putExtra("extra_result", NotificationType.VIBRATE);
            List<Integer> floorList = request.getUnitIds();
            // Each Integer is unboxed, so a null list or a null element throws
            // NullPointerException. An empty list gives an empty array.
            int[] floors = new int[floorList.size()];
            for (int i = 0; i < floorList.size(); i++) {
                floors[i] = floorList.get(i);
            }
            resultIntent.putExtra("extra_config", floors);
        } else {
            resultIntent.putExtra("extra_result", NotificationType.OPERATE_OVERTIME);
        }
        resultIntent.putExtra("extra_record", request);
        taskHost.log("notifySuccess sendBroadcast " + resultIntent.getAction());


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.sendBroadcast(resultIntent);
    }

    /**
     * Removes every notification this app has posted, not only id 168.
     */
    public void cancelNotifications(){
        ensureNotificationManager();
        this.notificationManager.cancelAll();
    }

    /**
     * Fetched on first use and cached. showNotification and cancelNotifications both go through
     * this method before touching the manager.
     */
    private void ensureNotificationManager(){
        if(notificationManager == null){
            this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }


}
