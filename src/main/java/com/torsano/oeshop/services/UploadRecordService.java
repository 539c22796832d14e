/*
 * Turns device-open events into log records and sends them to the server, caching them locally
 * while offline, and uploads an image file on request. onHandleIntent runs on the worker thread
 * and dispatches on the intent action. Door-record intents go by the record's type to a builder.
 * For mode 1, the builder either uploads the new record together with its store's cached records,
 * clearing the store first, or only caches it. The offline action drains all four stores. Access,
 * lift and park-lock uploads put the batch back into its store on a non-403 failure or an error.
 */
package com.torsano.oeshop.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.entity.LetterBoxRecordConfig;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.AcRecord;
import com.torsano.greendao.LetterBoxRecord;
import com.torsano.greendao.LiftRecord;
import com.torsano.greendao.ParkLockRecord;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.DataCache;
import com.torsano.lib.util.Logger;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.DoorVoiceHelper;
import com.torsano.oeshop.common.tools.LetterBoxHelper;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.db.AcRecordStore;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.db.LiftRecordStore;
import com.torsano.oeshop.db.ParkLockRecordStore;
import com.torsano.oeshop.models.LotteryDetailInfo;
import com.torsano.oeshop.models.LotteryNotify;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.RecordListRequest;
import com.torsano.oeshop.models.request.VoipRoom;
import com.torsano.statistics.reporting.StatisticReporter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 用于上传记录的服务
 */
public class UploadRecordService extends IntentService {

    /**
     * Actions matched in onHandleIntent; an intent carrying any other action, or none, does
     * nothing.
     */
    private final static String ACTION_UPLOAD_DOOR_RECORD = "com.torsano.accesscontrol.action.UPLOAD_DOOR_RECORD";
    private final static String ACTION_UPLOAD_OFFLINE_DOOR_RECORD = "com.torsano.accesscontrol.action.UPLOAD_OFFLINE_DOOR_RECORD";
    private final static String ACTION_UPLOAD_IMAGE = "com.torsano.oeshop.action.talkback.UPLOAD_IMAGE";


    @Inject AcRecordStore acRecordStore;
    @Inject RedPackApi recordCache;
    /**
     * Shows the lottery notification when an upload response carries a lottery id.
     */
    @Inject PushNotifier lotteryNotifier;
    @Inject LiftRecordStore liftRecordStore;
    /**
     * Supplies the login state, the xid sent with every batch, and the fallback unit id used when
     * building records.
     */
    @Inject AppPreferences session;
    /**
     * Sends the access and lift record batches; park-lock batches go through parkLockApi instead.
     */
    @Inject DoorService recordApi;

    @Inject ParkLockRecordStore parkLockRecordStore;
    @Inject ParkLockApi parkLockApi;

    /**
     * Local cache of letter-box records, filled while offline and drained by recordLetterBox and
     * uploadOfflineRecords.
     */
    @Inject LetterBoxRecordDao letterBoxRecordStore;
    /**
     * Created on first use in uploadLetterBoxRecords and then reused for the life of this service
     * instance.
     */
    LetterBoxHelper letterBoxHelper;

    /**
     * Assigned only on API 26 and above when showForegroundNotification runs; onDestroy uses a
     * non-null value to decide whether to cancel the notification and leave the foreground.
     */
    NotificationManager notificationManager;
    private DataCache appStateHelper;


    /**
     * The name is passed to IntentService, which uses it for its worker thread.
     */
    public UploadRecordService() {
        super("UploadRecordService");
    }

    /**
     * On API 26 and above this registers a high-importance channel and promotes the service to the
     * foreground with an ongoing notification; on older versions nothing is shown and
     * notificationManager stays null.
     */
    private void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "UploadRecordService";

            NotificationChannel channel = null;
            channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID + "服务", NotificationManager.IMPORTANCE_HIGH);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a manager the service stays in the background and the field stays null, so
            // onDestroy skips the cleanup.
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(channel);


            // The same notification id is cancelled in onDestroy, so the two must stay in step.
            startForeground(100006, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true)
                    .build());

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen before onHandleIntent runs, since every record path reads the
        // injected stores and APIs.
        App.getAppComponent().inject(this);
        showForegroundNotification();
        appStateHelper = DataCache.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationManager != null) {
            notificationManager.cancel(100006);
            stopForeground(true);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD_DOOR_RECORD.equals(action)) {
                // The record type selects the builder: 3 lift, 1 door access, 4 park lock and 6
                // letter box; any other type is dropped. The extra is required, as its type is
                // read directly.
                DoorRecord config = (DoorRecord) intent.getSerializableExtra("extra_config");
                int type = config.getType();

                switch (type){
                    case 3:
                        recordLift(config);
                        break;

                    case 1:
                        recordDoorAccess(config);
                        break;

                    case 4:
                        recordParkLock(config);
                        break;

                    case 6:
                        recordLetterBox(config);
                        break;
                }

            } else if (ACTION_UPLOAD_OFFLINE_DOOR_RECORD.equals(action)) {
                // Drains every local cache, but only when the user is logged in.
                uploadOfflineRecords();
            } else if (ACTION_UPLOAD_IMAGE.equals(action)) {
                // Uploads the file at the picDir path, passing the roomno extra alongside it as a
                // JSON-serialised VoipRoom.
                UploadImageToQnUtils uploadPicTool = new UploadImageToQnUtils(this);
                // 1. 获取图片名
                String fileNamePath = intent.getStringExtra("picDir");
                File file = new File(fileNamePath);
                String roomNo = intent.getStringExtra("roomno");
                VoipRoom voipRoom = new VoipRoom();
                voipRoom.setRoom(roomNo);
                String extraStr = CommonUtil.toJson(voipRoom);
                //  2. 上传图片
                uploadPicTool.uploadImage("video", file, extraStr);
                uploadPicTool.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
                    @Override
                    public void onSuccessedcallBack(List<String> imgUrl, List<String> key, String zoneName) {
                        // 上传成功
                    }

                    @Override
                    public void onFailedcallBack() {

                    }
                });
            }
        }
    }


    /**
     * 记录门禁日志
     */
    private void recordDoorAccess(DoorRecord config) {
        // Only mode 1 builds a record, plays the door voice and uploads or caches it; the
        // statistics report at the end is sent for every mode.
        int type = config.getMode();
        AcRecord record;
        if (type == 1) {
            record = new AcRecord();
            record.setTime(config.getTime());
            record.setUid(User.getIns(this).getUserId());
            record.setDoorCode("" + config.getDeviceId());
            record.setDevice("android");

            // Prefers the room number from the event and falls back to the session's unit id when
            // it is null or empty.
            if(!TextUtils.isEmpty(config.getRoomNo())){
                record.setUnitId(config.getRoomNo());
            } else {
                record.setUnitId(session.getUnitId());
            }

            // Status 1 is stored as type 1 and every other status as type 2; the same split picks
            // the report action type below.
            if (config.getStatus() == 1) {
                record.setType(1);
            } else {
                record.setType(2);
            }

            // 播放语音
            DoorVoiceHelper voiceHelper = new DoorVoiceHelper(this);
            voiceHelper.playDoorVoice(config.getRoomNo(), "" + config.getDeviceId());

            //如果网络可用则直接上传 ，否则保存到本地
            if (OEHelper.isConnected(this)) {
                // Online, the cached records and the new one go out in one batch, e.g. two cached
                // plus this one makes a three-record request; the store is cleared first, and the
                // failure paths of uploadAcRecords put the whole batch back.
                List<AcRecord> recordsCache = acRecordStore.getAll();
                acRecordStore.clear();
                recordsCache.add(record);
                uploadAcRecords(recordsCache);
            } else {
                acRecordStore.add(record);
            }
        }

        // 埋点--电子门禁上传
        int reporterActionType;
        if (config.getStatus() == 1) {
            reporterActionType = StatisticReporter.ACTION_TYPE;
        } else {
            reporterActionType = StatisticReporter.REGISTER_TYPE;
        }

        int reporterResultType;
        // Maps the event result to the reporter's result code: 1 stays 1, 2 becomes 4, 4 becomes
        // 3, and anything else, such as 3, becomes 0.
        switch (config.getResult()){

            case 1:
                reporterResultType = 1;
                break;

            case 2:
                reporterResultType = 4;
                break;

            case 4:
                reporterResultType = 3;
                break;

            default:
                reporterResultType = 0;
                break;
        }

        int reporterModeType;
        // Maps the open mode to the reporter's mode code: 1 becomes 6, 2 stays 2, 3 and 7 both
        // become 5, 4 becomes 1, 5 becomes 3, and any other mode, such as 6, becomes 0.
        switch (config.getMode()){
            case 1:
                reporterModeType = 6;
                break;

            case 2:
                reporterModeType = 2;
                break;

            case 3:
                reporterModeType = 5;
                break;

            case 4:
                reporterModeType = 1;
                break;

            case 5:
                reporterModeType = 3;
                break;

            case 7:
                reporterModeType = 5;
                break;

            default:
                reporterModeType = 0;
                break;
        }

        // The room number is reported as the event gave it, so the report can carry an empty room
        // even when the stored record fell back to the session unit id.
        ActivityActionHandle.getStaticManager().reportDevice("门禁开门", reporterActionType, config.getSource(),
                String.valueOf(config.getDeviceId()), config.getRoomNo(), config.getContent(), reporterModeType,
                reporterResultType, config.getTime(), config.isValid());
    }


    /**
     * 记录车位锁日志
     */
    private void recordParkLock(DoorRecord config) {
        // Builds a park-lock record for mode 1 only; other modes do nothing, and this path sends
        // no statistics report.
        int type = config.getMode();
        ParkLockRecord record;
        if (type == 1) {
            record = new ParkLockRecord();

            // Stamped with the current clock at handling time rather than the event's own time,
            // unlike the access record.
            record.setOperateTime(System.currentTimeMillis());
            record.setXid(session.getXid());
            // The event's address, name, code and token are stored as operate type, parking lock
            // id, flag and phone number; the unit id comes straight from the room number with no
            // session fallback.
            record.setOperateType(config.getAddress());
            record.setParkinglockId(config.getName());
            record.setUnitId(config.getRoomNo());
            record.setFlag(config.getCode());
            record.setPhoneNumber(config.getToken());

            //如果网络可用则直接上传 ，否则保存到本地
            if (OEHelper.isConnected(this)) {
                // Same online batching as the access path: read the cache, clear the store, append
                // the new record and upload the whole list.
                List<ParkLockRecord> recordsCache = parkLockRecordStore.getAll();
                parkLockRecordStore.clear();
                recordsCache.add(record);
                uploadParkLockRecords(recordsCache);
            } else {
                parkLockRecordStore.add(record);
            }
        }
    }


    /**
     * 记录电梯日志
     */
    private void recordLift(DoorRecord config) {
        // Builds a lift record for mode 1 only, timed with the current clock, with the event count
        // stored as the child door code.
        int type = config.getMode();
        LiftRecord record;
        if (type == 1) {
            record = new LiftRecord();
            record.setTime(System.currentTimeMillis());
            record.setUid(User.getIns(this).getUserId());
            record.setDoorCode("" + config.getDeviceId());
            record.setDoorCodeChild("" + config.getCount());
            record.setDevice("android");

            // Joins the unit ids with commas by prefixing each one and then dropping the first
            // character: [3, 5, 12] gives ",3,5,12" and then "3,5,12"; a null or empty array
            // leaves an empty floor string.
            StringBuffer unitIds = new StringBuffer();
            if(config.getUnitIds()!= null){
                for (int indexInt : config.getUnitIds()) {
                    unitIds.append(",");
                    unitIds.append(indexInt);
                }

                if (unitIds.length() > 0) {
                    unitIds.delete(0, 1);
                }
            }

            record.setFloorNo(unitIds.toString());

            // The unit id always comes from the session, never from the event.
            record.setUnitId(session.getUnitId());

            if (config.getStatus() == 1) {
                record.setType(1);
            } else {
                record.setType(2);
            }

            //如果网络可用则直接上传 ，否则保存到本地
            if (OEHelper.isConnected(this)) {
                List<LiftRecord> recordsCache = liftRecordStore.getAll();
                liftRecordStore.clear();
                recordsCache.add(record);
                uploadLiftRecords(recordsCache);
            } else {
                liftRecordStore.add(record);
            }
        }
    }



    /**
     * 上传缓存记录
     */
    public void uploadOfflineRecords() {
        // Returns before touching any store when logged out, so cached records wait for a later
        // call.
        if (!session.isLogined()) {
            return;
        }

        // 上传门禁记录
        List<AcRecord> recordsCache = acRecordStore.getAll();
        // The store is cleared before the upload starts; if that upload fails, uploadAcRecords
        // adds the batch back.
        if (recordsCache.size() != 0) {
            acRecordStore.clear();
            uploadAcRecords(recordsCache);
        }

        // 上传电梯记录
        List<LiftRecord> liftRecordsCache = liftRecordStore.getAll();
        if (liftRecordsCache.size() != 0) {
            liftRecordStore.clear();
            uploadLiftRecords(liftRecordsCache);
        }

        // 上传车位锁记录
        List<ParkLockRecord> parkLockRecords = parkLockRecordStore.getAll();
        if (parkLockRecords.size() != 0) {
            parkLockRecordStore.clear();
            uploadParkLockRecords(parkLockRecords);
        }

        // 上传智能信箱信息
       List<LetterBoxRecord> letterBoxRecords = letterBoxRecordStore.getAll();
        // A null result from the letter-box store is treated as empty.
        if (letterBoxRecords != null && letterBoxRecords.size() != 0) {
            letterBoxRecordStore.clear();
            uploadLetterBoxRecords(letterBoxRecords);
        }

        // The statistics upload starts after the record uploads have been dispatched, and only for
        // a logged-in user.
        StatisticReporter.getInstance().startUploadService(this);
    }

    /**
     * 上传电梯记录
     */
    private void uploadLiftRecords(final List<LiftRecord> records) {
        // Local ids are cleared before serialising, so the JSON carries no local ids, and any
        // batch put back after a failure goes in with null ids.
        for (LiftRecord record : records) {
            record.setId(null);
        }

        String recordStr = CommonUtil.toJson(records);
        // The request runs on the IO scheduler and its callbacks run on the main thread; the
        // records list captured here is what the failure paths restore.
        recordApi.uploadLiftRecordList(new RecordListRequest(session.getXid(), recordStr)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<LotteryDetailInfo>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<LotteryDetailInfo> data) {
                        handleErrorResponse(data);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<LotteryDetailInfo> data) {
                        handleSuccessResponse(data);
                    }

                    public void handleSuccessResponse(BaseResponse<LotteryDetailInfo> data) {
                        LotteryDetailInfo lotteryData = data.getData();
                        // A lottery notification is shown only when the payload, its inner data
                        // and the lottery id are all non-null; any other success is silent.
                        if (lotteryData == null || lotteryData.getData()==null || lotteryData.getData().getLotteryId() == null) {
                            return;
                        }

                        LotteryNotify lotteryNotify = lotteryData.getData();
                        lotteryNotifier.showLotteryNotification(lotteryNotify);

                    }


                    public void handleErrorResponse(BaseResponse data) {
                        // A "403" code goes to AuthHttpAction's default failure handling, and the
                        // batch is dropped; any other code puts the records back into the store
                        // for the next offline upload.
                        if (!data.getCode().equals("403")) {
                            // 重试
                            liftRecordStore.addAll(records);
                        } else {
                            super.onFailedCall(data);
                        }
                    }

                },
                new Action1<Throwable>() {
                    // A thrown error, such as a network failure, also restores the batch.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // 重试
                        liftRecordStore.addAll(records);
                    }
                });
    }



    /**
     * Only mode 1 records anything; the cast requires the event object to be a
     * LetterBoxRecordConfig.
     */
    private void recordLetterBox(DoorRecord config) {
        int mode = config.getMode();
        if (mode == 1) {
            LetterBoxRecordConfig letterBoxConfig = (LetterBoxRecordConfig) config;
            LetterBoxRecord letterBoxRecord = new LetterBoxRecord();
            letterBoxRecord.setId(null);
            letterBoxRecord.setXid(session.getXid());
            letterBoxRecord.setUnitId(letterBoxConfig.getUnitId());
            if (config.getStatus() == 1) {
                letterBoxRecord.setOpenType("1");
            } else {
                letterBoxRecord.setOpenType("2");
            }
            // The event time is formatted as "yyyy-MM-dd HH:mm:ss" in the device's default time
            // zone; if formatting throws, an empty string is stored.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            date.setTime(letterBoxConfig.getTime());
            String dateStr = "";
            try {
                dateStr = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            letterBoxRecord.setOpenTimeBegin(dateStr);
            letterBoxRecord.setUitName(letterBoxConfig.getUnitName());
            letterBoxRecord.setBuilding(letterBoxConfig.getBuilding());
            letterBoxRecord.setBuildingName(letterBoxConfig.getBuildingName());

            String roomCode = letterBoxConfig.getRoomCode();
            // Room codes longer than four characters lose their first four, e.g. "01020305"
            // becomes "0305"; codes of four or fewer characters are kept as they are, and the full
            // code is still stored in roomCode.
            if (!TextUtils.isEmpty(roomCode) && roomCode.length() > 4) {
                roomCode = roomCode.substring(4);
            }
            letterBoxRecord.setRoom(roomCode);
            letterBoxRecord.setRoomCode(letterBoxConfig.getRoomCode());
            letterBoxRecord.setRoomName(letterBoxConfig.getRoomName());
            letterBoxRecord.setTelephone(User.getIns(this).getName());
            letterBoxRecord.setUserType("" + letterBoxConfig.getUserType());
            letterBoxRecord.setUserName(letterBoxConfig.getUserName());

            //如果网络可用则直接上传 ，否则保存到本地
            if (OEHelper.isConnected(this)) {
                // Same online batching as the other record types, with uploadLetterBoxRecords
                // sending the list.
                List<LetterBoxRecord> recordsCache = letterBoxRecordStore.getAll();
                letterBoxRecordStore.clear();
                recordsCache.add(letterBoxRecord);
                uploadLetterBoxRecords(recordsCache);
            } else {
                letterBoxRecordStore.add(letterBoxRecord);
            }
        }
    }

    private void uploadLetterBoxRecords(List<LetterBoxRecord> records) {
        // Null or empty lists are ignored, so an empty cache never triggers a helper call.
        if (records == null || records.size() < 1) {
            return;
        }
        if (letterBoxHelper == null) {
            letterBoxHelper = new LetterBoxHelper();
        }
        // The outcome is only logged here; this method neither puts the records back nor shows a
        // lottery notification.
        letterBoxHelper.uploadLetterBoxRecords(records, new LetterBoxHelper.UploadLetterBoxCallback() {
            @Override
            public void onSuccess() {
                Logger.log("mLetterBoxHelper  onSuccess ===上传成功");
            }

            @Override
            public void onFail(String msg) {
                Logger.log("mLetterBoxHelper  onFail msg = " + msg);
            }
        });
    }

    /**
     * 上传门禁记录
     */
    private void uploadAcRecords(final List<AcRecord> records) {
        // Same flow as uploadLiftRecords, sent through the access record endpoint and restoring
        // failed batches into acRecordStore.
        for (AcRecord record : records) {
            record.setId(null);
        }

        String recordStr = CommonUtil.toJson(records);


        recordApi.uploadAcRecordList(new RecordListRequest(session.getXid(), recordStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<LotteryDetailInfo>>(this) {
                               @Override
                               public void onFailedCall(BaseResponse<LotteryDetailInfo> data) {
                                   handleErrorResponse(data);
                               }

                               @Override
                               public void onSuccessedCall(BaseResponse<LotteryDetailInfo> data) {
                                   handleSuccessResponse(data);
                               }

                               public void handleSuccessResponse(BaseResponse<LotteryDetailInfo> data) {
                                   LotteryDetailInfo lotteryData = data.getData();
                                   if (lotteryData == null || lotteryData.getData()==null || lotteryData.getData().getLotteryId() == null) {
                                       return;
                                   }

                                   LotteryNotify lotteryNotify = lotteryData.getData();
                                   lotteryNotifier.showLotteryNotification(lotteryNotify);

                               }


                               public void handleErrorResponse(BaseResponse data) {
                                   if (!data.getCode().equals("403")) {
                                       // 重试
                                       acRecordStore.addAll(records);
                                   } else {
                                       super.onFailedCall(data);
                                   }
                               }

                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // 重试
                                acRecordStore.addAll(records);
                            }
                        });
    }


    /**
     * 上传车位锁记录
     */
    private void uploadParkLockRecords(final List<ParkLockRecord> records) {
        // Same flow as uploadLiftRecords, sent through parkLockApi.operateRecord and restoring
        // failed batches into parkLockRecordStore.
        for (ParkLockRecord record : records) {
            record.setId(null);
        }

        String recordStr = CommonUtil.toJson(records);
        parkLockApi.operateRecord(new RecordListRequest(session.getXid(), recordStr)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<LotteryDetailInfo>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<LotteryDetailInfo> data) {
                        handleErrorResponse(data);
                    }


                    @Override
                    public void onSuccessedCall(BaseResponse<LotteryDetailInfo> data) {
                        handleSuccessResponse(data);
                    }

                    public void handleSuccessResponse(BaseResponse<LotteryDetailInfo> data) {
                        LotteryDetailInfo lotteryData = data.getData();
                        if (lotteryData == null || lotteryData.getData()==null || lotteryData.getData().getLotteryId() == null) {
                            return;
                        }

                        LotteryNotify lotteryNotify = lotteryData.getData();
                        lotteryNotifier.showLotteryNotification(lotteryNotify);

                    }

                    public void handleErrorResponse(BaseResponse data) {
                        if (!data.getCode().equals("403")) {
                            // 重试
                            parkLockRecordStore.addAll(records);
                        } else {
                            super.onFailedCall(data);
                        }
                    }

                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // 重试
                        parkLockRecordStore.addAll(records);
                    }
                });
    }

}
