/*
 * Receives push events on the main thread, acknowledges each new message id to the gateway or
 * server, and turns the raw InfoPushMsg into a typed message chosen by its infoType. For some
 * types it also updates local tables: timings, countdowns, device online state and the per-user
 * push switches. Types not handled inline are typed through InfoPushMsgFactory. The single
 * registered OnInfoPushListener then receives the result, so registerInfoPush2 must be called
 * before events arrive. All handling runs inside a block synchronized on this object, so two
 * events never interleave their database updates.
 */
package com.zenlavex.homemate.model.push;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.homemate.api.listener.OnInfoPushListener;
import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.bo.Countdown;
import com.zenlavex.homemate.bo.InfoPushCountdownInfo;
import com.zenlavex.homemate.bo.InfoPushDeviceOnlineInfo;
import com.zenlavex.homemate.bo.InfoPushPropertyReportInfo;
import com.zenlavex.homemate.bo.InfoPushSensorSetInfo;
import com.zenlavex.homemate.bo.InfoPushTimerInfo;
import com.zenlavex.homemate.bo.InfoPushTimerSetInfo;
import com.zenlavex.homemate.bo.MessagePush;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.core.CommandFactory;
import com.zenlavex.homemate.dao.CountdownDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.dao.MessageDao;
import com.zenlavex.homemate.dao.MessagePushDao;
import com.zenlavex.homemate.dao.TimingDao;
import com.zenlavex.homemate.event.InfoPushEvent;
import com.zenlavex.homemate.model.base.BaseAppToGatewayOrServer;
import com.zenlavex.homemate.model.family.FamilyManager;
import com.zenlavex.homemate.sharedPreferences.UserCache;
import com.zenlavex.homemate.util.MyLogger;
import com.zenlavex.homemate.util.StringUtil;

import java.util.List;
import java.util.Objects;

import org.apache.mina.util.ConcurrentHashSet;

public class InfoPushHandler extends BaseAppToGatewayOrServer {

    private static InfoPushHandler instance;
    /**
     * Message ids already acknowledged by this instance; a repeated id makes the event return
     * early. The shown code only adds to this set and never removes from it.
     */
    private ConcurrentHashSet<String> handledMessageIds = new ConcurrentHashSet<>();
    /**
     * Only receiver of the typed messages. While it is null, events still update the tables but
     * the result is dropped.
     */
    private OnInfoPushListener listener;

    private MessageDao messageDao;
    private MessagePushDao messagePushDao;
    private DeviceStatusDao deviceStatusDao;
    private TimingDao timingDao;
    private CountdownDao countdownDao;

    /**
     * With a null argument, the context already held in the base class from an earlier call must
     * exist, otherwise requireNonNull throws a NullPointerException carrying this message. A
     * non-null argument replaces that shared context, which sendPushRequest and UserCache read
     * later.
     */
    private InfoPushHandler(Context context) {
        if (context == null) {
            Objects.requireNonNull(mContext, "Context is null." + "Please call resetContext(Context context) first.");
        }
        if (context != null) {
            mContext = context;
        }
        messageDao = new MessageDao();
        messagePushDao = new MessagePushDao();
        deviceStatusDao = DeviceStatusDao.getInstance();
        timingDao = new TimingDao();
        countdownDao = new CountdownDao();
    }

    /**
     * The context only matters on the call that creates the instance; later calls return the same
     * object and ignore their argument.
     */
    public static InfoPushHandler getInstance(Context context) {
        return ensureInstance(context);
    }

    private static InfoPushHandler ensureInstance(Context context) {
        if (instance == null) {
            createInstance(context);
        }
        return instance;
    }

    /**
     * Synchronized and rechecking null, so two threads that both pass the unsynchronized check in
     * ensureInstance still build only one instance.
     */
    private static synchronized void createInstance(Context context) {
        if (instance == null) {
            instance = new InfoPushHandler(context);
        }
    }

    /**
     * 发送推送状态
     */
    protected void sendPushRequest(int cmd, String msgId, long serial, int type) {
        // Builds the command from the shared context, sets its request type to 1 and hands it to
        // doRequestAsync, so the event handler goes on without waiting for a reply.
        CommandInfo commandInfo = CommandFactory.createCommand(mContext, cmd, msgId, serial, type);
        commandInfo.getRequest().type = 1;
        doRequestAsync(commandInfo);
    }

    /**
     * Subscribes this handler through the base class's registerEvent, then stores the listener.
     * Each call replaces the previous listener, so only the last one registered is notified.
     */
    public void registerInfoPush2(OnInfoPushListener onInfoPushListener) {
        MyLogger.commLog().d("registerInfoPush()-listener:" + onInfoPushListener);
        registerEvent(this);
        this.listener = onInfoPushListener;
    }

    public final void onEventMainThread(InfoPushEvent event) {
        synchronized (this) {
            InfoPushMsg infoPushMsg = event.getInfoPushMsg();
            MyLogger.commLog().d("infoPushMsg = " + infoPushMsg);
            //推送消息是否已经阅读
            String messageId = infoPushMsg.getMessageId();
            //消息ID非空才进行阅读发送处理
            if (!StringUtil.isEmpty(messageId)) {
                // A duplicate delivery of the same id returns here, before any table update and
                // before the listener is called.
                boolean isHandled = handledMessageIds.contains(messageId);
                if (isHandled) {
                    MyLogger.kLog().w("This message already handled." + "infoPushMsg:" + infoPushMsg);
                    return;
                }
                // The id is recorded before the acknowledgement is sent, so a second event with
                // this id is dropped even if sending this one fails.
                handledMessageIds.add(messageId);
                // Acknowledges with command 82. The serial is cast to int first, so any bits
                // beyond the int range are lost. Messages with an empty id get neither the
                // acknowledgement nor the duplicate check.
                sendPushRequest(82, infoPushMsg.getMessageId(),
                        (int) infoPushMsg.getSerial(), 0);
            }
            String userId = UserCache.getCurrentUserId(mContext);
            String familyId = infoPushMsg.getFamilyId();
            // A push without its own family id falls back to the family currently selected in the
            // app; the push switch branches below query by this id.
            if (TextUtils.isEmpty(familyId)) {
                familyId = FamilyManager.getCurrentFamilyId();
            }
            //查询此Id消息是否存入到数据库
            boolean isMessageExist = messageDao.isMessageExist(messageId);
            // Most branches parse and update tables only when the message is not yet stored;
            // otherwise the raw message goes to the listener as it is. Types 4, 8, 5, 42, 43, 44
            // and those passed to the factory are parsed every time.
            if (infoPushMsg.getInfoType() == 0
            ) {
                if (!isMessageExist) {
                    InfoPushTimerInfo infoPushTimerInfo = new InfoPushTimerInfo();
                    infoPushTimerInfo.setPushMsg(infoPushMsg);
                    infoPushTimerInfo.processData();
                    infoPushMsg = infoPushTimerInfo;
                    //order为空时不做处理
                    if (StringUtil.isEmpty(infoPushTimerInfo.getOrder())) {
                        return;
                    }
                    String timingId = infoPushTimerInfo.getTimingId();
                    //week为0的定时重新启用
                    Timing timing = timingDao.selTiming(timingId);
                    if (timing != null) {
                        // A timing whose week has any value other than 0 keeps its stored pause
                        // flag.
                        if (timing.getWeek() == 0) {
                            timing.setIsPause(0);
                            timingDao.updTiming(timing);
                        }
                    }
                }
            } else if (infoPushMsg.getInfoType() == 39
            ) {
                if (!isMessageExist) {
                    /**
                     * 门锁防撬告警
                     */
                    InfoPushDoorLockAlarm infoPushDoorLockAlarm = new InfoPushDoorLockAlarm();
                    infoPushDoorLockAlarm.setPushMsg(infoPushMsg);
                    infoPushDoorLockAlarm.processData();
                    infoPushMsg = infoPushDoorLockAlarm;
                }
            } else if (infoPushMsg.getInfoType() == 12
                    || infoPushMsg.getInfoType() == 13
            ) {
                // Types 12 and 13 are parsed by the same class.
                if (!isMessageExist) {
                    /**
                     * 门锁正常上锁/开锁或者反锁
                     */
                    InfoPushDoorLockNormal infoPushDoorLockNormal = new InfoPushDoorLockNormal();
                    infoPushDoorLockNormal.setPushMsg(infoPushMsg);
                    infoPushDoorLockNormal.processData();
                    infoPushMsg = infoPushDoorLockNormal;
                }
            } else if (infoPushMsg.getInfoType() == 1
            ) {
                //属性数据上报
                if (!isMessageExist) {
                    InfoPushPropertyReportInfo infoPushPropertyReportInfo = new InfoPushPropertyReportInfo();
                    infoPushPropertyReportInfo.setPushMsg(infoPushMsg);
                    infoPushPropertyReportInfo.processData();
                    infoPushMsg = infoPushPropertyReportInfo;
                }
            } else if (infoPushMsg.getInfoType() == 3) {
                //定时暂停或重新启用
                if (!isMessageExist) {
                    InfoPushTimerInfo infoPushTimerInfo = new InfoPushTimerInfo();
                    infoPushTimerInfo.setPushMsg(infoPushMsg);
                    infoPushTimerInfo.processData();
                    infoPushMsg = infoPushTimerInfo;
                    String timingId = infoPushTimerInfo.getTimingId();
                    // The parsed status becomes the pause flag unchanged; for example, status 1
                    // stores isPause 1 on the matching timing. An unknown timing id changes
                    // nothing.
                    int isPause = infoPushTimerInfo.getStatus();
                    Timing timing = timingDao.selTiming(timingId);
                    if (timing != null) {
                        timing.setIsPause(isPause);
                        TimingDao newTimingDao = new TimingDao();
                        newTimingDao.updTiming(timing);
                    }
                }
            } else if (infoPushMsg.getInfoType() == 4) {
                //定时推送开关设置
                InfoPushTimerSetInfo infoPushTimerSetInfo = new InfoPushTimerSetInfo();
                infoPushTimerSetInfo.setPushMsg(infoPushMsg);
                infoPushTimerSetInfo.processData();
                infoPushMsg = infoPushTimerSetInfo;
                String deviceId = infoPushTimerSetInfo.getDeviceId();
                int isPush = infoPushTimerSetInfo.getStatus();
                MessagePush messagePush;
                // An empty device id means the switch for all devices, so the parent record of
                // type 0 is read and rewritten; otherwise the record of that device is read and
                // given type 1. In both cases the record is written back with the task id set to
                // the device id and the delete flag set to 0.
                if (StringUtil.isEmpty(deviceId)) {
                    messagePush = messagePushDao.getParentsMessagePushByType(userId, familyId, 0);
                    messagePush.setType(0);
                } else {
                    messagePush = messagePushDao.getMessagePushByDeviceId(userId, familyId, deviceId);
                    messagePush.setType(1);
                }
                messagePush.setUserId(userId);
                messagePush.setTaskId(deviceId);
                messagePush.setIsPush(isPush);
                messagePush.setDelFlag(0);
                messagePushDao.insertData(messagePush);
                // Changing the parent switch copies the new value to every type 1 record of this
                // user and family.
                if (StringUtil.isEmpty(deviceId)) {
                    //全部设置将所有设备都更改isPush值
                    messagePushDao = new MessagePushDao();
                    List<MessagePush> messagePushes = messagePushDao.getUserMessagePushesByType(userId, familyId, 1);
                    for (MessagePush p : messagePushes) {
                        p.setIsPush(isPush);
                    }
                    messagePushDao.updateListData(messagePushes);
                } else if (isPush == 0) {
                    //单个设备关闭推送则总开关置为关闭
                    messagePushDao = new MessagePushDao();
                    // Turning one device off also turns the parent switch off. For example,
                    // setting device A to 0 leaves the parent at 0 even while other devices stay
                    // on. Turning a device on never touches the parent.
                    MessagePush parentPush = messagePushDao.getParentsMessagePushByType(userId, familyId, 0);
                    if (parentPush != null) {
                        parentPush.setIsPush(isPush);
                        messagePushDao.insertData(parentPush);
                    }
                }
            } else if (infoPushMsg.getInfoType() == 8) {
                //传感器安防推送开关设置
                InfoPushSensorSetInfo infoPushSensorSetInfo = new InfoPushSensorSetInfo();
                infoPushSensorSetInfo.setPushMsg(infoPushMsg);
                infoPushSensorSetInfo.processData();
                infoPushMsg = infoPushSensorSetInfo;
                String deviceId = infoPushSensorSetInfo.getDeviceId();
                int isPush = infoPushSensorSetInfo.getStatus();
                String startTime = infoPushSensorSetInfo.getStartTime();
                String endTime = infoPushSensorSetInfo.getEndTime();
                int week = infoPushSensorSetInfo.getWeek();
                // A week of 0 is stored as 255 before saving.
                if (week == 0) {
                    week = 255;
                }
                // Unlike the type 4 branch, a new record is built each time instead of reading an
                // existing one. Its type is 2 for the whole house and 3 for a single device.
                MessagePush messagePush = new MessagePush();
                messagePush.setUserId(userId);
                if (StringUtil.isEmpty(deviceId)) {
                    //设备ID为空，则为全屋安防设置
                    messagePush.setType(2);
                } else {
                    messagePush.setType(3);
                }
                messagePush.setTaskId(deviceId);
                messagePush.setIsPush(isPush);
                messagePush.setStartTime(startTime);
                messagePush.setEndTime(endTime);
                messagePush.setWeek(week);
                messagePush.setDelFlag(0);
                messagePushDao.insertData(messagePush);
                // A whole-house change copies the value to every type 3 record of this user and
                // family.
                if (StringUtil.isEmpty(deviceId)) {
                    //全屋设置将所有设备都更改isPush值
                    messagePushDao = new MessagePushDao();
                    //type为3，表示传感器类型
                    List<MessagePush> messagePushes = messagePushDao.getUserMessagePushesByType(userId, familyId, 3);
                    for (MessagePush p : messagePushes) {
                        p.setIsPush(isPush);
                    }
                    messagePushDao.updateListData(messagePushes);
                } else {
                    //isPush为0，则为关闭推送，单个设备更改了推送则全屋推送置为关闭
                    if (isPush == 0) {
                        //将全屋安防推送的开关置为关闭
                        messagePushDao = new MessagePushDao();
                        // Turning one sensor off sets the whole-house record of type 2 to off, if
                        // that record exists.
                        MessagePush wholeHousePush = messagePushDao.getParentsMessagePushByType(userId, familyId, 2);
                        if (wholeHousePush != null) {
                            wholeHousePush.setIsPush(isPush);
                            messagePushDao.insertData(wholeHousePush);
                        }
                    }

                }
            } else if (infoPushMsg.getInfoType() == 5) {
                InfoPushDeviceOnlineInfo infoPushDeviceOnlineInfo = new InfoPushDeviceOnlineInfo();
                infoPushDeviceOnlineInfo.setPushMsg(infoPushMsg);
                infoPushDeviceOnlineInfo.processData();
                infoPushMsg = infoPushDeviceOnlineInfo;
                String deviceId = infoPushDeviceOnlineInfo.getDeviceId();
                int online = infoPushDeviceOnlineInfo.getOnline();
                // The online value is stored exactly as received, and only when the push names a
                // device.
                if (!StringUtil.isEmpty(deviceId)) {
                    deviceStatusDao.updDeviceOnlineByDeviceId(deviceId, online);
                }
            } else if (infoPushMsg.getInfoType() == 10) {
                if (!isMessageExist) {
                    InfoPushCountdownInfo infoPushCountdownInfo = new InfoPushCountdownInfo();
                    infoPushCountdownInfo.setPushMsg(infoPushMsg);
                    infoPushCountdownInfo.processData();
                    infoPushMsg = infoPushCountdownInfo;
                    //通过countdownId获取countdown表中有无此数据,有则更新
                    String countdownId = infoPushCountdownInfo.getCountdownId();
                    Countdown countdown = countdownDao.selCountdown(countdownId);
                    if (countdown != null) {
                        countdown.setIsPause(infoPushCountdownInfo.getStatus());
                        countdown.setStartTime(infoPushCountdownInfo.getStartTime());
                        // Time minus start time, divided by 60 with integer division, becomes the
                        // stored time. For example, time 1800 and start 600 give 1200 and store
                        // 20; a difference of 1259 would also store 20.
                        int totalTime = infoPushCountdownInfo.getTime() - infoPushCountdownInfo.getStartTime();
                        countdown.setTime(totalTime / 60);
                        countdownDao.updCountdown(countdown);
                    }
                }
            } else if (infoPushMsg.getInfoType() == 11
            ) {
                // A type 11 push with empty text is neither parsed nor applied, but it still
                // reaches the listener as the raw message.
                if (!isMessageExist && !StringUtil.isEmpty(infoPushMsg.getText())) {
                    InfoPushCountdownInfo infoPushCountdownInfo = new InfoPushCountdownInfo();
                    infoPushCountdownInfo.setPushMsg(infoPushMsg);
                    infoPushCountdownInfo.processData();
                    infoPushMsg = infoPushCountdownInfo;
                    //通过countdownId获取countdown表中有无此数据,有则取消暂停
                    String countdownId = infoPushCountdownInfo.getCountdownId();
                    Countdown countdown = countdownDao.selCountdown(countdownId);
                    if (countdown != null) {
                        countdown.setIsPause(0);
                        countdownDao.updCountdown(countdown);
                    }
                }
            } else if (infoPushMsg.getInfoType() == 42
                    || infoPushMsg.getInfoType() == 43) {
                /**
                 * 净水器相关消息
                 */
                InfoPushWaterPurification infoPushWaterPurification = new InfoPushWaterPurification();
                infoPushWaterPurification.setPushMsg(infoPushMsg);
                infoPushWaterPurification.processData();
                infoPushMsg = infoPushWaterPurification;
            } else if (infoPushMsg.getInfoType() == 44) {
                /**
                 * 提醒喝水消息
                 */
                InfoPushDrinkWaterRemind infoPushDrinkWaterRemind = new InfoPushDrinkWaterRemind();
                infoPushDrinkWaterRemind.setPushMsg(infoPushMsg);
                infoPushDrinkWaterRemind.processData();
                infoPushMsg = infoPushDrinkWaterRemind;
            } else {
                // All other types are typed by the factory; a null result ends handling without
                // calling the listener.
                infoPushMsg = InfoPushMsgFactory.createTypedMessage(infoPushMsg);
                if (infoPushMsg == null) {
                    return;
                }
            }
            // The listener receives the typed object when one was built, and the original message
            // otherwise.
            if (listener != null) {
                listener.onInfoPush(infoPushMsg);
            }
        }
    }
}
