package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.SenceInfo;
import com.fbee.zllctl.TaskInfo;
import com.fbee.zllctl.TimerInfo;
import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.reactnative.model.CallBackInfo;
import com.torsano.oeshop.reactnative.model.InitBean;
import example.com.smarthome.SmartHomeSdk;
import example.com.smarthome.device.DeviceSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeibeeManager extends ReactContextBaseJavaModule {

    AppPreferences mDataManager;

    private GatewayInfo gatewayInfo;

    private SparseArray<Integer> mOperateUidMap = new SparseArray<>();

    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<>();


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

    public static boolean isLogin = false;

    public static String currentAccount = "";

    /**
     * 成功的时候回调
     */
    private void invokeDefaultSuccess(Object data, Callback callback) {
        if (callback == null) {
            return;
        }
        BaseResponse<Object> response = new BaseResponse<>();
        String code = "200";
        response.setCode(code);
        response.setData(data);
        String result;
        try {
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
        if (callback == null) {
            return;
        }
        BaseResponse<Object> response = new BaseResponse<>();
        String code = "201";
        response.setCode(code);
        response.setDesc(desc);
        callback.invoke(mGson.toJson(response), "");
    }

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
     * 定义接口进行消息的回调
     */
    public interface SceneCallback {
        public void onScenesLoaded(List<SenceInfo> list);

        public void onResult(String code, String desc);

        void onNotify(String code, String desc);

        void onCodeReceived(int id);
    }

    public ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
    public ArrayList<SenceInfo> sceneInfos = new ArrayList<>();
    public ArrayList<GroupInfo> groupInfos = new ArrayList<>();
    public ArrayList<TimerInfo> timerInfos = new ArrayList<>();
    public ArrayList<TaskInfo> taskInfos = new ArrayList<>();

    private Gson mGson = new Gson();

    private int isExistSence(int senceid) {
        int len = sceneInfos.size();
        for (int i = 0; i < len; i++) {
            if (senceid == sceneInfos.get(i).getSenceId()) {
                return i;
            }
        }
        return -1;
    }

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

    private int isExist(List<DeviceInfo> list, int uid) {
        int len = list != null ? list.size() : 0;
        for (int i = 0; i < len; i++) {
            if (uid == list.get(i).getUId()) {
                return i;
            }
        }
        return -1;
    }

    private int isExist(int uid) {
        int len = deviceInfos.size();
        for (int i = 0; i < len; i++) {
            if (uid == deviceInfos.get(i).getUId()) {
                return i;
            }
        }
        return -1;
    }

    private int isExistGroup(int GroupId) {
        int len = groupInfos.size();
        for (int i = 0; i < len; i++) {
            if (GroupId == groupInfos.get(i).getGroupId()) {
                return i;
            }
        }
        return -1;
    }

    private int isExistTimer(byte timerId) {
        int len = timerInfos.size();
        for (int i = 0; i < len; i++) {
            if (timerId == timerInfos.get(i).getTimerId()) {
                return i;
            }
        }
        return -1;
    }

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
        return SmartHomeSdk.getInstance(com.torsano.oeshop.App.getAppContext()).getDeviceSupport(2);
    }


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

    public void bindGateway(final ReadableMap map, final int callbackId) {
        final String account = map.getString("account");
        final String pwd = map.getString("pwd");
        Observable.create(new Observable.OnSubscribe<Integer>() {
            public void call(Subscriber<? super Integer> subscriber) {
                int code = getDeviceSupport().getController().login(account, pwd);
                if (code >= 1) {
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

    private void getDeviceList() {
        getDeviceSupport().getController().requestDeviceList();
    }

    private void getGateWayInfo() {
        getDeviceSupport().getController().requestGatewayInfo();
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 场景
     ******************************************************************************************************/
    private void getScene() {
        if (gatewayInfo != null) {
            getDeviceSupport().getController().requestScenes();
        } else {
            noDataBack();
            notifyGetSenceFailure("201", "");
        }
    }

    private void addScene(final ReadableMap map) {
        String senenName = map.getString("sceneName");
        getDeviceSupport().getController().addScene(senenName);
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 房间
     ******************************************************************************************************/
    private void getRoomList() {
        if (gatewayInfo != null) {
            getDeviceSupport().getController().requestGroups();
        } else {
            noDataBack();
        }
    }

    private void addRoom(final ReadableMap map) {
        String groupName = map.getString("groupName");
        getDeviceSupport().getController().addGroup(groupName);
    }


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
                Callback callback = callbackHashMap.get(callbackId).callback;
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
        byte[] buff = {'K', 'E', 'Y', 'K', 'E', 'Y'};
        byte[] encryt = new byte[6];
        for (int i = 0; i < bytes.length; i++) {
            encryt[i] = (byte) (buff[i] ^ bytes[i]);
        }
        return encryt;
    }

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

    private void getDeivcesByGroupId(final ReadableMap map) {
        int groupid = map.getInt("groupId");
        getDeviceSupport().getController().requestGroupDevices((short) groupid);
    }

    /***************************************************************************************************
     *
     *                                              修改 增删查改 房间
     ******************************************************************************************************/
    private void deleteGroup(final ReadableMap map, final int callbackId) {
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
}
