package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.fbee.ir.utils.StrUtil;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.SenceInfo;
import com.fbee.zllctl.Serial;
import com.fbee.zllctl.TaskInfo;
import com.fbee.zllctl.TimerInfo;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.reactnative.model.CallBackInfo;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.linphone.mediastream.Log;

/**
 * React Native module bridging JS calls to the gateway controller. Pending JS callbacks are kept
 * in callbackHashMap by id and removed once answered. Removing an entry also ends the wait loops
 * below.
 */
public class FeibeeManager extends ReactContextBaseJavaModule {
    private WeakReference<SceneCallback> mFbSceneWeakReference;
    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<Integer, CallBackInfo>();
    private static ReactApplicationContext mReactContext;
    public ArrayList<DeviceInfo> deviceInfos = new ArrayList();
    public ArrayList<TimerInfo> timerInfos = new ArrayList();
    public ArrayList<TaskInfo> taskInfos = new ArrayList();
    private GatewayInfo gatewayInfo;
    /**
     * Each flag is reset to false just before its request and polled by the matching wait loop.
     */
    private boolean isGetDeviceSuccess = false;
    private boolean isGetTimerSuccess = false;
    private boolean isGetTaskSuccess = false;
    /**
     * Holds the first 64-byte learned IR package until the 48-byte second package arrives.
     */
    private byte[] mFirstPackageIRdata = new byte[64];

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
                // The trailing part of the frame is computed by StrUtil.HexsToInt from the same
                // bytes minus the leading 5555, so any change to the body must be made in both
                // strings. For type 5 this branch and the else branch build the same frame.
                invodeSuccess(callbackId, getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "820005" + StrUtil.hexToString(power) + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + infrared + "820005" + StrUtil.hexToString(power))))));
            } else {
                // The raw deviceType string is concatenated after "82000", so it must be a single
                // hex digit. A two-character type such as "12" gives an odd-length hex string.
                invodeSuccess(callbackId, getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "82000" + type + StrUtil.hexToString(power) + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + infrared + "82000" + type + StrUtil.hexToString(power))))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackHashMap.remove(callbackId);
            invodeError(callbackId, 201, "控制失败");
        }
    }

    private void decodeStudyIrCode(Intent intent) {
        try {
            int irBufLength = intent.getIntExtra("keyIRlength", 0);
            int irCurLength = intent.getIntExtra("keyIRcurlength", 0);
            byte[] irData = intent.getByteArrayExtra("keyIRdata");
            // 学习码分两包上报：第一包64字节先缓存，第二包48字节到达后拼接解析
            if (irCurLength == 64) {
                // Zeroing first means a package shorter than 64 bytes leaves no bytes from the
                // previous capture. An irData longer than 64 throws and is swallowed by the catch.
                for (int i = 0; i < mFirstPackageIRdata.length; i++) {
                    mFirstPackageIRdata[i] = 0x00;
                }
                for (int i = 0; i < irData.length; i++) {
                    mFirstPackageIRdata[i] = irData[i];
                }
            } else if (irCurLength == 48) {
                byte[] irWave = new byte[112];
                // If no 64-byte package has arrived, the first 64 bytes come from the last stored
                // first package, or are zeros.
                for (int i = 0; i < mFirstPackageIRdata.length; i++) {
                    irWave[i] = mFirstPackageIRdata[i];
                }
                for (int i = 0; i < irData.length; i++) {
                    irWave[i + 64] = irData[i];
                }
                // The decoded result always goes to the fixed id 700, not to a caller-supplied id.
                // Package lengths other than 64 and 48 are ignored.
                invodeSuccess(700, getDeviceSupport().getGatewayController().decodeIrWave(irWave));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                // Power 0 sends a fixed off frame and ignores mode, wind speed, direction and
                // temperature.
                getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "8200010100" + StrUtil.HexsToInt(StrUtil.decodeHex("0b" + infrared + "8200010100"))));
            } else {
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
                getDeviceSupport().getGatewayController().sendIrData(deviceInfo, StrUtil.decodeHex("55550B" + infrared + "820001" + StrUtil.hexToString(air) + StrUtil.HexsToInt(StrUtil.decodeHex("0B" + infrared + "820001" + StrUtil.hexToString(air)))));
            }
            // Success is reported with 0 whatever sendIrData returns. Only an exception, including
            // a bad number in any field, reports 201.
            invodeSuccess(callbackId, 0);
        } catch (Exception e) {
            e.printStackTrace();
            invodeError(callbackId, 201, "参数错误");
        }
    }

    private void getLockControlbleState(ReadableMap m, final int callbackId) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        if (m.hasKey("device")) {
            ReadableMap device = m.getMap("device");
            // Without a uId the lock state is requested for a DeviceInfo whose UId was never set.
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
                // The callback is looked up at delivery time and removed after use, so each id is
                // answered at most once. A result for an id no longer in the map is dropped.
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

    public interface SceneCallback {
        /**
         * 获取场景成功
         */
        void onScenesLoaded(List<SenceInfo> list);

        /**
         * 获取场景失败
         */
        void onResult(String message, String str);

        /**
         * 控制场景成功
         */
        void onCodeReceived(int num);

        /**
         * 控制场景失败
         */
        void onNotify(String message, String i);
    }

    public void addFbSceneListener(SceneCallback sceneListener) {
        // Only one listener is kept; adding replaces the previous one. The weak reference does not
        // keep the listener alive, so notifications stop once it is collected.
        mFbSceneWeakReference = new WeakReference<SceneCallback>(sceneListener);
    }

    public void removeFbSceneListener() {
        if (mFbSceneWeakReference != null) {
            mFbSceneWeakReference.clear();
            mFbSceneWeakReference = null;
        }
    }

    public SceneCallback getFbSceneListener() {
        return mFbSceneWeakReference == null ? null : mFbSceneWeakReference.get();
    }

    public void notifyGetSenceSuccess(List<SenceInfo> list) {
        // All notify methods do nothing when no listener is registered or it has been collected.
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

    @ReactMethod
    public void isSmartHomePage(Callback callback) {
        Activity activity = getCurrentActivity();
        boolean isCurrentPage = false;
        // A null or non-MainActivity current activity reports false.
        if (activity instanceof MainActivity) {
            isCurrentPage = ((MainActivity) activity).isSmartHomeSelected();
        }
        callback.invoke(isCurrentPage);
    }

    public void lockControlState(int uid, int state) {
        if (mReactContext != null) {
            WritableMap params = new WritableNativeMap();
            params.putInt("state", state);
            params.putInt("uid", uid);
            // JS must subscribe to "onLockControlState" and read the "state" and "uid" keys.
            // Nothing is emitted while mReactContext is null.
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onLockControlState", params);
        }
    }

    private void getAllTimer(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Devices are fetched before timers because the final loop marks devices that own
                // at least one timer. With no gatewayInfo, whatever deviceInfos already holds is
                // returned.
                if (gatewayInfo != null) {
                    if (deviceInfos != null) {
                        // The list is cleared so devices from an earlier call are not reported
                        // again.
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
                    for (DeviceInfo device : deviceInfos) {
                        for (TimerInfo timer : timerInfos) {
                            // One matching timer is enough to mark the device, so the inner loop
                            // breaks.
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

    private void getTimerByUid(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<List<TimerInfo>>() {
            @Override
            public void call(Subscriber<? super List<TimerInfo>> subscriber) {
                List<TimerInfo> searchedTimerInfos = new ArrayList();
                // With no gatewayInfo an empty list is returned without contacting the gateway.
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

    private void deleteDeviceTimer(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                final int uid = m.getInt("uId");
                // Values are narrowed to byte, so an int outside -128..127 wraps. For example, 300
                // becomes 44.
                final byte workMode = (byte) m.getInt("workMode");
                final byte h = (byte) m.getInt("h");
                final byte mm = (byte) m.getInt("m");
                final byte s = (byte) m.getInt("s");
                final byte taskId = (byte) m.getInt("taskId");
                final byte data1 = (byte) m.getInt("data1");
                final byte data2 = (byte) m.getInt("data2");
                // The JS key "timerId" supplies the timer number stored as taskNO.
                final byte taskNO = (byte) m.getInt("timerId");
                final byte addressMode = (byte) m.getInt("addressMode");
                TimerInfo timerInfo = new TimerInfo(uid, addressMode, taskNO, workMode, h, mm, s, taskId, data1, data2);
                // Timer type 1 is set on every TimerInfo passed to deleteTimer here.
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
                    // A negative state is a failure. Zero and above are returned to JS as-is.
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

    private void addDeviceTimer(ReadableMap m, final int callbackId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int uid = m.getInt("uId");
                // The same byte narrowing as in deleteDeviceTimer applies to these fields.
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
                    // A negative result from addTimer is a failure. Otherwise it is returned to
                    // JS.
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
                    // This loop waits like the timer loops. Tasks are never filtered, so all of
                    // them are returned.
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
                    // The callback receives the taskInfos field filled during the wait. The
                    // emitted list is always empty and serves only to trigger delivery.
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
}
