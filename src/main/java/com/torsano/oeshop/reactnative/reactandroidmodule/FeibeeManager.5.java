package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.fbee.ir.bean.IrBrand;
import com.fbee.ir.bean.IrBrandModels;
import com.fbee.ir.bean.IrModel;
import com.fbee.ir.presenter.IrBrandModePresenter;
import com.fbee.ir.presenter.IrBrandPresenter;
import com.fbee.ir.presview.IrBrandModelPresView;
import com.fbee.ir.presview.IrBrandPresView;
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
import org.linphone.mediastream.Log;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * React Native module that keeps cached devices, scenes, groups and group members. A request
 * counts as live only while its callbackId is a key in callbackHashMap. Every wait loop below
 * stops when that key disappears, and every result handler sends nothing once it is gone.
 */
public class FeibeeManager extends ReactContextBaseJavaModule {
    private static ReactApplicationContext mReactContext;

    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<>();

    public ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
    public ArrayList<SenceInfo> sceneInfos = new ArrayList<>();
    public ArrayList<GroupInfo> groupInfos = new ArrayList<>();
    /**
     * Maps a group id to the uids of its member devices, matching how the sensor naming below
     * reads it.
     */
    public HashMap<Short, int[]> gruops = new HashMap<>();

    private boolean isGetDeviceSuccess = false;
    private boolean isGetGroupSuccess = false;
    private boolean isAddScene = false;
    private int requestRoomDeivceCount = 0;

    private GatewayInfo gatewayInfo;
    public static boolean isLogin = false;
    public static String currentAccount = "";

    private void getCanAddDevice(ReadableMap map, final int callbackId) {
        // The cached list is returned only when its size equals DevSum exactly. A list that is
        // shorter or longer starts a fresh fetch.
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
                    .b(Schedulers.c())
                    .a(AndroidSchedulers.mainThread())
                    .a(new Observer<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            // The callback is looked up again at delivery time. If the request was
                            // removed while waiting, nothing is sent and the map is left as is.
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
                        }
                    });
        }

    }

    private void deleteDeivce(ReadableMap map, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUId(map.getInt("uId"));
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        int result = getDeviceSupport().getController().deleteDevice(deviceInfo);

                        getGateWayInfo();
                        // This waits only when gatewayInfo is null before the request. An existing
                        // gatewayInfo is not cleared first, so the loop exits at once in that
                        // case.
                        while (gatewayInfo == null) {
                            if (callbackHashMap.get(callbackId) == null) {
                                break;
                            }
                        }

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                })
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .a(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                        if (callback != null) {
                            // A positive result is success and is passed back as is. Zero or a
                            // negative value is reported as a failure.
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

    private void changeDeviceName(ReadableMap map, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setUId(map.getInt("uId"));
        final String newName = map.getString("newName");
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        // getBytes() encodes the name with the platform default charset.
                        int result = getDeviceSupport().getController().changeDeviceName(deviceInfo, newName.getBytes());
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                })
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .a(new Observer<Integer>() {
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

    private void addDeviceToScene(final ReadableMap map, final int callbackId) {
        final int uId = map.getInt("uID");
        final short deviceId = (short) map.getInt("deviceID");
        final int zoneType = map.getInt("zoneType");
        // The cast keeps only the low 8 bits, so a state of 300 is sent as 44. deviceID is cut to
        // 16 bits in the same way.
        final byte state = (byte) map.getInt("state");
        final String sceneName = map.getString("senceName");
        final int isEmptyScene = map.getInt("isEmptySence");

        final SenceInfo newScene = new SenceInfo();
        Observable
                .create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        byte data2 = 0, data3 = 0, data4 = 0;
                        // Only device 0x0210 reads data2 to data4 from the map. All other devices
                        // send zeros.
                        if (deviceId == 0x0210) {
                            // The double is narrowed to int and then to byte, so values above 127
                            // wrap. For example, 255.0 becomes 255 and then -1, and 300.0 becomes
                            // 44.
                            data2 = (byte) (map.getDouble("data2"));
                            data3 = (byte) (map.getDouble("data3"));
                            data4 = (byte) (map.getDouble("data4"));
                        }
                        int result = getDeviceSupport().getController().addDeviceToScene(sceneName, uId, deviceId, state, data2, data3, data4, 0, (byte) 0);
                        // For a new scene, wait until a scene with this exact name appears in
                        // sceneInfos, then copy its id and name. Otherwise newScene stays empty
                        // but is still returned on success.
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
                                    // The first scene with a matching name wins, so duplicate
                                    // names resolve to the earliest entry in the list.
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
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .a(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                        if (callback != null) {
                            if (integer > 0) {
                                // On success the caller gets newScene, not the result code.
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
                        // The device leaves its old group first, but only when a non-empty
                        // oldGroupName was given. The outcome of that removal is ignored, and only
                        // addDeviceToGroup decides success.
                        if (!TextUtils.isEmpty(oldGroup.getGroupName())) {
                            getDeviceSupport().getController().deleteDeviceFromGroup(deviceInfo, oldGroup);
                        }
                        int result = getDeviceSupport().getController().addDeviceToGroup(deviceInfo, newGroup);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                })
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .a(new Observer<Integer>() {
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

        Observable.create(new Observable.OnSubscribe<ArrayList<DeviceInfo>>() {
            @Override
            public void call(Subscriber<? super ArrayList<DeviceInfo>> subscriber) {
                // This local list holds only the sensors. The field cache is reached through
                // FeibeeManager.this.deviceInfos.
                ArrayList<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
                // Without gatewayInfo nothing is fetched, and an empty list is delivered as a
                // success.
                if (gatewayInfo != null) {
                    if (FeibeeManager.this.deviceInfos != null) {
                        FeibeeManager.this.deviceInfos.clear();
                    }
                    isGetDeviceSuccess = false;
                    getDeviceList();
                    // When DevSum is 0 there is nothing to wait for, so the flag is not checked.
                    while (gatewayInfo.DevSum > 0 && !isGetDeviceSuccess) {
                        if (callbackHashMap.get(callbackId) == null) {
                            break;
                        }
                        Log.i("jun", "正在获取设备");
                    }
                    isGetGroupSuccess = false;
                    groupInfos.clear();
                    getRoomList();
                    // The group wait follows the device wait, so the member lookups below see a
                    // complete group list.
                    while (gatewayInfo.GroupSum > 0 && !isGetGroupSuccess) {
                        if (callbackHashMap.get(callbackId) == null) {
                            break;
                        }
                        Log.i("jun", "正在获取房间");
                    }

                    // Cleared before the member requests are sent, so only entries that arrive for
                    // this round are used for naming.
                    gruops.clear();
                    if (groupInfos != null) {
                        // The counter is set before any request goes out. With no groups it stays
                        // 0 and the wait below is skipped.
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
                        // Only devices with id 0x0402 are returned as sensors.
                        if (info.getDeviceId() == 0x0402) {
                            deviceInfos.add(info);
                        }
                    }
                    // give each sensor the name of the group it belongs to
                    Iterator<Map.Entry<Short, int[]>> iterator = gruops.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Short, int[]> next = iterator.next();
                        short key = next.getKey();
                        // Stays empty when no group carries this key, so those sensors get an
                        // empty group name.
                        String groupName = "";
                        for (GroupInfo groupInfo : groupInfos) {
                            // If several groups share this id, the name of the last match in
                            // groupInfos is used. A uid listed under several keys gets the name
                            // from whichever entry the HashMap yields last, and that order is
                            // unspecified.
                            if (groupInfo.getGroupId() == key) {
                                groupName = groupInfo.getGroupName();
                            }
                        }
                        int[] value = next.getValue();
                        for (int i = 0; i < value.length; i++) {
                            int uid = value[i];
                            for (int j = 0; j < deviceInfos.size(); j++) {
                                DeviceInfo info = deviceInfos.get(j);
                                // Only sensors are renamed. Other members of the group are not in
                                // this list.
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
        }).b(Schedulers.c()).a(AndroidSchedulers.mainThread()).a(new Observer<ArrayList<DeviceInfo>>() {
            @Override
            public void onNext(ArrayList<DeviceInfo> deviceInfoArrayList) {
                CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                Callback callback = callBackInfo != null ? callBackInfo.callback : null;
                // The result list is always the one built above, so this branch runs whenever the
                // callback is still present.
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

    public void releaseSdk() {
        getDeviceSupport().getController().release();
    }

    @ReactMethod
    public void clearAll() {
        deviceInfos.clear();
        sceneInfos.clear();
        groupInfos.clear();
        gruops.clear();
        // isLogin and currentAccount are static, so this reset is shared by every instance of the
        // module.
        isLogin = false;
        currentAccount = "";
        // Emptying callbackHashMap also ends every pending wait loop, because each loop breaks
        // when its callbackId is missing. The handlers that run afterwards then find no callback
        // and send nothing.
        callbackHashMap.clear();
        gatewayInfo = null;
    }

    public interface SceneCallback {

        void onNotify(String userId, String name);

        void onResult(String userId, String name);

        void onCodeReceived(int error);

        void onScenesLoaded(List<SenceInfo> scenes);

    }

    private void getIrBrands(ReadableMap map, final int callbackId, final Callback callback) {

        // irDeviceType must be present and parse as an integer. Otherwise code 201 is reported and
        // no request is made.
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

    private void getIrAllBrandModels(ReadableMap map, final int callbackId, final Callback callback) {
        int irDeviceType = 0;
        try {
            String str = map.getString("irDeviceType");
            // A bad number reports code 201 and returns. A failure outside the parse, such as in
            // getString, lands in the outer catch, where irDeviceType stays 0 and the request is
            // still sent.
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

            // Not used by this request. Results arrive only through onGetIrAllBrandModels or the
            // failure callback.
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
            // If reading irBrand or its name throws, irBrand may stay null or lack a name, and it
            // is still passed to the presenter.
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
            // Same rules as getIrModelOfBrand. A failure after the parse leaves irBrand null or
            // unnamed, and the request still goes out.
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
        // This issues the same presenter call as getIrModelOfBrand.
        presenter.getIrModelOfBrand(mReactContext, irBrand, irDeviceType);
    }
}
