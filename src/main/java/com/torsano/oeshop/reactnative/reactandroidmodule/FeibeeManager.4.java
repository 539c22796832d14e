package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.SenceInfo;
import com.torsano.oeshop.reactnative.model.CallBackInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.linphone.mediastream.Log;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeibeeManager extends ReactContextBaseJavaModule {
    /**
     * Timeout in milliseconds for the timer task. A pending request whose creatTime is older than
     * this is answered with whatever has been gathered so far, then removed from callbackHashMap.
     */
    private volatile long outTime = 10000;// 网关返回时间，磨平获取不到数时的死循环

    /**
     * Pending requests keyed by request id. Removing an entry also ends the wait loops of that
     * request, because each loop checks that its entry is still present.
     */
    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<>();
    int uid;
    /**
     * Set to the number of rooms whose members have been requested. The wait after
     * requestGroupDevices ends only when this reaches 0 or the request entry is gone.
     */
    private int requestRoomDeivceCount = 0;
    private GatewayInfo gatewayInfo;

    /**
     * Device type of the latest typed query. The timer task reuses it for key 428, so a newer
     * query changes what an older timed-out one returns.
     */
    private int mQueryDeviceType;
    public ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
    public ArrayList<SenceInfo> sceneInfos = new ArrayList<>();
    public ArrayList<GroupInfo> groupInfos = new ArrayList<>();
    /**
     * Group id mapped to the member uids reported for that group. It is cleared before each round
     * of requestGroupDevices.
     */
    public HashMap<Short, int[]> gruops = new HashMap<>();
    public ArrayList<DeviceInfo> typeDeviceInfos = new ArrayList<>();

    private boolean isGetDeviceSuccess = false;
    private boolean isGetGroupSuccess = false;

    public interface SceneCallback {
        void onNotify(String name, String dataValue);

        void onResult(String name, String dataValue);

        void onScenesLoaded(List<SenceInfo> scenes);

        void onCodeReceived(int code);
    }

    /**
     * Maps a switch uid to the scene id bound to it. The timer task reads it for key 312.
     */
    HashMap<Integer, Integer> senceSwitchMap = new HashMap<>();

    /**
     * Loads devices, then rooms, then the members of each room, and tags every device with its
     * room name before answering. Each stage waits for the previous one because the member lookup
     * needs groupInfos and the tagging needs both lists. The answer goes to the callback stored in
     * callbackHashMap, not to the parameter.
     */
    private void getDeviceListContainRoomName(ReadableMap readableMap, final Callback callback,
                                              final int requestId) {
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        // With no gateway nothing is cleared or fetched, and deviceInfos is
                        // returned as it stands.
                        if (gatewayInfo != null) {
                            if (deviceInfos != null) {
                                deviceInfos.clear();
                            }
                            isGetDeviceSuccess = false;
                            getDeviceList();
                            // A zero DevSum skips the wait, since no device will arrive to set the
                            // success flag. Removal of the request entry by the timer also ends
                            // it.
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
                            // Cleared before the requests, so only members reported in this round
                            // are merged.
                            gruops.clear();
                            if (groupInfos != null) {
                                requestRoomDeivceCount = groupInfos.size();
                                for (GroupInfo groupInfo : groupInfos) {
                                    getDeviceSupport().getGatewayApi()
                                            .requestGroupDevices(groupInfo.getGroupId());
                                }
                            }

                            // All room requests are sent first. This wait relies on
                            // requestRoomDeivceCount falling to 0.
                            while (requestRoomDeivceCount > 0 && callbackHashMap.get(requestId) != null) {
                                Log.i("kai", "正在获取分组设备");
                            }

                            // A device listed in several groups ends up with the name of the last
                            // group iterated. A group id missing from groupInfos gives an empty
                            // name.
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

                        // Emits even when a wait ended because the entry was removed. In that case
                        // onNext finds no entry and stays silent, so the callback is answered
                        // once, either here or by the timer.
                        subscriber.onNext(0);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.c())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped. The pending entry is then left for the timer task to
                    // answer once outTime has passed.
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
                            invokeDefaultSuccess(deviceInfos, cb);
                            callbackHashMap.remove(requestId);
                        }
                    }
                });
    }

    /**
     * Same pipeline as getDeviceListContainRoomName, but it answers only with devices whose
     * getDeviceId() equals the requested type.
     */
    private void getDeviceListWithType(ReadableMap readableMap, final Callback callback,
                                       final int requestId) {
        int deviceType = -1;
        try {
            String deviceTypeStr = readableMap.getString("deviceType");
            // Parsed in radix 10. A missing, non-numeric or negative deviceType is answered at
            // once with an empty list.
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
        // Stored for the timer task's key 428 branch.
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
                            // These waits do not look at DevSum or GroupSum. Only the success flag
                            // or removal of the request entry ends them.
                            while (!isGetDeviceSuccess && callbackHashMap.get(requestId) != null) {
                                Log.i("kai", "正在获取设备");
                            }
                            isGetGroupSuccess = false;
                            groupInfos.clear();
                            getRoomList();
                            while (!isGetGroupSuccess && callbackHashMap.get(requestId) != null) {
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

                            for (Map.Entry<Short, int[]> entry : gruops.entrySet()) {
                                short groupId = entry.getKey();
                                String groupName = "";
                                for (GroupInfo group : groupInfos) {
                                    if (group.getGroupId() == groupId) {
                                        groupName = group.getGroupName();
                                    }
                                }
                                // The group name is set only when the uid matches. Even so, every
                                // device of the type is added for each member uid, so any group
                                // with a member puts all devices of the type in the list. The
                                // index from isExist keeps one entry per uid.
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
                            // Covers the case with no group members at all, so devices of the type
                            // are still returned, without a room name.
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
                .subscribeOn(Schedulers.c())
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
        // This local uid shadows the field, and the id is narrowed to short. No callback is
        // registered here.
        int uid = readableMap.getInt("senceID");
        String senceName = readableMap.getString("senceName");
        getDeviceSupport().getGatewayApi().requestSceneDevices((short) uid, senceName);
    }

    private Timer mTimer;

    /**
     * 开启计时器
     */
    private void setTimerTask() {
        // Started only once; later calls keep the existing timer. The first run comes after 1000
        // ms, then every 500 ms.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Iterator<Map.Entry<Integer, CallBackInfo>> iterator = callbackHashMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, CallBackInfo> next = iterator.next();
                        CallBackInfo callBackInfo = next.getValue();
                        // Key 414 is never answered here, and entries with a null callback stay in
                        // the map.
                        if (callBackInfo != null && System.currentTimeMillis() - callBackInfo.creatTime > outTime
                                && next.getKey() != 414 && callBackInfo.callback != null) {
                            // The key decides what is sent back: rooms, devices tagged with room
                            // names, typed devices, scenes, the scene of a switch, or devices with
                            // getDeviceId() 1026. Any other key gets a failure message.
                            switch (next.getKey()) {
                                case 200:
                                case 218:
                                case 219:
                                    invokeDefaultSuccess(groupInfos, callBackInfo.callback);
                                    break;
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
                                case 312:
                                    {
                                        // 找到当前开关绑定的场景
                                        int senceId = -1;
                                        // Matches against the field uid. If no mapping exists,
                                        // senceId stays -1 and null is sent as the result.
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
                            // Removing through the iterator keeps the ongoing entrySet iteration
                            // valid. It also stops any wait loop still polling this id.
                            iterator.remove();
                        }

                    }
                }
            }, 1000, 500);
        }
    }

    /**
     * Renames a scene on the background scheduler. A positive gateway result is sent back as
     * success; zero or negative is sent as a failure with an empty message.
     */
    private void modifyScene(ReadableMap readableMap, final int requestId) {
        final int senceID = readableMap.getInt("senceID");
        final String senceName = readableMap.getString("senceName");
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        // The id is narrowed to short, so only its low 16 bits reach the gateway;
                        // for example, 70000 becomes 4464.
                        int result = getDeviceSupport().getGatewayApi()
                                .modifyScene((short) senceID, senceName);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.c())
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
     * Removes a device from a scene found by name. A positive result is success, and anything else
     * is a failure with an empty message.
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
                .subscribeOn(Schedulers.c())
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
}
