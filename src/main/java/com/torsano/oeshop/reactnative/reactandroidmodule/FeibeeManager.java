/*
 * Bridges React Native calls to a gateway SDK, an infrared HTTP service and push tags. request()
 * stores each JS callback in callbackHashMap under its numeric requestId. It then either answers
 * from an Rx observer on the main thread, or sends a command whose reply arrives as a broadcast
 * that mReceiver matches to the pending id by a fixed code or through mOperateUidMap. The receiver
 * also fills the cached lists item by item and raises success flags when a list reaches its total
 * in gatewayInfo, while background loaders spin on those flags or on their own callback entry. A
 * shared Timer answers any entry older than outTime.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.fbee.ir.bean.IrBrand;
import com.fbee.ir.bean.IrBrandModels;
import com.fbee.ir.bean.IrCmdData;
import com.fbee.ir.bean.IrDevice;
import com.fbee.ir.bean.IrKey;
import com.fbee.ir.bean.IrModel;
import com.fbee.ir.presenter.GetIrCmdDataPresenter;
import com.fbee.ir.presenter.GetIrKeysFromLocalPresenter;
import com.fbee.ir.presenter.IrBrandModePresenter;
import com.fbee.ir.presenter.IrBrandPresenter;
import com.fbee.ir.presview.GetIrCmdDataPresView;
import com.fbee.ir.presview.GetIrKeysFromLocalPresView;
import com.fbee.ir.presview.IrBrandModelPresView;
import com.fbee.ir.presview.IrBrandPresView;
import com.fbee.ir.utils.StrUtil;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.SenceDetail;
import com.fbee.zllctl.SenceInfo;
import com.fbee.zllctl.Serial;
import com.fbee.zllctl.TaskDeviceAction;
import com.fbee.zllctl.TaskInfo;
import com.fbee.zllctl.TaskTimerAction;
import com.fbee.zllctl.TimerInfo;
import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.model.CallBackInfo;
import com.torsano.oeshop.reactnative.model.InitBean;
import com.torsano.oeshop.services.AlarmPlayService;
import example.com.smarthome.SmartHomeSdk;
import example.com.smarthome.device.DeviceSupport;
import example.com.smarthome.zll.SerialManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.mediastream.Log;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * React Native module that turns gateway SDK broadcasts into replies to pending JS callbacks. Each
 * pending request is kept in callbackHashMap under a fixed request code and answered at most once:
 * the entry is removed right after its callback is invoked.
 *
 * React Native module that keeps cached devices, scenes, groups and group members. A request
 * counts as live only while its callbackId is a key in callbackHashMap. Every wait loop below
 * stops when that key disappears, and every result handler sends nothing once it is gone.
 *
 * React Native bridge module for infrared devices, scenes and push tags. Each request is answered
 * through the callback stored in callbackHashMap under its callbackId, and every answer removes
 * that entry.
 *
 * React Native module bridging JS calls to the gateway controller. Pending JS callbacks are kept
 * in callbackHashMap by id and removed once answered. Removing an entry also ends the wait loops
 * below.
 */
public class FeibeeManager extends ReactContextBaseJavaModule {

    /**
     * Static, so it is shared by every instance. playNotifyRing stops and releases any earlier
     * player before creating a new one. Both the completion listener and the three-second
     * countdown release it and set it back to null, so a new alert always replaces the previous
     * sound rather than overlapping it.
     */
    public static MediaPlayer mAlarmPlayer;

    /**
     * Account name of the last successful login or bind. loginGateway answers at once, without
     * calling the SDK, when the same non-empty account is given again and isLogin is set. clearAll
     * resets it to an empty string.
     */
    public static String currentAccount = "";
    /**
     * Set to true only in the receiver, when gateway info arrives while a 101 request is pending,
     * and reset by clearAll. Together with currentAccount it lets a repeated login be answered
     * without a new SDK call.
     */
    public static boolean isLogin;

    /**
     * Latest gateway info stored by the receiver. Its DevSum, SceneSum, GroupSum, TimerSum and
     * TaskSum fields are the totals that the list loaders compare cache sizes against. It is
     * volatile because the receiver writes it on the main thread while io-thread loops in
     * bindGateway and deleteDeivce spin until it becomes non-null.
     */
    private volatile GatewayInfo gatewayInfo;
    /**
     * Holds the native scene listener weakly, so registering one does not keep it alive. The
     * notify methods drop events once the reference is cleared or the listener is collected.
     */
    private WeakReference<FeibeeManager.SceneCallback> mFbSceneWeakReference;
    /**
     * Tells the new-device broadcast handler that the next new device answers a pending 414 add
     * request instead of counting toward a full list load. request sets it for 414 and clears it
     * for 310, and the handler clears it after the first device it treats as added.
     */
    private boolean isAddDevice = false;
    /**
     * Same switch for new-scene broadcasts: true routes them to the 307 add request, false to a
     * 300 or 311 list load. request sets it, and addDeviceToScene also sets it when it fills an
     * empty scene.
     */
    private boolean isAddScene = false;
    /**
     * Same switch for new-group broadcasts: true answers a 202 add request with the whole group
     * list, false counts the group toward a 200, 218 or 219 list load.
     */
    private boolean isAddRoom = false;
    private int DeviceSize = 0;
    /**
     * Maps a device uid to the request id of a state, control or lock operation on that device.
     * The broadcast carrying the device's reply looks the id up here, answers that request and
     * drops the mapping. A second operation on the same uid before the first reply replaces the
     * stored id.
     */
    private SparseArray<Integer> mOperateUidMap = new SparseArray<>();

    /**
     * 定义接口进行消息的回调
     * Scene-related callbacks.
     */
    public interface SceneCallback {

        /**
         * 获取场景失败
         */
        void onResult(String mainId, String subid);

        /**
         * 获取场景成功
         */
        void onScenesLoaded(List<SenceInfo> sInfo);

        /**
         * 控制场景失败
         */
        void onNotify(String mainId, String subid);

        /**
         * 控制场景成功
         */
        void onCodeReceived(int data);
    }

    /**
     * Uid of the switch from the latest 312 request. The io-thread lookup in getSceneSwitchDetail
     * and the timer sweep for key 312 both read it to find the scene bound to that switch.
     */
    int uid;

    // 网关返回时间，磨平获取不到数时的死循环
    private volatile long outTime = 10000;

    /**
     * Request code to pending callback. Codes seen here: 101 gateway info, 300/311 scene lists,
     * 307 add scene, 301 scene details, 200/218/219 group lists, 201 group devices, 202 add room,
     * 217 rename group, 310 device list, 414 add device, 407/410/411/429 level, hue, saturation
     * and colour temperature, 500 timers, 600 link tasks, 601 task detail, 607 task enable switch,
     * 700/735/737 raw data replies. A code holds one callback, so a second request with the same
     * code replaces the first.
     * Pending requests keyed by request id. Removing an entry also ends the wait loops of that
     * request, because each loop checks that its entry is still present.
     */
    //保存callback的
    ConcurrentHashMap<Integer, CallBackInfo> callbackHashMap = new ConcurrentHashMap<>();

    /**
     * Number of group-member replies still expected. Loaders set it to the group count before
     * sending one request per group, each groupdevices broadcast decrements it, and their wait
     * loops end when it reaches zero. It is volatile because the main thread decrements it while
     * an io thread reads it.
     */
    private volatile int requestRoomDeivceCount = 0;
    /**
     * Context of the most recently constructed module, kept static. It is used to register the
     * receiver, to emit lock events to JS and as the context passed to the infrared presenters.
     */
    private static ReactApplicationContext mReactContext;

    //设备信息列表
    public ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
    /**
     * Caches filled one item per broadcast. Each handler looks the item up by id and replaces it
     * in place, so repeated replies for the same id do not grow a list. Loaders clear a list when
     * they reload it.
     */
    public ArrayList<SenceInfo> sceneInfos = new ArrayList<>();
    public ArrayList<GroupInfo> groupInfos = new ArrayList<>();
    public ArrayList<TimerInfo> timerInfos = new ArrayList<>();
    public ArrayList<TaskInfo> taskInfos = new ArrayList<>();

    /**
     * Group id mapped to the member uids reported for that group. It is cleared before each round
     * of requestGroupDevices.
     * Maps a group id to the uids of its member devices, matching how the sensor naming below
     * reads it.
     */
    public HashMap<Short, int[]> gruops = new HashMap<>();

    /**
     * Colour-disk bitmap, scaled on the first getClickLocationColor call to the width given then.
     * Later calls reuse it and ignore any new width.
     */
    private Bitmap newbm = null;
    /**
     * Result list of the latest 428 request. It is rebuilt on the io thread each time and sent to
     * JS from the main-thread observer.
     */
    public ArrayList<DeviceInfo> typeDeviceInfos = new ArrayList<>();

    /**
     * Raised by the receiver when the device, group, timer or task cache reaches its total in
     * gatewayInfo, and lowered by a loader just before it waits for that list. They are volatile
     * because io-thread wait loops poll them while the main thread sets them.
     */
    private volatile boolean isGetDeviceSuccess = false;
    private volatile boolean isGetGroupSuccess = false;
    private volatile boolean isGetTimerSuccess = false;
    private volatile boolean isGetTaskSuccess = false;

    /**
     * switchTask sets both before requesting a task's detail. The detail handlers flip the task's
     * enable flag only when the reply's name matches currentSwitchName and then clear both, so an
     * unrelated detail reply leaves a pending switch in place.
     */
    private boolean isSwitchTask = false;
    private String currentSwitchName = "";

    /**
     * Switch uid to scene id, filled from scene switch detail replies. A later reply for the same
     * uid overwrites the earlier one, and a missing extra is stored under -1.
     * Maps a switch uid to the scene id bound to it. The timer task reads it for key 312.
     * Maps a device uid (the key) to a scene id (the value). getSceneSwitchDetail() reads it after
     * clearing it and reloading scenes.
     */
    HashMap<Integer, Integer> senceSwitchMap = new HashMap<>();


    /**
     * mIHouseDao and the HTTP service fields below are filled by the App component's inject(this)
     * call in the constructor. getInitInfo reads houses through mIHouseDao, and the infrared
     * device methods call mPropertyService.
     */
    HouseDao mIHouseDao;
    MainApi mMainService;
    CleverService cleverService;
    CommunityApi mPropertyService;
    ButlerService mBulterService;
    RoomApi mWyUserService;
    DoorService mDoorService;
    /**
     * Three-second limit on the notification sound. playNotifyRing cancels any running countdown
     * before arming a new one.
     */
    CountDownTimer mCountDownTimer;

    /**
     * Device type of the latest valid 428 request. The timer sweep uses it to rebuild the typed
     * list when that request times out.
     */
    private int mQueryDeviceType;
    /**
     * Created by the first request and kept afterwards, so setTimerTask schedules the sweep only
     * once.
     */
    private Timer mTimer;

    /**
     * Holds the 64-byte first packet of a learned infrared code until the 48-byte second packet
     * arrives. decodeStudyIrCode then joins the two.
     */
    private byte[] mFirstPackageIRdata = new byte[64];
    /**
     * Serializes every BaseResponse sent to JS. invokeDefaultSuccess falls back to a response
     * without data when the payload cannot be serialized.
     */
    private Gson mGson = new Gson();


    //接收广播的receiver
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Runs on the main thread for every "com.feibi.callback" broadcast, and the SDK event kind
        // is taken from the "Type" extra. Each case updates a cache, answers the pending callback
        // tied to the event and removes that entry, so this path answers a request at most once.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("Type");
            Log.i("jun", "jun+>>>>>>>>>>>>" + action);
            Callback callback = null;
            switch (action) {
                // The gateway info is stored on every reply, so loaders and count checks see fresh
                // totals. Only a pending 101 request is answered, and isLogin becomes true only in
                // that answered case.
                case "com.feibi.callback.getGateWayInfo":
                    gatewayInfo = (GatewayInfo) intent.getSerializableExtra("gatewayInfo");
                    CallBackInfo info = callbackHashMap.get(101);
                    if (info != null) {
                        callback = info.callback;
                    }
                    if (null != callback) {
                        isLogin = true;
                        invokeDefaultSuccess(gatewayInfo, callback);
                        callbackHashMap.remove(101);
                    }
                    break;
                // Each switch detail reply records the switch uid mapped to its scene id.
                // getSceneSwitchDetail clears the map first, so after a refresh it holds only the
                // replies that arrived since.
                case "com.feibi.callback.getSenceSwitchDetails":
                    int switchSceneId = intent.getIntExtra("sceneId", -1);
                    int switchUid = intent.getIntExtra("uid", -1);
                    senceSwitchMap.put(switchUid, switchSceneId);
                    break;
                // New scenes arrive one per broadcast, both when a single scene was added and
                // during a full scene list load. isAddScene picks which of the two paths runs.
                case "com.feibi.callback.newSence":
                    SenceInfo senceInfo = (SenceInfo) intent.getSerializableExtra("senceInfo");
                    int senceId = senceInfo.getSenceId();
                    if (callbackHashMap.get(307) != null) {
                        callback = callbackHashMap.get(307).callback;
                    }
                    // Add path: the 307 request is answered only when the scene id is not cached
                    // yet, so a repeated reply for a known scene does not answer it. The scene is
                    // cached either way, and gateway info is refreshed so that SceneSum takes in
                    // the new scene.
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
                        getGateWayInfo();
                    } else {
                        // List path: the scene is cached, and once the cache size equals SceneSum
                        // both pending list requests, 300 and 311, get the full list and the
                        // native listener is notified. With a SceneSum of 3, the first two replies
                        // only fill the cache and the third one answers.
                        int getsences = 300;
                        Callback getSencesCallback = null;
                        Callback updateSceneCallback = null;
                        if (callbackHashMap.get(getsences) != null) {
                            getSencesCallback = callbackHashMap.get(getsences).callback;
                        }
                        if (callbackHashMap.get(311) != null) {
                            updateSceneCallback = callbackHashMap.get(311).callback;
                        }
                        if (isExistSence(senceId) == -1) {
                            sceneInfos.add(senceInfo);
                        } else {
                            sceneInfos.set(isExistSence(senceId), senceInfo);
                        }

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
                // Door lock operation reply, matched to its request through mOperateUidMap by the
                // device uid.
                case "com.feibi.callback.actionlockresul":

                    int uids = intent.getIntExtra("uid", -1);
                    byte[] data = intent.getByteArrayExtra("data");
                    intent.getCharExtra("clusterId", (char) 0xffff);
                    intent.getCharExtra("attribID", (char) 0xffff);
                    // Both lookups use the uid. The cached device must exist and an operation must
                    // be pending for it, otherwise the broadcast leaves every request untouched.
                    int ids_deveice = isExist(uids);
                    int id = getOperateRequestId(uids);
                    if (ids_deveice != -1) {
                        if (id == -1) {
                            return;
                        }
                        if (callbackHashMap.get(id) != null) {
                            callback = callbackHashMap.get(id).callback;
                        }
                        // Only a payload of at least three bytes that starts with 0x02, 0x01
                        // settles the request. A zero third byte sends the raw bytes as success,
                        // and any other value sends the failure text. Other payloads leave the
                        // request pending until the timer sweep answers it.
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

                                    // The entry is removed whether or not a callback was found.
                                    // The uid mapping goes with it, so a later report for the
                                    // device is not taken as this reply.
                                    callbackHashMap.remove(id);
                                    mOperateUidMap.remove(uids);
                                }
                            }
                        }
                    }
                    break;
                case "com.feibi.callback.actiondeletedevicetimer":
                    // The timer total is adjusted locally first, then gateway info is refreshed
                    // from the gateway. The local adjustment is skipped while gatewayInfo is not loaded.
                    if (gatewayInfo != null) {
                        gatewayInfo.TimerSum -= 1;
                    }
                    getGateWayInfo();
                    break;
                case "com.feibi.callback.actionadddevicetimer":
                    // TimerSum is raised locally first; the gateway info requested next replaces
                    // the whole object when it arrives.
                    gatewayInfo.TimerSum += 1;
                    getGateWayInfo();

                    break;
                // Member list of one group. requestRoomDeivceCount drops by one for every reply,
                // whichever group it belongs to. A pending 201 request is answered with the cached
                // devices whose uid is listed, and the uid array is stored in gruops in every
                // case.
                case "com.feibi.callback.groupdevices":
                    requestRoomDeivceCount--;
                    short groupId = intent.getShortExtra("groupId", (short) -1);
                    int[] deviceUids = intent.getIntArrayExtra("deviceUids");
                    if (callbackHashMap.get(201) != null) {
                        callback = callbackHashMap.get(201).callback;
                    }
                    if (null != callback) {
                        ArrayList<DeviceInfo> result = new ArrayList<>();
                        int devicesize = deviceInfos.size();
                        // The result follows the order of the group's uid list, and uids missing
                        // from the device cache are dropped. With deviceUids {5, 9} and cached
                        // uids 9, 5 and 7, the result is the device for 5, then the device for 9.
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
                    gruops.put(groupId, deviceUids);
                    break;
                // Rename reply. The new GroupInfo carries only the id and name, and it replaces
                // the cached group only while a 217 request is pending.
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
                // New groups arrive one per broadcast. As with scenes, isAddRoom decides between
                // answering an add request and counting toward a list load.
                case "com.feibi.callback.newGroup":
                    GroupInfo info_group = (GroupInfo) intent.getSerializableExtra("gInfo");
                    int group_id = info_group.getGroupId();
                    if (callbackHashMap.get(202) != null) {
                        callback = callbackHashMap.get(202).callback;
                    }
                    // Add path: the group is cached, a pending 202 request receives the whole
                    // group list rather than only the new group, and gateway info is refreshed so
                    // GroupSum includes it.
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
                // Colour temperature reply for a 429 request. Like the level, hue and saturation
                // cases below, it sends a map holding the uid and the reading under "value".
                // Replies that arrive with nothing pending are dropped.
                case "com.feibi.callback.getcolortemp"
                        :
                    int callbackKey;
                    callbackKey = 429;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callback = callbackHashMap.get(callbackKey).callback;
                    }
                    int uid3 = intent.getIntExtra("uid", -1);
                    int value = intent.getIntExtra("value", -1);

                    HashMap<String, Object> tempColor = new HashMap<>();
                    if (callback != null) {
                        tempColor.put("uid", uid3);
                        tempColor.put("value", value);
                        invokeDefaultSuccess(tempColor, callback);
                        callbackHashMap.remove(callbackKey);
                    }
                    break;

                // Scene member reply for a 301 request. Each scene device takes its on/off state
                // from data1 at the same index. It is kept only if a cached device with the same
                // uid has a non-empty name, and it then copies that device's name, zone type and
                // IEEE address.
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
                            // The state array may be shorter than the device list, and devices
                            // past its end keep their own state.
                            if (senceDetail.getData1() != null && senceDetail.getData1().length > i) {
                                device.setState(senceDetail.getData1()[i]);//设置开关状态
                            }
                            for (int j = 0; j < deviceSize; j++) {
                                DeviceInfo deviceItem = deviceInfos.get(j);
                                // Cached uids are unique because the new-device handler replaces
                                // by uid, so each scene device is added at most once.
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

                // Level reply for a 407 request, sent as a uid/value map.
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
                // Hue reply for a 410 request, sent as a uid/value map.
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
                // Saturation reply for a 411 request, sent as a uid/value map.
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

                // Attribute report for a device. For a cached device with deviceId 10, the value
                // becomes its state and is pushed to JS as an onLockControlState event, while
                // other devices store it as sensor data. The cluster and attribute ids are stored
                // on the device too.
                case "com.feibi.callback.receive.report.data":
                    int uid2 = intent.getIntExtra("uid", -1);
                    int data_state = intent.getIntExtra("data", -1);
                    int cluster = intent.getCharExtra("clusterId", (char) 0xffff);
                    int attrib = intent.getCharExtra("attribID", (char) 0xffff);
                    int idss = isExist(uid2);
                    int id2 = getOperateRequestId(uid2);
                    if (idss != -1) {
                        if (deviceInfos.size() > idss) {
                            DeviceInfo info_deveice = deviceInfos.get(idss);
                            if (info_deveice != null) {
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
                        // Reports with no operation pending for the uid end here. Otherwise the
                        // reported value answers that operation and the uid mapping is dropped.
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
                // Learned infrared code packets. decodeStudyIrCode joins them and answers request
                // 700.
                case "com.feibi.callback.actionStudyIrCode":
                    decodeStudyIrCode(intent);
                    break;
                // State change of a device. The cached device's state is updated when the uid is
                // known, and a pending operation for the uid is answered with the new state even
                // when the device is not cached.
                case "com.feibi.callback.receive.device.newState":
                    int uid_1 = intent.getIntExtra("uid", -1);
                    int data1 = intent.getIntExtra("state", -1);
                    int ids1 = isExist(uid_1);
                    int id_1 = getOperateRequestId(uid_1);
                    if (ids1 != -1) {
                        if (deviceInfos.size() > 0) {
                            DeviceInfo info_deveice = deviceInfos.get(ids1);
                            if (info_deveice != null) {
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
                // New device reply, either for a 414 add request or as one item of a 310 list
                // load, chosen by isAddDevice.
                case "com.feibi.callback.newDevice":
                    DeviceInfo deviceInfo = (DeviceInfo) intent.getSerializableExtra("dinfo");
                    int system = deviceInfo.getUId();
                    CallBackInfo newDeviceInfo = callbackHashMap.get(414);
                    if (newDeviceInfo != null) {
                        callback = newDeviceInfo.callback;
                    }
                    // Add path: the 414 request gets a one-element list only when the uid is new.
                    // isAddDevice is cleared right after, so the next new-device broadcast counts
                    // toward a list load, and gateway info is refreshed so DevSum includes the
                    // device.
                    if (isAddDevice) {
                        if (isExist(system) == -1) {
                            if (null != callback) {
                                ArrayList<DeviceInfo> list = new ArrayList<>();
                                list.add(deviceInfo);
                                invokeDefaultSuccess(list, callback);
                                //移除key
                                callbackHashMap.remove(414);
                            }
                        }
                        isAddDevice = false;
                        if (isExist(system) == -1) {
                            deviceInfos.add(deviceInfo);
                        } else {
                            deviceInfos.set(isExist(system), deviceInfo);
                        }
                        getGateWayInfo();
                        Log.i("jun", "添加设备：" + isExist(system));
                    } else {
                        // List path: once the cache size equals DevSum, a pending 310 request gets
                        // the full list and isGetDeviceSuccess releases the loaders waiting on
                        // devices. With DevSum 4 and three devices already cached, the fourth
                        // reply answers.
                        if (isExist(system) == -1) {
                            deviceInfos.add(deviceInfo);
                        } else {
                            deviceInfos.set(isExist(system), deviceInfo);

                        }
                        Callback callbacksDevice = null;

                        if (callbackHashMap.get(310) != null) {
                            callbacksDevice = callbackHashMap.get(310).callback;
                        }

                        if (gatewayInfo != null && gatewayInfo.DevSum == deviceInfos.size()) {
                            isGetDeviceSuccess = true;
                            if (null != callbacksDevice) {
                                invokeDefaultSuccess(deviceInfos, callbacksDevice);
                                callbackHashMap.remove(310);
                            }
                        }
                    }
                    break;


                // Link task list item. Tasks are cached by id, and isGetTaskSuccess is raised when
                // the count reaches TaskSum. The 600 request itself is answered by getAllLinkTask
                // once its wait ends.
                case "com.feibi.callback.actiongetlinktask":
                    Callback call = null;
                    callbackKey = 600;
                    if (callbackHashMap.get(callbackKey) != null) {
                        call = callbackHashMap.get(callbackKey).callback;
                    }
                    TaskInfo taskInfo = new TaskInfo();
                    taskInfo.setTaskId(intent.getShortExtra("taskId", (short) -1));
                    taskInfo.setTaskName(intent.getStringExtra("taskName"));
                    taskInfo.setTaskType(intent.getByteExtra("taskType", (byte) -1));
                    if (isExistTask(taskInfo.getTaskId()) == -1) {
                        taskInfos.add(taskInfo);
                    } else {
                        taskInfos.set(isExistTask(taskInfo.getTaskId()), taskInfo);
                    }
                    if (gatewayInfo != null && gatewayInfo.TaskSum == taskInfos.size()) {
                        isGetTaskSuccess = true;
                    }
                    break;

                // Detail of a device-triggered task. A pending 601 request gets the action's
                // fields plus the name, scene id, alarm flag and enable flag. The same reply also
                // drives a pending enable switch from switchTask.
                case "com.feibi.callback.actiongetdevicetaskdetail":
                    Callback callDeiceAction = null;
                    callbackKey = 601;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callDeiceAction = callbackHashMap.get(callbackKey).callback;
                    }
                    TaskDeviceAction taskdeviceAction = (TaskDeviceAction) intent.getSerializableExtra("deviceAction");
                    String name = intent.getStringExtra("taskName");
                    short sceneId = intent.getShortExtra("sceneId", (short) -1);
                    byte isAlarm = intent.getByteExtra("isAlarm", (byte) -1);
                    byte enable = intent.getByteExtra("enable", (byte) -1);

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

                    if (isSwitchTask) {
                        if (name.equals(currentSwitchName)) {
                            //开启或关闭联动

                            int objectEnable = enable;
                            // Any positive enable value becomes 0 and anything else becomes 1. So
                            // 1 turns the task off, while 0 or a missing extra (-1) turns it on.
                            if (objectEnable > 0) {
                                objectEnable = 0;
                            } else {
                                objectEnable = 1;
                            }
                            // The switch flags are cleared before the modify call here, whereas
                            // the timer-task case below clears them after its call.
                            isSwitchTask = false;
                            currentSwitchName = "";
                            Map<String, Object> modify = new HashMap<>();
                            modify.put("taskEnable", (byte) objectEnable);
                            // A pending 607 request is answered with the new enable byte only when
                            // the gateway accepts the change with a non-negative result. Otherwise
                            // the request stays for the timer sweep.
                            int taskChangeResult = getDeviceSupport().getTaskManager().modifyDeviceTask(name, taskdeviceAction, sceneId, isAlarm, objectEnable);
                            Callback callbackOther = null;
                            if (callbackHashMap.get(607) != null) {
                                callbackOther = callbackHashMap.get(607).callback;
                            }
                            if (null != callbackOther && taskChangeResult >= 0) {
                                invokeDefaultSuccess(modify, callbackOther);
                                //移除key
                                callbackHashMap.remove(607);
                            }

                        }
                    }

                    break;
                // Detail of a timer-triggered task. It answers 601 like the device case and
                // completes an enable switch the same way, through modifyTimerTask.
                case "com.feibi.callback.actiongettimertaskdetail":
                    Callback callTimeAction = null;

                    callbackKey = 601;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callTimeAction = callbackHashMap.get(callbackKey).callback;
                    }
                    TaskTimerAction timerAction = (TaskTimerAction) intent.getSerializableExtra("timerAction");
                    String timerName = intent.getStringExtra("taskName");
                    short scene_id = intent.getShortExtra("sceneId", (short) -1);
                    byte timerEnable = intent.getByteExtra("enable", (byte) -1);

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
                // Timer list item, cached by timer id. isGetTimerSuccess is raised when the count
                // reaches TimerSum, which ends the waits in getAllTimer and getTimerByUid; those
                // methods answer their own requests.
                case "com.feibi.callback.actiongettimer":
                    Callback callTimerAction = null;

                    callbackKey = 500;
                    if (callbackHashMap.get(callbackKey) != null) {
                        callTimerAction = callbackHashMap.get(callbackKey).callback;
                    }
                    TimerInfo info_timer = (TimerInfo) intent.getSerializableExtra("timerInfo");

                    if (isExistTimer(info_timer.getTimerId()) == -1) {
                        timerInfos.add(info_timer);
                    } else {
                        timerInfos.set(isExistTimer(info_timer.getTimerId()), info_timer);
                    }
                    if (gatewayInfo != null && gatewayInfo.TimerSum == timerInfos.size()) {
                        isGetTimerSuccess = true;
                    }
                    break;


                // Raw infrared data reply. The byte at index 10 picks the request it answers: -125
                // goes to 700, -122 or -123 to 737, and anything else to 735. The entry is removed
                // even when no callback is pending.
                case "com.feibi.datecallback":
                    byte[] data11 = intent.getByteArrayExtra("data");
                    if (data11[10] == -125) {
                        CallBackInfo info1 = callbackHashMap.get(700);
                        Callback callback1 = info1 == null ? null : info1.callback;
                        if (callback1 != null) {
                            invokeDefaultSuccess(data11, callback1);
                        }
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
    AppPreferences mDataManager;

    /**
     * Injects the service fields, opens the preferences and registers the receiver. The receiver
     * has to be registered before any request is sent, because asynchronous replies reach this
     * module only through it. onCatalystInstanceDestroy unregisters it.
     */
    public FeibeeManager(ReactApplicationContext reactContext) {
        super(reactContext);
        App.getAppComponent().inject(this);
        mDataManager = new AppPreferences(reactContext);
        mReactContext = reactContext;
        getCurrentActivity();
        if (mReactContext != null) {
            mReactContext.registerReceiver(mReceiver, new IntentFilter("com.feibi.callback"));
        }
    }

    //////////////////////////////////////////收数据///////////////////////////////////////////////////


    @ReactMethod
    public void request(ReadableMap map, Callback callback) {
        // The id arrives as a string. A non-numeric value makes parseInt throw before any callback
        // is stored.
        int requestId = Integer.parseInt(map.getString("requestId"));
        ReadableMap params = map.getMap("parameters");
        map.getString("callBackKey");
        // The creation time is what the timer sweep compares with outTime. A second request whose
        // id is still pending replaces the earlier entry in the map.
        CallBackInfo info = new CallBackInfo();
        info.creatTime = System.currentTimeMillis();
        info.callback = callback;
        callbackHashMap.put(requestId, info);
        // outTime is one value shared by all requests. It returns to 10 s only when no 700 or 735
        // request is pending, so while an infrared study or match waits, every other request also
        // gets the 25 s window.
        if (callbackHashMap.get(700) == null && callbackHashMap.get(735) == null) {
            outTime = 10000;
        }
        // Dispatches by request id. Handlers without a reply path leave their entry for the timer
        // sweep, and setTimerTask after the switch makes sure the sweep is running.
        switch (requestId) {
            case 1:
                checkIsbindGateway(params, callback);
                break;
            case 100:
                bindGateway(params, requestId);
                break;
            case 101:
                getGateWayInfo();
                break;
            case 113:
                loginGateway(params, requestId);
                break;
            case 200:
            case 218:
            case 219:
                // Group list: the cache is emptied first so that the receiver refills it from
                // scratch. With a known GroupSum of 0 the empty list is sent at once, since no
                // group broadcast would come. Without gateway info, getRoomList fails every
                // pending request.
                isAddRoom = false;
                if (groupInfos != null) {
                    groupInfos.clear();
                }
                if (gatewayInfo != null && gatewayInfo.GroupSum == 0) {
                    invokeDefaultSuccess(groupInfos, callback);
                    callbackHashMap.remove(requestId);
                } else {
                    getRoomList();
                }
                break;
            case 201:
                getDeivcesByGroupId(params);
                break;
            case 202:
                isAddRoom = true;
                addRoom(params);
                break;
            case 203:
                deleteGroup(params, requestId);
                break;
            case 204:
                addDeivceToGroup(params, requestId);
                break;
            case 217:
                modifyGroupName(params);
                break;
            case 300:
            case 311:
                // The scene list works the same way with SceneSum, and the empty case also
                // notifies the native scene listener.
                isAddScene = false;
                if (sceneInfos != null) {
                    sceneInfos.clear();
                }
                if (gatewayInfo != null && gatewayInfo.SceneSum == 0) {
                    invokeDefaultSuccess(sceneInfos, callback);
                    callbackHashMap.remove(requestId);
                    notifyGetSenceSuccess(sceneInfos);
                } else {
                    getScene();
                }
                break;
            case 301:
                getSceneDevice(params);
                break;
            case 302:
                setSceneId(params, requestId);
                break;
            case 303:
                addDeviceToScene(params, requestId);
                break;
            case 304:
                deleteDeivceFromScene(params, requestId);
                break;
            case 305:
                deleteScene(params, requestId);
                break;
            case 306:
                modifyScene(params, requestId);
                break;
            case 307:
                isAddScene = true;
                addScene(params);
                break;
            case 309://获取场景可以添加的设备
                getCanAddDevice(params, requestId);
                break;
            case 310:
                // The device list works the same way with DevSum, but getDeviceList sends its
                // request even when gateway info is missing.
                isAddDevice = false;
                if (deviceInfos != null) {
                    deviceInfos.clear();
                }
                if (gatewayInfo != null && gatewayInfo.DevSum == 0) {
                    invokeDefaultSuccess(deviceInfos, callback);
                    callbackHashMap.remove(requestId);
                } else {
                    getDeviceList();
                }
                break;
            case 312:
                getSceneSwitchDetail(params, requestId);
                break;
            case 313:
                ModifySceneSwitchZCL(params, requestId);
                break;
            case 400:
                getDeviceListContainRoomName(params, callback, requestId);
                break;
            case 401:
                changeDeviceName(params, requestId);
                break;
            case 402:
                deleteDeivce(params, requestId);
                break;
            case 403:
                ctrlDevice(params, requestId, callback);
                break;
            case 404:
                getDeviceState(params, requestId, callback);
                break;
            case 406://设置灯的亮度
                setDeviceLevel(params);
                break;
            case 407:
                getDeviceLevel(params);
                break;
            case 409:
                setDeviceHueSat(params, requestId);
                break;
            case 410:
                getDeviceHue(params);
                break;
            case 411:
                getDeviceSat(params);
                break;
            case 413:
                setColorTemperature(params);
                break;
            case 414:
                // The timer sweep skips entry 414, so this request waits until the next new-device
                // broadcast answers it.
                isAddDevice = true;
                addDevice();
                break;
            case 415:
                sendautocolorZCL(params, requestId);
                break;
            case 425:
                switchDoorLock(params, requestId, callback);
                break;
            case 426:
                getSensorDevices(params, callback, requestId);
                break;
            case 419:
                getLockControlbleState(params, requestId);
                break;
            case 428://根据类型获取传感器
                getDeviceListWithType(params, callback, requestId);
                break;
            case 429:
                getColorTemperature(params);
                break;
            case 430:
                getSnids(callback);
                break;
            case 500:
                getAllTimer(params, requestId);
                break;
            case 501:
                addDeviceTimer(params, requestId);
                break;
            case 502:
                deleteDeviceTimer(params, requestId);
                break;
            case 503:
                getTimerByUid(params, requestId);
                break;
            case 600:
                getAllLinkTask(params, requestId);
                break;
            case 601:
                getTaskDetail(params, requestId);
                break;
            case 602:
                addTimerLinkTask(params, requestId);
                break;
            case 604:
                deleteLinkTask(params, requestId);
                break;
            case 605:
                addDeviceLinkTask(params, requestId);
                break;
            case 607:
                switchTask(params, requestId);
                break;
            case 700:
                //红外学习超时时间长一些
                outTime = 25000;
                studyIrCode(params, requestId, callback);
                break;
            case 701:
                sendIrCode(params, requestId, callback);
                break;
            case 705:
                getIrBrands(params, requestId, callback);
                break;
            case 706:
                getIrModelOfBrand(params, requestId, callback);
                break;
            case 707:
                getIrModels(params, requestId, callback);
                break;
            case 708:
                getIrCmdData(params, requestId, callback);
                break;
            case 709:
                getIrDevices(params, requestId, callback);
                break;
            case 710:
                addIrDevice(params, requestId, callback);
                break;
            case 711:
                updateIrDevice(params, requestId, callback);
                break;
            case 712:
                deleteIrDevice(params, requestId, callback);
                break;
            case 713:
                getIrKeys(params, requestId, callback);
                break;
            case 714:
                getIrKeysFromLocal(params, requestId, callback);
                break;
            case 730:
                getIrAllBrandModels(params, requestId, callback);
                break;
            case 731:
                getAllIrCmdData(params, requestId, callback);
                break;
            case 734:
                sendIrAirCode(params, requestId, callback);
                break;
            case 735:
                //红外匹配超时时间长一些
                outTime = 25000;
                matchingDevice(params, requestId);
                break;
            case 736:
                getIrVersion(params);
                break;
            case 737:
                clearIr(params);
                break;
            case 800:
                releaseSdk();
                break;
            default:
                break;
        }
        //设置定时器延迟结束此次请求
        setTimerTask();
    }

    /**
     * Sends a fixed frame to the infrared device whose uid is given as a decimal string. Nothing
     * in this class answers request 736 directly, so the timer sweep settles its entry, and
     * unparsable input only prints a stack trace.
     */
    private void getIrVersion(ReadableMap params) {
        try {
            String deviceId = params.getString("deviceId");
            int devTmpId = Integer.parseInt(deviceId, 10);
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setUId(devTmpId);
            getDeviceSupport().getController().sendData(deviceInfo, StrUtil.decodeHex("555502" + "80" + "0082"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays a short notification sound chosen by the prefix of notifyContent. "defenseAlarm" and
     * "pressingAlarm" use bundled sounds, while anything else, including an empty string, uses the
     * default notification ringtone.
     */
    @ReactMethod
    public void playNotifyRing(String notifyContent) {
        // The previous player is stopped and released and its countdown cancelled first, so a new
        // alert cuts off the one before it.
        if (mAlarmPlayer != null) {
            mAlarmPlayer.stop();
            mAlarmPlayer.release();
            mAlarmPlayer = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (!TextUtils.isEmpty(notifyContent)) {
            if (notifyContent.startsWith("defenseAlarm")) {
                mAlarmPlayer = MediaPlayer.create(getCurrentActivity(), R.raw.defense_alarm);
            } else if (notifyContent.startsWith("pressingAlarm")) {
                mAlarmPlayer = MediaPlayer.create(getCurrentActivity(), R.raw.pressing_alarm);
            } else {
                Uri alert = getDefaultRingtoneUri(getCurrentActivity(), RingtoneManager.TYPE_NOTIFICATION);
                mAlarmPlayer = MediaPlayer.create(getCurrentActivity(), alert);
            }
        } else {
            Uri alert = getDefaultRingtoneUri(getCurrentActivity(), RingtoneManager.TYPE_NOTIFICATION);
            mAlarmPlayer = MediaPlayer.create(getCurrentActivity(), alert);
        }
        // MediaPlayer.create returns null when the player cannot be created, and then nothing
        // plays and no countdown is left running.
        if (mAlarmPlayer == null) {
            return;
        }
        mAlarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                if (mAlarmPlayer != null) {
                    mAlarmPlayer.stop();
                    mAlarmPlayer.release();
                    mAlarmPlayer = null;
                }
            }
        });
        // Sounds longer than three seconds are cut off at onFinish, and shorter ones are released
        // first by the completion listener. Both paths null the static field, so the other path
        // finds nothing to release.
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                mCountDownTimer = null;
                if (mAlarmPlayer != null) {
                    mAlarmPlayer.stop();
                    mAlarmPlayer.release();
                    mAlarmPlayer = null;
                }
            }
        }.start();
        mAlarmPlayer.start();
    }

    /**
     * Returns the {@link Uri} of the current default ringtone of a particular type.
     *
     * @param context The context.
     * @param type    The ringtone type whose default should be returned.
     * @return The {@link Uri} of the default ringtone for the given type.
     */
    public static Uri getDefaultRingtoneUri(Context context, int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, type);
    }

    /**
     * 清空参数
     */
    private void clearIr(ReadableMap parameters) {
        // Builds the frame as "5555", then the payload hex, then StrUtil.HexsToInt over the
        // payload bytes, for the device whose uid is given as a decimal string. The receiver
        // routes the raw-data reply to 737 when byte 10 matches.
        try {
            String deviceId = parameters.getString("deviceId");
            int devTmpId = Integer.parseInt(deviceId, 10);
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setUId(devTmpId);
            String startReadVersionStr = Serial.INFRAREDVERSION;
            String hexCode = "555508" + startReadVersionStr + "8600" + StrUtil.HexsToInt(StrUtil.decodeHex("08" + startReadVersionStr + "8600"));
            getDeviceSupport().getController().sendData(deviceInfo, StrUtil.decodeHex(hexCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks AlarmPlayService to stop the alarm through its close action. With no current activity
     * nothing is sent.
     */
    @ReactMethod
    public void stopPlayAlarm() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent it = new Intent(activity, AlarmPlayService.class);
        it.setAction("com.talleno.playalarm.close");
        // From API 26 the service is started with startForegroundService, which allows the start
        // while the app may be in the background but requires the service to call startForeground
        // soon after.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.startForegroundService(it);
        } else {
            activity.startService(it);
        }
    }


    /**
     * 开始匹配设备
     */
    private void matchingDevice(ReadableMap parameters, int requestId) {
        // Sends a match command for request 735. deviceType is spliced into the hex text as given.
        // Any exception while building or sending only prints a stack trace and leaves the 735
        // entry for a raw-data reply or the sweep.
        try {
            String deviceId = parameters.getString("deviceId");
            String deviceType = parameters.getString("deviceType");
            int devTmpId = Integer.parseInt(deviceId, 10);
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setUId(devTmpId);
            String startReadVersionStr = Serial.INFRAREDVERSION;
            String hexCode = "555509" + startReadVersionStr + "81000" + deviceType + StrUtil.HexsToInt(StrUtil.decodeHex("09" + startReadVersionStr + "81000" + deviceType));//命令
            getDeviceSupport().getController().sendData(deviceInfo, StrUtil.decodeHex(hexCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取原生初始值，用于初始化react史记
     */
    @ReactMethod
    public void getInitInfo(ReadableMap parameters, Callback callback) throws JSONException {
        // Collects preferences, the user profile, the community and both house lists into one JSON
        // string. It is returned in the second callback slot with an empty first slot, the same
        // layout as a success reply but without the BaseResponse wrapper.
        Map<String, Object> info = new HashMap();
        info.put("xid", mDataManager.getXid());
        info.put("unitId", mDataManager.getUnitId());
        info.put("loginState", mDataManager.getLoginState());
        info.put("isFirstOpen", mDataManager.getBoolean("isFirstOpen", true));
        info.put("chooseFeebiHouseId", mDataManager.getString("chooseFeebiHouseId"));
        info.put("smartPermission", FunctionPermission.isNavigationAllowed((short) 3004));
        info.put("chickenConten", TimeUtils.getCurentTimeTip(getCurrentActivity()));
        info.put("userId", User.getIns(mReactContext).getUserId());
        // age is always sent as 0.
        int age = 0;
        info.put("age", age);
        boolean identityCard = !TextUtils.isEmpty(User.getIns(mReactContext).getIdentityCard());
        boolean hasFace = "1".equals(User.getIns(mReactContext).getFaceStatus());
        // sex is included only for users with both an identity card and a face status of "1".
        if(identityCard && hasFace){
            info.put("sex", User.getIns(mReactContext).getSex());
        }
        if (!TextUtils.isEmpty(User.getIns(mReactContext).getImage())) {
            info.put("icon", User.getIns(mReactContext).getImage());
        }
        info.put("realName", User.getIns(mReactContext).getRealName());
        info.put("userPhone", User.getIns(mReactContext).getName());
        String nickName = User.getIns(mReactContext).getNickName();
        // Falls back to the login name when no nickname is set.
        if (TextUtils.isEmpty(nickName)) {
            nickName = User.getIns(mReactContext).getName();
        }
        info.put("username", nickName);
        info.put("cityName", mDataManager.getCurrentCommunity().getCityName());
        info.put("communityName", mDataManager.getCurrentCommunity().getName());
        // houseList holds the houses for the stored unit id and allHouseList holds every house.
        // Each house is turned into a JSON object through objectToMap.
        List<House> houseList = mIHouseDao.getHouseList(mDataManager.getUnitId(), false);
        JSONArray houseArray = new JSONArray();
        for (int i = 0; i < houseList.size(); i++) {
            House house = houseList.get(i);
            Map<String, Object> map = CommonUtil.objectToMap(house);
            JSONObject addressJson = new JSONObject(map);
            houseArray.put(addressJson);
        }
        List<House> AllhouseList = mIHouseDao.getAllHouseList(false);
        JSONArray allhouseArray = new JSONArray();
        for (int i = 0; i < AllhouseList.size(); i++) {
            House house = AllhouseList.get(i);
            Map<String, Object> map = CommonUtil.objectToMap(house);
            JSONObject addressJson = new JSONObject(map);
            allhouseArray.put(addressJson);
        }
        JSONObject json = new JSONObject(info);
        json.put("houseList", houseArray);
        json.put("allHouseList", allhouseArray);
        callback.invoke("", json.toString());
    }

    /**
     * 记录是否第一次打开app
     */
    @ReactMethod
    public void saveFirstOPenState() {
        // Once this is stored, getInitInfo reports isFirstOpen as false; before any call the
        // default is true.
        mDataManager.putBoolean("isFirstOpen", false);
    }

    /**
     * 保存选中的房屋地址
     */
    @ReactMethod
    public void saveLastChooseHouse(String houseId) {
        // Read back by getInitInfo under the key chooseFeebiHouseId.
        mDataManager.putString("chooseFeebiHouseId", houseId);
    }

    /**
     * RN端对字符串加密
     */
    @ReactMethod
    public void encryptStr(String str, Callback callback) {
        // A null string leaves the callback uninvoked. Encryption errors reply through the failure
        // slot, and on success the cipher text is sent in the second slot as plain text, not
        // wrapped in a BaseResponse.
        if (str != null) {
            String reStr = "";
            try {
                reStr = CommonUtil.encrypt3DES(str);
            } catch (Exception e) {
                e.printStackTrace();
                invokeDefaultFailed("失败", callback);
                return;
            }
            callback.invoke("", reStr);
        }
    }

    /**
     * RN端对字符串解密
     */
    @ReactMethod
    public void decryptStr(String str, Callback callback) {
        // Mirror of encryptStr that uses decryptDefault, with the same null and error handling.
        if (str != null) {
            String reStr = "";
            try {
                reStr = CommonUtil.decryptDefault(str);
            } catch (Exception e) {
                e.printStackTrace();
                invokeDefaultFailed("失败", callback);
                return;
            }
            callback.invoke("", reStr);
        }
    }


    /**
     * jumpType "2" opens the house authorisation screen, "1" opens the login screen only when the
     * user is not logged in, and any other value opens the login screen. The activity starts with
     * FLAG_ACTIVITY_NEW_TASK and only when a current activity exists.
     */
    @ReactMethod
    public void jumpToNativeModule(final ReadableMap map) {
        String jumpType = "";
        if (map.hasKey("jumpType")) {
            jumpType = map.getString("jumpType");
        }
        Intent it = new Intent();
        switch (jumpType) {
            case "1": {
                //未登录时跳转登录页
                if (!mDataManager.isLogined()) {
                    it.setClass(getCurrentActivity(), LogonActivity.class);
                }
                break;
            }
            case "2": {
                it.setClass(getCurrentActivity(), AuthHousesActivity.class);
                break;
            }
            default: {
                it.setClass(getCurrentActivity(), LogonActivity.class);
            }
        }
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getCurrentActivity() != null) {
            getCurrentActivity().startActivity(it);
        }
    }

    /**
     * 成功的时候回调
     */
    private void invokeDefaultSuccess(Object data, Callback callback) {
        // Success replies go in the callback's second argument as BaseResponse JSON with code
        // "200", leaving the first argument empty, so JS tells success from failure by which slot
        // is filled. A null callback is ignored. Data 3, for example, is sent as a response with
        // data 3 and code "200".
        if (callback == null) {
            return;
        }
        BaseResponse<Object> response = new BaseResponse<>();
        String code = "200";
        response.setCode(code);
        response.setData(data);
        String result;
        try {
            // If the payload cannot be serialized, the reply still reports code "200", only
            // without data.
            result = mGson.toJson(response);
        } catch (Exception e) {
            BaseResponse<Object> response2 = new BaseResponse<>();
            response2.setCode(code);
            result = mGson.toJson(response2);
        }
        callback.invoke("", result);
    }

    /**
     * 失败的时候回调
     */
    public void invokeDefaultFailed(String desc, Callback callback) {
        // Failure replies go in the first argument, with code "201" and the description, and leave
        // the second argument empty.
        if (callback == null) {
            return;
        }
        BaseResponse<Object> response = new BaseResponse<>();
        String code = "201";
        response.setCode(code);
        response.setDesc(desc);
        callback.invoke(mGson.toJson(response), "");
    }

    /**
     * Same layout with a code chosen by the caller and sent as text; invodeError uses this
     * overload.
     */
    public void invokeDefaultFailed(int code, String desc, Callback callback) {
        if (callback == null) {
            return;
        }
        BaseResponse<Object> response = new BaseResponse<>();
        response.setCode(code + "");
        response.setDesc(desc);
        callback.invoke(mGson.toJson(response), "");
    }

    /**
     * Linear scan of the scene cache that returns the first index with that id, or -1. The
     * receiver calls it up to three times per broadcast, and each call is a fresh scan.
     */
    private int isExistSence(int senceid) {
        int len = sceneInfos.size();
        for (int i = 0; i < len; i++) {
            if (senceid == sceneInfos.get(i).getSenceId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * -1 means no operation is waiting on this uid, and the receiver then answers no request for
     * it.
     */
    private int getOperateRequestId(int deviceId) {
        if (mOperateUidMap == null) {
            return -1;
        }
        Integer requestId = mOperateUidMap.get(deviceId);
        if (requestId == null) {
            return -1;
        }
        return requestId;
    }

    /**
     * The same uid search over any list. A null list counts as empty and yields -1.
     */
    private int isExist(List<DeviceInfo> list, int uid) {
        int len = list != null ? list.size() : 0;
        for (int i = 0; i < len; i++) {
            if (uid == list.get(i).getUId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the cached device with this uid, or -1.
     */
    private int isExist(int uid) {
        int len = deviceInfos.size();
        for (int i = 0; i < len; i++) {
            if (uid == deviceInfos.get(i).getUId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Group index by id, or -1. The int parameter is compared with the group id after widening.
     */
    private int isExistGroup(int GroupId) {
        int len = groupInfos.size();
        for (int i = 0; i < len; i++) {
            if (GroupId == groupInfos.get(i).getGroupId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Timer index by byte id, or -1.
     */
    private int isExistTimer(byte timerId) {
        int len = timerInfos.size();
        for (int i = 0; i < len; i++) {
            if (timerId == timerInfos.get(i).getTimerId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Task index by short id, or -1.
     */
    private int isExistTask(short taskid) {
        int len = taskInfos.size();
        for (int i = 0; i < len; i++) {
            if (taskid == taskInfos.get(i).getTaskId()) {
                return i;
            }
        }
        return -1;
    }


    /**************************************************************************************************
     *                                                命令处理
     **************************************************************************************************/

    private DeviceSupport getDeviceSupport() {
        // Every gateway command in this class goes through the device support returned here. It is
        // fetched on each call from the SDK singleton, with the application context and the fixed
        // argument 2.
        return SmartHomeSdk.getInstance(com.torsano.oeshop.App.getAppContext()).getDeviceSupport(2);
    }


    /**
     * Request 113. A repeat login with the same non-empty account while isLogin is set is answered
     * at once with 1. Otherwise the SDK login runs on an io thread, and a positive code counts as
     * success and records the account.
     */
    public void loginGateway(final ReadableMap map, final int callbackId) {
        final String account = map.getString("account");
        final String pwd = map.getString("pwd");
        //登录过并且用户名没有变
        if (!TextUtils.isEmpty(account) && account.equals(currentAccount) && isLogin) {
            Callback callback = null;
            if (callbackHashMap.get(callbackId) != null) {
                callback = callbackHashMap.get(callbackId).callback;
            }
            if (callback != null) {
                invokeDefaultSuccess(1, callback);
            }
            // The entry is removed even when no callback was found.
            callbackHashMap.remove(callbackId);
            return;
        }
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                int code = getDeviceSupport().getController().login(account, pwd).intValue();
                subscriber.onNext(code);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }

            // Runs on the main thread. The callback is looked up again because the timer sweep may
            // have answered and removed it in the meantime.
            @Override
            public void onNext(Integer integer) {
                Callback callback = null;
                if (callbackHashMap.get(callbackId) != null) {
                    callback = callbackHashMap.get(callbackId).callback;
                }
                int code = (int) integer;
                if (callback != null) {
                    if (code > 0) {
                        currentAccount = account;
                        invokeDefaultSuccess(code, callback);
                    } else {
                        invokeDefaultFailed("加载失败，请重试", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 100. After a login code of 1 or more, gatewayInfo is nulled and requested again, and
     * the io thread spins until the receiver stores the reply or the sweep removes the 100 entry.
     * The device list is then requested so the cache starts filling.
     */
    public void bindGateway(final ReadableMap map, final int callbackId) {
        final String account = map.getString("account");
        final String pwd = map.getString("pwd");
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                int code = getDeviceSupport().getController().login(account, pwd);
                if (code >= 1) {
                    // Nulling first makes the loop wait for fresh info instead of returning at
                    // once on the previous object.
                    gatewayInfo = null;
                    getDeviceSupport().getController().requestGatewayInfo();
                    // 等待网关信息返回，回调被移除时停止等待
                    while (gatewayInfo == null && callbackHashMap.get(callbackId) != null) {

                    }
                    getDeviceSupport().getController().requestDeviceList();
                }
                subscriber.onNext(code);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Integer integer) {
                Callback callback = null;
                if (callbackHashMap.get(callbackId) != null) {
                    callback = callbackHashMap.get(callbackId).callback;
                }
                int code = (int) integer;
                if (callback != null) {
                    if (gatewayInfo != null) {
                        if (code > 0) {
                            currentAccount = account;
                            // snid is copied into gatewaySnid before sending. Success needs both a
                            // positive code and gateway info. If the sweep removed the entry, this
                            // handler finds no callback and sends nothing.
                            gatewayInfo.gatewaySnid = gatewayInfo.snid;
                            invokeDefaultSuccess(gatewayInfo, callback);
                        } else {
                            invokeDefaultFailed("获取失败", callback);
                        }
                    } else {
                        invokeDefaultFailed("获取失败", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 1. Replies at once with fixed values and does not contact the gateway.
     */
    public void checkIsbindGateway(final ReadableMap map, Callback callback) {
        InitBean initBean = new InitBean();
        initBean.isAddGateway = true;
        initBean.isExitCamera = true;
        initBean.userName = "";
        initBean.pwd = "";
        initBean.joinState = 1;
        invokeDefaultSuccess(initBean, callback);
    }

    /**
     * 添加设备
     */
    private void addDevice() {
        // Asks the gateway to accept a new device. The answer comes later through the new-device
        // broadcast while isAddDevice is set, and the observer here only receives a placeholder.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                getDeviceSupport().getController().addDevice();
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    /**
     * The reply items arrive one by one through the new-device broadcast.
     */
    private void getDeviceList() {
        getDeviceSupport().getController().requestDeviceList();
    }

    /**
     * The reply arrives through the gateway info broadcast, which replaces gatewayInfo.
     */
    private void getGateWayInfo() {
        getDeviceSupport().getController().requestGatewayInfo();
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 场景
     ******************************************************************************************************/
    private void getScene() {
        // Without gateway info the scene count cannot be checked. Every pending request is then
        // failed through noDataBack, and the scene listener is told about the failure.
        if (gatewayInfo != null) {
            getDeviceSupport().getController().requestScenes();
        } else {
            noDataBack();
            notifyGetSenceFailure("201", "");
        }
    }

    /**
     * The new scene arrives through the new-scene broadcast, and isAddScene must already be true
     * for it to answer 307.
     */
    private void addScene(final ReadableMap map) {
        String senenName = map.getString("sceneName");
        getDeviceSupport().getController().addScene(senenName);
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 房间
     ******************************************************************************************************/
    private void getRoomList() {
        // Same as getScene for groups, without a listener notification.
        if (gatewayInfo != null) {
            getDeviceSupport().getController().requestGroups();
        } else {
            noDataBack();
        }
    }

    /**
     * Answered by the new-group broadcast while isAddRoom is true.
     */
    private void addRoom(final ReadableMap map) {
        String groupName = map.getString("groupName");
        getDeviceSupport().getController().addGroup(groupName);
    }


    /**
     * Request 302 runs a scene. A positive SDK code answers with that code and anything else
     * fails. The native scene listener is told the outcome even when no JS callback is pending.
     */
    private void setSceneId(final ReadableMap map, final int callbackId) {
        final int sceneId = map.getInt("sceneId");
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                int code = getDeviceSupport().getController().setScene((short) sceneId);
                subscriber.onNext(code);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Integer integer) {
                CallBackInfo backInfo = callbackHashMap.get(callbackId);
                Callback callback = backInfo == null ? null : backInfo.callback;
                int code = (int) integer;
                if (callback != null) {
                    if (code > 0) {
                        invokeDefaultSuccess(code, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
                if (code > 0) {
                    notifyCtrlSceneSuccess(code);
                } else {
                    notifyCtrlSceneFailure("201", "");
                }
            }
        });
    }


    /**
     * Request 425. The uid mapping is stored before the SDK call, because the gateway answers with
     * a lock-result broadcast that finds the request only through mOperateUidMap. A missing uId
     * key leaves DeviceInfo's default uid.
     */
    private void switchDoorLock(final ReadableMap map, final int callbackId, final Callback callback) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    DeviceInfo info = new DeviceInfo();
                    if (map.hasKey("uId")) {
                        info.setUId(map.getInt("uId"));
                    }
                    int state = map.getInt("state");
                    String password = map.getString("password");
                    mOperateUidMap.put(info.getUId(), callbackId);
                    getDeviceSupport().getController().setDoorLock(info, state, encrypt(password.getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // invodeError runs on the io thread here and answers and removes the entry at
                    // once.
                    invodeError(callbackId, 201, "控制门锁失败");
                }
                subscriber.onNext(1);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Integer integer) {

            }
        });


    }

    // 密码逐字节与固定密钥异或
    private byte[] encrypt(byte[] bytes) {
        // The output always has six bytes, so a password shorter than six leaves the remaining
        // output bytes zero. For "1234" the last two output bytes are 0.
        byte[] buff = {'K', 'E', 'Y', 'K', 'E', 'Y'};
        byte[] encryt = new byte[6];
        for (int i = 0; i < bytes.length; i++) {
            encryt[i] = (byte) (buff[i] ^ bytes[i]);
        }
        return encryt;
    }

    /**
     * Request 404. The reply arrives as a state-change or report broadcast and is matched through
     * mOperateUidMap, which is filled before the request is sent.
     */
    private void getDeviceState(final ReadableMap map, final int callbackId, Callback callback) {
        try {
            DeviceInfo info = new DeviceInfo();
            if (map.hasKey("uId")) {
                info.setUId(map.getInt("uId"));
            }
            mOperateUidMap.put(info.getUId(), callbackId);
            getDeviceSupport().getController().requestDeviceState(info);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "控制设备失败");
        }


    }

    /**
     * Request 403. The device uid sits inside a nested "device" map. The new state goes to the
     * SDK, and the device's state-change broadcast answers the request through mOperateUidMap.
     */
    private void ctrlDevice(final ReadableMap map, final int callbackId, Callback callback) {
        try {
            DeviceInfo info = new DeviceInfo();
            if (map.hasKey("device")) {
                ReadableMap device = map.getMap("device");
                if (device != null && device.hasKey("uId")) {
                    info.setUId(device.getInt("uId"));
                }
            }
            int newState = map.getInt("newState");
            mOperateUidMap.put(info.getUId(), callbackId);
            getDeviceSupport().getController().setDeviceState(info, newState);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "控制设备失败");
        }


    }

    /**
     * Request 201, answered by the group members broadcast, which also lowers
     * requestRoomDeivceCount.
     */
    private void getDeivcesByGroupId(final ReadableMap map) {
        int groupid = map.getInt("groupId");
        getDeviceSupport().getController().requestGroupDevices((short) groupid);
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 房间
     ******************************************************************************************************/
    private void deleteGroup(final ReadableMap map, final int callbackId) {
        // Request 203 deletes a group by name. On an SDK code of 1 or more, every cached group
        // with that name is removed and GroupSum is set to the new cache size, so later loads
        // expect the reduced count. The raw code is sent back as success whatever its value.
        final String groupName = map.getString("groupName");
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                int code = getDeviceSupport().getController().deleteGroup(groupName);
                if (code >= 1) {
                    Iterator<GroupInfo> it = groupInfos.iterator();
                    while (it.hasNext()) {
                        GroupInfo info = it.next();
                        if (groupName.equals(info.getGroupName())) {
                            it.remove();
                        }
                    }
                    gatewayInfo.GroupSum = groupInfos.size();
                }
                subscriber.onNext(code);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Integer integer) {
                CallBackInfo backInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (backInfo != null) {
                    callback = backInfo.callback;
                }
                if (callback != null) {
                    invokeDefaultSuccess(integer, callback);
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 场景
     ******************************************************************************************************/
    private void deleteScene(final ReadableMap map, final int callbackId) {
        // Request 305 does the same for scenes: on a code of 1 or more it removes every cached
        // scene with that name and sets SceneSum to the new cache size. The raw code is sent back
        // as success.
        final String senceName = map.getString("senceName");
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                int code = getDeviceSupport().getController().deleteScene(senceName);
                if (code >= 1) {//成功下发
                    Iterator<SenceInfo> it = sceneInfos.iterator();
                    while (it.hasNext()) {
                        SenceInfo info = it.next();
                        if (senceName.equals(info.getSenceName())) {
                            it.remove();
                        }
                    }
                    gatewayInfo.SceneSum = sceneInfos.size();
                }
                subscriber.onNext(code);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Integer integer) {
                CallBackInfo backInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (backInfo != null) {
                    callback = backInfo.callback;
                }
                if (callback != null) {
                    invokeDefaultSuccess(integer, callback);
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 房间
     ******************************************************************************************************/
    private void modifyGroupName(final ReadableMap map) {
        // Request 217. groupId arrives as text and is parsed with Short.valueOf. The
        // change-group-name broadcast answers the rename, not this observer.
        final String groupId = map.getString("groupId");
        final String groupName = map.getString("groupName");
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                getDeviceSupport().getController().renameGroup(Short.valueOf(groupId), groupName.getBytes());
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    /**
     * Request 400 returns every cached device, each tagged with the name of a group that lists it.
     * The io thread reloads devices, then groups, then each group's members, and waits after each
     * step for the receiver. Every wait also ends when the sweep removes the 400 entry; the sweep
     * has then already replied and onNext sends nothing.
     */
    private void getDeviceListContainRoomName(ReadableMap readableMap, final Callback callback,
                                              final int requestId) {
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        if (gatewayInfo != null) {
                            if (deviceInfos != null) {
                                deviceInfos.clear();
                            }
                            isGetDeviceSuccess = false;
                            getDeviceList();
                            // Skipped when DevSum is 0, since no device broadcast would come to
                            // raise the flag.
                            while (
                                    gatewayInfo.DevSum > 0 && !isGetDeviceSuccess && callbackHashMap.get(requestId) != null
                                    ) {
                                Log.i("kai", "正在获取设备");
                            }
                            isGetGroupSuccess = false;
                            groupInfos.clear();
                            getRoomList();
                            while (gatewayInfo.GroupSum > 0 && !isGetGroupSuccess && callbackHashMap.get(requestId) != null) {
                                Log.i("kai", "正在获取房间");
                            }
                            // gruops is cleared before the member requests, so only this round's
                            // replies are used for naming.
                            gruops.clear();
                            if (groupInfos != null) {
                                // One reply is expected per group, and the receiver decrements the
                                // count for each.
                                requestRoomDeivceCount = groupInfos.size();
                                for (GroupInfo groupInfo : groupInfos) {
                                    getDeviceSupport().getGatewayApi()
                                            .requestGroupDevices(groupInfo.getGroupId());
                                }
                            }

                            // Reaches zero only if every group's member reply arrives; otherwise
                            // removal of the entry ends the wait.
                            while (requestRoomDeivceCount > 0 && callbackHashMap.get(requestId) != null) {
                                Log.i("kai", "正在获取分组设备");
                            }

                            // A device listed in several groups ends with the name of the last
                            // group visited in gruops' hash order. A group id missing from
                            // groupInfos gives an empty name.
                            for (Map.Entry<Short, int[]> entry : gruops.entrySet()) {
                                short groupId = entry.getKey();
                                String groupName = "";
                                for (GroupInfo group : groupInfos) {
                                    if (group.getGroupId() == groupId) {
                                        groupName = group.getGroupName();
                                    }
                                }
                                for (int uId : entry.getValue()) {
                                    for (int i = 0; i < deviceInfos.size(); i++) {
                                        DeviceInfo deviceInfo = deviceInfos.get(i);
                                        if (uId == deviceInfo.getUId()) {
                                            deviceInfo.setGroupname(groupName);
                                        }
                                    }
                                }
                            }
                        }

                        subscriber.onNext(0);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        // If the sweep already answered 400, the entry is gone and no second reply
                        // is sent.
                        CallBackInfo callBackInfo = callbackHashMap.get(requestId);
                        Callback cb = null;
                        if (callBackInfo != null) {
                            cb = callBackInfo.callback;
                        }
                        if (cb != null) {
                            invokeDefaultSuccess(deviceInfos, cb);
                            callbackHashMap.remove(requestId);
                        }
                    }
                });
    }

    /**
     * Request 428 returns devices with one deviceId, tagged with group names. A missing,
     * unparsable or negative type is answered at once with an empty list.
     */
    private void getDeviceListWithType(ReadableMap readableMap, final Callback callback,
                                       final int requestId) {
        int deviceType = -1;
        try {
            String deviceTypeStr = readableMap.getString("deviceType");
            deviceType = Integer.parseInt(deviceTypeStr, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceType < 0) {
            if (callback != null) {
                invokeDefaultSuccess(new ArrayList<DeviceInfo>(), callback);
                callbackHashMap.remove(requestId);
            }
            return;
        }
        // Kept for the timer sweep, which rebuilds the same list if this request times out.
        mQueryDeviceType = deviceType;

        final int finalDeviceType = deviceType;
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        if (gatewayInfo != null) {
                            if (deviceInfos != null) {
                                deviceInfos.clear();
                            }
                            if (typeDeviceInfos != null) {
                                typeDeviceInfos.clear();
                            }
                            isGetDeviceSuccess = false;
                            getDeviceList();
                            // A zero DevSum or GroupSum skips its wait. Otherwise only the success
                            // flag or removal of the request entry ends them.
                            while (gatewayInfo.DevSum > 0 && !isGetDeviceSuccess && callbackHashMap.get(requestId) != null) {
                                Log.i("kai", "正在获取设备");
                            }
                            isGetGroupSuccess = false;
                            groupInfos.clear();
                            getRoomList();
                            while (gatewayInfo.GroupSum > 0 && !isGetGroupSuccess && callbackHashMap.get(requestId) != null) {
                                Log.i("kai", "正在获取房间");
                            }

                            gruops.clear();
                            if (groupInfos != null) {
                                requestRoomDeivceCount = groupInfos.size();
                                for (GroupInfo groupInfo : groupInfos) {
                                    getDeviceSupport().getGatewayApi()
                                            .requestGroupDevices(groupInfo.getGroupId());
                                }
                            }

                            while (requestRoomDeivceCount > 0 && callbackHashMap.get(requestId) != null) {
                                Log.i("kai", "正在获取分组设备");
                            }

                            // For each member uid, the inner loop adds every device of the type to
                            // the list but sets the group name only on the matching member. So
                            // with at least one non-empty group, every device of the type ends up
                            // in the list.
                            for (Map.Entry<Short, int[]> entry : gruops.entrySet()) {
                                short groupId = entry.getKey();
                                String groupName = "";
                                for (GroupInfo group : groupInfos) {
                                    if (group.getGroupId() == groupId) {
                                        groupName = group.getGroupName();
                                    }
                                }
                                for (int uId : entry.getValue()) {
                                    for (int i = 0; i < deviceInfos.size(); i++) {
                                        DeviceInfo deviceInfo = deviceInfos.get(i);
                                        if (deviceInfo.getDeviceId() == finalDeviceType) {
                                            if (uId == deviceInfo.getUId()) {
                                                deviceInfo.setGroupname(groupName);
                                            }
                                            int index = isExist(typeDeviceInfos, deviceInfo.getUId());
                                            if (index == -1) {
                                                typeDeviceInfos.add(deviceInfo);
                                            } else {
                                                typeDeviceInfos.set(index, deviceInfo);
                                            }
                                        }
                                    }
                                }
                            }
                            // When the pass above found nothing, for example because no group has
                            // members, the list is built from the type alone and carries no group
                            // names.
                            if (typeDeviceInfos.isEmpty()) {
                                for (int i = 0; i < deviceInfos.size(); i++) {
                                    DeviceInfo deviceInfo = deviceInfos.get(i);
                                    if (deviceInfo.getDeviceId() == finalDeviceType) {
                                        int index = isExist(typeDeviceInfos, deviceInfo.getUId());
                                        if (index == -1) {
                                            typeDeviceInfos.add(deviceInfo);
                                        } else {
                                            typeDeviceInfos.set(index, deviceInfo);
                                        }
                                    }
                                }
                            }
                        }

                        subscriber.onNext(0);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        CallBackInfo callBackInfo = callbackHashMap.get(requestId);
                        Callback cb = null;
                        if (callBackInfo != null) {
                            cb = callBackInfo.callback;
                        }
                        if (cb != null) {
                            invokeDefaultSuccess(typeDeviceInfos, cb);
                            callbackHashMap.remove(requestId);
                        }
                    }
                });
    }

    /**
     * 场景中的设备
     *
     * @param readableMap
     */
    public void getSceneDevice(ReadableMap readableMap) {
        // Request 301. The scene's devices come back through the scene-details broadcast, which
        // filters them against the device cache.
        int uid = readableMap.getInt("senceID");
        String senceName = readableMap.getString("senceName");
        getDeviceSupport().getGatewayApi().requestSceneDevices((short) uid, senceName);
    }

    /**
     * 开启计时器
     */
    private void setTimerTask() {
        // Starts the timeout sweep once: the first run comes after 1 s, then one every 500 ms. A
        // pending request is therefore answered within about half a second after it becomes older
        // than outTime.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Iterator<Map.Entry<Integer, CallBackInfo>> iterator = callbackHashMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, CallBackInfo> next = iterator.next();
                        CallBackInfo callBackInfo = next.getValue();
                        // Entry 414 is never timed out, and entries without a callback are never
                        // touched.
                        if (callBackInfo != null && System.currentTimeMillis() - callBackInfo.creatTime > outTime
                                && next.getKey() != 414 && callBackInfo.callback != null) {
                            // List requests time out into a success reply holding whatever is
                            // cached by then. Only keys without a case here get the failure text.
                            switch (next.getKey()) {
                                case 200:
                                case 218:
                                case 219:
                                    invokeDefaultSuccess(groupInfos, callBackInfo.callback);
                                    break;
                                // Applies the group members that arrived so far before sending the
                                // device list.
                                case 400:
                                    for (Map.Entry<Short, int[]> entry : gruops.entrySet()) {
                                        short groupId = entry.getKey();
                                        String groupName = "";
                                        for (GroupInfo group : groupInfos) {
                                            if (group.getGroupId() == groupId) {
                                                groupName = group.getGroupName();
                                            }
                                        }
                                        for (int uId : entry.getValue()) {
                                            for (int i = 0; i < deviceInfos.size(); i++) {
                                                DeviceInfo deviceInfo = deviceInfos.get(i);
                                                if (uId == deviceInfo.getUId()) {
                                                    deviceInfo.setGroupname(groupName);
                                                }
                                            }
                                        }
                                    }
                                    invokeDefaultSuccess(deviceInfos, callBackInfo.callback);
                                    break;
                                // Rebuilds the typed device list from the caches with
                                // mQueryDeviceType, the same way getDeviceListWithType does.
                                case 428:
                                    {
                                        List<DeviceInfo> devices = new ArrayList<>();
                                        for (Map.Entry<Short, int[]> entry : gruops.entrySet()) {
                                            short groupId = entry.getKey();
                                            String groupName = "";
                                            for (GroupInfo group : groupInfos) {
                                                if (group.getGroupId() == groupId) {
                                                    groupName = group.getGroupName();
                                                }
                                            }
                                            for (int uId : entry.getValue()) {
                                                for (int i = 0; i < deviceInfos.size(); i++) {
                                                    DeviceInfo deviceInfo = deviceInfos.get(i);
                                                    if (deviceInfo.getDeviceId() == mQueryDeviceType) {
                                                        if (uId == deviceInfo.getUId()) {
                                                            deviceInfo.setGroupname(groupName);
                                                        }
                                                        int index = isExist(devices, deviceInfo.getUId());
                                                        if (index == -1) {
                                                            devices.add(deviceInfo);
                                                        } else {
                                                            devices.set(index, deviceInfo);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (devices.isEmpty()) {
                                            for (int i = 0; i < deviceInfos.size(); i++) {
                                                DeviceInfo deviceInfo = deviceInfos.get(i);
                                                if (deviceInfo.getDeviceId() == mQueryDeviceType) {
                                                    int index = isExist(devices, deviceInfo.getUId());
                                                    if (index == -1) {
                                                        devices.add(deviceInfo);
                                                    } else {
                                                        devices.set(index, deviceInfo);
                                                    }
                                                }
                                            }
                                        }
                                        invokeDefaultSuccess(devices, callBackInfo.callback);
                                        break;
                                    }
                                case 300:
                                case 311:
                                    invokeDefaultSuccess(sceneInfos, callBackInfo.callback);
                                    break;
                                // Uses the uid field of the latest 312 request. The reply's data
                                // is null when the switch has no mapped scene or that scene is not
                                // cached.
                                case 312:
                                    {
                                        // 找到当前开关绑定的场景
                                        int senceId = -1;
                                        for (Map.Entry<Integer, Integer> entry : senceSwitchMap.entrySet()) {
                                            if (uid == entry.getKey()) {
                                                senceId = entry.getValue();
                                            }
                                        }
                                        SenceInfo senceInfo = null;
                                        for (SenceInfo scene : sceneInfos) {
                                            if (scene.getSenceId() == senceId) {
                                                senceInfo = scene;
                                            }
                                        }
                                        invokeDefaultSuccess(senceInfo, callBackInfo.callback);
                                        break;
                                    }
                                // Picks deviceId 1026, the value getSensorDevices writes as
                                // 0x0402, and adds the group names.
                                case 426:
                                    List<DeviceInfo> devices = new ArrayList<>();
                                    for (int i = 0; i < deviceInfos.size(); i++) {
                                        DeviceInfo deviceInfo = deviceInfos.get(i);
                                        if (deviceInfo.getDeviceId() == 1026) {
                                            devices.add(deviceInfo);
                                        }
                                    }
                                    for (Map.Entry<Short, int[]> entry : gruops.entrySet()) {
                                        short groupId = entry.getKey();
                                        String groupName = "";
                                        for (GroupInfo group : groupInfos) {
                                            if (group.getGroupId() == groupId) {
                                                groupName = group.getGroupName();
                                            }
                                        }
                                        for (int uId : entry.getValue()) {
                                            for (int i = 0; i < devices.size(); i++) {
                                                DeviceInfo deviceInfo = devices.get(i);
                                                if (uId == deviceInfo.getUId()) {
                                                    deviceInfo.setGroupname(groupName);
                                                }
                                            }
                                        }
                                    }
                                    invokeDefaultSuccess(devices, callBackInfo.callback);
                                    break;
                                default:
                                    invokeDefaultFailed("加载失败，请重试", callBackInfo.callback);
                                    break;
                            }
                            // ConcurrentHashMap's iterator supports remove. Removing the entry
                            // also ends any io-thread loop still waiting on this id.
                            iterator.remove();
                        }

                    }
                }
            }, 1000, 500);
        }
    }

    /**
     * Request 306. The SDK result is the reply: a positive value is sent back as success, and
     * anything else fails with an empty message.
     */
    private void modifyScene(ReadableMap readableMap, final int requestId) {
        final int senceID = readableMap.getInt("senceID");
        final String senceName = readableMap.getString("senceName");
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        int result = getDeviceSupport().getGatewayApi()
                                .modifyScene((short) senceID, senceName);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        CallBackInfo callBackInfo = callbackHashMap.get(requestId);
                        Callback cb = null;
                        if (callBackInfo != null) {
                            cb = callBackInfo.callback;
                        }
                        if (cb != null) {
                            if (code > 0) {
                                invokeDefaultSuccess(code, cb);
                            } else {
                                invokeDefaultFailed("", cb);
                            }
                            callbackHashMap.remove(requestId);
                        }
                    }
                });
    }

    /**
     * Request 304 uses the same reply rule as modifyScene.
     */
    private void deleteDeivceFromScene(ReadableMap readableMap, final int requestId) {
        final int uid = readableMap.getInt("uid");
        final String senceName = readableMap.getString("senceName");
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        int result = getDeviceSupport().getGatewayApi()
                                .deleteDeviceFromScene(senceName, uid);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        CallBackInfo callBackInfo = callbackHashMap.get(requestId);
                        Callback cb = null;
                        if (callBackInfo != null) {
                            cb = callBackInfo.callback;
                        }
                        if (cb != null) {
                            if (code > 0) {
                                invokeDefaultSuccess(code, cb);
                            } else {
                                invokeDefaultFailed("", cb);
                            }
                            callbackHashMap.remove(requestId);
                        }
                    }
                });
    }

    /**
     * Request 309. If the cache already holds DevSum devices it replies at once. Otherwise it asks
     * for the list, spins on the io thread until the cache reaches DevSum or the 309 entry is
     * removed, and replies with the whole device cache. The cache is not cleared first, so devices
     * already cached count toward DevSum.
     */
    private void getCanAddDevice(ReadableMap map, final int callbackId) {
        if (deviceInfos != null && gatewayInfo != null && deviceInfos.size() == gatewayInfo.DevSum) {
            CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
            Callback callback = callBackInfo != null ? callBackInfo.callback : null;
            invokeDefaultSuccess(deviceInfos, callback);

            callbackHashMap.remove(callbackId);
        } else {
            Observable
                    .create(new Observable.OnSubscribe<Integer>() {
                        @Override
                        public void call(Subscriber<? super Integer> subscriber) {
                            getDeviceList();
                            // wait until the whole device list has arrived or the request is cancelled
                            while (deviceInfos == null ||  deviceInfos.size() < gatewayInfo.DevSum) {
                                if (callbackHashMap.get(callbackId) == null) {
                                    break;
                                }
                            }
                            subscriber.onNext(0);
                            subscriber.onCompleted();
                        }

                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                            Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                            if (callback != null) {
                                invokeDefaultSuccess(deviceInfos, callback);

                                callbackHashMap.remove(callbackId);
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            invodeError(callbackId, 201, "获取失败");
                        }
                    });
        }

    }

    /**
     * Request 402. After the SDK delete, gateway info is requested. The loop blocks only while
     * gatewayInfo is null, so with info already loaded it ends at once and the refresh lands later
     * through the receiver. A positive result is success and anything else fails with the delete
     * message.
     */
    private void deleteDeivce(ReadableMap map, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUId(map.getInt("uId"));
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        int result = getDeviceSupport().getController().deleteDevice(deviceInfo);

                        getGateWayInfo();
                        while (gatewayInfo == null) {
                            if (callbackHashMap.get(callbackId) == null) {
                                break;
                            }
                        }

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                        if (callback != null) {
                            if (integer > 0) {
                                invokeDefaultSuccess(integer, callback);
                            } else {
                                invokeDefaultFailed("删除失败", callback);
                            }
                            Log.i("jun", "删除设备" + integer);
                            callbackHashMap.remove(callbackId);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Request 401. The new name is sent as newName's bytes in the platform default charset, and a
     * positive result is success.
     */
    private void changeDeviceName(ReadableMap map, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUId(map.getInt("uId"));
        final String newName = map.getString("newName");
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        int result = getDeviceSupport().getController().changeDeviceName(deviceInfo, newName.getBytes());
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                        if (callback != null) {
                            if (integer > 0) {
                                invokeDefaultSuccess(integer, callback);
                            } else {
                                invokeDefaultFailed("修改失败", callback);
                            }
                            callbackHashMap.remove(callbackId);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Request 303 adds one device with its state to the scene named senceName. For deviceId
     * 0x0210, three extra values are read as doubles and cut to bytes; every other device sends
     * zeros.
     */
    private void addDeviceToScene(final ReadableMap map, final int callbackId) {
        final int uId = map.getInt("uID");
        final short deviceId = (short) map.getInt("deviceID");
        final int zoneType = map.getInt("zoneType");
        final byte state = (byte) map.getInt("state");
        final String sceneName = map.getString("senceName");
        final int isEmptyScene = map.getInt("isEmptySence");

        final SenceInfo newScene = new SenceInfo();
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        byte data2 = 0, data3 = 0, data4 = 0;
                        if (deviceId == 0x0210) {
                            data2 = (byte) (map.getDouble("data2"));
                            data3 = (byte) (map.getDouble("data3"));
                            data4 = (byte) (map.getDouble("data4"));
                        }
                        int result = getDeviceSupport().getController().addDeviceToScene(sceneName, uId, deviceId, state, data2, data3, data4, 0, (byte) 0);
                        // isEmptySence 1 means this call creates the scene. isAddScene is set so
                        // the new-scene broadcast caches it, and the io thread polls the cache
                        // until a scene with that name appears or the entry is removed. isAddScene
                        // stays true until the next 300 or 311 request resets it.
                        if (isEmptyScene == 1) {
                            isAddScene = true;
                            boolean isSuccess = false;
                            // wait until the new scene shows up in the scene list
                            while (!isSuccess) {
                                if (callbackHashMap.get(callbackId) == null) {
                                    break;
                                }
                                for (int i = 0; i < sceneInfos.size(); i++) {
                                    SenceInfo info = sceneInfos.get(i);
                                    // Names are compared exactly, and the first cached scene with
                                    // the name wins.
                                    if (info.getSenceName().equals(sceneName)) {
                                        newScene.setSenceId(info.getSenceId());
                                        newScene.setSenceName(info.getSenceName());
                                        isSuccess = true;
                                        break;
                                    }
                                }
                            }
                        }

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                        if (callback != null) {
                            // newScene holds an id and name only when the loop found the scene, so
                            // for an existing scene the reply carries an empty SenceInfo.
                            if (integer > 0) {
                                invokeDefaultSuccess(newScene, callback);
                            } else {
                                invokeDefaultFailed("失败", callback);
                            }
                            callbackHashMap.remove(callbackId);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 将设备添加到分组
     */
    private void addDeivceToGroup(ReadableMap map, final int callbackId) {
        // Request 204 addresses groups by name. With a non-empty oldGroupName the device is first
        // removed from that group, and that result is not checked. The add result decides the
        // reply, with a positive value meaning success.
        final String groupName = map.getString("groupName");
        final int groupId = map.getInt("groupID");
        final int deviceUId = map.getInt("deviceUID");

        final GroupInfo oldGroup = new GroupInfo();
        if (map.hasKey("oldGroupName")) {
            String oldGroupName = map.getString("oldGroupName");
            if (!TextUtils.isEmpty(oldGroupName)) {
                oldGroup.setGroupName(oldGroupName);
            }
        }

        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUId(deviceUId);

        final GroupInfo newGroup = new GroupInfo();
        newGroup.setGroupName(groupName);

        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        if (!TextUtils.isEmpty(oldGroup.getGroupName())) {
                            getDeviceSupport().getController().deleteDeviceFromGroup(deviceInfo, oldGroup);
                        }
                        int result = getDeviceSupport().getController().addDeviceToGroup(deviceInfo, newGroup);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                        if (callback != null) {
                            if (integer > 0) {
                                invokeDefaultSuccess(integer, callback);
                            } else {
                                invokeDefaultFailed("失败", callback);
                            }
                            callbackHashMap.remove(callbackId);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 获取传感器设备
     */
    private void getSensorDevices(final ReadableMap map, final Callback callback, final int callbackId) {

        // Request 426 loads devices, groups and group members like request 400, but asks for
        // members through the controller's requestGroupMembers. It then keeps devices with
        // deviceId 0x0402 and tags them with their group names.
        Observable.create(new Observable.OnSubscribe<ArrayList<DeviceInfo>>() {
            @Override
            public void call(Subscriber<? super ArrayList<DeviceInfo>> subscriber) {
                // This local list shadows the deviceInfos field, which is reached as
                // FeibeeManager.this.deviceInfos.
                ArrayList<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
                if (gatewayInfo != null) {
                    if (FeibeeManager.this.deviceInfos != null) {
                        FeibeeManager.this.deviceInfos.clear();
                    }
                    isGetDeviceSuccess = false;
                    getDeviceList();
                    while (gatewayInfo.DevSum > 0 && !isGetDeviceSuccess) {
                        if (callbackHashMap.get(callbackId) == null) {
                            break;
                        }
                        Log.i("jun", "正在获取设备");
                    }
                    isGetGroupSuccess = false;
                    groupInfos.clear();
                    getRoomList();
                    while (gatewayInfo.GroupSum > 0 && !isGetGroupSuccess) {
                        if (callbackHashMap.get(callbackId) == null) {
                            break;
                        }
                        Log.i("jun", "正在获取房间");
                    }

                    gruops.clear();
                    if (groupInfos != null) {
                        requestRoomDeivceCount = groupInfos.size();
                        for (GroupInfo groupInfo : groupInfos) {
                            getDeviceSupport().getController().requestGroupMembers(groupInfo.getGroupId());
                        }
                    }
                    while (requestRoomDeivceCount > 0) {
                        if (callbackHashMap.get(callbackId) == null) {
                            break;
                        }
                        Log.i("jun", "正在获取分组的设备信息");
                    }

                    for (int i = 0; i < FeibeeManager.this.deviceInfos.size(); i++) {
                        DeviceInfo info = FeibeeManager.this.deviceInfos.get(i);
                        if (info.getDeviceId() == 0x0402) {
                            deviceInfos.add(info);
                        }
                    }
                    // give each sensor the name of the group it belongs to
                    Iterator<Map.Entry<Short, int[]>> iterator = gruops.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Short, int[]> next = iterator.next();
                        short key = next.getKey();
                        String groupName = "";
                        for (GroupInfo groupInfo : groupInfos) {
                            if (groupInfo.getGroupId() == key) {
                                groupName = groupInfo.getGroupName();
                            }
                        }
                        int[] value = next.getValue();
                        for (int i = 0; i < value.length; i++) {
                            int uid = value[i];
                            for (int j = 0; j < deviceInfos.size(); j++) {
                                DeviceInfo info = deviceInfos.get(j);
                                if (uid == info.getUId()) {
                                    info.setGroupname(groupName);
                                }
                            }
                        }
                    }
                }
                subscriber.onNext(deviceInfos);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<DeviceInfo>>() {
            @Override
            public void onNext(ArrayList<DeviceInfo> deviceInfoArrayList) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                // The emitted list is never null, so the success branch runs. When the entry was
                // already removed the callback is null and invokeDefaultSuccess sends nothing.
                if (deviceInfoArrayList != null) {
                    invokeDefaultSuccess(deviceInfoArrayList, callback);
                    callbackHashMap.remove(callbackId);
                } else {
                    invokeDefaultFailed("获取失败", callback);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Request 800 releases the SDK controller. Nothing answers the 800 entry, so the timer sweep
     * later fails it.
     */
    public void releaseSdk() {
        getDeviceSupport().getController().release();
    }

    /**
     * Drops the device, scene, group and member caches, the login state, gateway info and every
     * pending callback without answering them; clearing the map also ends every io-thread wait
     * loop. Timer and task caches, mOperateUidMap and the success flags are left as they are.
     */
    @ReactMethod
    public void clearAll() {
        deviceInfos.clear();
        sceneInfos.clear();
        groupInfos.clear();
        gruops.clear();
        isLogin = false;
        currentAccount = "";
        callbackHashMap.clear();
        gatewayInfo = null;
    }

    /**
     * Request 705. irDeviceType arrives as text, and a missing key or a non-numeric value fails
     * with "参数错误". The presenter's success and failure callbacks answer through invodeSuccess and
     * invodeError, using a default message when the error text is empty.
     */
    private void getIrBrands(ReadableMap map, final int callbackId, final Callback callback) {

        if (map.hasKey("irDeviceType")) {
            String str = map.getString("irDeviceType");
            int irDeviceType;
            try {
                irDeviceType = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                invodeError(callbackId, 201, "参数错误");
                return;
            }
            IrBrandPresenter presenter = new IrBrandPresenter(this, new IrBrandPresView() {
                @Override
                public void onGetIrBrandsSuccess(List<IrBrand> brands) {
                    invodeSuccess(callbackId, brands);
                }

                @Override
                public void onGetIrBrandsFailure(int code, String error) {
                    invodeError(callbackId, code, TextUtils.isEmpty(error) ? "加载品牌数据失败" : error);
                }
            });
            presenter.getIrBrands(mReactContext, irDeviceType);
        } else {
            invodeError(callbackId, 201, "参数错误");
        }
    }

    /**
     * Request 730. Unlike getIrBrands, a missing irDeviceType key is caught by the outer catch and
     * the call goes on with type 0. Only a non-numeric value fails.
     */
    private void getIrAllBrandModels(ReadableMap map, final int callbackId, final Callback callback) {
        int irDeviceType = 0;
        try {
            String str = map.getString("irDeviceType");
            try {
                irDeviceType = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                invodeError(callbackId, 201, "参数错误");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        IrBrandModePresenter presenter = new IrBrandModePresenter(this, new IrBrandModelPresView() {
            @Override
            public void onGetIrAllBrandModels(IrBrandModels models) {
                invodeSuccess(callbackId, models);
            }

            @Override
            public void onGetIrBrandModelSuccess(List<IrModel> models) {

            }

            @Override
            public void onGetIrBrandModelFailure(int code, String error) {
                invodeError(callbackId, code, TextUtils.isEmpty(error) ? "加载品牌型号数据失败" : error);
            }
        });
        presenter.getIrAllBrandModels(mReactContext, irDeviceType);
    }


    /**
     * Request 706 returns the models of one brand, which is identified only by its name. If
     * irBrand is missing, the brand stays null and is still passed to the presenter.
     */
    private void getIrModelOfBrand(ReadableMap map, final int callbackId, final Callback callback) {
        int irDeviceType = 0;
        IrBrand irBrand = null;
        try {
            String str = map.getString("irDeviceType");
            try {
                irDeviceType = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                invodeError(callbackId, 201, "参数错误");
                return;
            }
            ReadableMap irBrandMap = map.getMap("irBrand");
            String name = irBrandMap.getString("name");
            irBrand = new IrBrand();
            irBrand.setName(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IrBrandModePresenter presenter = new IrBrandModePresenter(this, new IrBrandModelPresView() {
            @Override
            public void onGetIrAllBrandModels(IrBrandModels models) {
            }

            @Override
            public void onGetIrBrandModelSuccess(List<IrModel> models) {
                invodeSuccess(callbackId, models);
            }

            @Override
            public void onGetIrBrandModelFailure(int code, String error) {
                invodeError(callbackId, code, TextUtils.isEmpty(error) ? "加载型号数据失败" : error);
            }
        });
        presenter.getIrModelOfBrand(mReactContext, irBrand, irDeviceType);
    }

    /**
     * Request 707 follows the same steps as request 706: parse the type, build the brand from its
     * name and answer through the presenter's callbacks.
     */
    private void getIrModels(ReadableMap map, final int callbackId, final Callback callback) {
        int irDeviceType = 0;
        IrBrand irBrand = null;
        try {
            String str = map.getString("irDeviceType");
            try {
                irDeviceType = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                invodeError(callbackId, 201, "参数错误");
                return;
            }
            ReadableMap irBrandMap = map.getMap("irBrand");
            String name = irBrandMap.getString("name");
            irBrand = new IrBrand();
            irBrand.setName(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IrBrandModePresenter presenter = new IrBrandModePresenter(this, new IrBrandModelPresView() {
            @Override
            public void onGetIrAllBrandModels(IrBrandModels models) {

            }

            @Override
            public void onGetIrBrandModelSuccess(List<IrModel> models) {
                invodeSuccess(callbackId, models);
            }

            @Override
            public void onGetIrBrandModelFailure(int code, String error) {
                invodeError(callbackId, code, TextUtils.isEmpty(error) ? "加载型号数据失败" : error);
            }
        });
        presenter.getIrModelOfBrand(mReactContext, irBrand, irDeviceType);
    }

    /**
     * Request 710. Every irDevice field is a string, and codeIndex must parse as a decimal number.
     * The HTTP call runs with the stored xid. On success the reply is the response's data; on
     * failure it is the response code with its description.
     */
    private void addIrDevice(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String pid = null;
        String deviceId = null;
        String deviceType = null;
        String deviceName = null;
        int codeIndex = -1;
        String cmdData = null;

        try {
            ReadableMap irDevice = readableMap.getMap("irDevice");
            pid = irDevice.getString("pid");
            deviceId = irDevice.getString("deviceId");
            deviceType = irDevice.getString("deviceType");
            deviceName = irDevice.getString("deviceName");
            codeIndex = Integer.parseInt(irDevice.getString("codeIndex"), 10);
            cmdData = irDevice.getString("cmdData");
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.addInfrared(mDataManager.getXid(), pid, deviceName, deviceType, codeIndex, cmdData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<String>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<String> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<String> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<String> response) {
                        String data = null;
                        if (response != null) {
                            data = response.getData();
                        }

                        invodeSuccess(callbackId, data);
                    }

                    // A non-numeric code keeps 201, and an empty description is replaced by the
                    // default message.
                    private void handleFailure(BaseResponse<String> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "添加遥控器失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        // Transport errors use the app's generic service-error string.
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * Request 711. irDevice arrives as a JSON string that is parsed into IrDevice, and only its id
     * and name are sent, with the fixed argument 2. Success always replies with null data.
     */
    private void updateIrDevice(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irDeviceJsonStr = null;

        IrDevice irDevice = null;
        try {
            irDeviceJsonStr = readableMap.getString("irDevice");
            irDevice = mGson.fromJson(irDeviceJsonStr, IrDevice.class);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.updateInfrared(mDataManager.getXid(), irDevice.getId(), 2, irDevice.getDeviceName(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<String>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<String> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<String> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<String> response) {
                        String data = null;
                        if (response != null) {
                            data = null;
                        }

                        invodeSuccess(callbackId, data);
                    }

                    private void handleFailure(BaseResponse<String> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "修改名称失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * Request 712 deletes by irDeviceId, and success replies with null data.
     */
    private void deleteIrDevice(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irDeviceId = null;
        try {
            irDeviceId = readableMap.getString("irDeviceId");
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.deleteInfrared(mDataManager.getXid(), irDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<String>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<String> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<String> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<String> response) {
                        String data = null;
                        if (response != null) {
                            data = null;
                        }

                        invodeSuccess(callbackId, data);
                    }

                    private void handleFailure(BaseResponse<String> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "修改名称失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * Answers the pending id with a failure and removes the entry even when no callback is stored.
     * The removal also ends any io-thread wait on the same id.
     */
    private void invodeError(int callbackId, int i, String msg) {
        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
        Callback callback = callBackInfo == null ? null : callBackInfo.callback;
        if (callback != null) {
            invokeDefaultFailed(i, msg, callback);
        }
        callbackHashMap.remove(callbackId);
    }

    /**
     * Success counterpart of invodeError, which also removes the entry in every case.
     */
    private void invodeSuccess(int callbackId, Object o) {
        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
        Callback callback = callBackInfo == null ? null : callBackInfo.callback;

        if (callback != null) {
            invokeDefaultSuccess(o, callback);
        }
        callbackHashMap.remove(callbackId);
    }

    /**
     * Request 700. studyId and deviceId are parsed from strings, and the frame carries the study
     * id converted by StrUtil.hexToString. The learned code returns either as the two-packet study
     * broadcast or as raw data with -125 at index 10, and both routes answer 700.
     */
    private void studyIrCode(ReadableMap readableMap, final int callbackId, final Callback callback) {
        int studyId = Integer.parseInt(readableMap.getString("studyId"));
        String deviceType = readableMap.getString("deviceType");
        DeviceInfo deviceInfo;
        try {
            int deviceUid = Integer.parseInt(readableMap.getString("deviceId"), 10);
            deviceInfo = new DeviceInfo();
            deviceInfo.setUId(deviceUid);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }
        try {
            String version = Serial.INFRAREDVERSION;
            // "5555" prefix, the payload, then StrUtil.HexsToInt over the payload bytes
            getDeviceSupport().getZclManager()
                    .sendIrCommand(deviceInfo,
                    StrUtil.decodeHex("55550B" + version + "83000" + deviceType + StrUtil.hexToString(studyId)
                    + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + version + "83000" + deviceType + StrUtil.hexToString(studyId)))));
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "学习失败");
        }
    }

    /**
     * Request 709. An empty or missing deviceId fails at once, and a success without data is sent
     * as an empty list.
     */
    private void getIrDevices(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String deviceId = null;

        try {
            deviceId = readableMap.getString("deviceId");
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = null;
        }

        if (TextUtils.isEmpty(deviceId)) {
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.listInfrareds(mDataManager.getXid(), deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<IrDevice>>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<IrDevice>> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<IrDevice>> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<List<IrDevice>> response) {
                        List<IrDevice> devices = null;
                        if (response != null) {
                            devices = response.getData();
                        }

                        if (devices == null) {
                            devices = new ArrayList<>(0);
                        }
                        invodeSuccess(callbackId, devices);
                    }

                    private void handleFailure(BaseResponse<List<IrDevice>> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "获取遥控器失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * Request 713 is handled like getIrDevices, but by irDeviceId.
     */
    private void getIrKeys(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irDeviceId = null; // 红外设备 id

        try {
            irDeviceId = readableMap.getString("irDeviceId");
        } catch (Exception e) {
            e.printStackTrace();
            irDeviceId = null;
        }

        if (TextUtils.isEmpty(irDeviceId)) {
            invodeError(callbackId, 201, "参数错误");
            return;
        }

        mPropertyService.listInfraredKeys(mDataManager.getXid(), irDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<IrKey>>>(getCurrentActivity(), false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<IrKey>> result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<IrKey>> result) {
                        handleFailure(result);
                    }

                    private void handleSuccess(BaseResponse<List<IrKey>> response) {
                        List<IrKey> irKeys = null;
                        if (response != null) {
                            irKeys = response.getData();
                        }

                        if (irKeys == null) {
                            irKeys = new ArrayList<>(0);
                        }
                        invodeSuccess(callbackId, irKeys);
                    }

                    private void handleFailure(BaseResponse<List<IrKey>> response) {
                        int statusCode = 201;
                        String msg = null;
                        if (response != null) {
                            try {
                                statusCode = Integer.parseInt(response.getCode(), 10);
                            } catch (Exception e) {
                            }
                            msg = response.getDesc();
                        }

                        if (TextUtils.isEmpty(msg)) {
                            msg = "获取按键信息失败";
                        }

                        invodeError(callbackId, statusCode, msg);
                    }
                }, new ThrowableAction(getCurrentActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        invodeError(callbackId, 201, App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }

    /**
     * Request 731. Any exception while parsing or starting the presenter fails with "参数错误", and
     * results arrive through the presenter's callbacks.
     */
    private void getAllIrCmdData(ReadableMap readableMap, final int callbackId, final Callback callback) {
        int irDeviceType = -1;
        try {
            irDeviceType = Integer.parseInt(readableMap.getString("irDeviceType"));
            GetIrCmdDataPresenter getIrCmdDataPresenter = new GetIrCmdDataPresenter(this, new GetIrCmdDataPresView() {
                @Override
                public void onGetIrCmdDataSuccess(IrCmdData irCmdData) {
                }

                @Override
                public void onGetAllIrCmdDataSuccess(List<String> cmdList) {
                    invodeSuccess(callbackId, cmdList);
                }

                @Override
                public void onGetIrCmdDataFailure(int errorCode, String errorMsg) {
                    invodeError(callbackId, errorCode, errorMsg);
                }
            });
            getIrCmdDataPresenter.getAllIrCmdData(mReactContext, irDeviceType);
        } catch (Exception e) {
            invodeError(callbackId, 201, "参数错误");
        }
    }

    /**
     * Request 708 fetches command data for one brand name, model index and device type. All the
     * numbers arrive as strings.
     */
    private void getIrCmdData(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String irBrandDesc = null;
        int modelIndex = -1;
        int irDeviceType = -1;
        try {
            irBrandDesc = readableMap.getMap("irBrand").getString("name");

            IrBrand irBrand = new IrBrand();
            irBrand.setName(irBrandDesc);

            modelIndex = Integer.parseInt(readableMap.getString("modelIndex"), 10);

            irDeviceType = Integer.parseInt(readableMap.getString("irDeviceType"));

            GetIrCmdDataPresenter getIrCmdDataPresenter = new GetIrCmdDataPresenter(this, new GetIrCmdDataPresView() {
                @Override
                public void onGetIrCmdDataSuccess(IrCmdData irCmdData) {
                    invodeSuccess(callbackId, irCmdData);
                }

                @Override
                public void onGetAllIrCmdDataSuccess(List<String> cmdList) {
                }

                @Override
                public void onGetIrCmdDataFailure(int errorCode, String errorMsg) {
                    invodeError(callbackId, errorCode, errorMsg);
                }
            });
            getIrCmdDataPresenter.getIrCmdData(mReactContext, irBrand, modelIndex, irDeviceType);
        } catch (Exception e) {
            invodeError(callbackId, 201, "参数错误");
        }
    }

    /**
     * Request 714. getKeys returns synchronously and its result is answered at once. The presenter
     * callbacks use the same id, so whichever answer comes first removes the entry and later ones
     * find no callback.
     */
    private void getIrKeysFromLocal(ReadableMap readableMap, final int callbackId, final Callback callback) {
        String ir_device_id = null;
        int irDeviceType = -1;
        int cmdDataIndex = -1;
        String cmdData = null;
        try {
            ir_device_id = readableMap.getString("irDeviceId");
            irDeviceType = Integer.parseInt(readableMap.getString("irDeviceType"), 10);
            cmdDataIndex = Integer.parseInt(readableMap.getString("cmdDataIndex"), 10);
            cmdData = readableMap.getString("cmdData");

            GetIrKeysFromLocalPresenter getIrKeysFromLocalPresenter = new GetIrKeysFromLocalPresenter(this, new GetIrKeysFromLocalPresView() {
                @Override
                public void onGetIrKeysFromLocalSuccess(List<IrKey> irKeys) {
                    invodeSuccess(callbackId, irKeys);
                }

                @Override
                public void onGetIrKeysFromLocalFailure(int errorCode, String errorMsg) {
                    invodeError(callbackId, errorCode, errorMsg);
                }
            });
            List<IrKey> irKeys = getIrKeysFromLocalPresenter.getKeys(mReactContext, ir_device_id, irDeviceType, cmdDataIndex, cmdData);
            invodeSuccess(callbackId, irKeys);
        } catch (Exception e) {
            invodeError(callbackId, 201, "参数错误");
        }
    }

    /**
     * Acts only while gatewayInfo is null: every pending request with a callback is failed with an
     * empty description and removed. Entries without a callback stay.
     */
    public void noDataBack() {
        if (gatewayInfo == null) {
            Iterator<Map.Entry<Integer, CallBackInfo>> it = callbackHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, CallBackInfo> entry = it.next();
                CallBackInfo callBackInfo = entry.getValue();
                if (callBackInfo != null && callBackInfo.callback != null) {
                    invokeDefaultFailed("", callBackInfo.callback);
                    // Removal goes through the iterator, so only the entry just answered is
                    // removed.
                    it.remove();
                }
            }
        }
    }
    //-------------------------------------指令相关--------------------------------

    public void getSceneSwitchDetail(ReadableMap recivedData, final int callbackId) {
        // Request 312. Stores the switch uid in the uid field and clears senceSwitchMap. The io
        // thread then calls the ZCL manager's refresh, reloads all scenes and waits until the
        // cache size equals SceneSum or the entry is removed. If no scene is mapped to the uid, or
        // the mapped one is not cached, it replies with a failure.
        uid = recivedData.getInt("uId");
        senceSwitchMap.clear();
        Observable.create(new Observable.OnSubscribe<SenceInfo>() {
            @Override
            public void call(Subscriber<? super SenceInfo> subscriber) {
                getDeviceSupport().getZclManager().refresh();
                if (sceneInfos != null) {
                    sceneInfos.clear();
                }
                getScene();
                // wait until every scene has arrived or the request has been dropped
                while (sceneInfos.size() != gatewayInfo.SceneSum && callbackHashMap.get(callbackId) != null) {
                }
                int sceneId = -1;
                // senceSwitchMap keys are unique, so at most one entry matches the uid.
                for (Map.Entry<Integer, Integer> entry : senceSwitchMap.entrySet()) {
                    if (uid == entry.getKey()) {
                        sceneId = entry.getValue();
                    }
                }
                SenceInfo senceInfo = null;
                // Scene ids are unique in the cache, so this finds the bound scene or leaves the
                // result null.
                for (SenceInfo sceneInfo : sceneInfos) {
                    if (sceneInfo.getSenceId() == sceneId) {
                        senceInfo = sceneInfo;
                    }
                }
                subscriber.onNext(senceInfo);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SenceInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SenceInfo info) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (info != null) {
                        invokeDefaultSuccess(info, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 313. The scene id is cut to a byte before sending, so 300 goes out as 44. A positive
     * SDK result is success.
     */
    public void ModifySceneSwitchZCL(ReadableMap recivedData, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUId(recivedData.getInt("uId"));
        final int senceid = recivedData.getInt("senceId");
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int error = getDeviceSupport().getZclManager().setSceneSwitch(deviceInfo, (byte) 0x04, (byte) senceid);
                subscriber.onNext(error);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer error) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (error > 0) {
                        invokeDefaultSuccess(error, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * 设置极光推送标签
     */
    @ReactMethod
    public void setJpushTag(String tag) {
        // Saves the tag under "aiotUserId" and adds it as a JPush tag with sequence 1. Existing
        // tags are not removed here.
        Set<String> set = new HashSet<>();
        set.add(tag);
        mDataManager.putString("aiotUserId",tag);
        JPushInterface.addTags(getCurrentActivity(), 1, set);
    }

    /**
     * A missing or empty gatewayName does nothing. enable 1 adds the gateway name as a push tag,
     * and any other value deletes it.
     */
    @ReactMethod
    public void resetFeebiPushServiceEnable(ReadableMap readableMap) {
        int enable = readableMap.getInt("enable");

        String gatewayName = "";
        if (readableMap.hasKey("gatewayName")) {
            gatewayName = readableMap.getString("gatewayName");
        }

        if (TextUtils.isEmpty(gatewayName)) {
            return;
        }
        Set<String> set = new HashSet<>();
        set.add(gatewayName);
        if (enable == 1) {
            // 添加 tag
            JPushInterface.addTags(getCurrentActivity(), 1, set);
        } else {
            // 删除 tag
            JPushInterface.deleteTags(getCurrentActivity(), 1, set);
        }
    }

    /**
     * Request 701 sends a key code to an infrared device and replies at once with sendIrData's
     * return value as success. funId is written through StrUtil.hexToString. Any type text that
     * parses to 5, such as "05", goes out as the two digits 05.
     */
    private void sendIrCode(ReadableMap pM, final int callbackId, Callback callback) {
        DeviceInfo deviceInfo;
        String type = pM.getString("deviceType");
        int power = Integer.parseInt(pM.getString("funId"));
        final int deviceId;
        try {
            deviceId = Integer.parseInt(pM.getString("deviceId"), 10);
            deviceInfo = new DeviceInfo();
            deviceInfo.setUId(deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
            return;
        }
        try {
            String infrared = Serial.INFRAREDVERSION;
            if (Integer.parseInt(type) == 5) {
                invodeSuccess(callbackId, getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "820005" + StrUtil.hexToString(power) + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + infrared + "820005" + StrUtil.hexToString(power))))));
            } else {
                invodeSuccess(callbackId, getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "82000" + type + StrUtil.hexToString(power) + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + infrared + "82000" + type + StrUtil.hexToString(power))))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "控制失败");
            callbackHashMap.remove(callbackId);
        }
    }

    /**
     * Learned codes arrive as two packets marked by keyIRcurlength: a 64-byte one, then a 48-byte
     * one. They are joined into 112 bytes and decoded for request 700, and packets of other
     * lengths are ignored. A 48-byte packet uses whichever first packet was stored last, so the
     * order matters.
     */
    private void decodeStudyIrCode(Intent intent) {
        try {
            int irBufLength = intent.getIntExtra("keyIRlength", 0);
            int irCurLength = intent.getIntExtra("keyIRcurlength", 0);
            byte[] irData = intent.getByteArrayExtra("keyIRdata");
            // 学习码分两包上报：第一包64字节先缓存，第二包48字节到达后拼接解析
            if (irCurLength == 64) {
                // The buffer is zeroed first so that a shorter first packet carries no bytes from
                // an earlier study.
                for (int i = 0; i < mFirstPackageIRdata.length; i++) {
                    mFirstPackageIRdata[i] = 0x00;
                }
                for (int i = 0; i < irData.length; i++) {
                    mFirstPackageIRdata[i] = irData[i];
                }
            } else if (irCurLength == 48) {
                // 64 + 48 = 112 bytes: the first packet fills indexes 0 to 63, and the second
                // starts at 64.
                byte[] irWave = new byte[112];
                for (int i = 0; i < mFirstPackageIRdata.length; i++) {
                    irWave[i] = mFirstPackageIRdata[i];
                }
                for (int i = 0; i < irData.length; i++) {
                    irWave[i + 64] = irData[i];
                }
                // Answers id 700 directly, whichever request started the study.
                invodeSuccess(700, getDeviceSupport().getGatewayController().decodeIrWave(irWave));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 734. Every parameter arrives as decimal text. power 0 sends one fixed frame;
     * otherwise a single code number is computed from direction, temperature, mode and wind speed
     * and sent. The reply, 0 as success, follows the SDK call without waiting for the device.
     */
    private void sendIrAirCode(ReadableMap pM, final int callbackId, Callback callback) {
        final int deviceId;
        try {
            String infrared = Serial.INFRAREDVERSION;
            deviceId = Integer.parseInt(pM.getString("deviceId"), 10);
            int power = Integer.parseInt(pM.getString("power"), 10);
            int mode = Integer.parseInt(pM.getString("mode"), 10);
            int frgPower = Integer.parseInt(pM.getString("windSpeed"), 10);
            int direction = Integer.parseInt(pM.getString("autoWindDirection"), 10);
            int temperature = Integer.parseInt(pM.getString("temperature"), 10);
            DeviceInfo deviceInfo;
            deviceInfo = new DeviceInfo();
            deviceInfo.setUId(deviceId);
            if (power == 0) {
                getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "8200010100" + StrUtil.HexsToInt(StrUtil.decodeHex("0b" + infrared + "8200010100"))));
            } else {
                // Mode offsets are 1→120, 2→0, 3→360, 4→480 and 5→240; any other mode adds
                // nothing.
                int m = 0;
                switch (mode) {
                    case 1:
                        m = 2 * 60;
                        break;
                    case 2:
                        m = 0;
                        break;
                    case 3:
                        m = 6 * 60;
                        break;
                    case 4:
                        m = 8 * 60;
                        break;
                    case 5:
                        m = 4 * 60;
                        break;
                }
                // Wind speed offsets are 2→45, 3→30 and 4→15; 1 and any other value add nothing.
                switch (frgPower) {
                    case 1:
                        frgPower = 0;
                        break;
                    case 2:
                        frgPower = 3 * 15;
                        break;
                    case 3:
                        frgPower = 2 * 15;
                        break;
                    case 4:
                        frgPower = 15;
                        break;
                    default:
                        frgPower = 0;
                        break;
                }
                // 空调码 = 风向偏移 + 温度偏移 + 模式偏移 + 风速偏移
                int air = (direction == 0 ? 0 : 1 * 60) + (temperature - 16 + 3) + m + frgPower;
                // Worked example: autoWindDirection 1, temperature 26, mode 1 and windSpeed 2 give
                // 60 + 13 + 120 + 45 = 238, which StrUtil.hexToString turns into the frame's code
                // field.
                getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "820001" + StrUtil.hexToString(air) + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + infrared + "820001" + StrUtil.hexToString(air)))));
            }
            invodeSuccess(callbackId, 0);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
        }
    }

    /**
     * Request 419. Asks the SDK for the lock state of the uid in the nested "device" map and sends
     * the returned integer back as success.
     */
    private void getLockControlbleState(ReadableMap m, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        if (m.hasKey("device")) {
            ReadableMap device = m.getMap("device");
            if (null != device && device.hasKey("uId")) {
                deviceInfo.setUId(device.getInt("uId"));
            }
        }
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(getDeviceSupport().getGatewayController().getLockState(deviceInfo));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer integer) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    invokeDefaultSuccess(integer, callback);
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, keeping only a weak reference.
     */
    public void addFbSceneListener(SceneCallback sceneListener) {
        mFbSceneWeakReference = new WeakReference<SceneCallback>(sceneListener);
    }

    public void removeFbSceneListener() {
        if (mFbSceneWeakReference != null) {
            mFbSceneWeakReference.clear();
            mFbSceneWeakReference = null;
        }
    }

    /**
     * Null when no listener is registered or the listener has been collected.
     */
    public SceneCallback getFbSceneListener() {
        return mFbSceneWeakReference == null ? null : mFbSceneWeakReference.get();
    }

    /**
     * Each notify method forwards to the listener only while it is still reachable.
     */
    public void notifyGetSenceSuccess(List<SenceInfo> list) {
        SceneCallback sceneCallback = getFbSceneListener();
        if (sceneCallback == null) {
            return;
        }
        sceneCallback.onScenesLoaded(list);
    }

    public void notifyGetSenceFailure(String str, String i) {
        SceneCallback sceneCallback = getFbSceneListener();
        if (sceneCallback == null) {
            return;
        }
        sceneCallback.onResult(str, i);
    }

    public void notifyCtrlSceneSuccess(int num) {
        SceneCallback sceneCallback = getFbSceneListener();
        if (sceneCallback == null) {
            return;
        }
        sceneCallback.onCodeReceived(num);
    }

    public void notifyCtrlSceneFailure(String str, String i) {
        SceneCallback sceneCallback = getFbSceneListener();
        if (sceneCallback == null) {
            return;
        }
        sceneCallback.onNotify(str, i);
    }

    /**
     * True only when the current activity is MainActivity and it reports the smart-home tab as
     * selected. The boolean is sent raw, not as a BaseResponse.
     */
    @ReactMethod
    public void isSmartHomePage(Callback callback) {
        Activity activity = getCurrentActivity();
        boolean isCurrentPage = false;
        if (activity instanceof MainActivity) {
            isCurrentPage = ((MainActivity) activity).isSmartHomeSelected();
        }
        callback.invoke(isCurrentPage);
    }

    /**
     * Pushes an "onLockControlState" event with the state and uid to JS listeners; the report-data
     * handler calls it for devices with deviceId 10.
     */
    public void lockControlState(int uid, int state) {
        if (mReactContext != null) {
            WritableMap params = new WritableNativeMap();
            params.putInt("state", state);
            params.putInt("uid", uid);
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onLockControlState", params);
        }
    }

    /**
     * Request 500 reloads the device list and then the timer list, waiting on the receiver's flags
     * or on entry removal. It marks every cached device that some timer targets with
     * setSetTiming(true) and replies with the device cache.
     */
    private void getAllTimer(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                if (gatewayInfo != null) {
                    if (deviceInfos != null) {
                        deviceInfos.clear();
                    }
                    isGetDeviceSuccess = false;
                    getDeviceList();
                    // 等待设备列表回调完成，回调被移除时停止等待
                    while (gatewayInfo.DevSum > 0 && !isGetDeviceSuccess && callbackHashMap.get(callbackId) != null) {
                        Log.i("FeibeeManager", "正在获取设备");
                    }
                    getDeviceSupport().getGatewayController().requestTimers();
                    if (timerInfos != null) {
                        timerInfos.clear();
                    }
                    isGetTimerSuccess = false;
                    while (gatewayInfo.TimerSum > 0 && !isGetTimerSuccess && callbackHashMap.get(callbackId) != null) {
                        Log.i("FeibeeManager", "正在获取定时");
                    }
                    // The inner loop stops at the first timer for a device, since one match is
                    // enough to set the flag.
                    for (DeviceInfo device : deviceInfos) {
                        for (TimerInfo timer : timerInfos) {
                            if (timer.getDevice() == device.getUId()) {
                                device.setSetTiming(true);
                                break;
                            }
                        }
                    }
                }
                subscriber.onNext(1);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer integer) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (deviceInfos != null) {
                        invokeDefaultSuccess(deviceInfos, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 503 reloads timers, waits for the list or for entry removal, and replies with the
     * timers whose device equals uId. Without gateway info the reply is an empty list.
     */
    private void getTimerByUid(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<List<TimerInfo>>() {
            @Override
            public void call(Subscriber<? super List<TimerInfo>> subscriber) {
                List<TimerInfo> searchedTimerInfos = new ArrayList();
                if (gatewayInfo != null) {
                    getDeviceSupport().getGatewayController().requestTimers();
                    if (timerInfos != null) {
                        timerInfos.clear();
                    }
                    isGetTimerSuccess = false;
                    while (gatewayInfo.TimerSum > 0 && !isGetTimerSuccess && callbackHashMap.get(callbackId) != null) {
                        Log.i("FeibeeManager", "正在获取定时");
                    }
                    final int uid = m.getInt("uId");
                    for (TimerInfo timer : timerInfos) {
                        if (timer.getDevice() == uid) {
                            searchedTimerInfos.add(timer);
                        }
                    }
                }
                subscriber.onNext(searchedTimerInfos);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TimerInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<TimerInfo> timerInfos) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (timerInfos != null) {
                        invokeDefaultSuccess(timerInfos, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 502 rebuilds the timer from the parameters, each narrowed to a byte except the uid,
     * marks it as timer type 1 and asks the gateway to delete it. A non-negative result is
     * success, and the receiver lowers TimerSum when the delete broadcast arrives.
     */
    private void deleteDeviceTimer(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                final int uid = m.getInt("uId");
                final byte workMode = (byte) m.getInt("workMode");
                final byte h = (byte) m.getInt("h");
                final byte mm = (byte) m.getInt("m");
                final byte s = (byte) m.getInt("s");
                final byte taskId = (byte) m.getInt("taskId");
                final byte data1 = (byte) m.getInt("data1");
                final byte data2 = (byte) m.getInt("data2");
                final byte taskNO = (byte) m.getInt("timerId");
                final byte addressMode = (byte) m.getInt("addressMode");
                TimerInfo timerInfo = new TimerInfo(uid, addressMode, taskNO, workMode, h, mm, s, taskId, data1, data2);
                timerInfo.setTimerType((byte) 1);
                subscriber.onNext(getDeviceSupport().getGatewayController().deleteTimer(timerInfo));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer state) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (state >= 0) {
                        invokeDefaultSuccess(state, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 501 takes the same parameters as a delete, minus the two ids and the address mode. A
     * non-negative result is success, and the receiver raises TimerSum when the add broadcast
     * arrives.
     */
    private void addDeviceTimer(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = m.getInt("uId");
                byte workMode = (byte) m.getInt("workMode");
                byte h = (byte) m.getInt("h");
                byte mm = (byte) m.getInt("m");
                byte s = (byte) m.getInt("s");
                byte taskId = (byte) m.getInt("taskId");
                byte data1 = (byte) m.getInt("data1");
                byte data2 = (byte) m.getInt("data2");
                subscriber.onNext(getDeviceSupport().getGatewayController().addTimer(uid, workMode, h, mm, s, taskId, data1, data2));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer state) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (state >= 0) {
                        invokeDefaultSuccess(state, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 600 reloads the task list and waits for isGetTaskSuccess or entry removal. The reply
     * is the taskInfos cache, not the list emitted by the io thread.
     */
    private void getAllLinkTask(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<List<TaskInfo>>() {
            @Override
            public void call(Subscriber<? super List<TaskInfo>> subscriber) {
                List<TaskInfo> searchedTaskInfos;
                searchedTaskInfos = new ArrayList();
                if (gatewayInfo != null) {
                    getDeviceSupport().getGatewayController().requestTasks();
                    if (taskInfos != null) {
                        taskInfos.clear();
                    }
                    isGetTaskSuccess = false;
                    while (gatewayInfo.TaskSum > 0 && !isGetTaskSuccess && callbackHashMap.get(callbackId) != null) {
                        Log.i("FeibeeManager", "正在获取联动");
                    }
                }
                subscriber.onNext(searchedTaskInfos);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TaskInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<TaskInfo> list) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = null;
                if (callBackInfo != null) {
                    callback = callBackInfo.callback;
                }
                if (callback != null) {
                    if (taskInfos != null) {
                        invokeDefaultSuccess(taskInfos, callback);
                    } else {
                        invokeDefaultFailed("", callback);
                    }
                    callbackHashMap.remove(callbackId);
                }
            }
        });
    }

    /**
     * Request 605. condition1, condition2, data1 and data2 are optional. With oldTaskName present
     * the call is an edit: the old task is deleted and the new one added only when the names
     * differ and the delete returns 0 or more. An edit that keeps its name therefore sends -1,
     * which fails.
     */
    private void addDeviceLinkTask(final ReadableMap readableMap, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                short sceneId = (short) readableMap.getInt("sceneId");
                int enable = readableMap.getInt("taskenable");
                byte isTrigger = (byte) readableMap.getInt("isAlarm");
                TaskDeviceAction taskDeviceAction = new TaskDeviceAction();
                taskDeviceAction.setuId(readableMap.getInt("uId"));
                taskDeviceAction.setDeviceId((short) readableMap.getInt("deviceId"));

                if (readableMap.hasKey("condition1")) {
                    taskDeviceAction.setCondition1((byte) readableMap.getInt("condition1"));
                }
                if (readableMap.hasKey("condition2")) {
                    taskDeviceAction.setCondition2((byte) readableMap.getInt("condition2"));
                }
                if (readableMap.hasKey("data1")) {
                    taskDeviceAction.setData1(readableMap.getInt("data1"));
                }
                if (readableMap.hasKey("data2")) {
                    taskDeviceAction.setData2(readableMap.getInt("data2"));
                }
                boolean isEdit = false;
                String oldTaskName = "";
                if (readableMap.hasKey("oldTaskName")) {
                    isEdit = true;
                    oldTaskName = readableMap.getString("oldTaskName");
                }
                int id = -1;
                if (isEdit) {
                    // an edited task is only re-added under a new name, after the old one was deleted
                    if (!oldTaskName.equals(taskname) && getDeviceSupport().getController().deleteTask(oldTaskName) >= 0) {
                        id = getDeviceSupport().getController().addDeviceTask(taskname, taskDeviceAction, sceneId, isTrigger, enable);
                    }
                } else {
                    id = getDeviceSupport().getController().addDeviceTask(taskname, taskDeviceAction, sceneId, isTrigger, enable);
                }
                subscriber.onNext(id);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = null;
                        if (callBackInfo != null) {
                            callback = callBackInfo.callback;
                        }
                        if (callback != null) {
                            if (integer >= 0) {
                                invokeDefaultSuccess(integer, callback);
                                // TaskSum rises locally only on success, and a gateway info
                                // refresh follows in both cases.
                                gatewayInfo.TaskSum = gatewayInfo.TaskSum + 1;
                            } else {
                                invokeDefaultFailed("", callback);
                            }
                            getGateWayInfo();
                            callbackHashMap.remove(callbackId);
                        }
                    }
                });
    }

    /**
     * Request 602. Unlike the device variant, an oldTaskName equal to the new name is not treated
     * as an edit, so the task is simply added under that name. A renamed task deletes the old one
     * first.
     */
    private void addTimerLinkTask(final ReadableMap readableMap, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                short sceneId = (short) readableMap.getInt("sceneId");
                int enable = readableMap.getInt("taskenable");
                TaskTimerAction timerAction = new TaskTimerAction();
                timerAction.setH((byte) readableMap.getInt("hour"));
                timerAction.setM((byte) readableMap.getInt("minute"));
                timerAction.setS((byte) readableMap.getInt("second"));
                timerAction.setWorkMode((byte) readableMap.getInt("workMode"));
                boolean isEdit = false;
                String oldTaskName = "";
                if (readableMap.hasKey("oldTaskName")) {
                    oldTaskName = readableMap.getString("oldTaskName");
                    // a renamed task replaces the old one
                    if (!oldTaskName.equals(taskname)) {
                        isEdit = true;
                    }
                }
                int id = -1;
                if (isEdit) {
                    if (!oldTaskName.equals(taskname) && getDeviceSupport().getController().deleteTask(oldTaskName) >= 0) {
                        id = getDeviceSupport().getController().addTimerTask(taskname, timerAction, sceneId, enable);
                    }
                } else {
                    id = (getDeviceSupport().getController().addTimerTask(taskname, timerAction, sceneId, enable));
                }
                subscriber.onNext(id);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = null;
                        if (callBackInfo != null) {
                            callback = callBackInfo.callback;
                        }
                        if (callback != null) {
                            if (integer >= 0) {
                                invokeDefaultSuccess(integer, callback);
                                // TaskSum rises locally only on success, and the refresh request
                                // is sent in both cases.
                                gatewayInfo.TaskSum = gatewayInfo.TaskSum + 1;
                            } else {
                                invokeDefaultFailed("", callback);
                            }
                            getGateWayInfo();
                            callbackHashMap.remove(callbackId);
                        }
                    }
                });
    }

    /**
     * Request 601 only sends the detail request; the device or timer task detail broadcast answers
     * it.
     */
    private void getTaskDetail(final ReadableMap readableMap, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                getDeviceSupport().getController().requestTaskDetail(taskname);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 604. A non-negative result is success and lowers TaskSum locally before gateway info
     * is refreshed.
     */
    private void deleteLinkTask(final ReadableMap readableMap, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                subscriber.onNext(getDeviceSupport().getController().deleteTask(taskname));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = null;
                        if (callBackInfo != null) {
                            callback = callBackInfo.callback;
                        }
                        if (callback != null) {
                            if (integer >= 0) {
                                invokeDefaultSuccess(integer, callback);
                                gatewayInfo.TaskSum = gatewayInfo.TaskSum - 1;
                            } else {
                                invokeDefaultFailed("", callback);
                            }
                            getGateWayInfo();
                            callbackHashMap.remove(callbackId);
                        }
                    }
                });
    }

    /**
     * Request 607 records the task name and requests its detail, and the detail broadcast flips
     * the enable flag and answers 607. If a 601 request is pending at the same time, that
     * broadcast answers it as well.
     */
    private void switchTask(final ReadableMap readableMap, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                isSwitchTask = true;
                String taskname = readableMap.getString("taskName");
                currentSwitchName = taskname;
                getDeviceSupport().getController().requestTaskDetail(taskname);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Accepts the call from JS and does nothing.
     */
    @ReactMethod
    public void clearDelegate(String uniqueID) {
    }

    /**
     * Unregisters the receiver that the constructor registered when the React instance is torn
     * down.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        getReactApplicationContext().unregisterReceiver(mReceiver);
    }

    /**
     * JS reaches this module under this name through NativeModules.
     */
    @Override
    public String getName() {
        return "FeibeeManager";
    }

    /**
     * Reads the colour under a tap on the colour disk, which is scaled to width by width pixels. x
     * and y arrive as doubles and are truncated, and a point outside the bitmap sends no reply.
     * The reply holds r, g and b plus hue and saturation from RGBToHSV, with hue divided by 360
     * into the range 0 to 1.
     */
    @ReactMethod
    public void getClickLocationColor(ReadableMap readableMap, final Callback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int width = 1;
        if (readableMap.hasKey("width")) {
            width = readableMap.getInt("width");
        }
        int x = 0;
        int y = 0;
        if (readableMap.hasKey("x")) {
            x = (int) readableMap.getDouble("x");
        }
        if (readableMap.hasKey("y")) {
            y = (int) readableMap.getDouble("y");
        }
        if (newbm == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.mipmap.color_disk);
            int width2 = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 设置想要的大小
            int newWidth = width;
            int newHeight = width;
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width2;
            float scaleHeight = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            newbm = Bitmap.createBitmap(bitmap, 0, 0, width2, height, matrix, true);
            bitmap.recycle();
        }
        int height = newbm.getHeight();
        int width2 = newbm.getWidth();
        if (x < 0 || x >= width2 || y < 0 || y >= height) {
            return;
        }
        int pixel = newbm.getPixel(x, y);
        int redValue = Color.red(pixel);
        // blueValue holds the green channel and greenValue the blue one, so the HSV call and the g
        // and b keys still receive the right channels. A pure red pixel gives r 255, g 0, b 0, hue
        // 0 and sat 1.
        int blueValue = Color.green(pixel);
        int greenValue = Color.blue(pixel);
        float[] hsv = new float[3];
        Color.RGBToHSV(redValue, blueValue, greenValue, hsv);
        HashMap map = new HashMap();
        map.put("r", redValue);
        map.put("g", blueValue);
        map.put("b", greenValue);
        map.put("hue", hsv[0] / 360);
        map.put("sat", hsv[1]);
        invokeDefaultSuccess(map, callback);
    }

    /**
     * Request 409 uses the cached device with that uid, or a blank DeviceInfo when none matches.
     * Nothing answers 409 directly, so the timer sweep settles it with the default failure.
     */
    public void setDeviceHueSat(final ReadableMap readableMap, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                byte hue = (byte) readableMap.getInt("hue");
                byte sat = (byte) readableMap.getInt("sat");
                getDeviceSupport().getController().setDeviceHueSat(deviceInfo, hue, sat);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 415 uses the same device lookup. cmd, colorloop and direction are narrowed to bytes
     * and times and startHue to shorts, and the sweep settles the request.
     */
    public void sendautocolorZCL(final ReadableMap readableMap, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                byte onoff = (byte) readableMap.getInt("cmd");
                byte hou = (byte) readableMap.getInt("colorloop");
                byte min = (byte) readableMap.getInt("direction");
                short sec = (short) readableMap.getInt("times");
                short ms = (short) readableMap.getInt("startHue");
                getDeviceSupport().getController().sendAutoColorZcl(deviceInfo, onoff, hou, min, sec, ms);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 407. Unlike the other colour getters, the SDK call runs on the calling thread, and
     * the Observable after it only emits a placeholder. The level arrives through the level
     * broadcast.
     */
    public void getDeviceLevel(final ReadableMap readableMap) {
        int uid = readableMap.getInt("uid");
        DeviceInfo deviceInfo = new DeviceInfo();
        for (DeviceInfo deviceInfo1 : deviceInfos) {
            if (deviceInfo1.getUId() == uid) {
                deviceInfo = deviceInfo1;
                break;
            }
        }
        getDeviceSupport().getController().getDeviceLevel(deviceInfo);
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 410, answered by the hue broadcast.
     */
    public void getDeviceHue(final ReadableMap readableMap) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                getDeviceSupport().getController().getDeviceHue(deviceInfo);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 411, answered by the saturation broadcast.
     */
    public void getDeviceSat(final ReadableMap readableMap) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                getDeviceSupport().getController().getDeviceSat(deviceInfo);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 429, answered by the colour temperature broadcast.
     */
    public void getColorTemperature(final ReadableMap readableMap) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                getDeviceSupport().getController().getColorTemperature(deviceInfo);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 413. Like 409, the timer sweep settles it.
     */
    public void setColorTemperature(final ReadableMap readableMap) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                int value = readableMap.getInt("value");
                getDeviceSupport().getController().setColorTemperature(deviceInfo, value);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });

    }

    /**
     * Request 406. luminance is cut to a byte, so 200 is sent as -56, and the timer sweep settles
     * the request.
     */
    public void setDeviceLevel(final ReadableMap readableMap) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                byte lev = (byte) readableMap.getInt("luminance");
                getDeviceSupport().getController().setDeviceLevel(deviceInfo, lev);
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Request 430 connects over the LAN and lists the gateway serial ids it finds, each wrapped in
     * a GatewayInfo with only snid set. Replies go straight to the given callback on the io
     * thread, and the 430 entry is removed only in onCompleted, on the main thread.
     */
    public void getSnids(final Callback callback) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int id = SerialManager.getInstance(getCurrentActivity()).getSerial().connectLANZll();
                if (id > 0) {
                    String[] snids = SerialManager.getInstance(getCurrentActivity()).getSerial().getBoxSnids(id);
                    List<GatewayInfo> gatewayInfos = new ArrayList<>();
                    for (String snid : snids) {
                        GatewayInfo gatewayInfo = new GatewayInfo();
                        gatewayInfo.snid = snid;
                        gatewayInfos.add(gatewayInfo);
                    }
                    invokeDefaultSuccess(gatewayInfos, callback);
                } else {
                    invokeDefaultFailed("", callback);
                }
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        callbackHashMap.remove(430);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }}
