/*
 * Turns each JSON payload from a gateway or the server into one or more EventBus events. For many
 * commands it also writes the parsed data into local DAOs and preference stores before the event
 * is posted. processPayload is the entry point: it reads cmd, serial and status, posts a generic
 * BaseEvent for every payload, then switches on cmd to a private handler, and afterwards reacts to
 * a few status codes by reloading data, deleting a device, switching a gateway to local mode or
 * logging in again. The handlers share the context, the DeviceDao and DeviceStatusDao singletons,
 * LoadHelper and one LoadManager. processPayload catches any Exception a handler throws, so data
 * saved before the throw stays saved and nothing more is posted for that payload.
 */
package com.zenlavex.homemate.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlavex.cache.GatewayMacCache;
import com.zenlavex.gateway.util.NetworkUtils;
import com.zenlavex.homemate.bo.Account;
import com.zenlavex.homemate.bo.AuthUnlockData;
import com.zenlavex.homemate.bo.BindFail;
import com.zenlavex.homemate.bo.CameraInfo;
import com.zenlavex.homemate.bo.ChannelCollection;
import com.zenlavex.homemate.bo.Countdown;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceIr;
import com.zenlavex.homemate.bo.DeviceJoinIn;
import com.zenlavex.homemate.bo.DeviceQueryUnbind;
import com.zenlavex.homemate.bo.DeviceSetting;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.DistributionBoxData;
import com.zenlavex.homemate.bo.DoorUserData;
import com.zenlavex.homemate.bo.Family;
import com.zenlavex.homemate.bo.FamilyUsers;
import com.zenlavex.homemate.bo.Floor;
import com.zenlavex.homemate.bo.FrequentlyMode;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.Group;
import com.zenlavex.homemate.bo.GroupMember;
import com.zenlavex.homemate.bo.KKDevice;
import com.zenlavex.homemate.bo.KKIr;
import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageFail;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.MessageLast;
import com.zenlavex.homemate.bo.MessagePush;
import com.zenlavex.homemate.bo.PayloadData;
import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.Scene;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.SecLeftCallCount;
import com.zenlavex.homemate.bo.SensorData;
import com.zenlavex.homemate.bo.SensorEvent;
import com.zenlavex.homemate.bo.SensorHourData;
import com.zenlavex.homemate.bo.SetGroupMemberFail;
import com.zenlavex.homemate.bo.ThirdAccount;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.bo.TimingGroup;
import com.zenlavex.homemate.bo.UserGatewayBind;
import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseAllStatus;
import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseCountdown;
import com.zenlavex.homemate.bo.statistics.TableCount;
import com.zenlavex.homemate.core.load.LoadHelper;
import com.zenlavex.homemate.core.load.LoadManager;
import com.zenlavex.homemate.core.load.LoadParam;
import com.zenlavex.homemate.core.load.LoadTarget;
import com.zenlavex.homemate.core.load.ReadDataResult;
import com.zenlavex.homemate.core.load.TableLoadStatistics;
import com.zenlavex.homemate.core.load.loadtable.LoadTable;
import com.zenlavex.homemate.core.load.loadtable.LoadTableDataSaver;
import com.zenlavex.homemate.core.load.loadtable.UpdateTimeStore;
import com.zenlavex.homemate.core.product.ProductManage;
import com.zenlavex.homemate.dao.CameraInfoDao;
import com.zenlavex.homemate.dao.ClotheShorseCountdownDao;
import com.zenlavex.homemate.dao.ClotheShorseStatusDao;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.dao.DeviceJoinInDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.dao.DistributionBoxDao;
import com.zenlavex.homemate.dao.DoorUserDao;
import com.zenlavex.homemate.dao.FamilyDao;
import com.zenlavex.homemate.dao.FamilyUsersDao;
import com.zenlavex.homemate.dao.FrequentlyModeDao;
import com.zenlavex.homemate.dao.GatewayDao;
import com.zenlavex.homemate.dao.KKDeviceDao;
import com.zenlavex.homemate.dao.KKIrDao;
import com.zenlavex.homemate.dao.LinkageConditionDao;
import com.zenlavex.homemate.dao.LinkageDao;
import com.zenlavex.homemate.dao.LinkageOutputDao;
import com.zenlavex.homemate.dao.MessageLastDao;
import com.zenlavex.homemate.dao.SceneBindDao;
import com.zenlavex.homemate.dao.SensorDataDao;
import com.zenlavex.homemate.dao.SensorEventDao;
import com.zenlavex.homemate.data.Conf;
import com.zenlavex.homemate.data.HostManager;
import com.zenlavex.homemate.event.ActivateCountdownEvent;
import com.zenlavex.homemate.event.ActivateLinkageEvent;
import com.zenlavex.homemate.event.ActivateTimerEvent;
import com.zenlavex.homemate.event.AddCameraEvent;
import com.zenlavex.homemate.event.AddCountdownEvent;
import com.zenlavex.homemate.event.AddDeviceEvent;
import com.zenlavex.homemate.event.AddFloorAndRoomEvent;
import com.zenlavex.homemate.event.AddFloorEvent;
import com.zenlavex.homemate.event.AddGroupEvent;
import com.zenlavex.homemate.event.AddIrKeyEvent;
import com.zenlavex.homemate.event.AddLinkageEvent;
import com.zenlavex.homemate.event.AddModifyTimingGroupEvent;
import com.zenlavex.homemate.event.AddRoomEvent;
import com.zenlavex.homemate.event.AddSceneBindEvent;
import com.zenlavex.homemate.event.AddSceneEvent;
import com.zenlavex.homemate.event.AddTimerEvent;
import com.zenlavex.homemate.event.AlarmLevelSetEvent;
import com.zenlavex.homemate.event.AlarmMuteSetEvent;
import com.zenlavex.homemate.event.AlloneLearnedEvent;
import com.zenlavex.homemate.event.BaseEvent;
import com.zenlavex.homemate.event.BrightnessControlEvent;
import com.zenlavex.homemate.event.CancelCollectChannelEvent;
import com.zenlavex.homemate.event.CheckEmailCodeEvent;
import com.zenlavex.homemate.event.CheckSmsCodeEvent;
import com.zenlavex.homemate.event.ClearArmEvent;
import com.zenlavex.homemate.event.ClockSyncEvent;
import com.zenlavex.homemate.event.CollectChannelEvent;
import com.zenlavex.homemate.event.ControlDeviceEvent;
import com.zenlavex.homemate.event.ControllerDataQueryEvent;
import com.zenlavex.homemate.event.ControllerOnOffEvent;
import com.zenlavex.homemate.event.ControllerProtectEvent;
import com.zenlavex.homemate.event.ControllerQueryPowerEvent;
import com.zenlavex.homemate.event.ControllerSortEvent;
import com.zenlavex.homemate.event.DeleteActivateTimingGroupEvent;
import com.zenlavex.homemate.event.DeleteCountdownEvent;
import com.zenlavex.homemate.event.DeleteDeviceEvent;
import com.zenlavex.homemate.event.DeleteFamilyMemberEvent;
import com.zenlavex.homemate.event.DeleteFloorEvent;
import com.zenlavex.homemate.event.DeleteGroupEvent;
import com.zenlavex.homemate.event.DeleteIrKeyEvent;
import com.zenlavex.homemate.event.DeleteLinkageEvent;
import com.zenlavex.homemate.event.DeleteRoomEvent;
import com.zenlavex.homemate.event.DeleteSceneBindEvent;
import com.zenlavex.homemate.event.DeleteSceneBindReportEvent;
import com.zenlavex.homemate.event.DeleteSceneEvent;
import com.zenlavex.homemate.event.DeleteTimerEvent;
import com.zenlavex.homemate.event.DeleteUserEvent;
import com.zenlavex.homemate.event.DeviceBindEvent;
import com.zenlavex.homemate.event.DeviceQueryUnbindEvent;
import com.zenlavex.homemate.event.DeviceSearchEvent;
import com.zenlavex.homemate.event.DeviceUnbindEvent;
import com.zenlavex.homemate.event.DistributionBoxCacheDataEvent;
import com.zenlavex.homemate.event.DistributionBoxDataQueryEvent;
import com.zenlavex.homemate.event.DistributionBoxReportEvent;
import com.zenlavex.homemate.event.EnableSceneServiceEvent;
import com.zenlavex.homemate.event.FamilyMemberResponseEvent;
import com.zenlavex.homemate.event.GatewayBindingEvent;
import com.zenlavex.homemate.event.GetEmailCodeEvent;
import com.zenlavex.homemate.event.GetSecurityCallCountEvent;
import com.zenlavex.homemate.event.GetSmsCodeEvent;
import com.zenlavex.homemate.event.HeartbeatEvent;
import com.zenlavex.homemate.event.InfoPushEvent;
import com.zenlavex.homemate.event.InviteFamilyMemberEvent;
import com.zenlavex.homemate.event.InviteUserEvent;
import com.zenlavex.homemate.event.LevelDelayTimeEvent;
import com.zenlavex.homemate.event.LogoutEvent;
import com.zenlavex.homemate.event.ModifyCountdownEvent;
import com.zenlavex.homemate.event.ModifyDeviceEvent;
import com.zenlavex.homemate.event.ModifyFloorEvent;
import com.zenlavex.homemate.event.ModifyGroupEvent;
import com.zenlavex.homemate.event.ModifyHomeNameEvent;
import com.zenlavex.homemate.event.ModifyIrKeyEvent;
import com.zenlavex.homemate.event.ModifyNicknameEvent;
import com.zenlavex.homemate.event.ModifyPasswordEvent;
import com.zenlavex.homemate.event.ModifyRoomEvent;
import com.zenlavex.homemate.event.ModifySceneBindEvent;
import com.zenlavex.homemate.event.ModifySceneEvent;
import com.zenlavex.homemate.event.ModifyTimerEvent;
import com.zenlavex.homemate.event.NewDeviceEvent;
import com.zenlavex.homemate.event.NewSecurityEvent;
import com.zenlavex.homemate.event.OOReportEvent;
import com.zenlavex.homemate.event.OffDelayTimeEvent;
import com.zenlavex.homemate.event.PropertyReportEvent;
import com.zenlavex.homemate.event.QueryDataEvent;
import com.zenlavex.homemate.event.QueryLastMessageEvent;
import com.zenlavex.homemate.event.QueryStatisticsEvent;
import com.zenlavex.homemate.event.QueryUserMessageEvent;
import com.zenlavex.homemate.event.QueryWifiDeviceDataEvent;
import com.zenlavex.homemate.event.RegisterEvent;
import com.zenlavex.homemate.event.RequestKeyEvent;
import com.zenlavex.homemate.event.ResetEvent;
import com.zenlavex.homemate.event.ResetPasswordEvent;
import com.zenlavex.homemate.event.SceneBindReportEvent;
import com.zenlavex.homemate.event.SensorAverageEvent;
import com.zenlavex.homemate.event.SensorDataReportEvent;
import com.zenlavex.homemate.event.SensorReportEvent;
import com.zenlavex.homemate.event.SetDeviceParamEvent;
import com.zenlavex.homemate.event.SetFrequentlyModeEvent;
import com.zenlavex.homemate.event.SetGroupMemberEvent;
import com.zenlavex.homemate.event.SetGroupMemberReportEvent;
import com.zenlavex.homemate.event.SetLinkageEvent;
import com.zenlavex.homemate.event.SetMessagePushEvent;
import com.zenlavex.homemate.event.SetSecurityWarningEvent;
import com.zenlavex.homemate.event.SetSubDeviceTypeEvent;
import com.zenlavex.homemate.event.StartLearningEvent;
import com.zenlavex.homemate.event.StartLearningResultEvent;
import com.zenlavex.homemate.event.StatusRecordEvent;
import com.zenlavex.homemate.event.StopLearningEvent;
import com.zenlavex.homemate.event.ThirdBindEvent;
import com.zenlavex.homemate.event.ThirdRegisterEvent;
import com.zenlavex.homemate.event.ThirdUnbindEvent;
import com.zenlavex.homemate.event.ThirdVerifyEvent;
import com.zenlavex.homemate.event.TokenReportEvent;
import com.zenlavex.homemate.event.UserBindEvent;
import com.zenlavex.homemate.event.ViewEvent;
import com.zenlavex.homemate.event.bindaction.remote.DeleteRemoteBindReportEvent;
import com.zenlavex.homemate.event.bindaction.remote.NRemoteBindEvent;
import com.zenlavex.homemate.event.bindaction.remote.RemoteBindEvent;
import com.zenlavex.homemate.event.bindaction.remote.RemoteBindEventAction;
import com.zenlavex.homemate.event.bindaction.remote.RemoteBindReportEvent;
import com.zenlavex.homemate.event.clotheshorse.ClotheShorseAllStatusEvent;
import com.zenlavex.homemate.event.clotheshorse.ClotheShorseControlEvent;
import com.zenlavex.homemate.event.clotheshorse.ClotheShorseStatusReportEvent;
import com.zenlavex.homemate.event.clotheshorse.ClotheShorseTimeReportEvent;
import com.zenlavex.homemate.event.clotheshorse.ClotheshorseTimeSetEvent;
import com.zenlavex.homemate.event.danale.DanaleApplyServiceEven;
import com.zenlavex.homemate.event.danale.DanaleGetTokenEvent;
import com.zenlavex.homemate.event.danale.DanaleQueryShareUsersEvent;
import com.zenlavex.homemate.event.danale.DanaleSearchUserNameEvent;
import com.zenlavex.homemate.event.family.AddFamilyEvent;
import com.zenlavex.homemate.event.family.DeleteFamilyEvent;
import com.zenlavex.homemate.event.family.DeleteFamilyUserEvent;
import com.zenlavex.homemate.event.family.InviteFamilyEvent;
import com.zenlavex.homemate.event.family.JoinFamilyAsAdminEvent;
import com.zenlavex.homemate.event.family.JoinFamilyEvent;
import com.zenlavex.homemate.event.family.JoinFamilyResponseEvent;
import com.zenlavex.homemate.event.family.LeaveFamilyEvent;
import com.zenlavex.homemate.event.family.ModifyAdminAuthroityEvent;
import com.zenlavex.homemate.event.family.ModifyAuthroityDeviceEvent;
import com.zenlavex.homemate.event.family.ModifyAuthroityRoomEvent;
import com.zenlavex.homemate.event.family.ModifyFamilyEvent;
import com.zenlavex.homemate.event.family.ModifyFamilyMemberEvent;
import com.zenlavex.homemate.event.family.QueryAdminFamilyEvent;
import com.zenlavex.homemate.event.family.QueryFamilyDeviceAuthroityEvent;
import com.zenlavex.homemate.event.family.QueryFamilyEvent;
import com.zenlavex.homemate.event.family.QueryFamilyInfoEvent;
import com.zenlavex.homemate.event.family.QueryFamilyRoomAuthroityEvent;
import com.zenlavex.homemate.event.family.QueryFamilyUsersEvent;
import com.zenlavex.homemate.event.gateway.HubUpgradeEvent;
import com.zenlavex.homemate.event.gateway.HubUpgradeState;
import com.zenlavex.homemate.event.gateway.UdpSearchGatewayEvent;
import com.zenlavex.homemate.event.lock.AuthCancelUnlockEvent;
import com.zenlavex.homemate.event.lock.AuthClearRecordEvent;
import com.zenlavex.homemate.event.lock.AuthResendUnlockEvent;
import com.zenlavex.homemate.event.lock.AuthSetNameEvent;
import com.zenlavex.homemate.event.lock.AuthUnlockEvent;
import com.zenlavex.homemate.event.tsmart.DataToDeviceEvent;
import com.zenlavex.homemate.event.tsmart.TsmartDataEvent;
import com.zenlavex.homemate.model.base.BaseResult;
import com.zenlavex.homemate.model.danale.DanaleApplyServiceResponeBean;
import com.zenlavex.homemate.model.danale.DanaleGetTokenBean;
import com.zenlavex.homemate.model.danale.DeviceShareBean;
import com.zenlavex.homemate.model.device.DeviceDeletedReportEvent;
import com.zenlavex.homemate.model.family.FamilyManager;
import com.zenlavex.homemate.model.login.LoginModel;
import com.zenlavex.homemate.model.login.LoginParam;
import com.zenlavex.homemate.model.main.MainEvent;
import com.zenlavex.homemate.model.power.DevicePower;
import com.zenlavex.homemate.model.power.QueryPowerEvent;
import com.zenlavex.homemate.model.push.InfoPushMsg;
import com.zenlavex.homemate.sharedPreferences.AuthUnlockCodeStore;
import com.zenlavex.homemate.sharedPreferences.DeviceModeStore;
import com.zenlavex.homemate.sharedPreferences.DeviceTimeCache;
import com.zenlavex.homemate.sharedPreferences.HubLoginStore;
import com.zenlavex.homemate.sharedPreferences.OnlineStatusStore;
import com.zenlavex.homemate.sharedPreferences.SessionKeyStore;
import com.zenlavex.homemate.sharedPreferences.UserCache;
import com.zenlavex.homemate.socket.MinaSocket;
import com.zenlavex.homemate.util.AppTool;
import com.zenlavex.homemate.util.CmdTool;
import com.zenlavex.homemate.util.CollectionUtils;
import com.zenlavex.homemate.util.DateUtil;
import com.zenlavex.homemate.util.DeviceUtil;
import com.zenlavex.homemate.util.GatewayTool;
import com.zenlavex.homemate.util.LoadUtil;
import com.zenlavex.homemate.util.MyLogger;
import com.zenlavex.homemate.util.NetUtil;
import com.zenlavex.homemate.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses payloads returned or reported by gateways and the server and posts the matching events.
 */
public class CoreEventDispatcher {
    /**
     * Needed by the preference stores, the table loaders and the user cache that many handlers
     * call; it is also passed on to PayloadParser for table data.
     */
    private Context context;
    private DeviceStatusDao deviceStatusDao;
    private DeviceDao deviceDao;
    /**
     * Shared LoadHelper singleton; processPayload asks it, per serial, whether a status 41 reload
     * has been tried too often and whether the stored update time must be reset first.
     */
    private LoadHelper loadHelper;
    /**
     * Used only by the status 41 branch of processPayload, which starts a server load through it
     * directly instead of going through LoadUtil.
     */
    private LoadManager loadManager;

    /**
     * Fetches the DAO and LoadHelper singletons once so the handlers don't look them up per
     * payload. It builds a LoadManager of its own for this dispatcher.
     */
    public CoreEventDispatcher(Context context) {
        this.context = context;
        deviceStatusDao = DeviceStatusDao.getInstance();
        deviceDao = DeviceDao.getInstance();
        loadHelper = LoadHelper.getInstance();
        loadManager = new LoadManager(context);
    }

    /**
     * Reports the outcome of a linkage delete (commands 62 and 166). A list key that is absent
     * yields an empty list, so subscribers never get null lists. The check uses has() rather than
     * isNull(), so a key that holds JSON null reaches getJSONArray and throws; processPayload then
     * catches the exception and no DeleteLinkageEvent is posted.
     */
    private void deleteLinkage(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        List emptySuccessList = new ArrayList<>();
        ArrayList emptyFailList = new ArrayList<>();
        String linkageId = object.optString("linkageId");
        List successList = object.has("successList")
                ? PayloadParser.parseDeletedLinkageIds(object.getJSONArray("successList")) : emptySuccessList;
        List failList = object.has("failList")
                ? PayloadParser.parseDeleteLinkageFails(object.getJSONArray("failList")) : emptyFailList;
        EventBus.getDefault().post(new DeleteLinkageEvent(uid, linkageId, cmd, serial, result, successList, failList));
    }

    /**
     * The payload is not read. The event always carries cmd 70, the same value as the switch case
     * that calls this method.
     */
    private void modifyNickname(int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new ModifyNicknameEvent(70, serial, result));
    }

    /**
     * Posts nothing unless the payload has a non-null uid. The success and fail lists are parsed
     * only when result is 0 and the key is non-null. In every other case they stay null, unlike
     * deleteLinkage, which substitutes empty lists. Subscribers must therefore null-check both
     * lists.
     */
    private void deleteSceneBindReport(int cmd, int result, long serial, JSONObject object) throws JSONException {
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            List<BindFail> failList;
            List successList;
            if (result == 0) {
                successList = !object.isNull("successList")
                        ? PayloadParser.parseBindIds(uid, object.getJSONArray("successList")) : null;
                if (!object.isNull("failList")) {
                    failList = PayloadParser.parseBindFails(uid, object.getJSONArray("failList"));
                } else {
                    failList = null;
                }
            } else {
                successList = null;
                failList = null;
            }
            // Logs the two list sizes and counts a null list as 0, so a failed report logs
            // "succsize=0   failsize=0".
            MyLogger.jLog()
                    .d(new StringBuilder().append("succsize=").append(successList != null ? successList.size() : 0)
                    .append("   failsize=").append(failList != null ? failList.size() : 0).toString());
            EventBus.getDefault().post(new DeleteSceneBindReportEvent(uid, cmd, serial, result, successList, failList));
        }
    }

    /**
     * cmd 47 is fixed in the event. uid falls back to the empty string from optString when the key
     * is absent.
     */
    private void clockSync(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        EventBus.getDefault().post(new ClockSyncEvent(47, serial, result, uid));
    }

    /**
     * Works like deleteSceneBindReport, but reads the arrays with optJSONArray. That call returns
     * null both when the key is absent and when the value is not an array, so a malformed list
     * gives a null list instead of an exception that would abort the payload.
     */
    private void deleteRemoteBindReport(int cmd, int result, long serial, JSONObject object) throws JSONException {
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            List failList;
            List successList;
            if (result == 0) {
                JSONArray successArray = object.optJSONArray("successList");
                successList = successArray != null ? PayloadParser.parseBindIds(uid, successArray) : null;
                JSONArray failArray = object.optJSONArray("failList");
                failList = failArray != null ? PayloadParser.parseBindFails(uid, failArray) : null;
            } else {
                successList = null;
                failList = null;
            }
            EventBus.getDefault().post(new DeleteRemoteBindReportEvent(uid, cmd, serial, result, successList, failList));
        }
    }

    /**
     * Posts a ResetEvent with the fixed cmd 31; the payload body is not inspected.
     */
    private void reset(int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new ResetEvent(31, serial, result));
    }

    /**
     * uid is null rather than an empty string when the key is absent or JSON null, so subscribers
     * can tell "no uid" apart from an empty one.
     */
    private void logout(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new LogoutEvent(uid, cmd, serial, result));
    }

    /**
     * Handles a paged answer of cmd 147. Each table named in tableNameList is parsed from the
     * array stored under that same key and saved through LoadTableDataSaver. The method tracks the
     * newest saved update time and posts the table names together with the paging numbers.
     */
    private void queryWifiDeviceData(int result, long serial, JSONObject object) throws JSONException {
        String userId;
        // When the payload has no userId, the method logs an error and uses the user id from
        // UserCache, so the event always names some user.
        if (!object.isNull("userId")) {
            userId = object.optString("userId");
        } else {
            MyLogger.commLog().e("queryWifiDeviceData()-json\u6ca1\u6709userId\u53c2\u6570");
            userId = UserCache.getCurrentUserId(context);
        }
        long lastUpdateTime = 0L;
        int pageIndex;
        List<String> tableNames;
        int totalPage;
        // tPage and pageIndex are read only on success; optInt yields 0 for either key when it is
        // absent.
        if (result == 0) {
            totalPage = object.optInt("tPage");
            pageIndex = object.optInt("pageIndex");
            if (!object.isNull("tableNameList")) {
                JSONArray tableNameArray = object.getJSONArray("tableNameList");
                MyLogger.commLog().d("tableNameListArray:" + tableNameArray);
                tableNames = new ArrayList<>();
                int length = tableNameArray.length();
                // For each name the payload must also contain an array under that name. With
                // tableNameList ["device","room"], the method reads object["device"] and
                // object["room"] and saves each one before moving to the next.
                for (int index = 0; index < length; index++) {
                    String tableName = (String) tableNameArray.get(index);
                    // getJSONArray throws when a listed table has no array. The exception ends
                    // this method before the event is posted, and tables saved earlier in the loop
                    // stay saved.
                    JSONArray tableArray = object.getJSONArray(tableName);
                    List dataList = PayloadParser.parseTableData(context, null, tableName, tableArray);
                    long tableUpdateTime = LoadTableDataSaver.save(context, null, tableName, dataList);
                    // deviceStatus rows do not count toward lastUpdateTime. If device returns 500
                    // and deviceStatus returns 900, the event carries 500; the max only ever grows
                    // across tables.
                    if (!"deviceStatus".equals(tableName)) {
                        lastUpdateTime = Math.max(tableUpdateTime, lastUpdateTime);
                    }
                    MyLogger.kLog().d("tableName:" + tableName + ",tTime:" + tableUpdateTime + ",lastUpdateTime:"
                            + lastUpdateTime);
                    // A table named twice in tableNameList is saved twice but reported only once
                    // in the event's name list.
                    if (!tableNames.contains(tableName)) {
                        tableNames.add(tableName);
                    }
                }
            } else {
                // A successful answer without tableNameList reports update time 0 and a null table
                // list; totalPage and pageIndex still carry the values read above.
                lastUpdateTime = 0L;
                tableNames = null;
            }
        } else {
            // A failed result carries -1 for both page values and a null table list, so
            // subscribers can tell it apart from an empty first page.
            lastUpdateTime = 0L;
            totalPage = -1;
            pageIndex = -1;
            tableNames = null;
        }
        EventBus.getDefault().post(new QueryWifiDeviceDataEvent(147, serial, result, userId, totalPage, pageIndex,
                lastUpdateTime, tableNames));
    }

    /**
     * The cmd passed in is ignored; the event always uses 83, which matches the only switch case
     * that calls this method.
     */
    private void tokenReport(int cmd, int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new TokenReportEvent(83, serial, result));
    }

    /**
     * Builds the list of tables that still need loading from a statistics answer (cmd 3). Every
     * top-level key of the payload is treated as a possible table name, and its object is read as
     * a TableCount. A table enters the map only when both its total row count and its total page
     * count are above zero.
     */
    private void queryStatistics(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        ConcurrentHashMap map;
        if (result == 0) {
            map = new ConcurrentHashMap<>();
            Iterator<String> keys = object.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String tableName = keys.next();
                    // Empty keys are skipped. getTableCount also returns null for JSON null values
                    // and for keys that CmdTool.isCommonJsonWord flags, which keeps envelope
                    // fields such as the command fields out of the map.
                    if (!TextUtils.isEmpty(tableName)) {
                        try {
                            TableCount tableCount = getTableCount(object, tableName);
                            // A table with allNum 12 and allPageNum 2 is added; one with allNum 0,
                            // or with rows but allPageNum 0, is left out, so nothing is queued for
                            // it.
                            if (tableCount != null && tableCount.allNum > 0 && tableCount.allPageNum > 0) {
                                map.put(tableName, new TableLoadStatistics(uid, tableName, tableCount.allPageNum,
                                        tableCount.allNum));
                            }
                        } catch (JSONException e) {
                            MyLogger.kLog().w("" + e.getMessage());
                        }
                    }
                }
            }
            MyLogger.commLog().d("queryStatistics()-" + uid + " need to load " + map.keys());
        } else {
            // On failure the map is null, not empty; subscribers must handle both an empty map
            // (nothing to load) and null (query failed).
            map = null;
        }
        // The current user name is attached so a subscriber can tie the statistics to the account
        // that was signed in when they arrived.
        String currentUserName = UserCache.getCurrentUserName(context);
        EventBus.getDefault().post(new QueryStatisticsEvent(uid, currentUserName, 3, serial, result, map));
    }

    private void setMessagePush(int cmd, int result, long serial, JSONObject object) throws JSONException {
        int type = object.optInt("type");
        // The whole payload is handed to PayloadParser regardless of result; type defaults to 0
        // when absent.
        MessagePush messagePush = PayloadParser.parseMessagePush(object);
        EventBus.getDefault().post(new SetMessagePushEvent(97, serial, result, type, messagePush));
    }

    /**
     * Handles one page of table data (cmd 4). Exactly one of allList, addList, modifyList or
     * deleteList is used, and its rows are saved through LoadTableDataSaver. The method reports
     * the list kind, the page numbers and the newest saved update time in a ReadDataResult.
     */
    private void queryData(int result, long serial, JSONObject object) throws JSONException {
        ReadDataResult readDataResult = new ReadDataResult();
        List dataList = new ArrayList<>();
        String resultUid = null;
        if (result == 0) {
            String dataType = null;
            int totalPage = -1;
            String uid = object.optString("uid");
            String tableName = object.optString("tableName");
            int pageIndex = object.optInt("pageIndex");
            // tPage stays -1 unless the payload carries it, which lets a subscriber tell a single
            // unpaged answer from a paged one.
            if (!object.isNull("tPage")) {
                totalPage = object.optInt("tPage");
            }
            // The keys are checked in a fixed order: all, add, modify, delete. If a payload
            // carries both addList and deleteList, only addList is parsed, and dataType is "add".
            if (!object.isNull("allList")) {
                JSONArray jsonArray = object.getJSONArray("allList");
                dataList = PayloadParser.parseTableData(context, uid, tableName, jsonArray);
                dataType = "all";
            } else if (!object.isNull("addList")) {
                JSONArray jsonArray = object.getJSONArray("addList");
                dataList = PayloadParser.parseTableData(context, uid, tableName, jsonArray);
                dataType = "add";
            } else if (!object.isNull("modifyList")) {
                JSONArray jsonArray = object.getJSONArray("modifyList");
                dataList = PayloadParser.parseTableData(context, uid, tableName, jsonArray);
                dataType = "modify";
            } else if (!object.isNull("deleteList")) {
                JSONArray jsonArray = object.getJSONArray("deleteList");
                dataList = PayloadParser.parseTableData(context, uid, tableName, jsonArray);
                dataType = "delete";
            } else {
                // With no list present, dataType stays null and dataList is null; this null is
                // still passed to LoadTableDataSaver.save and ends up in the event's datas.
                dataList = null;
            }
            // Saving happens before the event is posted, so subscribers that react to the event
            // already find the rows in the local tables.
            long latestUpdateTime = LoadTableDataSaver.save(context, uid, tableName, dataList);
            readDataResult.dataType = dataType;
            readDataResult.latestTableUpdateTime = latestUpdateTime;
            readDataResult.tableName = tableName;
            readDataResult.tPage = totalPage;
            readDataResult.pageIndex = pageIndex;
            resultUid = uid;
        }
        // On failure only cmd, result and serial are meaningful: uid is null and datas is the
        // empty list created at the top.
        readDataResult.uid = resultUid;
        readDataResult.cmd = 4;
        readDataResult.result = result;
        readDataResult.serial = serial;
        readDataResult.datas = dataList;
        QueryDataEvent event = new QueryDataEvent(readDataResult);
        EventBus.getDefault().post(event);
    }

    private void inviteFamilyMember(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // Both values default to the empty string, never null, so the event constructor always
        // receives strings.
        String inviteId = !object.isNull("inviteId") ? object.optString("inviteId") : "";
        String invitedToken = !object.isNull("invitedToken") ? object.optString("invitedToken") : "";
        EventBus.getDefault().post(new InviteFamilyMemberEvent(93, serial, result, inviteId, invitedToken));
    }

    /**
     * Posts the control result first and then updates the gateway's online state from the result.
     * 0 records the uid as online; 7 records it offline and also posts an OOReportEvent with
     * online 0 and a null deviceId, so views can mark the whole gateway offline.
     */
    private void controlDevice(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        EventBus.getDefault().post(new ControlDeviceEvent(uid, 15, serial, result));
        if (result == 0) {
            OnlineStatusStore.saveOnline(context, uid);
        } else if (result == 7) {
            OnlineStatusStore.saveOffline(context, uid);
            EventBus.getDefault().post(new OOReportEvent(uid, null, 0, serial, false));
        }
    }

    private void deleteFamilyMember(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // userToken defaults to the empty string when absent, and the event cmd is fixed at 94.
        String userToken = !object.isNull("userToken") ? object.optString("userToken") : "";
        EventBus.getDefault().post(new DeleteFamilyMemberEvent(94, serial, result, userToken));
    }

    /**
     * Same pattern as controlDevice for cmd 98, except that result 8 as well as 7 records the
     * gateway offline and posts an OOReportEvent with online 0.
     */
    private void clotheShorseControl(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        EventBus.getDefault().post(new ClotheShorseControlEvent(uid, 98, serial, result));
        if (result == 0) {
            OnlineStatusStore.saveOnline(context, uid);
        } else if (result == 8 || result == 7) {
            OnlineStatusStore.saveOffline(context, uid);
            EventBus.getDefault().post(new OOReportEvent(uid, null, 0, serial, false));
        }
    }

    private void familyMemberResponse(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // The payload body is not read; the cmd argument is also ignored in favour of the fixed
        // 95.
        EventBus.getDefault().post(new FamilyMemberResponseEvent(95, serial, result));
    }

    /**
     * Applies a device status report (cmd 42). It resolves the device, records when the status
     * changed and when the report arrived, and writes the new values to DeviceStatusDao. It then
     * posts a PropertyReportEvent with the device and its stored status, and brings a device that
     * was offline back online. Reports with statusType 64 go to the distribution-box tables
     * instead.
     */
    private void propertyReport(int result, long serial, JSONObject object) throws JSONException {
        // A report without deviceId cannot be tied to any device, so it is dropped before any time
        // or status is written.
        if (object.isNull("deviceId")) {
            MyLogger.commLog().e("json not contain deviceId.");
            return;
        }
        String deviceId = object.optString("deviceId");
        String uid = object.optString("uid");
        Device device = deviceDao.getDevice(deviceId);
        // deviceId "0", or a device of type 43, is mapped to a concrete device. When no device row
        // was found, the first device stored under the uid is used; when there is no device at
        // all, deviceId stays "0" and the report ends in the not-found log below.
        if ("0".equals(deviceId) || device != null && device.getDeviceType() == 43) {
            if (device == null) {
                List<Device> allDevices = deviceDao.getAllDevices(uid);
                if (CollectionUtils.isNotEmpty(allDevices)) {
                    device = allDevices.get(0);
                    deviceId = device.getDeviceId();
                }
            } else {
                deviceId = device.getDeviceId();
            }
        }
        long updateTime;
        // updateTimeSec is preferred and turned into milliseconds; optInt times 1000L is computed
        // as a long, so 120 becomes 120000 without int overflow. Next comes the updateTime date
        // string, and as a last resort the local clock.
        if (!object.isNull("updateTimeSec")) {
            updateTime = object.optInt("updateTimeSec") * 1000L;
        } else if (!object.isNull("updateTime")) {
            updateTime = DateUtil.dateStrToMillisecond(object.optString("updateTime"));
        } else {
            updateTime = System.currentTimeMillis();
        }
        // Both times are cached even when the device is unknown and the method goes on only to log
        // an error.
        DeviceTimeCache.saveStatusUpdateTime(uid, deviceId, updateTime);
        DeviceTimeCache.saveReportReceiveTime(uid, deviceId, System.currentTimeMillis());
        if (device != null) {
            int statusType = object.optInt("statusType");
            int value1 = object.optInt("value1");
            int value2 = object.optInt("value2");
            int value3 = object.optInt("value3");
            int value4;
            // value4 and alarmType are optional and read as 0 when absent or JSON null; value1 to
            // value3 also read as 0 when absent because of optInt.
            if (!object.isNull("value4")) {
                value4 = object.optInt("value4");
            } else {
                value4 = 0;
            }
            int alarmType;
            if (!object.isNull("alarmType")) {
                alarmType = object.optInt("alarmType");
            } else {
                alarmType = 0;
            }
            // Distribution box reports only update the box data.
            if (statusType == 64) {
                // value1 picks the field: 4178 writes value2 as currentOverload, 4179 writes it as
                // voltageOverload, and 16 writes value2 with the update time as the mains alarm
                // mask. Any other value1 writes nothing but still posts the report event below.
                if (value1 == 4178) {
                    DistributionBoxDao.getInstance().updateData(deviceId, "currentOverload", value2);
                } else if (value1 != 4179) {
                    if (value1 == 16) {
                        DistributionBoxDao.getInstance().updateMainsAlarmMask(deviceId, value2, updateTime);
                    }
                } else {
                    DistributionBoxDao.getInstance().updateData(deviceId, "voltageOverload", value2);
                }
                EventBus.getDefault().post(new DistributionBoxReportEvent());
                // Returning here skips the device status update, the PropertyReportEvent and the
                // online handling for these reports.
                return;
            }
            // The online flag is read before updDeviceStatus. A report from a device that was
            // offline can then also be announced as an online change below.
            boolean online = deviceStatusDao.isOnline(deviceId);
            DeviceStatus status = deviceStatusDao.updDeviceStatus(uid, deviceId, value1, value2, value3, value4,
                    alarmType, 1, updateTime);
            // A positive updateTime read from the payload overrides whatever time the returned
            // status object carries before it goes into the event.
            if (status != null && updateTime > 0L) {
                status.setUpdateTime(updateTime);
            }
            PayloadData payloadData;
            // A payload object is parsed with Gson. If the door user it points to is not stored
            // yet, the doorUser table is loaded for the current family so the user can be resolved
            // later. The report itself is still posted right away with the parsed payload.
            if (!object.isNull("payload")) {
                payloadData = new Gson().fromJson(object.optString("payload"), PayloadData.class);
                if (DoorUserDao.getInstance().getDoorUser(payloadData.getDeviceId(), payloadData.getAuthorizedId()) == null) {
                    LoadTable.getInstance(context).load(FamilyManager.getCurrentFamilyId(), uid, "doorUser");
                }
            } else {
                payloadData = null;
            }
            // The PropertyReportEvent is posted only when DeviceStatusDao returned a status;
            // otherwise subscribers hear nothing about this report and only an error is logged.
            if (status != null) {
                EventBus.getDefault()
                        .post(new PropertyReportEvent(42, serial, result, uid, deviceId, statusType,
                        device.getDeviceType(), device.getAppDeviceId(), value1, value2, value3, value4, alarmType,
                        payloadData, device, status));
            } else {
                MyLogger.commLog().e("deviceStatus is null.");
            }
            // For a device that was offline before the report, OnlineStatusStore records the
            // gateway uid as online and an OOReportEvent with online 1 is posted for the device.
            if (!online) {
                MyLogger.kLog().d(deviceId + " is offline before,set it online now.");
                OnlineStatusStore.saveOnline(context, uid);
                EventBus.getDefault().post(new OOReportEvent(uid, device.getDeviceId(), 1, serial, false));
            }
        } else {
            MyLogger.commLog().e("Not found the device which deviceId is " + deviceId + ",uid is " + uid);
        }
    }

    /**
     * Handles a bind answer (cmd 48) and posts nothing when uid is absent. On success the gateway,
     * device and userGatewayBind objects are read with getJSONObject, so a payload lacking any of
     * them throws and no event is posted. deviceStatus, camera and the three lists are optional
     * and become null. On failure every object is null, but password and model are still passed
     * through.
     */
    private void deviceBind(int cmd, int result, long serial, JSONObject object) throws JSONException {
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            String password = !object.isNull("password") ? object.optString("password") : null;
            String model = !object.isNull("model") ? object.optString("model") : null;
            List frequentlyModes;
            List timings;
            List timingGroups;
            UserGatewayBind userGatewayBind;
            CameraInfo cameraInfo;
            DeviceStatus deviceStatus;
            Device device;
            Gateway gateway;
            if (result == 0) {
                gateway = PayloadParser.parseGateway(uid, object.getJSONObject("gateway"));
                deviceStatus = object.has("deviceStatus")
                        ? PayloadParser.parseDeviceStatus(uid, object.getJSONObject("deviceStatus")) : null;
                device = PayloadParser.parseDevice(uid, object.getJSONObject("device"));
                userGatewayBind = PayloadParser.parseUserGatewayBind(object.getJSONObject("userGatewayBind"));
                cameraInfo = object.has("camera") ? PayloadParser.parseCameraInfo(uid, object.getJSONObject("camera")) : null;
                timings = !object.isNull("timingList")
                        ? PayloadParser.parseTimings(uid, object.getJSONArray("timingList")) : null;
                timingGroups = !object.isNull("timingGroupList")
                        ? PayloadParser.parseTimingGroups(uid, object.getJSONArray("timingGroupList")) : null;
                frequentlyModes = !object.isNull("frequentlyMode")
                        ? PayloadParser.parseFrequentlyModes(object.getJSONArray("frequentlyMode")) : null;
            } else {
                gateway = null;
                device = null;
                deviceStatus = null;
                userGatewayBind = null;
                cameraInfo = null;
                timings = null;
                timingGroups = null;
                frequentlyModes = null;
            }
            EventBus.getDefault()
                    .post(new DeviceBindEvent(uid, password, model, gateway, device, deviceStatus, userGatewayBind,
                    cameraInfo, cmd, serial, result, timings, timingGroups, frequentlyModes));
        }
    }

    /**
     * Stores a status report for a device of cmd 99 and posts two events: the status itself, and a
     * ClotheShorseControlEvent with result 0 carrying the deviceId. Subscribers of either event
     * type then get the update.
     */
    private void clotheShorseStatusReport(int result, long serial, JSONObject object) throws JSONException {
        MyLogger.commLog().i("ProcessPayload clotheShorseStatusReport():payloadJsonObject=" + object);
        String uid = object.optString("uid");
        // has() is used, so a deviceId key holding JSON null passes this check and ends up as the
        // string optString returns for it.
        if (!object.has("deviceId")) {
            MyLogger.commLog().e("clotheShorseReport()-json not contain deviceId.");
            return;
        }
        String deviceId = object.optString("deviceId");
        // Reports for a deviceId that DeviceDao does not know are logged and dropped without
        // storing anything.
        if (deviceDao.getDevice(deviceId) != null) {
            ClotheShorseAllStatus status = PayloadParser.parseClotheShorseStatus(object);
            new ClotheShorseStatusDao().insertData(status);
            EventBus.getDefault().post(new ClotheShorseStatusReportEvent(status, 99, serial, result));
            EventBus.getDefault().post(new ClotheShorseControlEvent(uid, 99, serial, 0, deviceId));
        } else {
            MyLogger.commLog().e("clotheShorseReport()-Not found the device which deviceId is " + deviceId);
        }
    }

    /**
     * Shared by cmd 133 and 134, which processPayload passes in as cmd. On success each part is
     * parsed only if present, and the timing list is read with parseGroupTimings; on failure both
     * are null.
     */
    private void addModifyTimingGroup(int cmd, int result, long serial, JSONObject object) throws JSONException {
        List timings;
        TimingGroup timingGroup;
        if (result == 0) {
            timingGroup = !object.isNull("timingGroup")
                    ? PayloadParser.parseTimingGroup(object.getJSONObject("timingGroup")) : null;
            timings = !object.isNull("timingList")
                    ? PayloadParser.parseGroupTimings(object.getJSONArray("timingList")) : null;
        } else {
            timingGroup = null;
            timings = null;
        }
        EventBus.getDefault().post(new AddModifyTimingGroupEvent(cmd, serial, result, timingGroup, timings));
    }

    /**
     * Unlike clotheShorseStatusReport, there is no device lookup; every report that carries a
     * deviceId key is stored and posted.
     */
    private void clotheShorseTimeReport(int result, long serial, JSONObject object) throws JSONException {
        if (!object.has("deviceId")) {
            MyLogger.commLog().e("clotheShorseTimeReport()-json not contain deviceId.");
            return;
        }
        ClotheShorseCountdown countdown = PayloadParser.parseClotheShorseCountdown(object);
        new ClotheShorseCountdownDao().insertData(countdown);
        EventBus.getDefault().post(new ClotheShorseTimeReportEvent(countdown, 99, serial, result));
    }

    private void deleteActivateTimingGroup(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // The id is set only on success and when present; otherwise the event carries null. The
        // method serves both cmd 135 and 136.
        String timingGroupId = result == 0 && !object.isNull("timingGroupId") ? object.optString("timingGroupId") : null;
        EventBus.getDefault().post(new DeleteActivateTimingGroupEvent(cmd, serial, result, timingGroupId));
    }

    /**
     * Stores whichever of kkDevice and kkIr is present; each field holds a JSON string that is
     * parsed on its own. The posted event always reports result 0, whatever status arrived.
     */
    private void alloneLearned(int result, long serial, JSONObject object) throws JSONException {
        if (!object.isNull("kkDevice")) {
            KKDevice kkDevice = PayloadParser.parseKKDevice(object.optString("kkDevice"));
            KKDeviceDao.getInstance().insertData(kkDevice);
        }
        if (!object.isNull("kkIr")) {
            KKIr kkIr = PayloadParser.parseKKIr(object.optString("kkIr"));
            KKIrDao.getInstance().insertData(kkIr);
        }
        EventBus.getDefault().post(new AlloneLearnedEvent(116, serial, 0));
    }

    private void collectChannel(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // On success channelCollection is required; getJSONObject throws when it is absent and no
        // event is posted.
        ChannelCollection channelCollection = result == 0
                ? PayloadParser.parseChannelCollection(object.getJSONObject("channelCollection")) : null;
        EventBus.getDefault().post(new CollectChannelEvent(cmd, serial, result, channelCollection));
    }

    /**
     * Handles an online report (cmd 53). The device's online flag in DeviceStatusDao is updated
     * for every report, but the OOReportEvent is posted only for a uid that
     * ProductManage.isVicenter300 accepts, or for a stored device whose type
     * DeviceUtil.isUseRealOnlineStatusDevice accepts.
     */
    private void onlineReport(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        String deviceId = object.optString("deviceId");
        int online = object.optInt("online");
        deviceStatusDao.updDeviceOnline(deviceId, online);
        if (!ProductManage.getInstance().isVicenter300(uid)) {
            Device device = deviceDao.getDevice(deviceId);
            // An unknown deviceId on the other gateway kinds ends here after the database update,
            // so views receive no event for it.
            if (device == null || !DeviceUtil.isUseRealOnlineStatusDevice(device.getDeviceType())) {
                return;
            }
        }
        EventBus.getDefault().post(new OOReportEvent(uid, deviceId, online, serial, true));
    }

    private void cancelCollectChannel(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // The id is read only on success; a failed cancel posts null.
        String channelCollectionId = result == 0 ? object.optString("channelCollectionId") : null;
        EventBus.getDefault().post(new CancelCollectChannelEvent(cmd, serial, result, channelCollectionId));
    }

    private void startLearning(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        // Result 3 is remapped to 323 before posting, and all other results pass through
        // unchanged: 0 stays 0 and 3 becomes 323.
        int learningResult = result == 3 ? 323 : result;
        EventBus.getDefault().post(new StartLearningEvent(uid, 25, serial, learningResult));
    }

    private void stopLearning(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        EventBus.getDefault().post(new StopLearningEvent(uid, 26, serial, result));
    }

    private void startLearningResult(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        // The learned IR code is parsed from the whole payload, and only on success.
        DeviceIr deviceIr = result == 0 ? PayloadParser.parseDeviceIr(uid, object) : null;
        EventBus.getDefault().post(new StartLearningResultEvent(43, uid, serial, result, deviceIr));
    }

    private void addCountdown(int result, long serial, JSONObject object) throws JSONException {
        // Commands 109 and 110 share this parse; on success the uid and the payload become a
        // Countdown, otherwise the event carries null.
        Countdown countdown = result == 0 ? PayloadParser.parseCountdown(object.optString("uid"), object) : null;
        EventBus.getDefault().post(new AddCountdownEvent(109, serial, result, countdown));
    }

    private void modifyCountdown(int result, long serial, JSONObject object) throws JSONException {
        Countdown countdown = result == 0 ? PayloadParser.parseCountdown(object.optString("uid"), object) : null;
        EventBus.getDefault().post(new ModifyCountdownEvent(110, serial, result, countdown));
    }

    private void deleteCountdown(int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new DeleteCountdownEvent(111, serial, result));
    }

    private void activateCountdown(int result, long serial, JSONObject object) throws JSONException {
        // Falls back to the current UTC seconds from DateUtil when the payload gives no
        // updateTimeSec; getInt throws if the key holds a non-number.
        int utcTime = DateUtil.getUTCTime();
        int updateTimeSec = object.has("updateTimeSec") ? object.getInt("updateTimeSec") : utcTime;
        EventBus.getDefault().post(new ActivateCountdownEvent(112, serial, result, updateTimeSec));
    }

    private void activateLinkage(int result, long serial, JSONObject object) throws JSONException {
        // Each field is checked with has() and read with the throwing getters, so a key present
        // with the wrong type aborts the payload; absent keys give "", "" and 0.
        String uid = object.has("uid") ? object.getString("uid") : "";
        String linkageId = object.has("linkageId") ? object.getString("linkageId") : "";
        int updateTime = object.has("updateTime") ? object.getInt("updateTime") : 0;
        EventBus.getDefault().post(new ActivateLinkageEvent(167, serial, result, uid, linkageId, updateTime));
    }

    /**
     * The hub count and offline list are read only when both hubCount and offLineList are present
     * and non-null. Otherwise the event reports 0 hubs and an empty list. The offline list is
     * decoded with Gson as a list of strings.
     */
    private void newSecurity(int result, long serial, JSONObject object) throws JSONException {
        String familyId = object.optString("familyId");
        List offlineList = new ArrayList<>();
        int hubCount;
        if (!object.isNull("hubCount") && !object.isNull("offLineList")) {
            hubCount = object.optInt("hubCount");
            JSONArray offlineArray = object.optJSONArray("offLineList");
            offlineList = (List) new Gson().fromJson(offlineArray.toString(), new TypeToken<List<String>>() {}.getType());
        } else {
            hubCount = 0;
        }
        EventBus.getDefault().post(new NewSecurityEvent(117, serial, familyId, result, hubCount, (ArrayList) offlineList));
    }

    private void levelDelayTime(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        // Passes the uid and result straight through; the event cmd is fixed at 118. offDelayTime
        // below follows the same shape with 119.
        EventBus.getDefault().post(new LevelDelayTimeEvent(118, serial, uid, result));
    }

    private void offDelayTime(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        EventBus.getDefault().post(new OffDelayTimeEvent(119, serial, uid, result));
    }

    /**
     * On success the account and thirdAccount objects are required; getJSONObject throws if either
     * is absent, and no event is posted.
     */
    private void thirdRegister(int result, long serial, JSONObject object) throws JSONException {
        ThirdAccount thirdAccount;
        Account account;
        if (result == 0) {
            account = PayloadParser.parseAccount(object.getJSONObject("account"));
            thirdAccount = PayloadParser.parseThirdAccount(null, object.getJSONObject("thirdAccount"));
        } else {
            account = null;
            thirdAccount = null;
        }
        EventBus.getDefault().post(new ThirdRegisterEvent(121, serial, result, account, thirdAccount));
    }

    /**
     * Builds a DevicePower from a cmd 128 answer. uid and deviceId are null when absent, and the
     * four readings are kept as strings; optString turns an absent reading into the empty string.
     * On failure the event carries a null DevicePower.
     */
    private void queryPower(int result, long serial, JSONObject object) throws JSONException {
        String uid;
        if (!object.isNull("uid")) {
            uid = object.optString("uid");
        } else {
            uid = null;
        }
        String deviceId;
        if (!object.isNull("deviceId")) {
            deviceId = object.optString("deviceId");
        } else {
            deviceId = null;
        }
        DevicePower devicePower;
        if (result == 0) {
            String power = object.optString("power");
            String powerFactor = object.optString("powerFactor");
            String current = object.optString("current");
            String voltage = object.optString("voltage");
            devicePower = new DevicePower();
            devicePower.setUid(uid);
            devicePower.setDeviceId(deviceId);
            devicePower.setPower(power);
            devicePower.setPowerFactor(powerFactor);
            devicePower.setCurrent(current);
            devicePower.setVoltage(voltage);
        } else {
            devicePower = null;
        }
        EventBus.getDefault().post(new QueryPowerEvent(128, serial, uid, deviceId, result, devicePower));
    }

    /**
     * Reads the eight count fields of one table entry; absent or JSON null counts become 0, so a
     * partial entry still yields a complete TableCount.
     */
    private TableCount parseTableCount(JSONObject object) throws JSONException {
        int addNum = !object.isNull("addNum") ? object.optInt("addNum") : 0;
        int addPageNum = !object.isNull("addPageNum") ? object.optInt("addPageNum") : 0;
        int modifyNum = !object.isNull("modifyNum") ? object.optInt("modifyNum") : 0;
        int modifyPageNum = !object.isNull("modifyPageNum") ? object.optInt("modifyPageNum") : 0;
        int deleteNum = !object.isNull("deleteNum") ? object.optInt("deleteNum") : 0;
        int deletePageNum = !object.isNull("deletePageNum") ? object.optInt("deletePageNum") : 0;
        int allNum = !object.isNull("allNum") ? object.optInt("allNum") : 0;
        int allPageNum = !object.isNull("allPageNum") ? object.optInt("allPageNum") : 0;
        return new TableCount(addNum, addPageNum, modifyNum, modifyPageNum, deleteNum, deletePageNum, allNum, allPageNum);
    }

    private TableCount getTableCount(JSONObject object, String tableName) throws JSONException {
        // Returns null for JSON null values and for keys that CmdTool.isCommonJsonWord flags. For
        // other keys, getJSONObject throws when the value is not an object, and queryStatistics
        // catches that throw.
        return !object.isNull(tableName) && !CmdTool.isCommonJsonWord(tableName)
                ? parseTableCount(object.getJSONObject(tableName)) : null;
    }

    private void inviteUser(int cmd, int result, long serial) {
        EventBus.getDefault().post(new InviteUserEvent(cmd, serial, result));
    }

    /**
     * optString with an explicit "" default; uid uses the default of optString, which is also the
     * empty string.
     */
    private void modifyDevice(int cmd, int result, long serial, JSONObject object) {
        String uid = object.optString("uid");
        String deviceId = object.optString("deviceId", "");
        EventBus.getDefault().post(new ModifyDeviceEvent(cmd, serial, result, uid, deviceId));
    }

    /**
     * Handles a gateway's answer to a local UDP search (cmd 86). It needs a non-empty uid, stores
     * the model, stores the sender ip as the gateway's local address, records the current network
     * for the uid, and posts the service port and work type.
     */
    private void udpSearchGateway(int cmd, int result, long serial, JSONObject object, String ip, int extra)
            throws JSONException {
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            // A uid key whose value is an empty string is rejected here, because no gateway row
            // could be keyed by it.
            if (StringUtil.isEmpty(uid)) {
                MyLogger.commLog().w("udpSearchGateway()-Data is wrong.");
                return;
            }
            if (!object.isNull("model")) {
                String model = object.optString("model");
                ProductManage.getInstance().saveModel(uid, model);
            }
            // host from processPayload is the address the payload came from; an empty one leaves
            // the stored local ip unchanged.
            if (!StringUtil.isEmpty(ip)) {
                GatewayDao.getInstance().updGatewayLocalIp(uid, ip);
            }
            // GatewayMacCache stores the current network under the uid, linking the gateway to the
            // network it was found on.
            GatewayMacCache.saveWifiMac(context, uid, NetworkUtils.getCurrentNetwork(context));
            int servicePort = object.optInt("servicePort");
            String workType = object.optString("workType");
            EventBus.getDefault().post(new UdpSearchGatewayEvent(uid, servicePort, workType, cmd, serial, result));
        }
    }

    private void brightnessControl(int cmd, int result, String uid, long serial) {
        // The uid comes from the top-level payload read in processPayload, not from this method.
        EventBus.getDefault().post(new BrightnessControlEvent(cmd, serial, uid, result));
    }

    private void modifyIrKey(int result, long serial) {
        EventBus.getDefault().post(new ModifyIrKeyEvent(64, serial, result));
    }

    /**
     * Wraps cmd, result and serial into a BaseResult and posts it with the raw payload. Every
     * payload gets this generic event from processPayload, and some handlers post it again for
     * their own cases.
     */
    private void postBaseEvent(int cmd, long serial, int result, JSONObject object) {
        BaseResult baseResult = new BaseResult();
        baseResult.cmd = cmd;
        baseResult.result = result;
        baseResult.serial = serial;
        BaseEvent event = new BaseEvent(baseResult, object);
        EventBus.getDefault().post(event);
    }

    /**
     * On success the key is stored in SessionKeyStore under this session id, which ties the key to
     * the connection that asked for it. On failure the key is null and nothing is stored.
     */
    private void requestKey(int result, long serial, JSONObject object, String sessionId) {
        String key;
        if (result == 0) {
            key = object.optString("key");
            SessionKeyStore.saveKey(context, sessionId, key);
        } else {
            key = null;
        }
        // The event cmd is fixed at 0, matching the switch case that calls this method.
        RequestKeyEvent event = new RequestKeyEvent(0, serial, result, key, sessionId);
        MyLogger.commLog().d("resquestKey()-event:" + event);
        EventBus.getDefault().post(event);
    }

    /**
     * Persists a newly added linkage with its conditions and outputs, but only for results 0 and
     * 71.
     */
    private void saveAddedLinkage(int result, AddLinkageEvent event) {
        if (result == 0 || result == 71) {
            Linkage linkage = event.getLinkage();
            List<LinkageCondition> linkageConditionAddList = event.getLinkageConditionAddList();
            List<LinkageOutput> linkageOutputAddList = event.getLinkageOutputAddList();
            // The sequence is relative to the family's current range: with minimum 5 and maximum
            // 9, a single type-3 condition gets 4, and any other linkage gets 10.
            LinkageDao linkageDao = new LinkageDao();
            // A linkage with a single condition of type 3 goes to the front, others to the end.
            linkage.setSequence(linkageConditionAddList != null && linkageConditionAddList.size() == 1
                    && linkageConditionAddList.get(0).getLinkageType() == 3
                    ? linkageDao.selMinSequence(linkage.getFamilyId()) - 1
                    : linkageDao.selMaxSequence(linkage.getFamilyId()) + 1);
            // LinkageDao only takes lists, so the single linkage is wrapped in one.
            ArrayList<Linkage> linkages = new ArrayList<>();
            linkages.add(linkage);
            linkageDao.updateListData(linkages);
            new LinkageConditionDao().updateListData(linkageConditionAddList);
            new LinkageOutputDao().updateListData(linkageOutputAddList);
        }
    }

    /**
     * A hub upgrade report (cmd 138) is posted inside a MainEvent of type 4 rather than on its
     * own. The result argument is not used; upgradeStatus reads as 0 when absent.
     */
    private void hubUpgradeReport(int result, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        int upgradeStatus = object.optInt("upgradeStatus");
        HubUpgradeEvent hubUpgradeEvent = new HubUpgradeEvent(uid, 138, upgradeStatus);
        MainEvent mainEvent = new MainEvent(4);
        mainEvent.setHubUpgradeEvent(hubUpgradeEvent);
        EventBus.getDefault().post(mainEvent);
    }

    /**
     * Parses a push message, stamps it with the current family id and posts it. A JSONException
     * only prints a stack trace and nothing is posted.
     */
    private void infoPush(Context context, JSONObject object) {
        MyLogger.jLog().d("payloadJsonObject=" + object);
        try {
            InfoPushMsg infoPushMsg = PayloadParser.parseInfoPushMsg(context, object);
            infoPushMsg.setCurFamilyId(FamilyManager.getCurrentFamilyId());
            EventBus.getDefault().post(new InfoPushEvent(infoPushMsg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void statusRecord(BaseEvent event, int result, JSONObject object) throws JSONException {
        // The record list is read only on success, and statusRecordList must then be present. The
        // event reuses the BaseEvent that processPayload built for this payload.
        List statusRecords = result == 0 ? PayloadParser.parseStatusRecords(object.getJSONArray("statusRecordList")) : null;
        EventBus.getDefault().post(new StatusRecordEvent(event, statusRecords));
    }

    /**
     * Serves cmd 28, 29 and 30 with the action picked in the switch; no uid means no event.
     */
    private void remoteBind(RemoteBindEventAction action, int cmd, int result, long serial, JSONObject object) {
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            EventBus.getDefault().post(new RemoteBindEvent(action, uid, cmd, serial, result));
        }
    }

    /**
     * Stores what newDevice parsed, before the event is posted. An empty uid stores nothing.
     * Without a device only the camera info is stored. With a device, the device is saved with the
     * uid set, followed by its join-in record and any linkage conditions.
     */
    private void saveNewDevice(NewDeviceEvent event) {
        String uid = event.getUid();
        if (!StringUtil.isEmpty(uid)) {
            Device device = event.getDevice();
            DeviceJoinIn deviceJoinIn = event.getDeviceJoinIn();
            if (device == null) {
                CameraInfo cameraInfo = event.getCameraInfo();
                if (cameraInfo != null) {
                    new CameraInfoDao().insertData(cameraInfo);
                }
            } else {
                device.setUid(uid);
                deviceDao.insertData(device);
                if (deviceJoinIn != null) {
                    DeviceJoinInDao.getInstance().insDeviceJoinIn(deviceJoinIn);
                }
                List<LinkageCondition> linkageConditions = event.getLinkageConditions();
                if (linkageConditions != null && linkageConditions.size() > 0) {
                    new LinkageConditionDao().updateListData(linkageConditions);
                }
            }
        }
    }

    /**
     * Loads one family table only when the payload's lastUpdateTime is newer than the time stored
     * for that table's load target. A stale or repeated notice is therefore logged and ignored
     * instead of triggering a load.
     */
    private void loadFamilyTable(String familyId, String uid, JSONObject object) throws JSONException {
        String tableName = object.optString("tableName");
        int lastUpdateTime = object.optInt("lastUpdateTime");
        LoadParam loadFamilySingleTableParam = LoadParam.getLoadFamilySingleTableParam(context, familyId, tableName);
        long curUpdateTime = UpdateTimeStore.getUpdateTime(context,
                loadFamilySingleTableParam.loadTarget.getUpdateTimeKey());
        // With lastUpdateTime 200 and a stored 150, the table is loaded. With a stored 200, the
        // times are equal and the notice is ignored.
        if (lastUpdateTime > curUpdateTime) {
            LoadUtil.noticeLoadTable(loadFamilySingleTableParam);
        } else {
            MyLogger.commLog().w("lastUpdateTime:" + lastUpdateTime + ",curTime:" + curUpdateTime);
        }
    }

    /**
     * Returns true when familyId is empty or null, or equal to the current family id. Only a
     * non-empty id that differs, such as "f2" while "f1" is current, gives false and a debug log.
     */
    private boolean isCurrentFamily(String familyId) {
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        boolean isCurrent;
        if (!TextUtils.isEmpty(familyId) && !familyId.equals(currentFamilyId)) {
            isCurrent = false;
        } else {
            isCurrent = true;
        }
        if (!isCurrent) {
            MyLogger.kLog().d(familyId + " family data updated,curFamilyId:" + currentFamilyId);
        }
        return isCurrent;
    }

    /**
     * When a uid is present, a delete answer with result 1 is reported as success (0) with an
     * empty sceneNo; a result 0 carries the sceneNo. Without a uid, the event has a null uid and
     * the original result.
     */
    private void deleteScene(int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        String sceneNo = "";
        String uid;
        if (!noUid) {
            uid = object.optString("uid");
            if (result == 0) {
                sceneNo = object.optString("sceneNo");
            } else if (result == 1) {
                result = 0;
            }
        } else {
            uid = null;
        }
        EventBus.getDefault().post(new DeleteSceneEvent(uid, sceneNo, 21, serial, result));
    }

    private void deleteSceneNew(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        // sceneNo is read whenever the key exists, regardless of result; the event cmd is fixed at
        // 193.
        String sceneNo = object.has("sceneNo") ? object.optString("sceneNo") : "";
        EventBus.getDefault().post(new DeleteSceneEvent(uid, sceneNo, 193, serial, result));
    }

    private void enableSceneService(int result, long serial, JSONObject object) throws JSONException {
        String sceneNo = object.has("sceneNo") ? object.optString("sceneNo") : "";
        EventBus.getDefault().post(new EnableSceneServiceEvent(197, serial, result, sceneNo));
    }

    /**
     * Reports scene bindings done through a gateway for cmd 39 and 40. The event cmd is read from
     * the payload's own cmd field rather than from the switch. As with the other report handlers,
     * nothing is posted without a uid, and the lists are parsed only on success.
     */
    private void sceneBindReport(int result, long serial, JSONObject object) throws JSONException {
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            int cmd = object.optInt("cmd");
            List<BindFail> failList = null;
            List<SceneBind> successList;
            if (result == 0) {
                if (!object.isNull("successList")) {
                    successList = PayloadParser.parseSceneBinds(object.getJSONArray("successList"));
                } else {
                    successList = null;
                }
                if (!object.isNull("failList")) {
                    failList = PayloadParser.parseBindFails(uid, object.getJSONArray("failList"));
                }
                MyLogger.jLog()
                        .d(new StringBuilder().append("succsize=").append(successList != null ? successList.size() : 0)
                        .append("   failsize=").append(failList != null ? failList.size() : 0).toString());
            } else {
                successList = null;
                failList = null;
            }
            EventBus.getDefault().post(new SceneBindReportEvent(uid, cmd, serial, result, successList, failList));
        }
    }

    /**
     * Remote binding version of sceneBindReport for cmd 44 and 45. An empty uid as well as an
     * absent one suppresses the event, and the arrays are read with optJSONArray so that non-array
     * values become null lists.
     */
    private void remoteBindReport(int result, long serial, JSONObject object) {
        String uid = object.optString("uid");
        if (!TextUtils.isEmpty(uid)) {
            int cmd = object.optInt("cmd");
            List failList;
            List successList;
            if (result == 0) {
                JSONArray successArray = object.optJSONArray("successList");
                successList = successArray != null ? PayloadParser.parseRemoteBinds(successArray) : null;
                JSONArray failArray = object.optJSONArray("failList");
                failList = failArray != null ? PayloadParser.parseBindFails(uid, failArray) : null;
            } else {
                successList = null;
                failList = null;
            }
            EventBus.getDefault().post(new RemoteBindReportEvent(uid, cmd, serial, result, successList, failList));
        }
    }

    /**
     * On success a kkIr field wins; only when it is absent is a DeviceIr parsed from the whole
     * payload. Exactly one of the two is non-null in a successful event, and both are null on
     * failure.
     */
    private void addIrKey(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        KKIr kkIr;
        DeviceIr deviceIr;
        if (result == 0) {
            if (!object.isNull("kkIr")) {
                kkIr = PayloadParser.parseKKIr(object.optString("kkIr"));
                deviceIr = null;
            } else {
                deviceIr = PayloadParser.parseDeviceIr(uid, object);
                kkIr = null;
            }
        } else {
            deviceIr = null;
            kkIr = null;
        }
        EventBus.getDefault().post(new AddIrKeyEvent(63, serial, result, deviceIr, kkIr));
    }

    private void deleteIrKey(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        // Both ids are optional and null when absent; type defaults to 0.
        String deviceIrId = !object.isNull("deviceIrId") ? object.optString("deviceIrId") : null;
        String kkIrId = !object.isNull("kkIrId") ? object.optString("kkIrId") : null;
        int type = !object.isNull("type") ? object.optInt("type") : 0;
        EventBus.getDefault().post(new DeleteIrKeyEvent(65, serial, result, deviceIrId, uid, kkIrId, type));
    }

    /**
     * On success the camera and device objects are each optional and become null when absent; the
     * failure branch sets both to null.
     */
    private void addCamera(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        MyLogger.commLog().d("addCamera() -" + object.toString());
        Device device = null;
        CameraInfo cameraInfo;
        if (result == 0) {
            JSONObject cameraJson;
            if (!object.isNull("camera") && (cameraJson = object.getJSONObject("camera")) != null) {
                cameraInfo = PayloadParser.parseCameraInfo(uid, cameraJson);
            } else {
                cameraInfo = null;
            }
            if (!object.isNull("device")) {
                JSONObject deviceJson = object.getJSONObject("device");
                if (deviceJson != null) {
                    device = PayloadParser.parseDevice(uid, deviceJson);
                }
            }
        } else {
            device = null;
            cameraInfo = null;
        }
        EventBus.getDefault().post(new AddCameraEvent(54, serial, result, device, cameraInfo));
    }

    /**
     * Builds one SensorData from the reported readings and stores it before posting. Absent
     * numeric fields become 0 through optInt.
     */
    private void sensorDataReport(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        String deviceId = !object.isNull("deviceId") ? object.optString("deviceId") : null;
        SensorData sensorData = new SensorData();
        int timestamp = object.optInt("timestamp");
        int batteryValue = object.optInt("batteryValue");
        int coConcentration = object.optInt("coConcentration");
        int hchoConcentration = object.optInt("hchoConcentration");
        int temperature = object.optInt("temperature");
        int humidity = object.optInt("humidity");
        int alarmStatus = object.optInt("alarmStatus");
        sensorData.setUid(uid);
        sensorData.setDeviceId(deviceId);
        sensorData.setTimestamp(timestamp);
        sensorData.setBatteryValue(batteryValue);
        sensorData.setCoConcentration(coConcentration);
        sensorData.setHchoConcentration(hchoConcentration);
        sensorData.setTemperature(temperature);
        sensorData.setHumidity(humidity);
        sensorData.setAlarmStatus(alarmStatus);
        List sensorDataList = new ArrayList<>();
        sensorDataList.add(sensorData);
        // Stored whatever the result, so a report with a non-zero status still adds a row.
        new SensorDataDao().updateListData(sensorDataList);
        EventBus.getDefault().post(new SensorDataReportEvent(143, serial, sensorData, result));
    }

    private void sensorEventReport(int result, long serial, JSONObject object) throws JSONException {
        // Gson maps the whole payload text onto SensorEvent, so field names in the payload must
        // match that class; the event is stored by uid before being posted.
        SensorEvent sensorEvent = new Gson().fromJson(object.toString(), SensorEvent.class);
        new SensorEventDao().updateSensorEventByUid(sensorEvent);
        EventBus.getDefault().post(new SensorReportEvent(144, serial, sensorEvent, result));
    }

    private void thirdBind(int result, long serial, JSONObject object) throws JSONException {
        // On success thirdAccount is required and parsed without a uid.
        ThirdAccount thirdAccount = result == 0
                ? PayloadParser.parseThirdAccount(null, object.getJSONObject("thirdAccount")) : null;
        EventBus.getDefault().post(new ThirdBindEvent(122, serial, result, thirdAccount));
    }

    private void thirdUnbind(int result, long serial, JSONObject object) throws JSONException {
        // Only the result and serial reach the event, with cmd fixed at 126.
        EventBus.getDefault().post(new ThirdUnbindEvent(126, serial, result));
    }

    /**
     * Collects the security warning settings of cmd 131. The id and type default to "" and 0, and
     * updateTime becomes milliseconds from its date string or 0. Each member list that is absent
     * becomes an empty list, so subscribers always get three lists.
     */
    private void setSecurityWarning(int result, long serial, JSONObject object) throws JSONException {
        String secWarningId = !object.isNull("secWarnindId") ? object.optString("secWarnindId") : "";
        int warningType = !object.isNull("warningType") ? object.optInt("warningType") : 0;
        long updateTime = !object.isNull("updateTime") ? DateUtil.dateStrToMillisecond(object.optString("updateTime")) : 0L;
        List emptyAddList = new ArrayList<>();
        List addList = !object.isNull("warningMemberAddList")
                ? PayloadParser.parseWarningMembers(object.getJSONArray("warningMemberAddList")) : emptyAddList;
        List emptyModifyList = new ArrayList<>();
        List modifyList = !object.isNull("warningMemberModifyList")
                ? PayloadParser.parseWarningMembers(object.getJSONArray("warningMemberModifyList")) : emptyModifyList;
        ArrayList emptyDeleteList = new ArrayList<>();
        List deleteList = !object.isNull("warningMemberDeleteList")
                ? PayloadParser.parseWarningMembers(object.getJSONArray("warningMemberDeleteList")) : emptyDeleteList;
        EventBus.getDefault().post(new SetSecurityWarningEvent(131, serial, result, secWarningId, warningType, updateTime,
                addList, modifyList, deleteList));
    }

    private void getSecurityCallCount(int result, long serial, JSONObject object) throws JSONException {
        // The remaining-call count is parsed only on success, with the context passed to
        // PayloadParser; otherwise the event carries null.
        SecLeftCallCount secLeftCallCount = result == 0 ? PayloadParser.parseSecLeftCallCount(context, object) : null;
        EventBus.getDefault().post(new GetSecurityCallCountEvent(132, serial, result, secLeftCallCount));
    }

    private void controllerQueryPower(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        ArrayList emptyList = new ArrayList<>();
        // An absent data array yields an empty list, so the event never carries a null list.
        List powers = !object.isNull("data") ? PayloadParser.parseControllerPowers(object.getJSONArray("data")) : emptyList;
        EventBus.getDefault().post(new ControllerQueryPowerEvent(159, serial, uid, result, powers));
    }

    private void distributionBoxDataQuery(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        // On success the whole payload text is parsed as the box data, not a nested object.
        DistributionBoxData distributionBoxData = result == 0
                ? PayloadParser.parseDistributionBoxData(object.toString()) : null;
        EventBus.getDefault().post(new DistributionBoxDataQueryEvent(169, serial, uid, result, distributionBoxData));
    }

    /**
     * Removes a device the other side reports as deleted. With a deviceId, DeviceUtil.delDevice
     * removes that device. Without one, a non-empty uid means the whole gateway or Wi-Fi device is
     * removed from the current family through GatewayTool. The event is posted in all cases.
     */
    private void deviceDeletedReport(int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        String deviceId = null;
        String uid;
        if (!noUid) {
            uid = object.optString("uid");
        } else {
            uid = null;
        }
        if (!object.isNull("deviceId")) {
            deviceId = object.optString("deviceId");
            DeviceUtil.delDevice(uid, deviceId);
        } else if (!TextUtils.isEmpty(uid)) {
            GatewayTool.deleteWifiDeviceOrHub(context, FamilyManager.getCurrentFamilyId(), uid);
        }
        EventBus.getDefault().post(new DeviceDeletedReportEvent(uid, deviceId, serial, result));
    }

    /**
     * On success the data array is parsed, and a non-empty list is stored and attached. The event
     * is always posted: an empty list, a failed result or a JSONException leaves its message list
     * unset.
     */
    private void queryLastMessage(int result, long serial, JSONObject object) {
        QueryLastMessageEvent event = new QueryLastMessageEvent(171, serial, result);
        if (result == 0) {
            try {
                List<MessageLast> messageLasts = PayloadParser.parseMessageLasts(object.getJSONArray("data"));
                if (messageLasts != null && messageLasts.size() > 0) {
                    new MessageLastDao().updateListData(messageLasts);
                    event.setMessageList(messageLasts);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Unlike queryLastMessage, nothing is posted on failure or on a JSONException. A tableName
     * other than the two handled posts an event with neither list set.
     */
    private void queryUserMessage(int result, long serial, JSONObject object) {
        if (result == 0) {
            try {
                QueryUserMessageEvent event = new QueryUserMessageEvent(172, serial, result);
                String tableName = object.optString("tableName");
                if (tableName.equals("messageSecurity")) {
                    event.setMessageSecurityList(PayloadParser.parseMessageSecurities(object.getJSONArray("data")));
                } else if (tableName.equals("messageCommon")) {
                    event.setMessageCommonList(PayloadParser.parseMessageCommons(object.getJSONArray("data")));
                }
                EventBus.getDefault().post(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the family list (cmd 201). On success it numbers the families in order, replaces the
     * user's stored families with them and attaches them to the event. An empty list deletes all
     * stored families of the user. The event is posted even when parsing fails.
     */
    private void queryFamily(int result, long serial, JSONObject object) {
        QueryFamilyEvent event = new QueryFamilyEvent(new BaseEvent(201, serial, result));
        if (result == 0) {
            try {
                // userId is read through a copy of the payload and getString, so an absent userId
                // throws into the catch below; the event is still posted, with nothing set.
                String userId = new JSONObject(object.toString()).getString("userId");
                event.setUserId(userId);
                List<Family> families = PayloadParser.parseFamilies(object.getJSONArray("familyList"));
                if (families != null && families.size() > 0) {
                    // Families are numbered from 1 in the order received: three families get
                    // sequences 1, 2 and 3. A null entry, or an empty userId, leaves that family
                    // unchanged.
                    for (int index = 0; index < families.size(); index++) {
                        Family family = families.get(index);
                        if (family != null && !StringUtil.isEmpty(userId)) {
                            family.setUserid(userId);
                            family.setSequence(index + 1);
                        }
                    }
                    FamilyDao.getInstance().updateListData(userId, families);
                    event.setFamilyList(families);
                } else {
                    // An empty or null list means the user has no families, so the stored rows for
                    // the user are removed.
                    FamilyDao.getInstance().deleteAllFamily(userId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Like queryFamily but without storage; the list and userId only go into the event.
     */
    private void queryAdminFamily(int result, long serial, JSONObject object) {
        QueryAdminFamilyEvent event = new QueryAdminFamilyEvent(new BaseEvent(240, serial, result));
        if (result == 0) {
            try {
                event.setUserId(new JSONObject(object.toString()).getString("userId"));
                event.setFamilyList(PayloadParser.parseFamilies(object.getJSONArray("familyList")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }

    private void queryFamilyInfo(int result, long serial, JSONObject object) {
        QueryFamilyInfoEvent event = new QueryFamilyInfoEvent(new BaseEvent(241, serial, result));
        // The family is read with Gson only on success and when the key is non-null; otherwise the
        // event carries no family.
        if (result == 0 && !object.isNull("family")) {
            try {
                JSONObject familyJson = object.getJSONObject("family");
                if (result == 0) {
                    event.setFamily(new Gson().fromJson(familyJson.toString(), Family.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }

    /**
     * On success the fuList array is parsed, stored and attached to the event. An absent fuList
     * throws into the catch, and the event is then posted without a list.
     */
    private void queryFamilyUsers(int result, long serial, JSONObject object) {
        QueryFamilyUsersEvent event = new QueryFamilyUsersEvent(new BaseEvent(179, serial, result));
        if (result == 0) {
            try {
                List<FamilyUsers> familyUsers = PayloadParser.parseFamilyUsers(object.getJSONArray("fuList"));
                if (familyUsers != null) {
                    FamilyUsersDao.getInstance().updateListData(familyUsers);
                    event.setFamilyUsersList(familyUsers);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }

    private void addGroup(int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        String uid;
        Group group;
        if (!noUid) {
            // getString is used, but only after the isNull check, so it cannot throw for an absent
            // uid here.
            uid = object.getString("uid");
            group = result == 0 ? PayloadParser.parseGroup(uid, object) : null;
        } else {
            uid = null;
            group = null;
        }
        EventBus.getDefault().post(new AddGroupEvent(uid, group, 180, serial, result));
    }

    private void modifyGroup(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.getString("uid") : null;
        EventBus.getDefault().post(new ModifyGroupEvent(uid, 181, serial, result));
    }

    /**
     * Same result handling as deleteScene: with a uid, result 1 becomes 0 with an empty groupId.
     * On result 0, getString throws when groupId is absent.
     */
    private void deleteGroup(int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        String groupId = "";
        String uid;
        if (!noUid) {
            uid = object.getString("uid");
            if (result == 0) {
                groupId = object.getString("groupId");
            } else if (result == 1) {
                result = 0;
            }
        } else {
            uid = null;
        }
        EventBus.getDefault().post(new DeleteGroupEvent(uid, groupId, 182, serial, result));
    }

    /**
     * Reports the group member changes of cmd 184, but only when the payload has a uid. getInt
     * requires the payload's cmd field, and an absent one throws. Each of the four lists is null
     * when absent.
     */
    private void setGroupMemberReport(int result, long serial, JSONObject object) throws JSONException {
        if (!object.isNull("uid")) {
            String uid = object.getString("uid");
            int cmd = object.getInt("cmd");
            List<GroupMember> addSuccessList;
            if (!object.isNull("addSuccessList")) {
                addSuccessList = PayloadParser.parseGroupMembers(uid, object.getJSONArray("addSuccessList"));
            } else {
                addSuccessList = null;
            }
            List<GroupMember> deleteSuccessList;
            if (!object.isNull("deleteSuccessList")) {
                deleteSuccessList = PayloadParser.parseGroupMembers(uid, object.getJSONArray("deleteSuccessList"));
            } else {
                deleteSuccessList = null;
            }
            List<SetGroupMemberFail> addFailList;
            if (!object.isNull("addFailList")) {
                addFailList = PayloadParser.parseSetGroupMemberFails(uid, object.getJSONArray("addFailList"));
            } else {
                addFailList = null;
            }
            List<SetGroupMemberFail> deleteFailList;
            if (!object.isNull("deleteFailList")) {
                deleteFailList = PayloadParser.parseSetGroupMemberFails(uid, object.getJSONArray("deleteFailList"));
            } else {
                deleteFailList = null;
            }
            MyLogger.jLog()
                    .d(new StringBuilder().append("addSuccessListSize=").append(addSuccessList != null ? addSuccessList.size() : 0)
                    .append("   deleteSuccessList=").append(deleteSuccessList != null ? deleteSuccessList.size() : 0)
                    .append("   addFailListSize=").append(addFailList != null ? addFailList.size() : 0)
                    .append("   deleteFailList=").append(deleteFailList != null ? deleteFailList.size() : 0).toString());
            // The event carries result 0 whatever status the payload had.
            EventBus.getDefault().post(new SetGroupMemberReportEvent(cmd, serial, uid, 0, addSuccessList,
                    deleteSuccessList, addFailList, deleteFailList));
        }
    }

    private void setDeviceParam(int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        String uid;
        DeviceSetting deviceSetting;
        if (!noUid) {
            uid = object.getString("uid");
            // The setting is parsed from the whole payload only on success and when a uid is
            // present.
            deviceSetting = result == 0 ? PayloadParser.parseDeviceSetting(uid, object) : null;
        } else {
            uid = null;
            deviceSetting = null;
        }
        EventBus.getDefault().post(new SetDeviceParamEvent(uid, deviceSetting, 185, serial, result));
    }

    private void queryFamilyRoomAuthority(int result, long serial, JSONObject object) {
        // On success the data array is parsed into the event; an absent array throws into the
        // catch and the event is posted without rooms. queryFamilyDeviceAuthority below does the
        // same for devices.
        QueryFamilyRoomAuthroityEvent event = new QueryFamilyRoomAuthroityEvent(new BaseEvent(234, serial, result));
        if (result == 0) {
            try {
                List<Object> authorityRooms = PayloadParser.parseAuthorityRooms(object.getJSONArray("data"));
                if (authorityRooms != null) {
                    event.setAuthorityRooms(authorityRooms);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }

    private void queryFamilyDeviceAuthority(int result, long serial, JSONObject object) {
        QueryFamilyDeviceAuthroityEvent event = new QueryFamilyDeviceAuthroityEvent(new BaseEvent(235, serial, result));
        if (result == 0) {
            try {
                List<Object> authorityDevices = PayloadParser.parseAuthorityDevices(object.getJSONArray("data"));
                if (authorityDevices != null) {
                    event.setAuthorityDevices(authorityDevices);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }

    private void modifyAuthorityRoom(int result, long serial, JSONObject object) throws JSONException {
        String roomId = object.has("roomId") ? object.optString("roomId") : "";
        // isAuthorized defaults to 1 when absent; getInt throws if it holds a non-number.
        int isAuthorized = object.has("isAuthorized") ? object.getInt("isAuthorized") : 1;
        EventBus.getDefault().post(new ModifyAuthroityRoomEvent(236, serial, result, isAuthorized, roomId));
    }

    private void heartbeat(int result, long serial, JSONObject object) throws JSONException {
        String uid;
        // Any heartbeat that carries a uid records that gateway as online in OnlineStatusStore,
        // whatever the result.
        if (!object.isNull("uid")) {
            uid = object.optString("uid");
            OnlineStatusStore.saveOnline(context, uid);
        } else {
            uid = null;
        }
        EventBus.getDefault().post(new HeartbeatEvent(32, serial, result, uid));
    }

    private void addScene(int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        String uid;
        Scene scene;
        if (!noUid) {
            uid = object.optString("uid");
            // The scene is parsed from the whole payload only on success with a uid; cmd 19 is
            // fixed in the event.
            scene = result == 0 ? PayloadParser.parseAddedScene(uid, object) : null;
        } else {
            uid = null;
            scene = null;
        }
        EventBus.getDefault().post(new AddSceneEvent(uid, scene, 19, serial, result));
    }

    private void addSceneNew(int result, long serial, JSONObject object) throws JSONException {
        // The scene starts as an empty Scene, so subscribers never get null. It is replaced only
        // when result is 0 and a scene object is present. The event's uid is always null for this
        // command.
        Scene scene = new Scene();
        if (!object.isNull("scene")) {
            JSONObject sceneJson = object.getJSONObject("scene");
            if (result == 0) {
                scene = PayloadParser.parseScene(sceneJson);
            }
        }
        EventBus.getDefault().post(new AddSceneEvent(null, scene, 191, serial, result));
    }

    private void modifyScene(int result, long serial, JSONObject object) throws JSONException {
        // uid is null when absent; modifySceneNew below is identical except for cmd 192.
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new ModifySceneEvent(uid, 20, serial, result));
    }

    private void modifySceneNew(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new ModifySceneEvent(uid, 192, serial, result));
    }

    /**
     * Reads statusList as a string and parses it into an array. If the key is absent, optString
     * gives "" and new JSONArray("") throws, so the result is an empty list. Any other Throwable
     * also ends in an empty list.
     */
    private ArrayList<ClotheShorseAllStatus> readClotheShorseStatusList(JSONObject object) {
        ArrayList<ClotheShorseAllStatus> statusList = new ArrayList<>();
        try {
            String statusJson = object.optString("statusList");
            return PayloadParser.parseClotheShorseStatusList(new JSONArray(statusJson));
        } catch (JSONException e) {
            e.printStackTrace();
            return statusList;
        } catch (Throwable ignored) {
            // Any other failure yields an empty list.
        }
        return statusList;
    }

    /**
     * Reads the array under key into uid/model pairs. Entries are added one by one, so a failure
     * partway through, such as an element that is not an object, returns the entries read before
     * it.
     */
    private ArrayList<DeviceQueryUnbind> readQueryUnbindDevices(JSONObject object, String key) {
        ArrayList<DeviceQueryUnbind> unbindList = new ArrayList<>();
        try {
            String devicesJson = object.optString(key);
            JSONArray deviceArray = new JSONArray(devicesJson);
            int length = deviceArray.length();
            MyLogger.commLog().d("count = " + length);
            for (int index = 0; index < length; index++) {
                JSONObject deviceJson = (JSONObject) deviceArray.opt(index);
                DeviceQueryUnbind deviceQueryUnbind = new DeviceQueryUnbind();
                deviceQueryUnbind.setUid(deviceJson.optString("uid"));
                deviceQueryUnbind.setModel(deviceJson.optString("model"));
                unbindList.add(deviceQueryUnbind);
            }
            return unbindList;
        } catch (JSONException e) {
            e.printStackTrace();
            return unbindList;
        } catch (Throwable ignored) {
            // Any other failure yields the devices read so far.
        }
        return unbindList;
    }

    private void userBind(int cmd, int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new UserBindEvent(cmd, serial, result));
    }

    private void danaleSearchUserName(int cmd, long serial, int result, JSONObject object) throws JSONException {
        // The value is cast to JSONArray, so a non-array value throws; a JSON null gives a null
        // name list.
        List userNames = !object.isNull("userNameList")
                ? PayloadParser.parseDanaleUserNames((JSONArray) object.get("userNameList")) : null;
        EventBus.getDefault().post(new DanaleSearchUserNameEvent(cmd, serial, result, userNames));
    }

    /**
     * On success a non-empty userId makes host, the address this answer came from, the stored host
     * for that user and the current server host. Later requests for that user then go to the same
     * server.
     */
    private void thirdVerify(int result, long serial, JSONObject object, String host) throws JSONException {
        String password;
        String userId;
        if (result == 0) {
            userId = object.optString("userId");
            password = object.optString("password");
            if (!TextUtils.isEmpty(userId)) {
                HostManager.saveHost(context, userId, host);
                HostManager.saveCurrentServerHost(host);
            }
        } else {
            userId = null;
            password = null;
        }
        EventBus.getDefault().post(new ThirdVerifyEvent(123, serial, result, userId, password));
    }

    /**
     * Handles a new-device report (cmd 37). It parses the join-in record, devices, linkage
     * conditions, statuses, frequently-used modes and camera info. Statuses and modes are stored
     * at once; the rest goes through saveNewDevice and into a NewDeviceEvent. The result is not
     * read, and the event carries no result.
     */
    private void newDevice(long serial, JSONObject object) throws JSONException {
        MyLogger.commLog().d("newDevice()");
        List<LinkageCondition> linkageConditions = new ArrayList<>();
        String uid = object.optString("uid");
        DeviceJoinIn deviceJoinIn = null;
        if (object.has("deviceJoinIn")) {
            JSONArray joinInArray = object.getJSONArray("deviceJoinIn");
            if (joinInArray != null && joinInArray.length() > 0) {
                // Only the last entry of deviceJoinIn is used: with three entries, index 2 is
                // parsed.
                deviceJoinIn = PayloadParser.parseDeviceJoinIn(uid, joinInArray.getJSONObject(joinInArray.length() - 1));
            }
        }
        boolean hasDevice = object.has("device");
        CameraInfo cameraInfo = null;
        JSONArray deviceArray;
        Device device;
        // Each device entry is parsed, but only the last parsed device stays in device for the
        // event and for saving. A null parse result still counts as that last device.
        if (hasDevice && (deviceArray = object.getJSONArray("device")) != null && deviceArray.length() > 0) {
            List devices = new ArrayList<>();
            int length = deviceArray.length();
            device = null;
            for (int index = 0; index < length; index++) {
                JSONObject deviceJson = deviceArray.getJSONObject(index);
                device = PayloadParser.parseDevice(uid, deviceJson);
                if (device != null) {
                    if (TextUtils.isEmpty(device.getDeviceId())) {
                        MyLogger.kLog().e("Could not get deviceId by " + deviceJson);
                    }
                    // Devices of type 8 are skipped by deleteNewDevice; every other parsed device
                    // is passed to it before the new row is saved.
                    if (device.getDeviceType() != 8) {
                        deviceDao.deleteNewDevice(device);
                    }
                }
                devices.add(device);
            }
        } else {
            device = null;
        }
        if (object.has("linkageCondition")) {
            JSONArray conditionArray = object.getJSONArray("linkageCondition");
            if (conditionArray != null && conditionArray.length() > 0) {
                int length = conditionArray.length();
                for (int index = 0; index < length; index++) {
                    JSONObject conditionJson = conditionArray.getJSONObject(index);
                    LinkageCondition linkageCondition = PayloadParser.parseLinkageCondition(uid, conditionJson);
                    // An entry whose condition has no id is logged but still added; null parse
                    // results are added as well.
                    if (linkageCondition != null && TextUtils.isEmpty(linkageCondition.getLinkageConditionId())) {
                        MyLogger.commLog().e("newDevice()-Could not get linkageCondition by " + conditionJson);
                    }
                    linkageConditions.add(linkageCondition);
                }
            }
        }
        if (object.has("deviceStatus")) {
            // Statuses are stored directly under the uid here, because neither saveNewDevice nor
            // the event handles them.
            List<DeviceStatus> deviceStatuses = PayloadParser.parseDeviceStatuses(object.getJSONArray("deviceStatus"));
            DeviceStatusDao.getInstance().updateListData(deviceStatuses, uid);
        }
        if (object.has("frequentlyMode")) {
            List<FrequentlyMode> frequentlyModes = PayloadParser.parseFrequentlyModes(object.getJSONArray("frequentlyMode"));
            new FrequentlyModeDao().updateListData(frequentlyModes);
        }
        // As with devices, only the last camera entry reaches the event and saveNewDevice.
        if (object.has("cameraInfo")) {
            JSONArray cameraArray = object.getJSONArray("cameraInfo");
            if (cameraArray != null && cameraArray.length() > 0) {
                List cameraInfos = new ArrayList<>();
                int length = cameraArray.length();
                for (int index = 0; index < length; index++) {
                    cameraInfo = PayloadParser.parseCameraInfo(uid, cameraArray.getJSONObject(index));
                    cameraInfos.add(cameraInfo);
                }
            }
        }
        NewDeviceEvent newDeviceEvent = new NewDeviceEvent(uid, serial, device, deviceJoinIn, cameraInfo, linkageConditions);
        // Saving before posting lets subscribers read the new rows as soon as they receive the
        // event.
        saveNewDevice(newDeviceEvent);
        EventBus.getDefault().post(newDeviceEvent);
    }

    private void clotheShorseTimeSet(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // Posts only when a uid is present; the cmd from the switch passes through.
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            EventBus.getDefault().post(new ClotheshorseTimeSetEvent(uid, cmd, serial, result));
        }
    }

    private void danaleQueryShareUsers(int cmd, long serial, int result, JSONObject object) throws JSONException {
        // The bean is always posted; uid and the share user list are set only when present, and
        // userList must be an array.
        DeviceShareBean deviceShareBean = new DeviceShareBean();
        if (!object.isNull("uid")) {
            deviceShareBean.setUid(object.optString("uid"));
        }
        if (!object.isNull("userList")) {
            deviceShareBean.setShareAccoutBeenList(PayloadParser.parseShareAccounts((JSONArray) object.get("userList")));
        }
        EventBus.getDefault().post(new DanaleQueryShareUsersEvent(cmd, serial, result, deviceShareBean));
    }

    /**
     * Handles an authorized-unlock answer (cmd 105), keeping the unlock code out of the log. With
     * a uid, it parses the authorization and door user with Gson, stores any code, and on success
     * saves the newer update time for the uid. Without a uid every field in the event is null.
     */
    private void authUnlock(int cmd, int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        DoorUserData doorUserData = null;
        String uid;
        AuthUnlockData authUnlockData;
        String code;
        if (!noUid) {
            uid = object.optString("uid");
            // The unlock code is kept out of the log.
            JSONObject loggedObject = new JSONObject(object.toString());
            loggedObject.remove("code");
            MyLogger.jLog().d("object=" + loggedObject.toString());
            if (!object.isNull("authorizedUnlock")) {
                authUnlockData = new Gson().fromJson(object.optString("authorizedUnlock"), AuthUnlockData.class);
                if (!object.isNull("code") && authUnlockData != null) {
                    code = object.optString("code");
                    // The code is stored under deviceId followed by authorizedUnlockId. Device
                    // "d1" with authorization "a7" is stored under "d1a7".
                    AuthUnlockCodeStore.saveCode(authUnlockData.getDeviceId() + authUnlockData.getAuthorizedUnlockId(),
                            object.optString("code"));
                } else {
                    code = null;
                }
            } else {
                authUnlockData = null;
                code = null;
            }
            if (!object.isNull("doorUser")) {
                doorUserData = new Gson().fromJson(object.optString("doorUser"), DoorUserData.class);
            }
            // The larger of the two update times is saved. Authorization 100 and door user 250
            // store 250. When both are 0, nothing is saved.
            if (result == 0 && !TextUtils.isEmpty(uid)) {
                long updateTime;
                if (authUnlockData != null) {
                    updateTime = authUnlockData.getUpdateTime();
                } else {
                    updateTime = 0L;
                }
                if (doorUserData != null) {
                    updateTime = Math.max(updateTime, doorUserData.getUpdateTime());
                }
                if (updateTime > 0L) {
                    UpdateTimeStore.saveUpdateTime(context, uid, updateTime);
                }
            }
        } else {
            authUnlockData = null;
            doorUserData = null;
            code = null;
            uid = null;
        }
        EventBus.getDefault().post(new AuthUnlockEvent(authUnlockData, doorUserData, code, cmd, serial, uid, result));
    }

    private void danaleGetToken(int cmd, long serial, int result, JSONObject object) throws JSONException {
        // Each token field is copied only when present; absent fields stay at the bean's defaults.
        DanaleGetTokenBean tokenBean = new DanaleGetTokenBean();
        if (!object.isNull("danaUserName")) {
            tokenBean.setDanaUserName(object.optString("danaUserName"));
        }
        if (!object.isNull("danaUID")) {
            tokenBean.setDanaUID(object.optString("danaUID"));
        }
        if (!object.isNull("accessToken")) {
            tokenBean.setAccessToken(object.optString("accessToken"));
        }
        if (!object.isNull("tokenSecret")) {
            tokenBean.setTokenSecret(object.optString("tokenSecret"));
        }
        EventBus.getDefault().post(new DanaleGetTokenEvent(cmd, serial, result, tokenBean));
    }

    private void authCancelUnlock(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // uid is null when absent. authClearRecord, authSetName and authResendUnlock below follow
        // the same shape with their own event types.
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new AuthCancelUnlockEvent(cmd, serial, uid, result));
    }

    private void danaleApplyService(int cmd, long serial, int result, JSONObject object) throws JSONException {
        DanaleApplyServiceResponeBean responseBean = new DanaleApplyServiceResponeBean();
        // The response value is itself a JSON string, parsed a second time here; a malformed one
        // throws and no event is posted.
        if (!object.isNull("response")) {
            String response = object.optString("response");
            JSONObject responseJson = new JSONObject(response);
            if (!responseJson.isNull("code")) {
                responseBean.setCode(responseJson.optInt("code"));
            }
            if (!responseJson.isNull("request_id")) {
                responseBean.setRequest_id(responseJson.optInt("request_id"));
            }
            if (!responseJson.isNull("code_msg")) {
                responseBean.setCode_msg(responseJson.optString("code_msg"));
            }
            if (!responseJson.isNull("body")) {
                responseBean.setBody(responseJson.optString("body"));
            }
        }
        EventBus.getDefault().post(new DanaleApplyServiceEven(cmd, serial, result, responseBean));
    }

    private void authClearRecord(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new AuthClearRecordEvent(cmd, serial, uid, result));
    }

    private void getSmsCode(int result, long serial, JSONObject object) throws JSONException {
        // getSmsCode, getEmailCode, checkSmsCode and checkEmailCode only pass serial and result,
        // each with its own fixed cmd.
        EventBus.getDefault().post(new GetSmsCodeEvent(49, serial, result));
    }

    private void authSetName(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new AuthSetNameEvent(cmd, serial, uid, result));
    }

    private void getEmailCode(int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new GetEmailCodeEvent(68, serial, result));
    }

    private void authResendUnlock(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new AuthResendUnlockEvent(cmd, serial, uid, result));
    }

    private void checkSmsCode(int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new CheckSmsCodeEvent(50, serial, result));
    }

    private void addTimer(int result, int cmd, long serial, JSONObject object) throws JSONException {
        // Serves cmd 55 and 210, passed in as cmd. The timing is parsed from the whole payload
        // only on success.
        Timing timing = result == 0 ? PayloadParser.parseTiming(object) : null;
        EventBus.getDefault().post(new AddTimerEvent(cmd, serial, result, timing));
    }

    private void checkEmailCode(int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new CheckEmailCodeEvent(69, serial, result));
    }

    private void modifyTimer(int result, int cmd, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new ModifyTimerEvent(cmd, serial, result));
    }

    private void register(int result, long serial, JSONObject object) throws JSONException {
        // userId is the empty string on failure or when absent, never null.
        String userId = result == 0 && !object.isNull("userId") ? object.optString("userId") : "";
        EventBus.getDefault().post(new RegisterEvent(51, serial, result, userId));
    }

    private void deleteTimer(int result, int cmd, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new DeleteTimerEvent(cmd, serial, result));
    }

    private void deviceSearch(int result, long serial, JSONObject object) throws JSONException {
        // familyId comes from optString, so an absent one is the empty string.
        String familyId = object.optString("familyId");
        EventBus.getDefault().post(new DeviceSearchEvent(5, serial, familyId, result));
    }

    private void activateTimer(int result, int cmd, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new ActivateTimerEvent(cmd, serial, result));
    }

    /**
     * Handles a data-change notice (cmd 113) by starting the matching load. A changed last-message
     * time queries the latest messages, and a messageType queries that message type. A table list
     * or a single tableName loads those tables, and otherwise the server data of the current
     * family is loaded. processPayload always passes result 0.
     */
    private void dataUpdateNotify(int result, long serial, JSONObject object) throws JSONException {
        if (result != 0) {
            MyLogger.commLog().w("Fail to update data because app received error[" + result + "]");
        } else {
            String uid;
            if (!object.isNull("uid")) {
                uid = object.optString("uid");
            } else {
                uid = "";
            }
            String familyId = object.optString("familyId");
            // The branches are exclusive and checked in this order, so a notice with both
            // lastTimeChanged true and a tableNameList only refreshes messages.
            if (!object.isNull("lastTimeChanged") && object.optBoolean("lastTimeChanged")) {
                LoadUtil.queryLatestMessages(familyId);
            } else if (!object.isNull("messageType")) {
                LoadUtil.queryUserMessage(object.optInt("messageType"), familyId);
            } else {
                boolean noTableNameList = object.isNull("tableNameList");
                if (!noTableNameList) {
                    JSONArray tableArray = object.getJSONArray("tableNameList");
                    if (tableArray != null && tableArray.length() > 0) {
                        int length = tableArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject tableJson = tableArray.getJSONObject(index);
                            String tableName = tableJson.optString("tableName");
                            // A family table change refetches the user's family info through
                            // AppTool instead of loading it as a family table.
                            if (!TextUtils.isEmpty(tableName) && tableName.equals("family")) {
                                AppTool.getUserFamilyInfo(context);
                            } else {
                                loadFamilyTable(familyId, uid, tableJson);
                            }
                        }
                    }
                } else if (!object.isNull("tableName")) {
                    loadFamilyTable(familyId, uid, object);
                } else {
                    // Without any table info the notice is handled as a change to the whole family
                    // data.
                    LoadParam loadServerParam;
                    if (!TextUtils.isEmpty(uid)) {
                        // A notice with a uid acts only when dataSource is 1; any other value, or
                        // none (read as 0), ends here without the fallback event.
                        if (object.optInt("dataSource", 0) != 1) {
                            return;
                        }
                        if (isCurrentFamily(familyId)) {
                            loadServerParam = LoadParam.getLoadServerParam(context, UserCache.getCurrentUserId(context),
                                    familyId);
                            LoadUtil.noticeLoadServerData(loadServerParam);
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(uid)) {
                            return;
                        }
                        if (isCurrentFamily(familyId)) {
                            loadServerParam = LoadParam.getLoadServerParam(context, UserCache.getCurrentUserId(context),
                                    familyId);
                            // Only this path attaches the serial to the load parameters.
                            loadServerParam.serial = serial;
                            LoadUtil.noticeLoadServerData(loadServerParam);
                            return;
                        }
                    }
                    // Reached when the family is not the current one. Subscribers get a BaseEvent
                    // for cmd 113, in addition to the one processPayload already posted.
                    postBaseEvent(113, serial, result, object);
                }
            }
        }
    }

    /**
     * Serves cmd 142 and 208. The event starts with upgrade status -1. On success, 142 sets a
     * single upgradeStatus (0 when absent), and 208 decodes upgradeStatuses into a list of
     * HubUpgradeState with Gson.
     */
    private void hubUpgrade(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        HubUpgradeEvent event = new HubUpgradeEvent(uid, serial, result, -1);
        event.setCmd(cmd);
        if (result == 0) {
            if (cmd == 142) {
                event.setUpgradeStatus(object.optInt("upgradeStatus"));
            } else {
                JSONArray statusArray = object.optJSONArray("upgradeStatuses");
                List upgradeStates = (List) new Gson()
                        .fromJson(statusArray.toString(), new TypeToken<List<HubUpgradeState>>() {}.getType());
                boolean developMode = Conf.MODE_DEVELOP;
                event.setHubUpgradeStates(upgradeStates);
            }
        }
        EventBus.getDefault().post(event);
    }

    private void modifyHomeName(int result, long serial, JSONObject object) {
        // uid is the empty string when absent; cmd 11 is fixed.
        String uid = object.optString("uid");
        EventBus.getDefault().post(new ModifyHomeNameEvent(uid, 11, serial, result));
    }

    private void setGroupMember(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.getString("uid") : null;
        EventBus.getDefault().post(new SetGroupMemberEvent(uid, cmd, serial, result));
    }

    private void addFloor(int result, long serial, JSONObject object) throws JSONException {
        // The floor is parsed from the whole payload only on success; modifyFloor, addRoom and
        // modifyRoom follow the same pattern with their own commands.
        Floor floor = result == 0 ? PayloadParser.parseFloor(object) : null;
        EventBus.getDefault().post(new AddFloorEvent(7, serial, result, floor));
    }

    private void addSceneBind(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // The payload is ignored, and the event always carries an empty sceneNo and two empty
        // lists.
        EventBus.getDefault().post(new AddSceneBindEvent(cmd, serial, result, "", new ArrayList<>(), new ArrayList<>()));
    }

    private void modifyFloor(int result, long serial, JSONObject object) throws JSONException {
        Floor floor = result == 0 ? PayloadParser.parseFloor(object) : null;
        EventBus.getDefault().post(new ModifyFloorEvent(9, serial, result, floor));
    }

    /**
     * Handles cmd 194. Successful binds become a list of SceneBind; absent means null. Failed
     * binds are parsed as SceneBind too and wrapped as BindFail, so the fail list is empty rather
     * than null when absent.
     */
    private void addSceneBindNew(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String sceneNo = object.optString("sceneNo");
        List successList = object.has("successList")
                ? PayloadParser.parseSceneBinds(object.getJSONArray("successList")) : null;
        List<BindFail> failList = new ArrayList<>();
        if (object.has("failList")) {
            for (SceneBind sceneBind : PayloadParser.parseSceneBinds(object.getJSONArray("failList"))) {
                // Each failed bind keeps its own object. The bind id is its sceneBindId, and its
                // status becomes the fail result: a bind "b3" with status 5 becomes a BindFail of
                // id "b3" and result 5.
                BindFail bindFail = new BindFail();
                bindFail.setBindId(sceneBind.getSceneBindId());
                bindFail.setResult(sceneBind.getStatus());
                bindFail.setSceneBind(sceneBind);
                failList.add(bindFail);
            }
        }
        EventBus.getDefault().post(new AddSceneBindEvent(cmd, serial, result, sceneNo, successList, failList));
    }

    private void deleteFloor(int result, long serial, JSONObject object) {
        // The id is read only on success; a failed delete posts null. deleteRoom follows the same
        // rule for roomId.
        String floorId = result == 0 ? object.optString("floorId") : null;
        EventBus.getDefault().post(new DeleteFloorEvent(12, serial, result, floorId));
    }

    private void modifySceneBind(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // Posts fixed empty values; deleteSceneBind below does the same.
        EventBus.getDefault().post(new ModifySceneBindEvent(cmd, serial, result, "", null, null));
    }

    private void addFloorAndRoom(int result, long serial, JSONObject object) {
        // The raw payload goes into the event unparsed, so subscribers read the floor and room
        // data themselves.
        EventBus.getDefault().post(new AddFloorAndRoomEvent(52, serial, result, object));
    }

    private void modifySceneBindNew(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // An absent successList gives null, while an absent failList gives an empty list.
        String sceneNo = object.optString("sceneNo");
        List successList = object.has("successList")
                ? PayloadParser.parseSceneBinds(object.getJSONArray("successList")) : null;
        ArrayList emptyFailList = new ArrayList<>();
        List failList = object.has("failList")
                ? PayloadParser.parseSceneBindFails(object.getJSONArray("failList")) : emptyFailList;
        EventBus.getDefault().post(new ModifySceneBindEvent(cmd, serial, result, sceneNo, successList, failList));
    }

    private void addRoom(int result, long serial, JSONObject object) throws JSONException {
        Room room = result == 0 ? PayloadParser.parseRoom(object) : null;
        EventBus.getDefault().post(new AddRoomEvent(8, serial, result, room));
    }

    private void deleteSceneBind(int cmd, int result, long serial, JSONObject object) throws JSONException {
        EventBus.getDefault().post(new DeleteSceneBindEvent(cmd, serial, result, "", null, null));
    }

    private void modifyRoom(int result, long serial, JSONObject object) throws JSONException {
        Room room = result == 0 ? PayloadParser.parseRoom(object) : null;
        EventBus.getDefault().post(new ModifyRoomEvent(10, serial, result, room));
    }

    /**
     * Handles cmd 196. The succeeded bind ids are deleted from SceneBindDao before the event is
     * posted, so the local table already matches when subscribers run. The fail list is null when
     * absent.
     */
    private void deleteSceneBindNew(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String sceneNo = object.optString("sceneNo");
        List<String> sceneBindIds;
        if (!object.isNull("successList")) {
            sceneBindIds = PayloadParser.parseBindIds("", object.getJSONArray("successList"));
            new SceneBindDao().delSceneBinds(sceneBindIds);
        } else {
            sceneBindIds = null;
        }
        List failList = object.has("failList") ? PayloadParser.parseSceneBindFails(object.getJSONArray("failList")) : null;
        EventBus.getDefault().post(new DeleteSceneBindEvent(cmd, serial, result, sceneNo, sceneBindIds, failList));
    }

    private void deleteRoom(int result, long serial, JSONObject object) throws JSONException {
        String roomId = result == 0 ? object.optString("roomId") : null;
        EventBus.getDefault().post(new DeleteRoomEvent(13, serial, result, roomId));
    }

    private void deviceQueryUnbind(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // The unbound devices are read from deviceList; a malformed list yields the entries read
        // so far rather than an exception.
        ArrayList<DeviceQueryUnbind> unbindDevices = readQueryUnbindDevices(object, "deviceList");
        EventBus.getDefault().post(new DeviceQueryUnbindEvent(unbindDevices, cmd, serial, result));
    }

    private void deleteDevice(int result, long serial, JSONObject object) {
        // Only the uid reaches the event, with cmd 18 fixed.
        String uid = object.optString("uid");
        EventBus.getDefault().post(new DeleteDeviceEvent(uid, 18, serial, result));
    }

    private void clotheShorseAllStatus(int cmd, int result, long serial, JSONObject object) throws JSONException {
        // A malformed or absent statusList yields an empty list, so the event is always posted.
        ArrayList<ClotheShorseAllStatus> statusList = readClotheShorseStatusList(object);
        EventBus.getDefault().post(new ClotheShorseAllStatusEvent(statusList, cmd, serial, result));
    }

    private void addDevice(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        // Serves cmd 17 and 115. The event cmd comes from the payload's own cmd field, which reads
        // as 0 when absent.
        int cmd = object.optInt("cmd");
        Device device = result == 0 ? PayloadParser.parseAddedDevice(uid, object) : null;
        EventBus.getDefault().post(new AddDeviceEvent(cmd, serial, result, device));
    }

    private void deviceUnbind(int cmd, int result, long serial, JSONObject object) throws JSONException {
        MyLogger.commLog().d("deviceUnbind cmd:" + cmd);
        // Nothing is posted without a uid; the cmd is logged either way.
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            EventBus.getDefault().post(new DeviceUnbindEvent(uid, cmd, serial, result));
        }
    }

    private void gatewayBinding(int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        UserGatewayBind userGatewayBind;
        Gateway gateway;
        // On success the gateway and bind objects are each optional; the gateway is parsed without
        // a uid.
        if (result == 0) {
            JSONObject gatewayJson = object.optJSONObject("gateway");
            gateway = gatewayJson != null ? PayloadParser.parseGateway(null, gatewayJson) : null;
            JSONObject bindJson = object.optJSONObject("userGatewayBind");
            userGatewayBind = bindJson != null ? PayloadParser.parseUserGatewayBind(bindJson) : null;
        } else {
            gateway = null;
            userGatewayBind = null;
        }
        EventBus.getDefault().post(new GatewayBindingEvent(215, serial, result, uid, gateway, userGatewayBind));
    }

    private void setFrequentlyMode(int cmd, int result, long serial, JSONObject object) throws JSONException {
        MyLogger.commLog().d("setFrequentlyMode cmd:" + cmd);
        // Posts only with a uid; updateTime is converted from the payload's date string.
        if (!object.isNull("uid")) {
            String uid = object.optString("uid");
            long updateTime = DateUtil.dateStrToMillisecond(object.optString("updateTime"));
            EventBus.getDefault().post(new SetFrequentlyModeEvent(uid, cmd, serial, result, updateTime));
        }
    }

    private void deleteUser(int result, long serial, JSONObject object) {
        // userId is the empty string when absent; cmd 35 is fixed.
        String userId = object.optString("userId");
        EventBus.getDefault().post(new DeleteUserEvent(35, serial, result, userId));
    }

    /**
     * Handles an added linkage (cmd 60 and 164). It parses the linkage, its conditions and
     * outputs, and any failed conditions and outputs into maps keyed by list name. The linkage is
     * persisted through saveAddedLinkage, and then the event is posted.
     */
    private void addLinkage(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        AddLinkageEvent event = new AddLinkageEvent(cmd, serial, result, uid);
        Map<String, List<LinkageOutput>> outputMap = new HashMap<>();
        Map<String, List<LinkageCondition>> conditionMap = new HashMap<>();
        // Parsing also runs for result 1, but saveAddedLinkage persists only for 0 and 71, so a
        // result 1 event carries data that is not stored.
        if (result == 0 || result == 71 || result == 1) {
            String linkageId;
            if (object.has("linkage")) {
                Linkage linkage = PayloadParser.parseLinkage(uid, object.optJSONObject("linkage"));
                event.setLinkage(linkage);
                if (linkage != null) {
                    linkageId = linkage.getLinkageId();
                } else {
                    linkageId = "";
                }
            } else {
                linkageId = "";
            }
            if (!object.isNull("linkageConditionList")) {
                // Conditions are tied to the linkage's id, while outputs are parsed with an empty
                // linkage id.
                List<LinkageCondition> conditions = PayloadParser.parseLinkageConditions(uid, linkageId,
                        object.getJSONArray("linkageConditionList"));
                if (conditions != null) {
                    conditionMap.put("linkageConditionAddList", conditions);
                }
            }
            if (!object.isNull("linkageOutputList")) {
                List<LinkageOutput> outputs = PayloadParser.parseLinkageOutputs(uid, "",
                        object.getJSONArray("linkageOutputList"));
                if (outputs != null) {
                    outputMap.put("linkageOutputAddList", outputs);
                }
            }
            if (object.has("linkageConditionListFail")) {
                List<LinkageCondition> conditions = PayloadParser.parseLinkageConditions(uid, linkageId,
                        object.getJSONArray("linkageConditionListFail"));
                if (conditions != null) {
                    conditionMap.put("linkageConditionAddListFail", conditions);
                }
            }
            if (object.has("linkageOutputListFail")) {
                List<LinkageOutput> outputs = PayloadParser.parseLinkageOutputs(uid, "",
                        object.getJSONArray("linkageOutputListFail"));
                if (outputs != null) {
                    outputMap.put("linkageOutputAddListFail", outputs);
                }
            }
        }
        // The maps are set even when empty, so the getters on the event work on failed results
        // too.
        event.setLinkageConditionMap(conditionMap);
        event.setLinkageOutputMap(outputMap);
        // Persisting before posting means the stored sequence is already set when subscribers read
        // the linkage.
        saveAddedLinkage(result, event);
        EventBus.getDefault().post(event);
    }

    private void modifyPassword(int result, long serial, JSONObject object) throws JSONException {
        // Only the result reaches the event, with a null extra field and cmd 36 fixed.
        EventBus.getDefault().post(new ModifyPasswordEvent(36, serial, result, null));
    }

    /**
     * Handles a linkage change (cmd 61 and 165). For results 0 and 71, the method collects every
     * output, condition and delete list named in Linkage's name arrays. It then upserts added and
     * modified conditions and outputs, deletes the listed ones by id, and posts the event.
     */
    private void setLinkage(int cmd, int result, long serial, JSONObject object) throws JSONException {
        String uid = object.optString("uid");
        long updateTime = !object.isNull("updateTime") ? DateUtil.dateStrToMillisecond(object.optString("updateTime")) : 0L;
        Map<String, List<LinkageOutput>> outputMap = new HashMap<>();
        Map<String, List<LinkageCondition>> conditionMap = new HashMap<>();
        Map<String, List<LinkageFail>> deleteMap = new HashMap<>();
        int type = 0;
        SetLinkageEvent event = new SetLinkageEvent(cmd, serial, result, uid, updateTime, null, null, 0);
        String linkageId;
        String linkageName;
        // Any other result leaves the id, name and type empty and the three maps empty, but the
        // database steps below still run.
        if (result != 0 && result != 71) {
            linkageId = null;
            linkageName = null;
            type = 0;
        } else {
            linkageId = object.optString("linkageId");
            linkageName = object.optString("linkageName");
            if (object.has("type")) {
                type = object.optInt("type");
            }
            // The list names come from Linkage.OUTPUT_LIST_NAMES, so the keys in the map match the
            // names the event's getters use. An absent array is skipped.
            for (int index = 0; index < Linkage.OUTPUT_LIST_NAMES.length; index++) {
                String listName = Linkage.OUTPUT_LIST_NAMES[index];
                JSONArray array = object.optJSONArray(listName);
                if (array != null) {
                    List<LinkageOutput> outputs = PayloadParser.parseLinkageOutputs(uid, linkageId, array);
                    if (outputs != null) {
                        outputMap.put(listName, outputs);
                    }
                }
            }
            for (int index = 0; index < Linkage.CONDITION_LIST_NAMES.length; index++) {
                String listName = Linkage.CONDITION_LIST_NAMES[index];
                JSONArray array = object.optJSONArray(listName);
                if (array != null) {
                    List<LinkageCondition> conditions = PayloadParser.parseLinkageConditions(uid, linkageId, array);
                    if (conditions != null) {
                        conditionMap.put(listName, conditions);
                    }
                }
            }
            for (int index = 0; index < Linkage.DELETE_LIST_NAMES.length; index++) {
                String listName = Linkage.DELETE_LIST_NAMES[index];
                JSONArray array = object.optJSONArray(listName);
                if (array != null) {
                    List<LinkageFail> fails = PayloadParser.parseLinkageFails(uid, array);
                    if (fails != null) {
                        deleteMap.put(listName, fails);
                    }
                }
            }
        }
        event.setType(type);
        event.setLinkageId(linkageId);
        event.setLinkageName(linkageName);
        event.setUpdateTime(updateTime);
        event.setLinkageConditionMap(conditionMap);
        event.setLinkageOutputMap(outputMap);
        event.setDeleteMap(deleteMap);
        // Add and modify lists are both written with updateListData.
        LinkageConditionDao linkageConditionDao = new LinkageConditionDao();
        linkageConditionDao.updateListData(event.getLinkageConditionAddList());
        linkageConditionDao.updateListData(event.getLinkageConditionModifyList());
        if (!CollectionUtils.isEmpty(event.getLinkageConditionDeleteList())) {
            List<String> ids = new ArrayList<>();
            // The ids to delete are taken from each LinkageFail's getLinkageId and removed in one
            // call.
            for (LinkageFail linkageFail : event.getLinkageConditionDeleteList()) {
                ids.add(linkageFail.getLinkageId());
            }
            linkageConditionDao.delLinkageConditions(ids);
        }
        LinkageOutputDao linkageOutputDao = new LinkageOutputDao();
        linkageOutputDao.updateListData(event.getLinkageOutputAddList());
        linkageOutputDao.updateListData(event.getLinkageOutputModifyList());
        if (!CollectionUtils.isEmpty(event.getLinkageOutputDeleteList())) {
            List<String> ids = new ArrayList<>();
            for (LinkageFail linkageFail : event.getLinkageOutputDeleteList()) {
                ids.add(linkageFail.getLinkageId());
            }
            linkageOutputDao.delLinkageOutputs(ids);
        }
        EventBus.getDefault().post(event);
    }

    private void resetPassword(int result, long serial, JSONObject object) throws JSONException {
        // Only the result reaches the event, with cmd 74 fixed.
        EventBus.getDefault().post(new ResetPasswordEvent(74, serial, result));
    }

    /**
     * Handles hourly sensor averages (cmd 163). Each record is stamped with the family, device,
     * data type and uid from the envelope before the list is posted. The event also carries
     * dataType, which is -1 when absent.
     */
    public void sensorAverage(int result, long serial, JSONObject object) throws JSONException {
        boolean noUid = object.isNull("uid");
        String uid = !noUid ? object.optString("uid") : null;
        int dataType = -1;
        String deviceId;
        if (!object.isNull("deviceId")) {
            deviceId = object.optString("deviceId");
        } else {
            deviceId = null;
        }
        List hourDataList = !object.isNull("data") ? PayloadParser.parseSensorHourData(object.getJSONArray("data")) : null;
        if (!object.isNull("dataType")) {
            dataType = object.optInt("dataType");
        }
        String familyId = !object.isNull("familyId") ? object.optString("familyId") : "";
        if (hourDataList != null) {
            // With dataType 2, deviceId null and familyId "f1", every record gets family "f1",
            // device "" and data type "2".
            for (SensorHourData hourData : (List<SensorHourData>) hourDataList) {
                hourData.setFamilyId(familyId);
                hourData.setDeviceId(deviceId != null ? deviceId : "");
                hourData.setDataType("" + dataType);
                hourData.setUid(uid);
            }
        }
        SensorAverageEvent event = new SensorAverageEvent(163, serial, result, hourDataList);
        event.setDataType(dataType);
        EventBus.getDefault().post(event);
    }

    /**
     * deviceId and payload are required, and getString and getJSONObject throw when either is
     * absent; the status is not read at all.
     */
    public void tsmartData(long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.getString("uid") : null;
        String deviceId = object.getString("deviceId");
        JSONObject payload = object.getJSONObject("payload");
        EventBus.getDefault().post(new TsmartDataEvent(188, serial, uid, deviceId, payload));
    }

    /**
     * Entry point for every decoded payload. sessionId identifies the connection, host is the
     * sender's address, and extra is forwarded to udpSearchGateway.
     */
    public void processPayload(JSONObject object, String sessionId, String host, int extra) {
        try {
            int cmd = object.optInt("cmd");
            // serial and status default to -1 when absent, so a payload without a status skips
            // every status branch below.
            long serial = object.optLong("serial", -1L);
            int status = object.optInt("status", -1);
            String uid = object.optString("uid");
            // Status 17 ends processing at once: no BaseEvent, no handler, only an error log with
            // the session id.
            if (status == 17) {
                MyLogger.commLog().e("sessionId:" + sessionId + "\u5931\u6548");
                return;
            }
            // Status 60 on such a hub without a local login only logs when the hub session matches
            // this one; processing then continues normally.
            if (status == 60 && ProductManage.getInstance().isVicenter300(uid)
                    && !UserManage.isHubLocalLoginSuccess(context, uid)) {
                String hubSessionId = HubLoginStore.getSessionId(context, uid);
                if (!TextUtils.isEmpty(hubSessionId) && hubSessionId.equals(sessionId)) {
                    MyLogger.kLog()
                            .e(uid
                            + "\u4e3b\u673a\u6ca1\u6709\u672c\u5730\u767b\u5f55\uff0c\u4f46\u7528\u6237\u64cd\u4f5c\u4e86\u5176\u4ed6\u63a5\u53e3\u5bfc\u81f4\u4e3b\u673a\u8fd4\u56de\u65e0\u6743\u9650\u64cd\u4f5c\uff0c\u901a\u77e5\u91cd\u8fde\u4e3b\u673a");
                }
            }
            // Built once and shared by the cases that wrap a BaseEvent, such as statusRecord and
            // the family events.
            BaseEvent baseEvent = new BaseEvent(cmd, serial, uid, status);
            // Posted before the switch, so subscribers of BaseEvent see every command, including
            // those that have no case.
            postBaseEvent(cmd, serial, status, object);
            switch (cmd) {
                case 0:
                    requestKey(status, serial, object, sessionId);
                    break;
                case 3:
                    queryStatistics(status, serial, object);
                    break;
                case 4:
                    queryData(status, serial, object);
                    break;
                case 5:
                    deviceSearch(status, serial, object);
                    break;
                case 7:
                    addFloor(status, serial, object);
                    break;
                case 8:
                    addRoom(status, serial, object);
                    break;
                case 9:
                    modifyFloor(status, serial, object);
                    break;
                case 10:
                    modifyRoom(status, serial, object);
                    break;
                case 11:
                    modifyHomeName(status, serial, object);
                    break;
                case 12:
                    deleteFloor(status, serial, object);
                    break;
                case 13:
                    deleteRoom(status, serial, object);
                    break;
                case 14:
                case 73:
                    modifyDevice(cmd, status, serial, object);
                    break;
                case 15:
                    controlDevice(status, serial, object);
                    break;
                case 17:
                case 115:
                    addDevice(status, serial, object);
                    break;
                case 18:
                    deleteDevice(status, serial, object);
                    break;
                case 19:
                    addScene(status, serial, object);
                    break;
                case 20:
                    modifyScene(status, serial, object);
                    break;
                case 21:
                    deleteScene(status, serial, object);
                    break;
                case 22:
                    addSceneBind(cmd, status, serial, object);
                    break;
                case 23:
                    modifySceneBind(cmd, status, serial, object);
                    break;
                case 24:
                    deleteSceneBind(cmd, status, serial, object);
                    break;
                case 25:
                    startLearning(status, serial, object);
                    break;
                case 26:
                    stopLearning(status, serial, object);
                    break;
                case 28:
                    remoteBind(RemoteBindEventAction.ADD, cmd, status, serial, object);
                    break;
                case 29:
                    remoteBind(RemoteBindEventAction.MODIFY, cmd, status, serial, object);
                    break;
                case 30:
                    remoteBind(RemoteBindEventAction.DELETE, cmd, status, serial, object);
                    break;
                case 31:
                    reset(status, serial, object);
                    break;
                case 32:
                    heartbeat(status, serial, object);
                    break;
                case 35:
                    deleteUser(status, serial, object);
                    break;
                case 36:
                    modifyPassword(status, serial, object);
                    break;
                case 37:
                    newDevice(serial, object);
                    break;
                case 39:
                case 40:
                    sceneBindReport(status, serial, object);
                    break;
                case 41:
                    deleteSceneBindReport(cmd, status, serial, object);
                    break;
                case 42:
                    propertyReport(status, serial, object);
                    break;
                case 43:
                    startLearningResult(status, serial, object);
                    break;
                case 44:
                case 45:
                    remoteBindReport(status, serial, object);
                    break;
                case 46:
                    deleteRemoteBindReport(cmd, status, serial, object);
                    break;
                case 47:
                    clockSync(status, serial, object);
                    break;
                case 48:
                    deviceBind(cmd, status, serial, object);
                    break;
                case 49:
                    getSmsCode(status, serial, object);
                    break;
                case 50:
                    checkSmsCode(status, serial, object);
                    break;
                case 51:
                    register(status, serial, object);
                    break;
                case 52:
                    addFloorAndRoom(status, serial, object);
                    break;
                case 53:
                    onlineReport(status, serial, object);
                    break;
                case 54:
                    addCamera(status, serial, object);
                    break;
                case 55:
                case 210:
                    addTimer(status, cmd, serial, object);
                    break;
                case 56:
                    logout(cmd, status, serial, object);
                    break;
                case 57:
                case 212:
                    deleteTimer(status, cmd, serial, object);
                    break;
                case 58:
                case 213:
                    activateTimer(status, cmd, serial, object);
                    break;
                case 59:
                case 211:
                    modifyTimer(status, cmd, serial, object);
                    break;
                case 60:
                case 164:
                    addLinkage(cmd, status, serial, object);
                    break;
                case 61:
                case 165:
                    setLinkage(cmd, status, serial, object);
                    break;
                case 62:
                case 166:
                    deleteLinkage(cmd, status, serial, object);
                    break;
                case 63:
                    addIrKey(status, serial, object);
                    break;
                case 64:
                    modifyIrKey(status, serial);
                    break;
                case 65:
                    deleteIrKey(status, serial, object);
                    break;
                case 66:
                    deviceQueryUnbind(cmd, status, serial, object);
                    break;
                case 67:
                    userBind(cmd, status, serial, object);
                    break;
                case 68:
                    getEmailCode(status, serial, object);
                    break;
                case 69:
                    checkEmailCode(status, serial, object);
                    break;
                case 70:
                    modifyNickname(status, serial, object);
                    break;
                case 72:
                    deviceUnbind(cmd, status, serial, object);
                    break;
                case 74:
                    resetPassword(status, serial, object);
                    break;
                case 82:
                    infoPush(context, object);
                    break;
                case 83:
                    tokenReport(cmd, status, serial, object);
                    break;
                case 85:
                case 167:
                    activateLinkage(status, serial, object);
                    break;
                case 86:
                    udpSearchGateway(cmd, status, serial, object, host, extra);
                    break;
                case 93:
                    inviteFamilyMember(cmd, status, serial, object);
                    break;
                case 94:
                    deleteFamilyMember(cmd, status, serial, object);
                    break;
                case 95:
                    familyMemberResponse(cmd, status, serial, object);
                    break;
                case 97:
                    setMessagePush(cmd, status, serial, object);
                    break;
                case 98:
                    clotheShorseControl(status, serial, object);
                    break;
                case 99:
                    clotheShorseStatusReport(status, serial, object);
                    break;
                case 100:
                    clotheShorseAllStatus(cmd, status, serial, object);
                    break;
                case 101:
                    clotheShorseTimeSet(cmd, status, serial, object);
                    break;
                case 102:
                    clotheShorseTimeReport(status, serial, object);
                    break;
                case 104:
                    setFrequentlyMode(cmd, status, serial, object);
                    break;
                case 105:
                    authUnlock(cmd, status, serial, object);
                    break;
                case 106:
                    authCancelUnlock(cmd, status, serial, object);
                    break;
                case 107:
                    authSetName(cmd, status, serial, object);
                    break;
                case 108:
                    authResendUnlock(cmd, status, serial, object);
                    break;
                case 109:
                    addCountdown(status, serial, object);
                    break;
                case 110:
                    modifyCountdown(status, serial, object);
                    break;
                case 111:
                    deleteCountdown(status, serial, object);
                    break;
                case 112:
                    activateCountdown(status, serial, object);
                    break;
                case 113:
                    // The handler always receives result 0, and status is reset to 0, so none of
                    // the status branches below run for this command.
                    dataUpdateNotify(0, serial, object);
                    status = 0;
                    break;
                case 114:
                    authClearRecord(cmd, status, serial, object);
                    break;
                case 116:
                    alloneLearned(status, serial, object);
                    break;
                case 117:
                    newSecurity(status, serial, object);
                    break;
                case 118:
                    levelDelayTime(status, serial, object);
                    break;
                case 119:
                    offDelayTime(status, serial, object);
                    break;
                case 121:
                    thirdRegister(status, serial, object);
                    break;
                case 122:
                    thirdBind(status, serial, object);
                    break;
                case 123:
                    thirdVerify(status, serial, object, host);
                    break;
                case 126:
                    thirdUnbind(status, serial, object);
                    break;
                case 128:
                    queryPower(status, serial, object);
                    break;
                case 130:
                    statusRecord(baseEvent, status, object);
                    break;
                case 131:
                    setSecurityWarning(status, serial, object);
                    break;
                case 132:
                    getSecurityCallCount(status, serial, object);
                    break;
                case 133:
                    addModifyTimingGroup(133, status, serial, object);
                    break;
                case 134:
                    addModifyTimingGroup(134, status, serial, object);
                    break;
                case 135:
                    deleteActivateTimingGroup(135, status, serial, object);
                    break;
                case 136:
                    deleteActivateTimingGroup(136, status, serial, object);
                    break;
                case 137:
                    danaleSearchUserName(cmd, serial, status, object);
                    break;
                case 138:
                    // The upgrade report is handled with result 0 regardless of status.
                    hubUpgradeReport(0, object);
                    break;
                case 139:
                    collectChannel(139, status, serial, object);
                    break;
                case 140:
                    cancelCollectChannel(140, status, serial, object);
                    break;
                case 141:
                    inviteUser(141, status, serial);
                    break;
                case 142:
                case 208:
                    hubUpgrade(cmd, status, serial, object);
                    break;
                case 143:
                    sensorDataReport(status, serial, object);
                    break;
                case 144:
                    sensorEventReport(status, serial, object);
                    break;
                case 147:
                    queryWifiDeviceData(status, serial, object);
                    break;
                case 148:
                    danaleGetToken(cmd, serial, status, object);
                    break;
                case 149:
                    alarmLevelSet(status, serial, object);
                    break;
                case 150:
                    // uid here is the top-level one read before the switch.
                    brightnessControl(150, status, uid, serial);
                    break;
                case 151:
                    clearArm(status, serial, object);
                    break;
                case 152:
                    alarmMuteSet(status, serial, object);
                    break;
                case 154:
                    EventBus.getDefault().post(new ControllerSortEvent(154, serial, uid, status));
                    break;
                case 155:
                    EventBus.getDefault().post(new ControllerOnOffEvent(155, serial, uid, status));
                    break;
                case 156:
                    EventBus.getDefault().post(new ControllerProtectEvent(156, serial, uid, status));
                    break;
                case 159:
                    controllerQueryPower(status, serial, object);
                    break;
                case 162:
                    deviceDeletedReport(status, serial, object);
                    break;
                case 163:
                    sensorAverage(status, serial, object);
                    break;
                case 168:
                    danaleApplyService(cmd, serial, status, object);
                    break;
                case 169:
                    distributionBoxDataQuery(status, serial, object);
                    break;
                // The cache data list is empty rather than null when data is absent.
                case 170: {
                    List emptyList = new ArrayList<>();
                    List cacheDataList = !object.isNull("data")
                            ? PayloadParser.parseDistributionBoxCacheData(object.getJSONArray("data")) : emptyList;
                    EventBus.getDefault().post(new DistributionBoxCacheDataEvent(baseEvent, cacheDataList));
                    break;
                }
                case 171:
                    queryLastMessage(status, serial, object);
                    break;
                case 172:
                    queryUserMessage(status, serial, object);
                    break;
                case 173: {
                    // The family is parsed from the whole payload, whatever the status; cases 174
                    // and 207 do the same.
                    Family family = PayloadParser.parseFamily(object);
                    EventBus.getDefault().post(new AddFamilyEvent(baseEvent, family));
                    break;
                }
                case 174: {
                    Family family = PayloadParser.parseFamily(object);
                    EventBus.getDefault().post(new ModifyFamilyEvent(baseEvent, family));
                    break;
                }
                case 175:
                    EventBus.getDefault().post(new DeleteFamilyEvent(baseEvent));
                    break;
                case 176: {
                    // Both names are null when absent.
                    String userName = object.has("userName") ? object.optString("userName") : null;
                    String nickname = object.has("nickname") ? object.optString("nickname") : null;
                    EventBus.getDefault().post(new InviteFamilyEvent(baseEvent, userName, nickname));
                    break;
                }
                case 178:
                    EventBus.getDefault().post(new FamilyMemberResponseEvent(178, serial, status));
                    break;
                case 179:
                    queryFamilyUsers(status, serial, object);
                    break;
                case 180:
                    addGroup(status, serial, object);
                    break;
                case 181:
                    modifyGroup(status, serial, object);
                    break;
                case 182:
                    deleteGroup(status, serial, object);
                    break;
                case 183:
                    setGroupMember(cmd, status, serial, object);
                    break;
                case 184:
                    setGroupMemberReport(status, serial, object);
                    break;
                case 185:
                    setDeviceParam(status, serial, object);
                    break;
                case 188:
                    tsmartData(serial, object);
                    break;
                case 189:
                    dataToDevice(status, serial, object);
                    break;
                case 191:
                    addSceneNew(status, serial, object);
                    break;
                case 192:
                    modifySceneNew(status, serial, object);
                    break;
                case 193:
                    deleteSceneNew(status, serial, object);
                    break;
                case 194:
                    addSceneBindNew(cmd, status, serial, object);
                    break;
                case 195:
                    modifySceneBindNew(cmd, status, serial, object);
                    break;
                case 196:
                    deleteSceneBindNew(cmd, status, serial, object);
                    break;
                case 197:
                    enableSceneService(status, serial, object);
                    break;
                case 198:
                    danaleQueryShareUsers(cmd, serial, status, object);
                    break;
                case 201:
                    queryFamily(status, serial, object);
                    break;
                case 202: {
                    String familyUserId = object.optString("familyUserId");
                    EventBus.getDefault().post(new DeleteFamilyUserEvent(baseEvent, familyUserId));
                    break;
                }
                case 203:
                    EventBus.getDefault().post(new LeaveFamilyEvent(baseEvent));
                    break;
                case 206: {
                    List emptyList = new ArrayList<>();
                    List controllerDataList = !object.isNull("data")
                            ? PayloadParser.parseControllerData(object.getJSONArray("data")) : emptyList;
                    EventBus.getDefault().post(new ControllerDataQueryEvent(baseEvent, controllerDataList));
                    break;
                }
                case 207: {
                    Family family = PayloadParser.parseFamily(object);
                    EventBus.getDefault().post(new ModifyFamilyMemberEvent(baseEvent, family));
                    break;
                }
                case 215:
                    gatewayBinding(status, serial, object);
                    break;
                case 218:
                    EventBus.getDefault().post(new SetSubDeviceTypeEvent(218, serial, status));
                    break;
                case 219: {
                    RemoteBind remoteBind = PayloadParser.parseRemoteBind(object);
                    EventBus.getDefault().post(new NRemoteBindEvent(baseEvent, remoteBind));
                    break;
                }
                case 220: {
                    // The id of the deleted binding is passed alongside the newly parsed one.
                    String deleteRemoteBindId = object.optString("deleteRemoteBindId");
                    RemoteBind remoteBind = PayloadParser.parseRemoteBind(object);
                    EventBus.getDefault().post(new NRemoteBindEvent(baseEvent, remoteBind, deleteRemoteBindId));
                    break;
                }
                case 221: {
                    String remoteBindId = object.optString("remoteBindId");
                    EventBus.getDefault().post(new NRemoteBindEvent(baseEvent, remoteBindId));
                    break;
                }
                case 226:
                    EventBus.getDefault().post(new JoinFamilyEvent(baseEvent));
                    break;
                case 227:
                    EventBus.getDefault().post(new JoinFamilyResponseEvent(baseEvent));
                    break;
                case 231:
                    EventBus.getDefault().post(new ModifyAdminAuthroityEvent(231, serial, status));
                    break;
                case 232:
                    EventBus.getDefault().post(new JoinFamilyAsAdminEvent(baseEvent));
                    break;
                case 234:
                    queryFamilyRoomAuthority(status, serial, object);
                    break;
                case 235:
                    queryFamilyDeviceAuthority(status, serial, object);
                    break;
                case 236:
                    modifyAuthorityRoom(status, serial, object);
                    break;
                case 237:
                    EventBus.getDefault().post(new ModifyAuthroityDeviceEvent(237, serial, status));
                    break;
                case 240:
                    queryAdminFamily(status, serial, object);
                    break;
                case 241:
                    queryFamilyInfo(status, serial, object);
                    break;
                // Commands without a case only produce the BaseEvent posted above.
                default:
                    break;
            }
            // Follow-up handling of special status codes.
            if (status == 26 && !CmdTool.dealDataNotExist(cmd)) {
                // Status 26 on a command that CmdTool.dealDataNotExist does not claim triggers a
                // reload of the current family's server data; the handler for the command has
                // already run.
                MyLogger.kLog().w(uid + "\u6570\u636e\u4e0d\u5b58\u5728\uff0c\u901a\u77e5\u8bfb\u53d6\u6570\u636e");
                LoadUtil.noticeLoadServerData(LoadParam.getLoadServerParam(context, UserCache.getCurrentUserId(context),
                        FamilyManager.getCurrentFamilyId()));
                return;
            }
            // Status 30 removes the gateway or Wi-Fi device named by uid from the current family
            // and posts ViewEvent 1.
            if (status == 30) {
                GatewayTool.deleteWifiDeviceOrHub(context, FamilyManager.getCurrentFamilyId(), uid);
                EventBus.getDefault().post(new ViewEvent(1));
                return;
            }
            // Status 7 while on Wi-Fi, with the gateway on the local network or connected, stores
            // mode 0 for the uid and logs that the gateway is set to local.
            if (status == 7 && NetUtil.isWifi(context)
                    && (NetUtil.isLocalLan(context, uid) || MinaSocket.isGatewayConnected(uid))) {
                MyLogger.commLog().i("Set " + uid + " to local.");
                DeviceModeStore.saveMode(context, uid, 0);
                return;
            }
            // Status 41 reloads the current family's server data, unless LoadHelper reports that
            // this serial has been retried too often.
            if (status == 41) {
                if (loadHelper.isLoadCountExceeded(serial)) {
                    MyLogger.commLog()
                            .e("cmd:" + cmd + " Can not load " + uid + " data because " + serial
                            + " has been loaded more than 3 count and reset " + uid + "'s latestUpdateTime.");
                    return;
                }
                // When LoadHelper asks for it, the stored update time of the family's server
                // target is reset before the load.
                if (loadHelper.needResetUpdateTime(serial)) {
                    UpdateTimeStore.resetUpdateTime(context,
                            LoadTarget.getServerTarget(FamilyManager.getCurrentFamilyId()).getUpdateTimeKey());
                }
                LoadParam loadServerParam = LoadParam.getLoadServerParam(context, UserCache.getCurrentUserId(context),
                        FamilyManager.getCurrentFamilyId());
                // The load is tagged with this serial, the key that the count checks above use.
                loadServerParam.serial = serial;
                loadManager.load(loadServerParam);
                return;
            }
            // Status 68 posts a sticky MainEvent carrying a HubUpgradeEvent, so a screen that
            // registers later still receives it; cmd 215 is excluded.
            if (status == 68) {
                if (cmd != 215) {
                    MainEvent mainEvent = new MainEvent(4);
                    mainEvent.setHubUpgradeEvent(new HubUpgradeEvent(uid, -1L, 0, 0));
                    MyLogger.kLog().e("mainEvent:" + mainEvent);
                    EventBus.getDefault().postSticky(mainEvent);
                }
                return;
            }
            // Status 2 logs in to the hub again with the current user name, the stored password
            // hash and the current family.
            if (status == 2) {
                LoginModel loginModel = new LoginModel(context);
                String currentUserName = UserCache.getCurrentUserName(context);
                loginModel.login(LoginParam.getLoginHubParam(uid, currentUserName,
                        UserCache.getMd5Password(context, currentUserName), FamilyManager.getCurrentFamilyId()));
            }
        } catch (Exception e) {
            // Every Exception from parsing or a handler ends here and is only logged; work done
            // before it is not undone.
            MyLogger.hlog().e(e);
        }
    }

    public void clearArm(int result, long serial, JSONObject object) throws JSONException {
        // uid is null when absent; alarmLevelSet and alarmMuteSet below differ only in event type
        // and cmd.
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new ClearArmEvent(151, serial, uid, result));
    }

    public void alarmLevelSet(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new AlarmLevelSetEvent(149, serial, uid, result));
    }

    public void alarmMuteSet(int result, long serial, JSONObject object) throws JSONException {
        String uid = !object.isNull("uid") ? object.optString("uid") : null;
        EventBus.getDefault().post(new AlarmMuteSetEvent(152, serial, uid, result));
    }

    public void dataToDevice(int result, long serial, JSONObject object) throws JSONException {
        // uid is null when absent; the event cmd is fixed at 189.
        String uid = !object.isNull("uid") ? object.getString("uid") : null;
        EventBus.getDefault().post(new DataToDeviceEvent(189, serial, uid, result));
    }
}
