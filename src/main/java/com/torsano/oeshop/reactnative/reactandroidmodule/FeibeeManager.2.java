package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.fbee.ir.utils.StrUtil;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.SenceInfo;
import com.fbee.zllctl.Serial;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.model.CallBackInfo;
import com.torsano.oeshop.services.AlarmPlayService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeibeeManager extends ReactContextBaseJavaModule {

    public static MediaPlayer mAlarmPlayer = null;
    private static ReactApplicationContext mReactContext;
    private GatewayInfo gatewayInfo;
    CountDownTimer mCountDownTimer;
    HouseDao mIHouseDao;
    private boolean isAddDevice = false;
    private boolean isAddScene = false;
    private boolean isAddRoom = false;
    private volatile long outTime = 10000;
    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<>();
    public ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
    public ArrayList<SenceInfo> sceneInfos = new ArrayList<>();
    public ArrayList<GroupInfo> groupInfos = new ArrayList<>();
    AppPreferences mDataManager;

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
        int requestId = Integer.parseInt(map.getString("requestId"));
        ReadableMap params = map.getMap("parameters");
        map.getString("callBackKey");
        CallBackInfo info = new CallBackInfo();
        info.creatTime = System.currentTimeMillis();
        info.callback = callback;
        callbackHashMap.put(requestId, info);
        outTime = 10000;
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
                isAddScene = false;
                if (sceneInfos != null) {
                    sceneInfos.clear();
                }
                if (gatewayInfo != null && gatewayInfo.SceneSum == 0) {
                    invokeDefaultSuccess(sceneInfos, callback);
                    callbackHashMap.remove(requestId);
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
                break;
            case 309://获取场景可以添加的设备
                getCanAddDevice(params, requestId);
                break;
            case 310:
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


    @ReactMethod
    public void playNotifyRing(String notifyContent) {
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
        mAlarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                if (mAlarmPlayer != null) {
                    mAlarmPlayer.stop();
                    mAlarmPlayer.release();
                    mAlarmPlayer = null;
                }
            }
        });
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

    @ReactMethod
    public void stopPlayAlarm() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent it = new Intent(activity, AlarmPlayService.class);
        it.setAction("com.talleno.playalarm.close");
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
        Map<String, Object> info = new HashMap();
        info.put("xid", mDataManager.getXid());
        info.put("unitId", mDataManager.getUnitId());
        info.put("loginState", mDataManager.getLoginState());
        info.put("isFirstOpen", mDataManager.getBoolean("isFirstOpen", true));
        info.put("chooseFeebiHouseId", mDataManager.getString("chooseFeebiHouseId"));
        info.put("smartPermission", FunctionPermission.hasPermission((short) 3004));
        info.put("chickenConten", TimeUtils.getCurentTimeTip(getCurrentActivity()));
        info.put("userId", User.getIns(mReactContext).getUserId());
        int age = 0;
        info.put("age", age);
        boolean identityCard = !TextUtils.isEmpty(User.getIns(mReactContext).getIdentityCard());
        boolean hasFace = "1".equals(User.getIns(mReactContext).getFaceStatus());
        if(identityCard && hasFace){
            info.put("sex", User.getIns(mReactContext).getSex());
        }
        if (!TextUtils.isEmpty(User.getIns(mReactContext).getImage())) {
            info.put("icon", User.getIns(mReactContext).getImage());
        }
        info.put("realName", User.getIns(mReactContext).getRealName());
        info.put("userPhone", User.getIns(mReactContext).getName());
        String nickName = User.getIns(mReactContext).getNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = User.getIns(mReactContext).getName();
        }
        info.put("username", nickName);
        info.put("cityName", mDataManager.getCurrentCommunity().getCityName());
        info.put("communityName", mDataManager.getCurrentCommunity().getName());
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
        mDataManager.putBoolean("isFirstOpen", false);
    }

    /**
     * 保存选中的房屋地址
     */
    @ReactMethod
    public void saveLastChooseHouse(String houseId) {
        mDataManager.putString("chooseFeebiHouseId", houseId);
    }

    /**
     * RN端对字符串加密
     */
    @ReactMethod
    public void encryptStr(String str, Callback callback) {
        if (str != null) {
            String reStr = "";
            try {
                reStr = CommonUtil.encrypt3DES(str);
            } catch (Exception e) {
                e.printStackTrace();
                invokeDefaultFailed("失败", callback);
            }
            callback.invoke("", reStr);
        }
    }

    /**
     * RN端对字符串解密
     */
    @ReactMethod
    public void decryptStr(String str, Callback callback) {
        if (str != null) {
            String reStr = "";
            try {
                reStr = CommonUtil.decryptDefault(str);
            } catch (Exception e) {
                e.printStackTrace();
                invokeDefaultFailed("失败", callback);
            }
            callback.invoke("", reStr);
        }
    }


}
