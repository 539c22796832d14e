package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.SenceDetail;
import com.fbee.zllctl.SenceInfo;
import com.fbee.zllctl.TaskDeviceAction;
import com.fbee.zllctl.TaskInfo;
import com.fbee.zllctl.TaskTimerAction;
import com.fbee.zllctl.TimerInfo;
import com.google.gson.Gson;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.reactnative.model.CallBackInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.linphone.mediastream.Log;

/**
 * React Native module that turns gateway SDK broadcasts into replies to pending JS callbacks. Each
 * pending request is kept in callbackHashMap under a fixed request code and answered at most once:
 * the entry is removed right after its callback is invoked.
 */
public class FeibeeManager extends ReactContextBaseJavaModule {

    public static MediaPlayer mAlarmPlayer;

    public static String currentAccount = "";
    public static boolean isLogin;
    private GatewayInfo gatewayInfo;
    private WeakReference<FeibeeManager.SceneCallback> mFbSceneWeakReference;
    private boolean isAddDevice = false;
    private boolean isAddScene = false;
    private boolean isAddRoom = false;
    private int DeviceSize = 0;
    /**
     * Keyed by device uid. Entries are dropped once a lock result, state report or new state for
     * that uid has been handled, so a later report for the same device does not answer a finished
     * request.
     */
    private SparseArray<Integer> mOperateUidMap = new SparseArray<>();
    public interface SceneCallback {

        void onResult(String mainId, String subid);

        void onScenesLoaded(List<SenceInfo> sInfo);

        void onNotify(String mainId, String subid);

        void onCodeReceived(int data);
    }

    /**
     * Used only as a field name here; the receiver reads uids from each broadcast's own extras.
     */
    int uid;

    private volatile long outTime = 10000;

    /**
     * Request code to pending callback. Codes seen here: 101 gateway info, 300/311 scene lists,
     * 307 add scene, 301 scene details, 200/218/219 group lists, 201 group devices, 202 add room,
     * 217 rename group, 310 device list, 414 add device, 407/410/411/429 level, hue, saturation
     * and colour temperature, 500 timers, 600 link tasks, 601 task detail, 607 task enable switch,
     * 700/735/737 raw data replies. A code holds one callback, so a second request with the same
     * code replaces the first.
     */
    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<>();
    private int requestRoomDeivceCount = 0;
    private static ReactApplicationContext mReactContext;

    public ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
    public ArrayList<SenceInfo> sceneInfos = new ArrayList<>();
    public ArrayList<GroupInfo> groupInfos = new ArrayList<>();
    public ArrayList<TimerInfo> timerInfos = new ArrayList<>();
    public ArrayList<TaskInfo> taskInfos = new ArrayList<>();
    public HashMap<Short, int[]> gruops = new HashMap<>();
    private Bitmap newbm = null;
    public ArrayList<DeviceInfo> typeDeviceInfos = new ArrayList<>();
    private boolean isGetDeviceSuccess = false;
    private boolean isGetGroupSuccess = false;
    private boolean isGetTimerSuccess = false;
    private boolean isGetTaskSuccess = false;
    private boolean isSwitchTask = false;
    private String currentSwitchName = "";

    /**
     * Switch uid to scene id, filled from scene switch detail replies. A later reply for the same
     * uid overwrites the earlier one, and a missing extra is stored under -1.
     */
    HashMap<Integer, Integer> senceSwitchMap = new HashMap<>();


    HouseDao mIHouseDao;
    MainApi mMainService;
    CleverService cleverService;
    CommunityApi mPropertyService;
    ButlerService mBulterService;
    RoomApi mWyUserService;
    DoorService mDoorService;
    CountDownTimer mCountDownTimer;
    private int mQueryDeviceType;
    private Timer mTimer;
    private byte[] mFirstPackageIRdata = new byte[64];
    private Gson mGson = new Gson();


    //接收广播的receiver
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "Type" extra picks the branch. It must be present, because a switch on a null
            // String throws NullPointerException.
            String action = intent.getStringExtra("Type");
            Log.i("jun", "jun+>>>>>>>>>>>>" + action);
            Callback callback = null;
            switch (action) {
                case "com.feibi.callback.getGateWayInfo":
                    gatewayInfo = (GatewayInfo) intent.getSerializableExtra("gatewayInfo");
                    CallBackInfo info = callbackHashMap.get(101);
                    if (info != null) {
                        callback = info.callback;
                    }
                    if (null != callback) {
                        // Login counts as done only when gateway info arrives while a 101 request
                        // is pending. Gateway info itself is stored either way, because the list
                        // branches below compare their counts against it.
                        isLogin = true;
                        invokeDefaultSuccess(gatewayInfo, callback);
                        callbackHashMap.remove(101);
                    }
                    break;
                case "com.feibi.callback.getSenceSwitchDetails":
                    int switchSceneId = intent.getIntExtra("sceneId", -1);
                    int switchUid = intent.getIntExtra("uid", -1);
                    senceSwitchMap.put(switchUid, switchSceneId);
                    break;
                case "com.feibi.callback.newSence":
                    SenceInfo senceInfo = (SenceInfo) intent.getSerializableExtra("senceInfo");
                    int senceId = senceInfo.getSenceId();
                    if (callbackHashMap.get(307) != null) {
                        callback = callbackHashMap.get(307).callback;
                    }
                    // Add mode: the callback must be answered before the scene is inserted. After
                    // insertion isExistSence would find the id, so a new scene would never be
                    // reported. A scene id already in the list updates the cache without
                    // answering.
                    if (isAddScene) {
                        if (isExistSence(senceId) == -1) {
                            if (null != callback) {
                                invokeDefaultSuccess(senceInfo, callback);
                                callbackHashMap.remove(307);
                            }
                        }
                        if (isExistSence(senceId) == -1) {
                            sceneInfos.add(senceInfo);
                        } else {
                            sceneInfos.set(isExistSence(senceId), senceInfo);
                        }
                        // Refreshes gateway info so its scene total includes the new scene. The
                        // listing branch needs that total to tell when a list is complete.
                        getGateWayInfo();
                    } else {
                        int getsences = 300;
                        Callback getSencesCallback = null;
                        Callback updateSceneCallback = null;
                        if (callbackHashMap.get(getsences) != null) {
                            getSencesCallback = callbackHashMap.get(getsences).callback;
                        }
                        if (callbackHashMap.get(311) != null) {
                            updateSceneCallback = callbackHashMap.get(311).callback;
                        }
                        // Listing mode upserts by scene id, so the list never holds two entries
                        // for one scene. Duplicate broadcasts do not make it larger than SceneSum.
                        if (isExistSence(senceId) == -1) {
                            sceneInfos.add(senceInfo);
                        } else {
                            sceneInfos.set(isExistSence(senceId), senceInfo);
                        }

                        // The scene list is answered only once the cache holds exactly SceneSum
                        // scenes. Until then each broadcast only adds to the cache. Both the get
                        // (300) and update (311) requests get the same full list.
                        if (gatewayInfo != null && gatewayInfo.SceneSum == sceneInfos.size()) {

                            if (null != getSencesCallback) {
                                invokeDefaultSuccess(sceneInfos, getSencesCallback);
                                callbackHashMap.remove(getsences);
                            }
                            if (null != updateSceneCallback) {
                                invokeDefaultSuccess(sceneInfos, updateSceneCallback);
                                callbackHashMap.remove(311);
                            }
                            notifyGetSenceSuccess(sceneInfos);
                        }
                    }
                    break;
                case "com.feibi.callback.actionlockresul":

                    int uids = intent.getIntExtra("uid", -1);
                    byte[] data = intent.getByteArrayExtra("data");
                    intent.getCharExtra("clusterId", (char) 0xffff);
                    intent.getCharExtra("attribID", (char) 0xffff);
                    int ids_deveice = isExist(uids);
                    int id = getOperateRequestId(uids);
                    // A uid that is not in deviceInfos, or that has no pending operation, is
                    // ignored.
                    if (ids_deveice != -1) {
                        if (id == -1) {
                            return;
                        }
                        if (callbackHashMap.get(id) != null) {
                            callback = callbackHashMap.get(id).callback;
                        }
                        // A reply is handled only when byte 0 is 0x02 and byte 1 is 0x01. Byte 2
                        // then decides the result: 0 means success and anything else is reported
                        // as an unlock failure. Shorter or other replies leave the request
                        // pending.
                        if (data.length >= 3) {
                            byte code1 = data[0];
                            byte code2 = data[1];
                            byte opcode3 = data[2];
                            if (code1 == 0x02) {
                                if (code2 == 0x01) {
                                    if (opcode3 == 0) {

                                        if (null != callback) {

                                            invokeDefaultSuccess(data, callback);
                                        }
                                    } else {
                                        if (null != callback) {
                                            invokeDefaultFailed("开锁失败", callback);

                                        }
                                    }

                                    callbackHashMap.remove(id);
                                    mOperateUidMap.remove(uids);
                                }
                            }
                        }
                    }
                    break;
                case "com.feibi.callback.actiondeletedevicetimer":
                    // The timer total is adjusted locally first, then gateway info is refreshed
                    // from the gateway. This assumes gatewayInfo was already loaded.
                    gatewayInfo.TimerSum -= 1;
                    getGateWayInfo();
                    break;
                case "com.feibi.callback.actionadddevicetimer":
                    gatewayInfo.TimerSum += 1;
                    getGateWayInfo();

                    break;
                case "com.feibi.callback.groupdevices":
                    // One reply arrives per requested group, and this counter tracks how many are
                    // still outstanding.
                    requestRoomDeivceCount--;
                    short groupId = intent.getShortExtra("groupId", (short) -1);
                    int[] deviceUids = intent.getIntArrayExtra("deviceUids");
                    if (callbackHashMap.get(201) != null) {
                        callback = callbackHashMap.get(201).callback;
                    }
                    if (null != callback) {
                        ArrayList<DeviceInfo> result = new ArrayList<>();
                        int devicesize = deviceInfos.size();
                        // Only uids that match a cached device are returned, in the group's uid
                        // order. With an empty deviceInfos the callback gets an empty list.
                        // Example: uids {3, 7} with only device 7 cached returns one device.
                        for (int i : deviceUids) { //分组中的设备id
                            for (int j = 0; j < devicesize; j++) {
                                DeviceInfo deviceInfo = deviceInfos.get(j);
                                if (i == deviceInfo.getUId()) {
                                    result.add(deviceInfo);//分组中某个设备的id，在这里做了匹配
                                }
                            }
                        }
                        invokeDefaultSuccess(result, callback);

                        callbackHashMap.remove(201);
                    }
                    // The group membership cache is updated even when no request is waiting.
                    gruops.put(groupId, deviceUids);
                    break;
                case "com.feibi.callback.changegroupname":
                    int changeGroupCallBack = 217;
                    if (callbackHashMap.get(changeGroupCallBack) != null) {
                        callback = callbackHashMap.get(changeGroupCallBack).callback;
                    }
                    short changeGroupId = intent.getShortExtra("groupId", (short) -1);
                    String changeGroupName = intent.getStringExtra("groupName");
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setGroupId(changeGroupId);
                    groupInfo.setGroupName(changeGroupName);
                    // The group cache is updated only while a rename request (217) is pending. A
                    // rename broadcast with nothing pending changes nothing locally.
                    if (null != callback) {

                        if (isExistGroup(changeGroupId) == -1) {
                            groupInfos.add(groupInfo);
                        } else {
                            groupInfos.set(isExistGroup(changeGroupId), groupInfo);
                        }
                        invokeDefaultSuccess(groupInfo, callback);
                        //移除key
                        callbackHashMap.remove(changeGroupCallBack);
                    }

                    break;
                case "com.feibi.callback.newGroup":
                    GroupInfo info_group = (GroupInfo) intent.getSerializableExtra("gInfo");
                    int group_id = info_group.getGroupId();
                    if (callbackHashMap.get(202) != null) {
                        callback = callbackHashMap.get(202).callback;
                    }
                    // Add-room mode answers 202 with the whole group list, not just the new group.
                    // Unlike device add mode, this flag is not cleared here.
                    if (isAddRoom) {
                        if (isExistGroup(group_id) == -1) {
                            groupInfos.add(info_group);
                        } else {
                            groupInfos.set(isExistGroup(group_id), info_group);
                        }
                        if (null != callback) {

                            invokeDefaultSuccess(groupInfos, callback);
                            //移除key
                            callbackHashMap.remove(202);
                        }
                        getGateWayInfo();
                    } else {
                        Callback callbackJson = null;
                        Callback getGroupCallback = null;
                        Callback changeCallback = null;

                        if (callbackHashMap.get(200) != null) {
                            callbackJson = callbackHashMap.get(200).callback;
                        }
                        if (callbackHashMap.get(218) != null) {
                            getGroupCallback = callbackHashMap.get(218).callback;
                        }
                        if (callbackHashMap.get(219) != null) {
                            changeCallback = callbackHashMap.get(219).callback;
                        }


                        if (isExistGroup(group_id) == -1) {
                            groupInfos.add(info_group);
                        } else {
                            groupInfos.set(isExistGroup(group_id), info_group);
                        }
                        // Group lists (200, 218, 219) are answered only when the cache size equals
                        // GroupSum, and isGetGroupSuccess records that the full list was loaded.
                        if (gatewayInfo != null && gatewayInfo.GroupSum == groupInfos.size()) {
                            isGetGroupSuccess = true;
                            if (null != callbackJson) {
                                invokeDefaultSuccess(groupInfos, callbackJson);
                                callbackHashMap.remove(200);//去除对应的回调key
                            }
                            if (null != getGroupCallback) {
                                invokeDefaultSuccess(groupInfos, getGroupCallback);
                                callbackHashMap.remove(218);//去除对应的回调key

                            }
                            if (null != changeCallback) {
                                invokeDefaultSuccess(groupInfos, changeCallback);
                                callbackHashMap.remove(219);//去除对应的回调key
                            }
                            if (gatewayInfo != null) {
                                gatewayInfo.GroupSum = groupInfos.size();
                            }
                        }


                    }

                    break;
                case "com.feibi.callback.getcolortemp"
                        :
                    int callbackKey;
                    callbackKey = 429;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callback = callbackHashMap.get(callbackKey).callback;
                    }
                    int uid3 = intent.getIntExtra("uid", -1);
                    int value = intent.getIntExtra("value", -1);

                    // Level, hue, saturation and colour temperature all reply with the same {uid,
                    // value} shape, so the JS side reads them the same way. A missing extra
                    // arrives as -1.
                    HashMap<String, Object> tempColor = new HashMap<>();
                    if (callback != null) {
                        tempColor.put("uid", uid3);
                        tempColor.put("value", value);
                        invokeDefaultSuccess(tempColor, callback);
                        callbackHashMap.remove(callbackKey);
                    }
                    break;

                case "com.feibi.callback.getSenceDetails":
                    SenceDetail senceDetail = (SenceDetail) intent.getSerializableExtra("senceDetail");
                    if (callbackHashMap.get(301) != null) {
                        callback = callbackHashMap.get(301).callback;
                    }
                    if (deviceInfos != null) {
                        ArrayList<SenceDetail.SenceDevice> senceDevices = new ArrayList<>();
                        List<SenceDetail.SenceDevice> devices = senceDetail.getSenceDevices();
                        int size = devices.size();
                        for (int i = 0; i < size; i++) {
                            int deviceSize = deviceInfos.size();
                            SenceDetail.SenceDevice device = devices.get(i);
                            // data1[i] holds the on/off state of the i-th scene device. When data1
                            // is shorter than the device list, the remaining devices keep their
                            // own state.
                            if (senceDetail.getData1() != null && senceDetail.getData1().length > i) {
                                device.setState(senceDetail.getData1()[i]);//设置开关状态
                            }
                            for (int j = 0; j < deviceSize; j++) {
                                DeviceInfo deviceItem = deviceInfos.get(j);
                                // Scene devices are returned only when they match a cached device
                                // that has a non-empty name. Name, zone type and IEEE are copied
                                // from that cached device, so scene details depend on the device
                                // list having been loaded first.
                                if (device.getuId() == deviceItem.getUId() && !TextUtils.isEmpty(deviceItem.getDeviceName())) {
                                    device.setName(deviceItem.getDeviceName());
                                    device.setZoneType(deviceItem.zoneType);
                                    device.setIEEE(deviceItem.getIEEE());
                                    senceDevices.add(device);
                                }
                            }
                        }
                        if (callback != null) {
                            invokeDefaultSuccess(senceDevices, callback);
                            callbackHashMap.remove(301);
                        }
                    }
                    break;

                case "com.feibi.callback.getlevel":
                    int callbackKey_level;
                    callbackKey_level = 407;
                    if (callbackHashMap.get(callbackKey_level) != null) {
                        callback = callbackHashMap.get(callbackKey_level).callback;
                    }
                    int uid_level = intent.getIntExtra("uid", -1);
                    int level = intent.getIntExtra("level", -1);
                    HashMap<String, Object> tempLevel = new HashMap<>();
                    if (callback != null) {
                        tempLevel.put("uid", uid_level);
                        tempLevel.put("value", level);
                        invokeDefaultSuccess(tempLevel, callback);
                        callbackHashMap.remove(callbackKey_level);

                    }

                    break;
                case "com.feibi.callback.gethue"
                        :
                    int callbackKey_hue;
                    callbackKey_hue = 410;
                    if (callbackHashMap.get(callbackKey_hue) != null) {
                        callback = callbackHashMap.get(callbackKey_hue).callback;
                    }
                    int uid_hue = intent.getIntExtra("uid", -1);
                    int hue = intent.getIntExtra("hue", -1);
                    HashMap<String, Object> hueMap = new HashMap<>();
                    if (callback != null) {
                        hueMap.put("uid", uid_hue);
                        hueMap.put("value", hue);
                        invokeDefaultSuccess(hueMap, callback);
                        callbackHashMap.remove(callbackKey_hue);

                    }
                    break;
                case "com.feibi.callback.getsat"
                        :
                    int callbackKey_sat;
                    callbackKey_sat = 411;
                    if (callbackHashMap.get(callbackKey_sat) != null) {
                        callback = callbackHashMap.get(callbackKey_sat).callback;
                    }
                    int uid_sat = intent.getIntExtra("uid", -1);
                    int sat = intent.getIntExtra("sat", -1);
                    HashMap<String, Object> satMap = new HashMap<>();
                    if (callback != null) {
                        satMap.put("uid", uid_sat);
                        satMap.put("value", sat);
                        invokeDefaultSuccess(satMap, callback);
                        callbackHashMap.remove(callbackKey_sat);
                    }
                    break;

                case "com.feibi.callback.receive.report.data":
                    int uid2 = intent.getIntExtra("uid", -1);
                    int data_state = intent.getIntExtra("data", -1);
                    // Cluster and attribute ids arrive as chars and are narrowed to short. The
                    // 0xffff default is stored as -1.
                    int cluster = intent.getCharExtra("clusterId", (char) 0xffff);
                    int attrib = intent.getCharExtra("attribID", (char) 0xffff);
                    int idss = isExist(uid2);
                    int id2 = getOperateRequestId(uid2);
                    if (idss != -1) {
                        // The cached device is updated even when no request is pending, so later
                        // list replies show the reported value.
                        if (deviceInfos.size() > idss) {
                            DeviceInfo info_deveice = deviceInfos.get(idss);
                            if (info_deveice != null) {
                                // Device id 10 is handled as a lock. Its report becomes the device
                                // state and is passed to lockControlState. Any other device stores
                                // the report as sensor data.
                                if (info_deveice.getDeviceId() == 10) {

                                    info_deveice.setDeviceState((byte) data_state);
                                    lockControlState(uid2, data_state);

                                } else {
                                    info_deveice.setSensordata(data_state);
                                }
                                info_deveice.setClusterId((short) cluster);
                                info_deveice.setAttribID((short) attrib);
                            }
                        }
                        // The return leaves onReceive, which is the end of the handler anyway.
                        if (id2 == -1) {
                            return;
                        }
                        if (callbackHashMap.get(id2) != null) {
                            callback = callbackHashMap.get(id2).callback;
                        }
                        if (null != callback) {
                            invokeDefaultSuccess(data_state, callback);
                            callbackHashMap.remove(id2);
                        }
                        mOperateUidMap.remove(uid2);

                    }


                    break;
                case "com.feibi.callback.actionStudyIrCode":
                    decodeStudyIrCode(intent);
                    break;
                case "com.feibi.callback.receive.device.newState":
                    int uid_1 = intent.getIntExtra("uid", -1);
                    int data1 = intent.getIntExtra("state", -1);
                    int ids1 = isExist(uid_1);
                    int id_1 = getOperateRequestId(uid_1);
                    if (ids1 != -1) {
                        if (deviceInfos.size() > 0) {
                            DeviceInfo info_deveice = deviceInfos.get(ids1);
                            if (info_deveice != null) {
                                // The state is narrowed to a byte, so a missing extra (-1) is
                                // stored as 0xFF.
                                info_deveice.setDeviceState((byte) data1);
                            }
                        }
                    }
                    if (id_1 == -1) {
                        return;
                    }
                    if (callbackHashMap.get(id_1) != null) {
                        callback = callbackHashMap.get(id_1).callback;
                    }
                    if (null != callback) {

                        invokeDefaultSuccess(data1, callback);
                        callbackHashMap.remove(id_1);
                    }
                    mOperateUidMap.remove(uid_1);

                    break;
                case "com.feibi.callback.newDevice":
                    DeviceInfo deviceInfo = (DeviceInfo) intent.getSerializableExtra("dinfo");
                    int system = deviceInfo.getUId();
                    CallBackInfo newDeviceInfo = callbackHashMap.get(414);
                    if (newDeviceInfo != null) {
                        callback = newDeviceInfo.callback;
                    }
                    if (isAddDevice) {
                        // The new-device callback is answered before the cache is updated, for the
                        // same reason as scene add. A device that is already cached updates the
                        // entry without answering.
                        if (isExist(system) == -1) {
                            if (null != callback) {
                                ArrayList<DeviceInfo> list = new ArrayList<>();
                                list.add(deviceInfo);
                                invokeDefaultSuccess(list, callback);
                                //移除key
                                callbackHashMap.remove(414);
                            }
                        }
                        // Add mode covers only the first device broadcast that follows. Clearing
                        // the flag sends later broadcasts through the listing path.
                        isAddDevice = false;
                        if (isExist(system) == -1) {
                            deviceInfos.add(deviceInfo);
                        } else {
                            deviceInfos.set(isExist(system), deviceInfo);
                        }
                        getGateWayInfo();
                        Log.i("jun", "添加设备：" + isExist(system));
                    } else {
                        if (isExist(system) == -1) {
                            deviceInfos.add(deviceInfo);
                        } else {
                            deviceInfos.set(isExist(system), deviceInfo);

                        }
                        Callback callbacksDevice = null;

                        if (callbackHashMap.get(310) != null) {
                            callbacksDevice = callbackHashMap.get(310).callback;
                        }

                        // The device list (310) is answered only when the cache size equals
                        // DevSum, so a list request stays pending until every device has been
                        // broadcast.
                        if (gatewayInfo != null && gatewayInfo.DevSum == deviceInfos.size()) {
                            isGetDeviceSuccess = true;
                            if (null != callbacksDevice) {
                                invokeDefaultSuccess(deviceInfos, callbacksDevice);
                                callbackHashMap.remove(310);
                            }
                        }
                    }
                    break;


                case "com.feibi.callback.actiongetlinktask":
                    Callback call = null;
                    callbackKey = 600;
                    if (callbackHashMap.get(callbackKey) != null) {
                        call = callbackHashMap.get(callbackKey).callback;
                    }
                    TaskInfo taskInfo = new TaskInfo();
                    taskInfo.setTaskId((short) intent.getShortExtra("taskId", (short) -1));
                    taskInfo.setTaskName(intent.getStringExtra("taskName"));
                    taskInfo.setTaskType((byte) intent.getByteExtra("taskType", (byte) -1));
                    // Tasks are upserted by task id. isGetTaskSuccess becomes true once the cache
                    // size equals TaskSum.
                    if (isExistTask(taskInfo.getTaskId()) == -1) {
                        taskInfos.add(taskInfo);
                    } else {
                        taskInfos.set(isExistTask(taskInfo.getTaskId()), taskInfo);
                    }
                    if (gatewayInfo != null && gatewayInfo.TaskSum == taskInfos.size()) {
                        isGetTaskSuccess = true;
                    }
                    break;

                case "com.feibi.callback.actiongetdevicetaskdetail":
                    Callback callDeiceAction = null;
                    // Device-task and timer-task details share code 601, so only one detail
                    // request of either kind can be pending at a time.
                    callbackKey = 601;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callDeiceAction = callbackHashMap.get(callbackKey).callback;
                    }
                    TaskDeviceAction taskdeviceAction = (TaskDeviceAction) intent.getSerializableExtra("deviceAction");
                    String name = (String) intent.getStringExtra("taskName");
                    short sceneId = (short) intent.getShortExtra("sceneId", (short) -1);
                    byte isAlarm = (byte) intent.getByteExtra("isAlarm", (byte) -1);
                    byte enable = (byte) intent.getByteExtra("enable", (byte) -1);

                    Map<String, Object> devicemap = CommonUtil.objectToMap(taskdeviceAction);
                    devicemap.put("taskName", name);
                    devicemap.put("executeSceneID", sceneId);
                    devicemap.put("isAlarm", isAlarm);
                    devicemap.put("enable", enable);
                    if (null != callDeiceAction) {
                        invokeDefaultSuccess(devicemap, callDeiceAction);
                        //移除key
                        callbackHashMap.remove(callbackKey);
                    }

                    // A switch request reuses the detail reply. Only the task whose name matches
                    // currentSwitchName is rewritten with its enable flag flipped, keeping the
                    // reported action, scene and alarm values.
                    if (isSwitchTask) {
                        if (name.equals(currentSwitchName)) {
                            //开启或关闭联动

                            int objectEnable = enable;
                            // The enable flag flips like this: any positive value becomes 0, and 0
                            // or a missing value (-1) becomes 1.
                            if (objectEnable > 0) {
                                objectEnable = 0;
                            } else {
                                objectEnable = 1;
                            }
                            // The switch flags are cleared before modifying the task, so a second
                            // detail reply for the same name does not flip the task back.
                            isSwitchTask = false;
                            currentSwitchName = "";
                            Map<String, Object> modify = new HashMap<>();
                            modify.put("taskEnable", (byte) objectEnable);
                            int taskChangeResult = getDeviceSupport().getTaskManager().modifyDeviceTask(name, taskdeviceAction, sceneId, isAlarm, objectEnable);
                            Callback callbackOther = null;
                            if (callbackHashMap.get(607) != null) {
                                callbackOther = callbackHashMap.get(607).callback;
                            }
                            // Code 607 is answered only when the task manager returns a
                            // non-negative result. Otherwise the switch request stays pending,
                            // while the switch flags are already cleared.
                            if (null != callbackOther && taskChangeResult >= 0) {
                                invokeDefaultSuccess(modify, callbackOther);
                                //移除key
                                callbackHashMap.remove(607);
                            }

                        }
                    }

                    break;
                case "com.feibi.callback.actiongettimertaskdetail":
                    Callback callTimeAction = null;

                    callbackKey = 601;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callTimeAction = callbackHashMap.get(callbackKey).callback;
                    }
                    TaskTimerAction timerAction = (TaskTimerAction) intent.getSerializableExtra("timerAction");
                    String timerName = (String) intent.getStringExtra("taskName");
                    short scene_id = (short) intent.getShortExtra("sceneId", (short) -1);
                    byte timerEnable = (byte) intent.getByteExtra("enable", (byte) -1);

                    Map<String, Object> timerActionmap = CommonUtil.objectToMap(timerAction);
                    timerActionmap.put("taskName", timerName);
                    timerActionmap.put("executeSceneID", scene_id);
                    timerActionmap.put("enable", timerEnable);
                    if (null != callTimeAction) {
                        invokeDefaultSuccess(timerActionmap, callTimeAction);
                        //移除key
                        callbackHashMap.remove(callbackKey);
                    }
                    if (isSwitchTask) {
                        if (timerName.equals(currentSwitchName)) {
                            //开启或关闭联动

                            int objectEnable = timerEnable;
                            if (objectEnable > 0) {
                                objectEnable = 0;
                            } else {
                                objectEnable = 1;
                            }
                            // Unlike the device-task case, the switch flags are cleared only after
                            // the modify call and callback.
                            int taskChangeResult = getDeviceSupport().getTaskManager().modifyTimerTask(timerName, timerAction, scene_id, objectEnable);
                            Map<String, Object> setEnable = new HashMap<>();
                            setEnable.put("taskEnable", (byte) objectEnable);
                            Callback callbackOther = null;
                            if (callbackHashMap.get(607) != null) {
                                callbackOther = callbackHashMap.get(607).callback;
                            }
                            if (null != callbackOther && taskChangeResult >= 0) {
                                invokeDefaultSuccess(setEnable, callbackOther);
                                //移除key
                                callbackHashMap.remove(607);
                            }
                            currentSwitchName = "";
                            isSwitchTask = false;

                        }
                    }

                    break;
                case "com.feibi.callback.actiongettimer":
                    Callback callTimerAction = null;

                    callbackKey = 500;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callTimerAction = callbackHashMap.get(callbackKey).callback;
                    }
                    TimerInfo info_timer = (TimerInfo) intent.getSerializableExtra("timerInfo");

                    // Timers are upserted by timer id. isGetTimerSuccess becomes true once the
                    // cache size equals TimerSum.
                    if (isExistTimer(info_timer.getTimerId()) == -1) {
                        timerInfos.add(info_timer);
                    } else {
                        timerInfos.set(isExistTimer(info_timer.getTimerId()), info_timer);
                    }
                    if (gatewayInfo != null && gatewayInfo.TimerSum == timerInfos.size()) {
                        isGetTimerSuccess = true;
                    }
                    break;


                case "com.feibi.datecallback":
                    byte[] data11 = intent.getByteArrayExtra("data");
                    // Byte 10 of the reply picks which request it answers, so the array must hold
                    // at least 11 bytes. Bytes are signed here, so the codes are written as
                    // negative values.
                    if (data11[10] == -125) {
                        CallBackInfo info1 = callbackHashMap.get(700);
                        Callback callback1 = info1 == null ? null : info1.callback;
                        if (callback1 != null) {
                            invokeDefaultSuccess(data11, callback1);
                        }
                        // The pending entry is removed even when no callback is present, unlike
                        // the other branches.
                        callbackHashMap.remove(700);
                        break;
                    }
                    else if (data11[10] == -122 || data11[10] == -123) {
                        CallBackInfo info1 = callbackHashMap.get(737);
                        Callback callback1 = info1 == null ? null : info1.callback;
                        if (callback1 != null) {
                            invokeDefaultSuccess(data11, callback1);
                        }
                        callbackHashMap.remove(737);
                        break;
                    }

                    // Any other value at byte 10 is treated as the reply to request 735.
                    CallBackInfo info1 = callbackHashMap.get(735);
                    Callback callback1 = info1 == null ? null : info1.callback;
                    if (callback1 != null) {
                        invokeDefaultSuccess(data11, callback1);
                    }
                    callbackHashMap.remove(735);


                    break;


                default:
                    break;
            }

        }
    };


}
