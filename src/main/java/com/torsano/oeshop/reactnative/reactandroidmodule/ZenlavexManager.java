/*
 * Bridges React Native JavaScript calls to a vendor smart-home SDK, to local SDK data and to a few
 * backend HTTP services. JavaScript calls request with a numeric requestId and a parameters map,
 * and the switch routes each id to one handler. A handler checks its keys, calls the SDK, a
 * backend service or LocalDataApi, and replies through the React callback with a JSON response
 * built by invokeDefaultSuccess or invokeDefaultFailed. SDK work depends on an earlier login flow
 * (ids 1 to 3). That flow fetches and caches the decrypted SDK credentials, logs in, and selects
 * the SDK family that matches the chosen house. Later handlers act on FamilyManager's current
 * family, and a static React context lets push messages be forwarded to JavaScript as device
 * events.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.ApprovalBean;
import com.torsano.oeshop.models.InviteMemberRequest;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.XmIpcItem;
import com.torsano.oeshop.models.orivibo.AccountResponse;
import com.torsano.oeshop.models.orivibo.OrvCheckRegistRequest;
import com.torsano.oeshop.models.orivibo.OrvMsgReceiveExtras;
import com.torsano.oeshop.models.orivibo.OrvRegistRequest;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.oeshop.reactnative.net.zenlavex.ZenlavexApi;
import com.torsano.oeshop.reactnative.net.zenlavex.ZenlavexInterceptor;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.session.UserSession;
import com.zenlavex.homemate.api.FamilyApi;
import com.zenlavex.homemate.api.LocalDataApi;
import com.zenlavex.homemate.api.SensorApi;
import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceIr;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.Family;
import com.zenlavex.homemate.bo.Floor;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.Scene;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.Security;
import com.zenlavex.homemate.bo.SensorHourData;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.core.product.ProductManage;
import com.zenlavex.homemate.dao.RemoteBindDao;
import com.zenlavex.homemate.dao.SceneDao;
import com.zenlavex.homemate.event.BaseEvent;
import com.zenlavex.homemate.event.SensorAverageEvent;
import com.zenlavex.homemate.event.family.QueryFamilyEvent;
import com.zenlavex.homemate.event.family.QueryFamilyUsersEvent;
import com.zenlavex.homemate.model.family.FamilyManager;
import com.zenlavex.homemate.sharedPreferences.UserCache;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import example.com.smarthome.SmartHome;
import example.com.smarthome.model.LoginResult2;
import example.com.smarthome.callback.Callback2;
import example.com.smarthome.support.DeviceSupport;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * React Native native module, exposed to JavaScript under the name returned by getName. The
 * credential fields are per instance, while the React context field is static and shared by every
 * instance.
 */
public class ZenlavexManager extends ReactContextBaseJavaModule {

    /**
     * One Gson instance serializes every BaseResponse sent back through a callback, so the JSON
     * field names follow BaseResponse's field names.
     */
    private Gson mGson = new Gson();
    /**
     * Static so that the static receiverNewMsg can reach the JavaScript bridge without an
     * instance. The constructor sets it, each newer instance overwrites it, and
     * onCatalystInstanceDestroy clears it to null, which stops event forwarding.
     */
    private static ReactApplicationContext mReactContext;
    /**
     * Preference store for xid, unit id, unit user name, login state and the family ids cached by
     * initUser. The constructor assigns it after injection, so the AppPreferences created there is
     * the one in use.
     */
    AppPreferences mDataManager;
    /**
     * The service and DAO fields below are filled by App.getAppComponent().inject in the
     * constructor and are null before that call returns.
     */
    ButlerService mBulterService;
    DoorService mDoorService;
    RoomApi mWyUserService;
    HouseDao mIHouseDao;
    CleverService cleverService;
    MainApi mMainService;


    /**
     * Decrypted SDK account cached in memory by getZenlavexAccount. Empty means it has not been
     * fetched yet, and most login steps then return early. It also serves as the preference-key
     * prefix for family ids and supplies the first character used by formatAccount.
     */
    private String zenlavexAccount;
    /**
     * Decrypted SDK password cached alongside zenlavexAccount. It is passed to the SDK login and
     * to family switching, and is hashed for registration.
     */
    private String zenlavexPassword;

    /**
     * Injection must run before any handler uses the backend services. The shared static context
     * is set here so push messages can be emitted once the module exists.
     */
    public ZenlavexManager(ReactApplicationContext reactContext) {
        super(reactContext);
        App.getAppComponent().inject(this);
        mDataManager = new AppPreferences(reactContext);
        this.mReactContext = reactContext;
    }

    /**
     * Single entry point for most JavaScript requests. requestId arrives as a string and is parsed
     * to an int, so a non-numeric id throws NumberFormatException before any handler runs. Ids
     * with no case fall to default and get no reply, so the JavaScript callback is never called
     * for them.
     */
    @ReactMethod
    public void request(ReadableMap paraMap, Callback callBack) {
        int requestId = Integer.parseInt(paraMap.getString("requestId"));
        ReadableMap parameters = paraMap.getMap("parameters");
        paraMap.getString("callBackKey");
        switch (requestId) {
            case 1:
                // Ids 1, 2 and 3 all make sure credentials are loaded first, then continue with
                // action 1 (check registration, register if needed, then log in), action 2 (find
                // or create the house's family) or action 3 (report whether the account is
                // registered).
                getZenlavexAccount(parameters, callBack, 1);
                break;
            case 2:
                getZenlavexAccount(parameters, callBack, 2);
                break;
            case 3:
                getZenlavexAccount(parameters, callBack, 3);
                break;
            case 5:
                deleteFamily(parameters, callBack);
                break;
            case 11:
                switchCurrentFamily(parameters);
                break;
            case 100:
                searchGateway(parameters, callBack);
                break;
            case 101:
                bindGateway(parameters, callBack);
                break;
            case 103:
                // Ids 103 and 104 share scanDevice; whether scanning starts or stops comes from
                // the boolean parameter type, not from the id.
                scanDevice(parameters, callBack);
                break;
            case 104:
                scanDevice(parameters, callBack);
                break;
            case 105:
                //二维码扫描获取设备类型
                getDeviceTypeByQrCode(parameters, callBack);
                break;
            case 106:
                checkHasBindGateway(parameters, callBack);
                break;
            case 107:
                getSameMacDeviceList(parameters, callBack);
                break;
            case 108:
                getDevicesByType(parameters, callBack);
                break;
            case 201:
                getAllDevice(parameters, callBack);
                break;
            case 202:
                // Ids 202, 204 and 205 share modifyDeviceInfo; which device fields change depends
                // only on which optional keys the parameters carry.
                modifyDeviceInfo(parameters, callBack);
                break;
            case 203:
                deleteDevice(parameters, callBack);
                break;
            case 204:
                modifyDeviceInfo(parameters, callBack);
                break;
            case 205:
                modifyDeviceInfo(parameters, callBack);
                break;
            case 206:
                normalDeviceControl(parameters, callBack);
                break;
            case 207:
                controlInfraredDevice(parameters, callBack);
                break;
            case 216:
                getIrDevicesByDeviceId(parameters, callBack);
                break;
            case 217:
                createInfraredDevice(parameters, callBack);
                break;
            case 218:
                getAllIrkey(parameters, callBack);
                break;
            case 219:
                // Flag 0 adds a remote-control key binding (id 219), flag 1 updates one (id 220);
                // both bind a key to a scene.
                addOrModifyRemoteBind(parameters, callBack, 0);
                break;
            case 220:
                addOrModifyRemoteBind(parameters, callBack, 1);
                break;
            case 221:
                deleteRemoteBind(parameters, callBack);
                break;
            case 222:
                unlockDoorLock(parameters, callBack);
                break;
            case 223:
                getSceneByKeyNo(parameters, callBack);
                break;
            case 224:
                getCurerrentSensorData(parameters, callBack);
                break;
            case 225:
                getSensorDataAverageByType(parameters, callBack);
                break;
            case 301:
                getAllScene(parameters, callBack);
                break;
            case 302:
                createScene(parameters, callBack);
                break;
            case 303:
                modifyScene(parameters, callBack);
                break;
            case 304:
                deleteScene(parameters, callBack);
                break;
            case 305:
                // A null sceneNo makes addSceneBind read sceneNo from the parameters; createScene
                // passes the newly created scene number instead.
                addSceneBind(parameters, null, callBack);
                break;
            case 306:
                modifySceneBind(parameters, callBack);
                break;
            case 307:
                deleteSceneBind(parameters, callBack);
                break;
            case 308:
                senceControl(parameters, callBack);
                break;
            case 309:
                getSceneBinds(parameters, callBack);
                break;
            case 401:
                createNewRoom(parameters, callBack);
                break;
            case 402:
                getAllRoom(parameters, callBack);
                break;
            case 403:
                modifyRoom(parameters, callBack);
                break;
            case 404:
                deleteRoom(parameters, callBack);
                break;
            case 500:
                getGatewayData(parameters, callBack);
                break;
            case 501:
                modifyGatewayName(parameters, callBack);
                break;
            //安防
            case 600:
                getAllSecurityDeivce(parameters, callBack);
                break;
            case 601:
                getSecurityState(parameters, callBack);
                break;
            case 602:
                setSecuritySwitch(parameters, callBack);
                break;
            case 603:
                setSecurityDeviceState(parameters, callBack);
                break;
            case 701:
                loadFamilyMemeber(parameters, callBack);
                break;
            case 702:
                getMyHouseMember(parameters, callBack);
                break;
            case 703:
                inviteFamilyMember(parameters, callBack);
                break;
            case 704:
                deleteFamilyUser(parameters, callBack);
                break;
            //联动
            case 901:
                getDeviceLinageList(parameters, callBack);
                break;
            case 902:
                activeLinkage(parameters, callBack);
                break;
            //定时器
            case 1001:
                getAllTiming(parameters, callBack);
                break;
            case 1002:
                getDeviceTiming(parameters, callBack);
                break;
            case 1003:
                addDeviceTiming(parameters, callBack);
                break;
            case 1004:
                controlTiming(parameters, callBack);
                break;
            case 1005:
                deleteTiming(parameters, callBack);
                break;
            case 1006:
                editTiming(parameters, callBack);
                break;
            case 2010:
                createIrKey(parameters, callBack);
                break;
            case 2011:
                modifyIrKey(parameters, callBack);
                break;
            case 2012:
                deleteIrkey(parameters, callBack);
                break;
            case 2013:
                irDeviceToLearn(parameters, callBack);
                break;
            case 2014:
                irLearnedResult(parameters, callBack);
                break;
            case 2015:
                irDeviceToOut(parameters, callBack);
                break;
            case 2016:
                curtainsControl(parameters, callBack);
                break;
            case 2017:
                getDeviceIr(parameters, callBack);
                break;
            case 2018:
                getDeviceIrs(parameters, callBack);
                break;
            default:
                break;
        }
    }

    /**
     * Makes sure the SDK credentials are cached, then runs the step chosen by action. A cached
     * account is reused only when it contains the current user's name. For example, with name
     * "u42" a cached "x_u42" is reused, while "x_u7" triggers a fresh fetch, so switching users in
     * the same process reloads the credentials.
     */
    private void getZenlavexAccount(final ReadableMap parameters, final Callback callBack, final int action) {
        // The reuse check uses the name from User, while the backend fetch below uses
        // mDataManager.getXid().
        final String xid = User.getIns(this.getCurrentActivity()).getName();
        final int accountType = action;
        if (!TextUtils.isEmpty(this.zenlavexAccount)) {
            String account = this.zenlavexAccount;
            if (account == null || account.contains(xid)) {
                if (accountType == 1) {
                    loginOuriBoSDdk(parameters, callBack);
                } else if (accountType == 2) {
                    loadFamilyData(parameters, callBack);
                } else if (accountType == 3) {
                    checkZenlavexAccountExist(parameters, callBack);
                }
                return;
            }
        }

        // The request uses the fixed second argument 1 and has no observeOn, so the success and
        // failure handlers, and the SDK calls they start, run on an RxJava IO thread.
        cleverService.getDeviceAccount(mDataManager.getXid(), 1)
                .subscribeOn(Schedulers.io())
                .subscribe(new AuthHttpAction(this.getReactApplicationContext()) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    // Both stored fields are decrypted with CommonUtil.decryptDefault and
                    // overwrite any earlier cache before the chosen step runs, so that step reads
                    // the fresh values from the fields.
                    public void handleSuccess(BaseResponse<XmIpcItem> response) {
                        XmIpcItem item = response.getData();
                        String deviceUserName = CommonUtil.decryptDefault(item.getDeviceUserName());
                        String devicePwd = CommonUtil.decryptDefault(item.getDevicePwd());
                        ZenlavexManager.this.zenlavexAccount = deviceUserName;
                        ZenlavexManager.this.zenlavexPassword = devicePwd;
                        if (accountType == 1) {
                            ZenlavexManager.this.loginOuriBoSDdk(parameters, callBack);
                        } else if (accountType == 2) {
                            ZenlavexManager.this.loadFamilyData(parameters, callBack);
                        } else if (accountType == 3) {
                            ZenlavexManager.this.checkZenlavexAccountExist(parameters, callBack);
                        }
                    }

                    // The base AuthHttpAction handling runs first, then JavaScript gets code "201"
                    // with the backend description, or a null description if the response itself
                    // is null.
                    public void handleFailed(BaseResponse<XmIpcItem> response) {
                        super.onFailedCall(response);
                        ZenlavexManager.this.invokeDefaultFailed(response == null ? null : response.getDesc(), callBack);
                    }
                }, new ThrowableAction(this.getReactApplicationContext()) {
                    // A transport error is reported as code -1 with no description, after
                    // ThrowableAction's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ZenlavexManager.this.invokeDefaultFailed(-1, null, callBack);
                    }
                });
    }

    /**
     * Builds the SDK family name for a house as the session's family-name prefix, an underscore
     * and the house id. For example, prefix "ab" and houseId "1001" give "ab_1001". The same name
     * is used to look up, create and cache the family, so changing the format breaks matching with
     * families created earlier.
     */
    private String getFamilyName(String houseId) {
        return UserSession.getInstance(App.getAppContext()).getFamilyNamePrefix() + "_" + houseId;
    }

    /**
     * Sends a stored infrared command (order) to an IR device. uid, deviceId and order must all be
     * present or the method returns with no reply. A failure uses the message-only variant, so
     * JavaScript sees code "201" and the SDK's numeric code is dropped.
     */
    private void controlInfraredDevice(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("order")) {
            return;
        }
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        String order = parameters.getString("order");
        getDeviceSupport().device().controlInfrared(uid, deviceId, order, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(s, callBack);
            }
        });
    }

    /**
     * Creates an infrared device in a room through the SDK. uid, deviceType, roomId, deviceId and
     * deviceName are required. irDeviceId defaults to "", company to a fixed vendor label and
     * isZigbeeDevice to true. Unlike controlInfraredDevice, a failure keeps the SDK's numeric
     * code.
     */
    private void createInfraredDevice(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceType"))
            return;
        if (!parameters.hasKey("roomId"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("deviceName")) {
            return;
        }

        String uid = parameters.getString("uid");
        int deviceType = parameters.getInt("deviceType");
        String deviceName = parameters.getString("deviceName");
        String roomId = parameters.getString("roomId");
        String irDeviceId = "";
        if (parameters.hasKey("irDeviceId"))
            irDeviceId = parameters.getString("irDeviceId");
        String deviceId = parameters.getString("deviceId");
        String company = "zenlavex";
        if (parameters.hasKey("company"))
            company = parameters.getString("company");
        boolean isZigbeeDevice = true;
        if (parameters.hasKey("isZigbeeDevice"))
            isZigbeeDevice = parameters.getBoolean("isZigbeeDevice");
        getDeviceSupport().device().addInfraredDevice(uid, deviceType, deviceName, roomId, irDeviceId, deviceId, company, isZigbeeDevice, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Logs the cached account into the SDK, finds the family that belongs to the house in
     * parameters, and hands over to loginBeforeLoadData. It needs getZenlavexAccount to have
     * filled the credentials; with an empty account it replies with a "not logged in" failure at
     * once.
     */
    public void initUser(final ReadableMap parameters, final Callback callBack) {
        final Context context = App.getAppContext();
        String account = zenlavexAccount;
        String pwd = zenlavexPassword;
        if (TextUtils.isEmpty(account)) {
            invokeDefaultFailed("未登录", callBack);
            return;
        }
        // Login type 1 with the plain cached password; registration in executeLogin uses a hashed
        // password instead.
        SmartHome.getInstance(context).login(1, account, pwd, new Callback2<LoginResult2>() {
            @Override
            public void onSuccess(LoginResult2 loginResult2) {
                Log.i("haha", "onLogin success");
                // After a successful login the SDK's UserCache must hold the current user id. If
                // it is empty the call is treated as a failed login, because the family query
                // below needs that id.
                if (TextUtils.isEmpty(UserCache.getCurrentUserId(context))) {
                    invokeDefaultFailed("登录失败", callBack);
                    return;
                }
                FamilyApi.queryFamilys(UserCache.getCurrentUserId(context), new BaseResultListener.DataListener() {
                    @Override
                    public void onResultReturn(BaseEvent baseEvent, Object o) {
                        // A result of 0 means the family query succeeded; any other value becomes
                        // a -1 failure.
                        if (baseEvent.getResult() == 0) {
                            QueryFamilyEvent event = (QueryFamilyEvent) baseEvent;
                            String targetFamilyId = "";
                            if (event.getFamilyList() != null) {
                                List<Family> familyList = event.getFamilyList();
                                String houseId = "";
                                houseId = parameters.getString("houseId");
                                String targetFamilyName = getFamilyName(houseId);
                                // Each family's id is stored in preferences under the account
                                // followed by the family name. For example, account "acc" and
                                // family "ab_1001" give key "accab_1001", which loadFamilyData
                                // reads later. The family whose name equals the house's target
                                // name supplies targetFamilyId, and with duplicate names the last
                                // one wins.
                                for (Family family : familyList) {
                                    if (family.getFamilyName().equals(targetFamilyName)) {
                                        targetFamilyId = family.getFamilyId();
                                    }
                                    String key = zenlavexAccount + family.getFamilyName();
                                    mDataManager.setStringPref(key, family.getFamilyId());
                                }
                            }
                            // Called even when nothing matched; the empty targetFamilyId then
                            // makes loginBeforeLoadData create the family.
                            loginBeforeLoadData(parameters, callBack, targetFamilyId);
                        } else {
                            invokeDefaultFailed(-1, "登录失败", callBack);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int i, String s) {
                Log.i("haha", "onLogin onFailed " + i);
                invokeDefaultFailed(s, callBack);
            }
        });
    }

    /**
     * Picks how to finish login from targetFamilyId and the SDK's current family. Traced: target
     * "f2" with current "f1" switches to f2; an empty target goes to loadFamilyData to create the
     * family; target "f1" with current "f1" replies success at once, as does any target when the
     * current id is null.
     */
    private void loginBeforeLoadData(final ReadableMap map, final Callback callBack, final String targetFamilyId) {
        String houseId = "";
        // A missing houseId or an empty cached account ends the call with no reply.
        if (!map.hasKey("houseId"))
            return;
        houseId = map.getString("houseId");
        App.getAppContext();
        String account = zenlavexAccount;
        String pwd = zenlavexPassword;
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Log.i("Mira", "-currentFamilyId-------------------------" + targetFamilyId);
        String currentFamilyID = FamilyManager.getCurrentFamilyId();

        if (!TextUtils.isEmpty(targetFamilyId)
                && currentFamilyID != null
                && !targetFamilyId.equals(currentFamilyID)) {
            Log.i("Nolan", "-----登陆后切换为目标家庭");
            FamilyApi.switchFamily(account, pwd, targetFamilyId, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        invokeDefaultSuccess(null, callBack);
                    } else {
                        invokeDefaultFailed(-1, "登录失败", callBack);
                    }
                }
            });
        } else if (TextUtils.isEmpty(targetFamilyId)) {
            Log.i("Nolan", "目标family不存在先创建");
            loadFamilyData(map,callBack);
        } else {
            Log.i("Nolan", "-----是当前的family无需切换");
            invokeDefaultSuccess(null, callBack);
        }
    }

    /**
     * Finds the house's family by name and makes it current, creating it when it does not exist
     * and the house allows that. Every path replies once, either directly or through
     * switchOrvibFamilyApi.
     */
    private void loadFamilyData(final ReadableMap parameters, final Callback callBack) {
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        final String houseid = houseId = parameters.getString("houseId");
        final String currentFamilyId = FamilyManager.getCurrentFamilyId();
        final String familyName = getFamilyName(houseId);
        getDeviceSupport().family().queryFamilyByName(familyName, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                // A null result from queryFamilyByName means no family has this name yet.
                if (o == null) {
                    Log.i("Nolan", "no createFamily");
                    int houseType = -1;
                    // The house type comes from the locally stored houses of the current unit. The
                    // last house whose rid equals houseId wins, and the type stays -1 when none
                    // matches.
                    List<House> houseList = mIHouseDao.queryHouses(mDataManager.getUnitId(), false);
                    for (House house : houseList) {
                        if (house.getRid().equals(houseid)) {
                            houseType = house.getType();
                        }
                    }

                    // Only house type 2 may create a new family. Any other type, including the -1
                    // for an unknown house, gets failure code 20001 with a message telling the
                    // user to contact the owner.
                    if (houseType != 2) {
                        Log.i("Nolan", "no createFamily  and no limition");
                        invokeDefaultFailed(20001, "您不在当前智慧家庭房屋下，请联系业主", callBack);
                    } else {
                        getDeviceSupport().family().createFamily(familyName, new Callback2<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                Log.i("haha", "createFamily success");
                                Family family = (Family) o;
                                if (family != null) {
                                    String familyId = family.getFamilyId();
                                    // createFloor runs asynchronously and is not waited on, so the
                                    // switch below proceeds in parallel. A failed floor creation
                                    // is only logged, and later createNewRoom calls then return
                                    // with no reply because no floor exists.
                                    createFloor(familyId);
                                    switchOrvibFamilyApi(familyId, callBack);
                                } else {
                                    invokeDefaultFailed("创建失败", callBack);
                                }
                            }

                            @Override
                            public void onFailed(int i, String s) {
                                Log.i("haha", "createFamily onFailed");
                                invokeDefaultFailed(i, s, callBack);

                            }
                        });
                    }
                } else {
                    Log.i("haha", "hasCreateFamily");
                    // For an existing family, the id comes from the preference cache written by
                    // initUser, not from the query result. If nothing is cached the id is empty
                    // and the method replies success without switching.
                    String familyId = mDataManager.getStringPref(zenlavexAccount + familyName);
                    if (!TextUtils.isEmpty(familyId) && currentFamilyId != null && !familyId.equals(currentFamilyId)) {
                        switchOrvibFamilyApi(familyId, callBack);
                    } else {
                        invokeDefaultSuccess(null, callBack);
                    }
                }
            }

            @Override
            public void onFailed(int code, String description) {
                Log.i("haha", "no family");
                invokeDefaultFailed(description, callBack);
            }
        });
    }

    /**
     * Lists the members of the SDK's current family. houseId must be present but does not choose
     * the family.
     */
    private void loadFamilyMemeber(ReadableMap parameters, final Callback callBack) {
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        getDeviceSupport().family().queryFamilyUsers(currentFamilyId, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The SDK is expected to pass a QueryFamilyUsersEvent here; any other type would
                // throw ClassCastException inside the SDK callback.
                QueryFamilyUsersEvent event = (QueryFamilyUsersEvent) o;
                event.getFamilyUsersList();
                Log.i("haha ", "familyList " + event.getFamilyUsersList());
                invokeDefaultSuccess(event.getFamilyUsersList(), callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                Log.i("haha", "loadFamilyMemeber failed");
                invokeDefaultFailed(s, callBack);
            }
        });
    }

    /**
     * Asks the backend for the users registered to a house in the current unit, with the fixed
     * trailing arguments 1 and 100, and returns the ApprovalBean list as data. Results are
     * observed on the main thread.
     */
    private void getMyHouseMember(ReadableMap parameters, final Callback callBack) {
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        houseId = parameters.getString("houseId");
        mWyUserService.queryUsersByRoom(mDataManager.getXid(), mDataManager.getUnitId(),
                houseId, 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this.getReactApplicationContext()) {
                    @Override
                    public void onCompletedCall(Object o) {
                        handleCompleted((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<List<ApprovalBean>> response) {
                        List<ApprovalBean> approvalBeanList = response.getData();
                        ZenlavexManager.this.invokeDefaultSuccess(approvalBeanList, callBack);
                    }

                    public void handleFailed(BaseResponse<List<ApprovalBean>> response) {
                        ZenlavexManager.this.invokeDefaultFailed(response.getDesc(), callBack);
                    }

                    // Nothing happens on completion because success and failure already sent the
                    // single reply.
                    public void handleCompleted(BaseResponse<List<ApprovalBean>> response) {

                    }
                }, new ThrowableAction(this.getReactApplicationContext()) {
                    // Unlike getZenlavexAccount's error path, this one skips ThrowableAction's
                    // base onError and only replies with code -1.
                    @Override
                    public void onError(Throwable e) {
                        ZenlavexManager.this.invokeDefaultFailed(-1, null, callBack);
                    }
                });
    }

    /**
     * Registers a new SDK account for the user, then logs in through initUser. The account name is
     * a fixed prefix, an underscore and the last three characters of name; for example "user789"
     * ends in "_789". A name shorter than three characters makes substring throw.
     */
    public void executeLogin(final ReadableMap parameters, String name, final Callback callBack) {

        String account = "Acme_" + name.substring(name.length() - 3, name.length());
        // Registration uses the uppercase hex MD5 of the cached password. This hash is computed
        // before the empty-account check below.
        String pwd = CommonUtil.md5(zenlavexPassword).toUpperCase();
        String mobile = zenlavexAccount;
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        ZenlavexApi api = getZenlavexService();

        // The request carries the generated account name, the hashed password and the cached SDK
        // account in the mobile slot.
        api.register(new OrvRegistRequest(account, pwd, mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AccountResponse>() {
                    @Override
                    public void call(AccountResponse accountResponse) {
                        // Status 0 and status 107 both continue to initUser; any other status is
                        // sent to JavaScript as the failure code with no description.
                        if (accountResponse.status == 0) {
                            initUser(parameters, callBack);
                        } else if (accountResponse.status == 107) {
                            initUser(parameters, callBack);
                        } else {
                            invokeDefaultFailed(accountResponse.status, null, callBack);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        invokeDefaultFailed(-1, null, callBack);
                    }
                });

    }

    /**
     * Tells JavaScript whether the cached account is registered on the vendor platform: data 1 if
     * registered, 0 if not. An empty cached account ends the call with no reply.
     */
    public void checkZenlavexAccountExist(final ReadableMap parameters, final Callback callBack) {
        String mobile = zenlavexAccount;
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        getZenlavexService().checkRegister(new OrvCheckRegistRequest(mobile))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<AccountResponse>() {
                    @Override
                    public void call(AccountResponse accountResponse) {
                        if (accountResponse.status == 0) {
                            // Any nonzero registStatus counts as registered; for example,
                            // registStatus 3 gives data 1 and 0 gives data 0.
                            int isReg = 0;
                            if (accountResponse.registStatus != 0) {
                                isReg = 1;
                            }
                            invokeDefaultSuccess(isReg, callBack);
                        } else {
                            invokeDefaultFailed(accountResponse.status, null, callBack);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        invokeDefaultFailed(-1, null, callBack);
                    }
                });

    }

    /**
     * Login path for request id 1: checks registration, registers first if needed, then logs in.
     * The user name is read before the network call because executeLogin needs it and the current
     * activity may change meanwhile.
     */
    public void loginOuriBoSDdk(final ReadableMap parameters, final Callback callBack) {
        String mobile = zenlavexAccount;
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        final String name = User.getIns(this.getCurrentActivity()).getName();
        getZenlavexService().checkRegister(new OrvCheckRegistRequest(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AccountResponse>() {
                    @Override
                    public void call(AccountResponse accountResponse) {
                        // Status 0 means the check itself worked; registStatus then picks between
                        // registering (executeLogin, which ends in initUser) and logging in
                        // directly.
                        if (accountResponse.status == 0) {
                            //执行注册登陆原厂平台
                            if (accountResponse.registStatus == 0) {
                                executeLogin(parameters, name, callBack);
                            } else {
                                initUser(parameters, callBack);
                            }
                        } else {
                            invokeDefaultFailed(accountResponse.status, null, callBack);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed check shows a short toast on the main thread, since results are
                        // observed there, before replying with code -1.
                        Toast.makeText(getReactApplicationContext(), "检测异常", Toast.LENGTH_SHORT).show();
                        invokeDefaultFailed(-1, null, callBack);
                    }
                });
    }

    /**
     * Gives a newly created family one default floor, which createNewRoom needs before it can add
     * rooms. The parameter holds a family id despite its name. Nothing is created when the family
     * already has floors, and the outcome is only logged.
     */
    public void createFloor(String familyName) {
        String familyId = familyName;
        if (0 == LocalDataApi.getFloorsByFamily(familyId).size()) {
            getDeviceSupport().family().createFloor("默认楼层", familyId, new Callback2<Object>() {
                @Override
                public void onSuccess(Object o) {
                    Floor floor = (Floor) o;
                    Log.i("Nolan", "楼层创建成功" + floor.getFloorId());
                }

                @Override
                public void onFailed(int i, String s) {
                    Log.i("Mira", "楼层创建失败");
                }
            });
        }
    }

    /**
     * Creates a room on the current family's first floor. roomName and houseId are required. A
     * family with no floors ends the call with no reply, which happens when the floor from
     * createFloor has not been created.
     */
    public void createNewRoom(final ReadableMap parameters, final Callback callBack) {
        final Context context = App.getAppContext();
        String roomName = "";
        if (!parameters.hasKey("roomName"))
            return;
        roomName = parameters.getString("roomName");
        String houseId = "";
        if (!parameters.hasKey("houseId")) {
            return;
        }
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        if (LocalDataApi.getFloorsByFamily(currentFamilyID).size() == 0) {
            return;
        }
        List<Floor> floorList = LocalDataApi.getFloorsByFamily(currentFamilyID);
        String floorId = "";
        // The first floor whose familyId equals the current family supplies floorId. If none
        // matches, floorId stays "" and is passed as is.
        for (int i = 0; i < floorList.size(); i++) {
            Floor floor = floorList.get(i);
            if (floor.getFamilyId().equals(currentFamilyID)) {
                floorId = floor.getFloorId();
                break;
            }
        }
        // The fixed third argument 0 goes to the SDK's createRoom. Both outcomes show a toast and
        // then reply.
        getDeviceSupport().device().createRoom(roomName, floorId, 0, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(context, "房间创建成功", Toast.LENGTH_SHORT).show();
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                Toast.makeText(context, "房间创建失败", Toast.LENGTH_SHORT).show();
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Returns the current family's rooms from local SDK data and leaves out every room whose
     * roomType is -1, keeping the original order. houseId must be present but does not choose the
     * family.
     */
    public void getAllRoom(ReadableMap parameters, final Callback callBack) {
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        List<Room> roomList = LocalDataApi.getAllRooms(currentFamilyID);

        List<Room> returnRooms = new ArrayList<>();

        for (Room room : roomList) {
            if (room.getRoomType() == -1) {
                continue;
            }
            returnRooms.add(room);
        }

        if (roomList.size() == 0) {
            invokeDefaultSuccess(returnRooms, callBack);
        } else {
            invokeDefaultSuccess(returnRooms, callBack);
        }
    }

    /**
     * Asks the SDK to search for gateways for the current family. isSearch is passed through as
     * the SDK's first-search flag, and both isSearch and houseId must be present.
     */
    public void searchGateway(ReadableMap parameters, final Callback callBack) {
        boolean isFirst = false;
        if (!parameters.hasKey("isSearch"))
            return;
        isFirst = parameters.getBoolean("isSearch");
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        getDeviceSupport().device().searchGateway(isFirst, currentFamilyID, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Binds the gateway whose uid is given to the current family and shows a toast on success.
     * houseId must be present but the family used is always the current one.
     */
    public void bindGateway(ReadableMap parameters, final Callback callBack) {
        String targetGatewayId = "";
        if (!parameters.hasKey("uid"))
            return;
        targetGatewayId = parameters.getString("uid");
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        houseId = parameters.getString("houseId");

        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        getDeviceSupport().device().bindGateway(currentFamilyID, targetGatewayId, new Callback2() {

            @Override
            public void onSuccess(Object o) {
                Toast.makeText(App.getAppContext(), "网关绑定成功", Toast.LENGTH_SHORT).show();
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Renames a room by mutating the cached Room object and sending it to updateRoom. The room is
     * searched in the current family's local list; if roomId is not found the call ends with no
     * reply. Without roomName the unchanged room is sent.
     */
    private void modifyRoom(ReadableMap parameters, final Callback callBack) {
        String roomId = "";
        if (!parameters.hasKey("roomId"))
            return;
        roomId = parameters.getString("roomId");
        String houseId = "";
        if (!parameters.hasKey("houseId")) {
            return;
        }
        houseId = parameters.getString("houseId");
        List<Room> roomList = LocalDataApi.getAllRooms(FamilyManager.getCurrentFamilyId());
        Room room = null;
        for (int i = 0; i < roomList.size(); i++) {
            if (roomId.equals(roomList.get(i).getRoomId())) {
                room = roomList.get(i);
                break;
            }
        }
        if (null == room)
            return;
        if (parameters.hasKey("roomName")) {
            String roomName = parameters.getString("roomName");
            room.setRoomName(roomName);
        }

        getDeviceSupport().device().updateRoom(room, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                Log.i("Mira", "房间修改成功");
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                Log.i("Mira", "房间修改失败");
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Builds the device list for the current family, optionally limited to one room. roomId stays
     * null when absent, and that null is passed straight to LocalDataApi.getDevicesByRoom.
     */
    public void getAllDevice(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return;
        String roomId = null;
        if (parameters.hasKey("roomId")) {
            roomId = parameters.getString("roomId");
        }
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        List<Device> deviceList = LocalDataApi.getDevicesByRoom(currentFamilyID, roomId);
        List<Room> roomList = LocalDataApi.getAllRooms(currentFamilyID);

        List<Map<String, Object>> devices = new ArrayList<>();
        for (Device device : deviceList) {
            // CommonUtil.objectToMap turns each Device into a map so extra keys can be added
            // before serialization.
            Map<String, Object> deviceMap = CommonUtil.objectToMap(device);
            DeviceStatus deviceStatus = LocalDataApi.getDeviceStatus(device.getUid(), device.getDeviceId());
            // The first room with the device's roomId adds roomName; a device whose room is not in
            // the list has no roomName key.
            for (Room room : roomList) {
                if (device.getRoomId().equals(room.getRoomId())) {
                    deviceMap.put("roomName", room.getRoomName());
                    break;
                }
            }
            if (deviceStatus != null) {
                // Only value1 of the cached status is exposed, under the key deviceStatus; devices
                // with no cached status omit the key.
                deviceMap.put("deviceStatus", deviceStatus.getValue1());
            }
            devices.add(deviceMap);
        }
        invokeDefaultSuccess(devices, callBack);

    }

    /**
     * Returns the current family's scenes from local SDK data, keeping only scenes whose onOffFlag
     * is neither 0 nor 1. For example, scenes with flags 0, 1 and 2 yield just the one with flag
     * 2.
     */
    public void getAllScene(ReadableMap parameters, Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        Log.i("Nolan", "familyId:" + currentFamilyID);
        Log.i("Nolan", "houseId:" + houseId);
        List<Scene> sceneList = LocalDataApi.getAllScenes(currentFamilyID);
        List<Scene> reallySceneList = new ArrayList<>();
        for (Scene scene : sceneList) {
            if (scene.getOnOffFlag() == 0 || scene.getOnOffFlag() == 1) {
                continue;
            }
            reallySceneList.add(scene);
        }
        invokeDefaultSuccess(reallySceneList, callBack);
    }

    /**
     * Creates a scene in the current family and, when the parameters carry a non-empty sceneBinds
     * array, adds its device actions in a second step. pic defaults to 0.
     */
    public void createScene(final ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("sceneName"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        final String sceneName = parameters.getString("sceneName");
        String houseId = "";
        houseId = parameters.getString("houseId");
        int pic = 0;
        if (parameters.hasKey("pic"))
            pic = parameters.getInt("pic");
        final Context context = App.getAppContext();
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        // The bind array is read before the asynchronous call so the success handler can decide
        // whether a second step is needed.
        final ReadableArray sceneBinds = parameters.hasKey("sceneBinds") ? parameters.getArray("sceneBinds") : null;
        getDeviceSupport().device().createScene(currentFamilyId, sceneName, pic, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                // With binds, the reply comes from addSceneBind under the new scene number, so
                // JavaScript receives the bind result, not the scene. The scene stays created even
                // if that second step fails.
                if (sceneBinds != null && sceneBinds.size() > 0) {
                    Scene scene = (Scene) o;
                    String sceneNo = scene.getSceneNo();
                    addSceneBind(parameters, sceneNo, callBack);
                } else {
                    invokeDefaultSuccess(o, callBack);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // The failure toast appends the SDK message to a fixed text before the reply is
                // sent.
                Toast.makeText(context, "场景创建失败" + " +   " + s, Toast.LENGTH_SHORT).show();
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Updates a scene's name and picture, then its binds when sceneBinds is non-empty. sceneNo and
     * houseId are required, and sceneName and pic default to "" and 0 when absent.
     */
    public void modifyScene(final ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("sceneNo"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        String sceneNo = parameters.getString("sceneNo");
        String houseId = "";
        houseId = parameters.getString("houseId");
        List<Scene> sceneList = LocalDataApi.getAllScenes(FamilyManager.getCurrentFamilyId());
        // The SDK call needs the scene's last update time, taken from the local scene list and
        // narrowed to int. It stays 0 when the scene is not found locally.
        int timeStamp = 0;
        for (int i = 0; i < sceneList.size(); i++) {
            if (sceneNo.equals(sceneList.get(i).getSceneNo())) {
                timeStamp = (int) sceneList.get(i).getUpdateTime();
                break;
            }
        }
        String sceneName = "";
        if (parameters.hasKey("sceneName"))
            sceneName = parameters.getString("sceneName");
        int pic = 0;
        if (parameters.hasKey("pic"))
            pic = parameters.getInt("pic");
        final ReadableArray sceneBinds = parameters.hasKey("sceneBinds") ? parameters.getArray("sceneBinds") : null;
        getDeviceSupport().device().updateScene(sceneNo, sceneName, pic, timeStamp, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                // Without binds the reply is sent here; otherwise modifySceneBind sends it after
                // updating the binds.
                if (sceneBinds == null || sceneBinds.size() <= 0) {
                    invokeDefaultSuccess(o, callBack);
                } else {
                    modifySceneBind(parameters, callBack);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Deletes a scene from the current family, passing the scene's local update time (0 if not
     * found locally) as modifyScene does, and shows a toast on success.
     */
    public void deleteScene(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("sceneNo"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        String sceneNo = parameters.getString("sceneNo");
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        List<Scene> sceneList = LocalDataApi.getAllScenes(currentFamilyID);
        int timeStamp = 0;
        for (int i = 0; i < sceneList.size(); i++) {
            if (sceneNo.equals(sceneList.get(i).getSceneNo())) {
                timeStamp = (int) sceneList.get(i).getUpdateTime();
                break;
            }
        }
        getDeviceSupport().device().deleteScene(currentFamilyID, sceneNo, timeStamp, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(getReactApplicationContext(), "场景删除成功", Toast.LENGTH_SHORT).show();
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Converts the JavaScript sceneBinds array into SceneBind objects and adds them all to one
     * scene in a single SDK call. The sceneNo argument wins; when it is null, sceneNo comes from
     * the parameters, and it stays null if neither has one.
     */
    public void addSceneBind(final ReadableMap parameters, String sceneNo, final Callback callBack) {
        final String finalSceneNo = null == sceneNo && parameters.hasKey("sceneNo") ? parameters.getString("sceneNo") : sceneNo;
        List<SceneBind> sceneBinds_list = new ArrayList<>();
        if (parameters.hasKey("sceneBinds")) {
            final ReadableArray sceneBinds = parameters.getArray("sceneBinds");
            // Entries that are not maps are skipped, but the index still advances.
            for (int i = 0; i < sceneBinds.size(); i++) {
                ReadableType type = sceneBinds.getType(i);
                if (type != ReadableType.Map) {
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                ReadableMap rs = sceneBinds.getMap(i);

                // Each entry is copied into a plain map. String, number and boolean values are
                // kept, and null, array and map values are dropped.
                ReadableMapKeySetIterator iterator = rs.keySetIterator();
                while (iterator.hasNextKey()) {
                    String key = iterator.nextKey();
                    if (rs.getType(key) == ReadableType.String) {
                        String value = rs.getString(key);
                        map.put(key, value);
                    } else if (rs.getType(key) == ReadableType.Number) {
                        // Numbers are read as int first and fall back to double when getInt
                        // throws.
                        try {
                            int value = rs.getInt(key);
                            map.put(key, value);
                        } catch (Exception e) {
                            double value = rs.getDouble(key);
                            map.put(key, value);
                        }
                    } else if (rs.getType(key) == ReadableType.Boolean) {
                        boolean value = rs.getBoolean(key);
                        map.put(key, value);
                    }
                }
                SceneBind sceneBind = new SceneBind();
                // Concatenating with "" turns a missing key into the text null, so absent fields
                // are stored as that text, not as a Java null.
                sceneBind.setSceneBindId("" + map.get("sceneBindId"));
                sceneBind.setCommand("" + map.get("order"));
                sceneBind.setName("" + map.get("name"));
                // itemId is the 1-based array position, not a count of kept entries. For example,
                // [map, string, map] gives item ids 1 and 3.
                sceneBind.setItemId(i + 1);
                sceneBind.setSceneNo(finalSceneNo);
                sceneBind.setDeviceId("" + map.get("deviceId"));
                if (map.containsKey("value1")) {
                    String value = map.get("value1").toString();
                    // value1 goes through its text form and Integer.parseInt, so it must be a
                    // whole number.
                    int state = Integer.parseInt(value);
                    sceneBind.setValue1(state);
                }
                // uid comes from the locally known device, not from the entry. deviceId must be
                // present and known locally, or toString on the missing value or getUid on a null
                // device throws.
                Device device = LocalDataApi.getDeviceById(map.get("deviceId").toString());
                sceneBind.setUid(device.getUid());
                // createTime is parsed as a long from its text form; updateTime and actionName are
                // copied as text only when present.
                if (map.containsKey("createTime")) {
                    long time = Long.parseLong("" + map.get("createTime"));
                    sceneBind.setCreateTime(time);
                }
                if (map.containsKey("updateTime"))
                    sceneBind.setUpdateTime("" + map.get("updateTime"));
                if (map.containsKey("actionName"))
                    sceneBind.setActionName("" + map.get("actionName"));
                sceneBinds_list.add(sceneBind);
            }
        }
        getDeviceSupport().device().addSceneBinds(finalSceneNo, sceneBinds_list, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Rebuilds the given binds from JavaScript and sends them to updateSceneBinds for one scene.
     * Unlike addSceneBind, itemId and uid come from each entry, and actionName is always set, as
     * the text null when absent.
     */
    public void modifySceneBind(final ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("sceneNo"))
            return;
        final String sceneNo = parameters.getString("sceneNo");
        List<SceneBind> sceneBinds_list = new ArrayList<>();
        if (parameters.hasKey("sceneBinds")) {
            final ReadableArray sceneBinds = parameters.getArray("sceneBinds");
            for (int i = 0; i < sceneBinds.size(); i++) {
                ReadableType type = sceneBinds.getType(i);
                if (type != ReadableType.Map) {
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                ReadableMap rs = sceneBinds.getMap(i);
                ReadableMapKeySetIterator iterator = rs.keySetIterator();
                while (iterator.hasNextKey()) {
                    String key = iterator.nextKey();
                    if (rs.getType(key) == ReadableType.String) {
                        String value = rs.getString(key);
                        map.put(key, value);
                    } else if (rs.getType(key) == ReadableType.Number) {
                        try {
                            int value = rs.getInt(key);
                            map.put(key, value);
                        } catch (Exception e) {
                            // non-integer numbers are skipped here
                        }
                    } else if (rs.getType(key) == ReadableType.Boolean) {
                        boolean value = rs.getBoolean(key);
                        map.put(key, value);
                    }
                }
                SceneBind sceneBind = new SceneBind();
                sceneBind.setSceneBindId("" + map.get("sceneBindId"));
                sceneBind.setCommand("" + map.get("order"));
                sceneBind.setName("" + map.get("name"));
                // itemId must be present in each entry to keep its position; entries without it
                // leave the SceneBind default.
                if (map.containsKey("itemId")) {
                    String value = "" + map.get("itemId");
                    int itemId = Integer.parseInt(value);
                    sceneBind.setItemId(itemId);
                }
                sceneBind.setSceneNo(sceneNo);
                sceneBind.setDeviceId("" + map.get("deviceId"));
                sceneBind.setUid("" + map.get("uid"));
                sceneBind.setActionName("" + map.get("actionName"));
                if (map.containsKey("createTime")) {
                    long time = Long.parseLong("" + map.get("createTime"));
                    sceneBind.setCreateTime(time);
                }
                if (map.containsKey("updateTime"))
                    sceneBind.setUpdateTime("" + map.get("updateTime"));

                if (map.containsKey("value1")) {
                    String value = "" + map.get("value1");
                    int state = Integer.parseInt(value);
                    sceneBind.setValue1(state);
                }

                sceneBinds_list.add(sceneBind);
            }
        }

        getDeviceSupport().device().updateSceneBinds(sceneNo, sceneBinds_list, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }


    /**
     * Builds SceneBind objects for the binds to remove and sends them to deleteSceneBinds. Only
     * identifying fields are copied, without value1 or actionName, and the number handling matches
     * addSceneBind's int-then-double fallback.
     */
    public void deleteSceneBind(final ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("sceneNo"))
            return;
        String sceneNo = parameters.getString("sceneNo");
        List<SceneBind> sceneBinds_list = new ArrayList<>();
        if (parameters.hasKey("sceneBinds")) {
            final ReadableArray sceneBinds = parameters.getArray("sceneBinds");
            for (int i = 0; i < sceneBinds.size(); i++) {
                ReadableType type = sceneBinds.getType(i);
                if (type != ReadableType.Map) {
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                ReadableMap rs = sceneBinds.getMap(i);

                ReadableMapKeySetIterator iterator = rs.keySetIterator();
                while (iterator.hasNextKey()) {
                    String key = iterator.nextKey();
                    if (rs.getType(key) == ReadableType.String) {
                        String value = rs.getString(key);
                        map.put(key, value);
                    } else if (rs.getType(key) == ReadableType.Number) {
                        try {
                            int value = rs.getInt(key);
                            map.put(key, value);
                        } catch (Exception e) {
                            double value = rs.getDouble(key);
                            map.put(key, value);
                        }
                    } else if (rs.getType(key) == ReadableType.Boolean) {
                        boolean value = rs.getBoolean(key);
                        map.put(key, value);
                    }
                }
                SceneBind sceneBind = new SceneBind();
                sceneBind.setSceneBindId("" + map.get("sceneBindId"));
                sceneBind.setCommand("" + map.get("order"));
                sceneBind.setName("" + map.get("name"));
                if (map.containsKey("itemId")) {
                    String value = "" + map.get("itemId");
                    int itemId = Integer.parseInt(value);
                    sceneBind.setItemId(itemId);
                }
                sceneBind.setSceneNo(sceneNo);
                sceneBind.setDeviceId("" + map.get("deviceId"));
                sceneBind.setUid("" + map.get("uid"));
                if (map.containsKey("createTime")) {
                    long time = Long.parseLong("" + map.get("createTime"));
                    sceneBind.setCreateTime(time);
                }
                if (map.containsKey("updateTime"))
                    sceneBind.setUpdateTime("" + map.get("updateTime"));
                sceneBinds_list.add(sceneBind);

            }
        }

        getDeviceSupport().device().deleteSceneBinds(sceneNo, sceneBinds_list, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Updates a device's name, type, room or linked IR device through one SDK call. uid and
     * deviceId are required. Absent optional fields are sent as null, or -1 for deviceType.
     */
    public void modifyDeviceInfo(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        if (!parameters.hasKey("deviceId"))
            return;
        String deviceId = parameters.getString("deviceId");
        String deviceName = null;
        int deviceType = -1;
        String roomid = null;
        String irDevice = null;
        String extAddr = null;
        if (parameters.hasKey("deviceName"))
            deviceName = parameters.getString("deviceName");
        if (parameters.hasKey("deviceType"))
            deviceType = parameters.getInt("deviceType");
        if (parameters.hasKey("roomId"))
            roomid = parameters.getString("roomId");
        if (parameters.hasKey("irDeviceId"))
            irDevice = parameters.getString("irDeviceId");

        // extAddr is taken only for device types 22 and 23. For example, type 22 with extAddr
        // sends it, while type 5 sends null even if the key is present.
        if ((deviceType == 22 || deviceType == 23) && parameters.hasKey("extAddr"))
            extAddr = parameters.getString("extAddr");
        getDeviceSupport().device().updateDevice(uid, deviceId, deviceName, deviceType, roomid, irDevice, extAddr, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Deletes a device. Only uid is required. deviceId and extAddr default to null, deviceType to
     * -1 and deleteType to 0, and all are passed to the SDK as given.
     */
    public void deleteDevice(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = null;
        String extAddr = null;
        int deviceType = -1;
        if (parameters.hasKey("deviceId"))
            deviceId = parameters.getString("deviceId");
        if (parameters.hasKey("extAddr"))
            extAddr = parameters.getString("extAddr");
        if (parameters.hasKey("deviceType"))
            deviceType = parameters.getInt("deviceType");
        int deleteType = 0;
        if (parameters.hasKey("deleteType"))
            deleteType = parameters.getInt("deleteType");

        getDeviceSupport().device().deleteDevice(deleteType, uid, deviceId, extAddr, deviceType, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Lists the current family's gateways with a count of the family's devices behind each one.
     * Hub uids without a local Gateway record are skipped. When no gateway remains, the reply is
     * failure code 1 with a fixed message.
     */
    public void getGatewayData(ReadableMap parameters, final Callback callBack) {
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        List<String> gatewayUid = FamilyManager.getFamilyHubUids(currentFamilyID);
        List<Map<String, Object>> returnMap = new ArrayList<>();
        int count = 0;
        List<Device> devices = LocalDataApi.getDevicesByFamily(currentFamilyID);
        // Each hub's count is the number of family devices whose uid equals the hub uid. For
        // example, hubs A and B with device uids A, A and B give counts 2 and 1.
        for (int i = 0; i < gatewayUid.size(); i++) {
            Gateway gateway = LocalDataApi.getGatewayByUid(gatewayUid.get(i));
            if (gateway != null) {
                Map<String, Object> gatewayMap = CommonUtil.objectToMap(gateway);
                count = 0;
                for (int n = 0; n < devices.size(); n++) {
                    if (devices.get(n).getUid().equals(gatewayUid.get(i))) {
                        count++;
                    }
                }
                gatewayMap.put("count", count);
                returnMap.add(gatewayMap);
            }
        }

        if (returnMap.size() < 1)
            invokeDefaultFailed(1, "数据获取失败", callBack);
        else
            invokeDefaultSuccess(returnMap, callBack);
    }

    /**
     * Deletes the SDK's current family. houseId must be present but does not choose the family,
     * and with no current family the call ends with no reply.
     */
    public void deleteFamily(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        final String currentFamilyId = FamilyManager.getCurrentFamilyId();
        if (currentFamilyId == null) {
            return;
        }

        getDeviceSupport().family().deleteFamily(currentFamilyId, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i("Mira", "家庭删除成功");
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Deletes a room by id through the SDK.
     */
    public void deleteRoom(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("roomId"))
            return;
        String roomId = parameters.getString("roomId");
        getDeviceSupport().device().deleteRoom(roomId, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                Log.i("Mira", "房间删除成功");
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Adds devices to and removes devices from the arming conditions of the current family's
     * type-1 security entry in one updateSecurity call. addList holds maps with deviceId, and
     * delList holds plain device id strings.
     */
    public void setSecurityDeviceState(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return;
        ReadableArray addList = parameters.getArray("addList");
        ReadableArray delList = parameters.getArray("delList");
        List<LinkageCondition> updateConditions = new ArrayList<>();
        List<LinkageCondition> deleteConditions = new ArrayList<>();
        String houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        // Without a local security entry the reply is failure code 1 with an empty description.
        Security security = LocalDataApi.getSecurity(currentFamilyId, 1);
        if (security == null) {
            invokeDefaultFailed(1, "", callBack);
            return;
        }
        // Existing conditions are loaded once so that removals can be matched to their linkage
        // ids.
        List<LinkageCondition> existConditions = LocalDataApi.getLinkageConditionsByLinkageId(security.getSecurityId());
        //添加
        for (int i = 0; i < addList.size(); i++) {
            // Each added device must exist locally, because its deviceId and type are read from
            // the Device object.
            ReadableMap rs = addList.getMap(i);
            String deviceId = rs.getString("deviceId");
            Device device = LocalDataApi.getDeviceById(deviceId);
            LinkageCondition condition = new LinkageCondition();
            // Every new condition uses linkageType 0, condition 0 and statusType 1. The value is
            // set after the condition is added to the list, which still works because the list
            // holds the same object.
            condition.setLinkageType(0);
            condition.setCondition(0);
            condition.setDeviceId(device.getDeviceId());
            condition.setStatusType(1);
            updateConditions.add(condition);
            // The trigger value is 1 for every device type except 21, which uses 0.
            if (device.getDeviceType() != 21) {
                condition.setValue(1);
            } else {
                condition.setValue(0);
            }
        }
        //删除
        for (int i = 0; i < delList.size(); i++) {
            // A removal condition takes the linkage id of the last existing condition for that
            // device. If none matches, it is still sent with no linkage id.
            LinkageCondition condition = new LinkageCondition();
            String deviceId = delList.getString(i);
            for (LinkageCondition c : existConditions) {
                if (c.getDeviceId().equals(deviceId)) {
                    condition.setLinkageId(c.getLinkageId());
                }
            }
            deleteConditions.add(condition);
        }
        // The update and delete condition lists go in the third and seventh positions; the other
        // list slots get empty lists and the first argument is null.
        getDeviceSupport().device().updateSecurity(null, security, updateConditions, new ArrayList(), new ArrayList(), new ArrayList(), deleteConditions, new ArrayList(), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Removes a member from the SDK family by familyUserId. When userId is also given, the backend
     * record is removed too, but that request is not waited on and its outcome does not affect the
     * reply.
     */
    public void deleteFamilyUser(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("familyUserId"))
            return;
        String familyUserId = parameters.getString("familyUserId");

        if (parameters.hasKey("userId"))
            deleteApplyUser(parameters.getString("userId"));
        getDeviceSupport().family().removeFamilyUser(familyUserId, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i("Mira", "家庭成员删除成功");
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Asks the backend to delete a user's application in the current unit, with the fixed type 2.
     * The outcome is only logged, and the handlers use the static React context.
     */
    public void deleteApplyUser(String userId) {

        cleverService.deleteApplyUser(userId, mDataManager.getUnitId(),
                mDataManager.getUnitUserName(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mReactContext) {

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse response) {
                        Log.d("deleteApplyUser", "deleteApplyUser  onSuccessedCall: ");
                    }

                    public void handleFailed(BaseResponse response) {
                        super.onFailedCall(response);
                        Log.d("deleteApplyUser", "deleteApplyUser  onFailedCall: ");
                    }
                }, new ThrowableAction(mReactContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("deleteApplyUser", "deleteApplyUser  onError: ");

                    }
                });

    }


    /**
     * Starts or stops the SDK device scan for the current family. type true starts, and false
     * stops.
     */
    private void scanDevice(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("type"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        final boolean type = parameters.getBoolean("type");
        // A successful start or stop only shows a toast; only failure replies here. When stopping,
        // success therefore sends no reply.
        getDeviceSupport().device().startScan(currentFamilyId, type, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                if (type) {
                    Toast.makeText(getReactApplicationContext(), "开启设备搜索", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getReactApplicationContext(), "已停止搜索设备", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });

        if (type) {
            // When starting, the reply comes from getScanResult with the list of devices found.
            getDeviceSupport().device().getScanResult(true, currentFamilyId, new Callback2() {
                @Override
                public void onSuccess(Object o) {
                    List<Device> deviceList = (List<Device>) o;
                    invokeDefaultSuccess(deviceList, callBack);
                }

                @Override
                public void onFailed(int i, String s) {
                    Toast.makeText(getReactApplicationContext(), s, Toast.LENGTH_SHORT).show();
                    invokeDefaultFailed(i, s, callBack);
                }
            });
        }
    }

    /**
     * Returns the current family's type-1 security entry, or failure code 1 if there is none.
     * secType is required, but the lookup always uses type 1.
     */
    private void getSecurityState(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("secType"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        int secType = parameters.getInt("secType");
        Security security = LocalDataApi.getSecurity(currentFamilyId, 1);
        if (security == null) {
            invokeDefaultFailed(1, "", callBack);
        } else {
            invokeDefaultSuccess(security, callBack);
        }

    }

    /**
     * Arms or disarms a security entry. securityId, isArm and houseId are required, delay defaults
     * to 0 and is sent as the delay time, and success replies with data 0.
     */
    private void setSecuritySwitch(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("securityId"))
            return;
        if (!parameters.hasKey("isArm"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        String sercurityId = parameters.getString("securityId");
        int isArm = parameters.getInt("isArm");
        int delayTime = 0;
        if (parameters.hasKey("delay"))
            delayTime = parameters.getInt("delay");
        getDeviceSupport().device().setSecurityArm(currentFamilyId, sercurityId, isArm, delayTime, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(0, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Runs a scene by its number through the SDK.
     */
    private void senceControl(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("sceneNo"))
            return;
        String sceneNo = parameters.getString("sceneNo");
        getDeviceSupport().device().executeScene(sceneNo, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Invites a user to the current family under an SDK account name built by formatAccount. When
     * userId is given, a backend invitation is also sent without waiting for it. houseId and
     * userName are required.
     */
    private void inviteFamilyMember(ReadableMap parameters, final Callback callBack) {
        String houseId = "";
        if (!parameters.hasKey("houseId"))
            return;
        if (!parameters.hasKey("userName"))
            return;
        String userName = parameters.getString("userName");
        // With no cached SDK account formatAccount returns null, and the call ends with no reply.
        userName = formatAccount(userName);
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        houseId = parameters.getString("houseId");
        if (parameters.hasKey("userId")) {
            String userId = parameters.getString("userId");
            invitemember(userId);
        }
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        getDeviceSupport().family().inviteFamilyMember(userName, currentFamilyId, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Sends a backend invitation for the current unit and room, with fixed type 2 and the user's
     * xid. The outcome is only logged.
     */
    public void invitemember(String userId) {

        InviteMemberRequest inviteMemberRequest = new InviteMemberRequest();
        inviteMemberRequest.setUnitId(mDataManager.getUnitId());
        inviteMemberRequest.setRoomCode(mDataManager.getUnitUserName());
        inviteMemberRequest.setUserId(userId);
        inviteMemberRequest.setXid(mDataManager.getXid());
        inviteMemberRequest.setType(2);
        cleverService.inviteMember(inviteMemberRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(mReactContext) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse response) {
                        Log.d("invitemember", "invitemember  onSuccessedCall: ");
                    }

                    public void handleFailed(BaseResponse response) {
                        super.onFailedCall(response);
                        Log.d("invitemember", "invitemember  onFailedCall: ");
                    }
                }, new ThrowableAction(mReactContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("invitemember", "invitemember  onError: ");

                    }
                });

    }

    /**
     * Returns the locally stored binds of a scene, augmented for display. The SDK command is
     * copied to order, name is replaced with the device's name, and deviceType is added. Binds
     * whose device is unknown locally are left out, so a scene whose devices are all unknown gives
     * success with an empty list, while a scene with no binds gives failure code 1.
     */
    private void getSceneBinds(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("sceneNo"))
            return;
        String sceneNo = parameters.getString("sceneNo");
        List<Map<String, Object>> sceneBinds_map = new ArrayList<>();
        List<SceneBind> sceneBinds = LocalDataApi.getSceneBindsByScene(sceneNo);
        if (sceneBinds.size() > 0) {
            for (int i = 0; i < sceneBinds.size(); i++) {
                SceneBind sceneBind = sceneBinds.get(i);
                Map<String, Object> sceneMap = CommonUtil.objectToMap(sceneBind);
                Device device = LocalDataApi.getDeviceById(sceneBind.getDeviceId());
                if (device != null) {
                    if (sceneMap.containsKey("command"))
                        sceneMap.put("order", sceneMap.get("command"));
                    sceneMap.put("name", device.getDeviceName());
                    sceneMap.put("deviceType", device.getDeviceType());
                    sceneBinds_map.add(sceneMap);
                }

            }
            invokeDefaultSuccess(sceneBinds_map, callBack);
        } else {
            invokeDefaultFailed(1, "暂无设备", callBack);
        }
    }

    /**
     * Switches a device on or off after delayTime. uid, deviceId, delayTime and isOpen are all
     * required, and success replies with empty data.
     */
    private void normalDeviceControl(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("delayTime"))
            return;
        if (!parameters.hasKey("isOpen"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        int delayTime = parameters.getInt("delayTime");
        boolean isOpen = parameters.getBoolean("isOpen");
        getDeviceSupport().device().controlDevice(uid, deviceId, delayTime, isOpen, new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess("", callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }


    private void switchCurrentFamily(ReadableMap parameters) {
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        FamilyManager.getCurrentFamilyId();
    }

    /**
     * Asks the SDK asynchronously for a device's IR entries. getDeviceIrs further down reads the
     * same kind of data from local storage instead.
     */
    private void getIrDevicesByDeviceId(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        getDeviceSupport().device().getDeviceIrs(uid, deviceId, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Binds a remote-control key to a scene, adding with flag 0 or updating with flag 1. The scene
     * number is stored as bindedDeviceId, which getSceneByKeyNo reads back.
     */
    private void addOrModifyRemoteBind(ReadableMap parameters, final Callback callBack, final int flag) {
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        RemoteBind remoteBind = new RemoteBind();
        remoteBind.setUid(uid);
        if (parameters.hasKey("deviceId"))
            remoteBind.setDeviceId(parameters.getString("deviceId"));
        if (parameters.hasKey("sceneNo"))
            remoteBind.setBindedDeviceId(parameters.getString("sceneNo"));
        if (parameters.hasKey("keyNo"))
            remoteBind.setKeyNo(parameters.getInt("keyNo"));
        if (parameters.hasKey("remoteBindId"))
            remoteBind.setRemoteBindId(parameters.getString("remoteBindId"));
        // When updating, oldRemoteBindId replaces any remoteBindId so the existing bind is
        // targeted.
        if (flag == 1 && parameters.hasKey("oldRemoteBindId"))
            remoteBind.setRemoteBindId(parameters.getString("oldRemoteBindId"));
        // Every bind made here uses key action 0, device type 2 and the command "scene control",
        // which is the command getSceneByKeyNo filters on.
        remoteBind.setKeyAction(0);
        remoteBind.setDeviceType(2);
        remoteBind.setCommand("scene control");
        if (flag == 0) {
            // ProductManage.isUmberHub picks the SDK call form: a list for other hubs, a single
            // bind for these hubs. Only adding through the list form reloads remote binds before
            // replying.
            if (!ProductManage.isUmberHub(getReactApplicationContext(), uid)) {
                List<RemoteBind> remoteBindList = new ArrayList<>();
                remoteBindList.add(remoteBind);
                getDeviceSupport().device().addRemoteBinds(uid, remoteBindList, (RemoteBind) null, new Callback2() {
                    @Override
                    public void onSuccess(Object o) {
                        getDeviceSupport().device().reloadRemoteBinds(new Callback2() {
                            @Override
                            public void onSuccess(Object o) {
                                invokeDefaultSuccess(o, callBack);
                            }

                            @Override
                            public void onFailed(int i, String s) {
                                invokeDefaultFailed(i, s, callBack);
                            }
                        });
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        invokeDefaultFailed(i, s, callBack);
                    }
                });
            } else {
                getDeviceSupport().device().addRemoteBinds(uid, null, remoteBind, new Callback2() {
                    @Override
                    public void onSuccess(Object o) {
                        invokeDefaultSuccess(o, callBack);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        invokeDefaultFailed(i, s, callBack);
                    }
                });
            }

        } else {
            if (!ProductManage.isUmberHub(getReactApplicationContext(), uid)) {
                List<RemoteBind> bindList = new ArrayList<>();
                bindList.add(remoteBind);
                getDeviceSupport().device().updateRemoteBinds(uid, bindList, null, new Callback2() {
                    @Override
                    public void onSuccess(Object o) {
                        invokeDefaultSuccess(o, callBack);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        invokeDefaultFailed(i, s, callBack);
                    }
                });
            } else {
                getDeviceSupport().device().updateRemoteBinds(uid, null, remoteBind, new Callback2() {
                    @Override
                    public void onSuccess(Object o) {
                        invokeDefaultSuccess(o, callBack);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        invokeDefaultFailed(i, s, callBack);
                    }
                });
            }
        }
    }

    /**
     * Removes one remote bind using the same hub distinction as addOrModifyRemoteBind. Both forms
     * reload the remote bind list before replying, so the reply carries the reload result.
     */
    private void deleteRemoteBind(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        if (!parameters.hasKey("remoteBindId"))
            return;
        String remoteBindId = parameters.getString("remoteBindId");
        if (!ProductManage.isUmberHub(getReactApplicationContext(), uid)) {
            List<String> listremoteBindId = new ArrayList<>();
            listremoteBindId.add(remoteBindId);
            getDeviceSupport().device().removeRemoteBinds(uid, listremoteBindId, (String) null, new Callback2() {
                @Override
                public void onSuccess(Object o) {
                    getDeviceSupport().device().reloadRemoteBindList(new Callback2() {
                        @Override
                        public void onSuccess(Object o) {
                            invokeDefaultSuccess(o, callBack);
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            invokeDefaultFailed(i, s, callBack);
                        }
                    });
                }

                @Override
                public void onFailed(int i, String s) {
                    invokeDefaultFailed(i, s, callBack);
                }
            });

        } else {
            getDeviceSupport().device().removeRemoteBinds(uid, (List) null, remoteBindId, new Callback2() {
                @Override
                public void onSuccess(Object o) {
                    getDeviceSupport().device().reloadRemoteBindList(new Callback2() {
                        @Override
                        public void onSuccess(Object o) {
                            invokeDefaultSuccess(o, callBack);
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            invokeDefaultFailed(i, s, callBack);
                        }
                    });
                }

                @Override
                public void onFailed(int i, String s) {
                    invokeDefaultFailed(i, s, callBack);
                }
            });
        }
    }

    /**
     * Opens a door lock only after the user's app password is confirmed. deviceId, uid and pwd are
     * required.
     */
    private void unlockDoorLock(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("pwd"))
            return;
        String deviceId = parameters.getString("deviceId");
        String uid = parameters.getString("uid");
        String pwd = parameters.getString("pwd");
        checkOpenDoorPwd(pwd, uid, deviceId, callBack);
    }

    /**
     * Sends the user's xid and the MD5 of the entered password to the backend. The SDK unlock is
     * issued only when that verification succeeds.
     */
    private void checkOpenDoorPwd(String pwd, final String uid, final String deviceId, final Callback callBack) {
        mMainService
                .verifyUserXidAndPassword(
                        mDataManager.getXid(), CommonUtil.md5(pwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this.getReactApplicationContext()) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse response) {
                        ZenlavexManager.this.getDeviceSupport().device().unlockDoor(uid, deviceId, new Callback2() {
                            @Override
                            public void onSuccess(Object o) {
                                invokeDefaultSuccess(o, callBack);
                            }

                            @Override
                            public void onFailed(int i, String s) {
                                invokeDefaultFailed(i, s, callBack);
                            }
                        });
                    }

                    public void handleFailed(BaseResponse response) {
                        // Backend code "436" becomes failure code 321 with a wrong-password
                        // message; any other failure passes on the backend description with code
                        // "201".
                        if (response.getCode().equals("436")) {
                            ZenlavexManager.this.invokeDefaultFailed(321, "密码错误", callBack);
                        } else {
                            ZenlavexManager.this.invokeDefaultFailed(response.getDesc(), callBack);
                        }
                    }
                }, new ThrowableAction(this.getReactApplicationContext()) {
                    @Override
                    public void onError(Throwable e) {
                        // A transport error replies with code -1 and does not run
                        // ThrowableAction's base handling.
                        ZenlavexManager.this.invokeDefaultFailed(-1, null, callBack);
                    }
                });

    }

    /**
     * Renames a gateway; homeName is sent as the new name.
     */
    private void modifyGatewayName(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("homeName"))
            return;
        String uid = parameters.getString("uid");
        String homeName = parameters.getString("homeName");
        getDeviceSupport().device().renameGateway(uid, homeName, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Resolves a scanned QR code to a device category and wraps the SDK result as {deviceCategory:
     * result}.
     */
    private void getDeviceTypeByQrCode(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("code"))
            return;
        String code = parameters.getString("code");
        getDeviceSupport().device().getDeviceTypeByQrCode(code, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                Map<String, Object> returnMap = new HashMap<>();
                returnMap.put("deviceCategory", o);
                invokeDefaultSuccess(returnMap, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Finds the scenes bound to the given keys of a remote. keyNo is an array, and entries that
     * are not numbers are skipped.
     */
    private void getSceneByKeyNo(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("keyNo"))
            return;
        String deviceId = parameters.getString("deviceId");
        ReadableArray keyNo = parameters.getArray("keyNo");
        // Both DAOs are created per call and read local SDK data directly.
        RemoteBindDao remoteBindDao = new RemoteBindDao();
        SceneDao sceneDao = new SceneDao();
        List<Map<String, Object>> sceneMap = new ArrayList<>();
        for (int i = 0; i < keyNo.size(); i++) {
            ReadableType type = keyNo.getType(i);
            if (type != ReadableType.Number)
                continue;
            // The fixed third argument 0 goes to selRemoteBind for each key number.
            RemoteBind remoteBind = remoteBindDao.selRemoteBind(deviceId, keyNo.getInt(i), 0);
            if (remoteBind != null) {
                Map<String, Object> map = CommonUtil.objectToMap(remoteBind);
                // Only "scene control" binds are reported. Their scene is looked up by
                // bindedDeviceId, which holds the scene number stored by addOrModifyRemoteBind.
                if ("scene control".equals(remoteBind.getCommand())) {
                    Scene scene = sceneDao.selScene(remoteBind.getBindedDeviceId());
                    map.put("sceneId", scene.getSceneId());
                    map.put("sceneNo", scene.getSceneNo());
                    map.put("sceneName", scene.getSceneName());
                    sceneMap.add(map);

                }
            }
        }
        // When no key has a scene bind, the reply is failure code 1.
        if (sceneMap.size() > 0) {
            invokeDefaultSuccess(sceneMap, callBack);
        } else {
            invokeDefaultFailed(1, "获取失败", callBack);
        }
    }

    /**
     * Replies true when the current family has at least one hub uid, and false for a null or empty
     * list.
     */
    private void checkHasBindGateway(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        List<String> gatewayUid = FamilyManager.getFamilyHubUids(FamilyManager.getCurrentFamilyId());
        boolean hasBind = true;
        if (gatewayUid == null || gatewayUid.size() <= 0) {
            hasBind = false;
        }
        invokeDefaultSuccess(hasBind, callBack);
    }

    /**
     * Returns the devices under uid that share the given device's extAddr, for example all
     * endpoints of one physical module. An unknown device or an empty result gives failure code 1.
     */
    private void getSameMacDeviceList(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        Device device = LocalDataApi.getDeviceById(deviceId);
        if (device == null) {
            invokeDefaultFailed(1, "", callBack);
            return;
        }
        String extAddr = device.getExtAddr();
        List<Device> deviceList = LocalDataApi.getDeviceByExtAddr(uid, extAddr);
        if (deviceList != null && deviceList.size() > 0) {
            invokeDefaultSuccess(deviceList, callBack);
        } else {
            invokeDefaultFailed(1, "", callBack);
        }
    }

    /**
     * Filters the current family's devices by type. The type arrives as a string and is compared
     * with the text form of the numeric type, so "22" matches 22. An empty result gives failure
     * code 1.
     */
    private void getDevicesByType(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return;
        if (!parameters.hasKey("deviceType"))
            return;
        String deviceType = parameters.getString("deviceType");
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        List<Device> deviceList = LocalDataApi.getDevicesByRoom(currentFamilyID, "");
        List<Device> deviceList2 = new ArrayList<>();
        for (Device device : deviceList) {
            if (String.valueOf(device.getDeviceType()).equals(deviceType)) {
                deviceList2.add(device);
            }
        }
        if (deviceList2.size() > 0) {
            invokeDefaultSuccess(deviceList2, callBack);
        } else {
            invokeDefaultFailed(1, "", callBack);
        }
    }

    /**
     * Same device list as getAllDevice for the whole family, plus isSetTiming, which is true when
     * the device has at least one stored timing.
     */
    private void getAllTiming(ReadableMap parameters, Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return;
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyID = FamilyManager.getCurrentFamilyId();
        List<Device> deviceList = LocalDataApi.getDevicesByRoom(currentFamilyID, null);
        List<Room> roomList = LocalDataApi.getAllRooms(currentFamilyID);

        List<Map<String, Object>> devices = new ArrayList<>();
        for (Device device : deviceList) {
            Map<String, Object> deviceMap = CommonUtil.objectToMap(device);
            DeviceStatus deviceStatus = LocalDataApi.getDeviceStatus(device.getUid(), device.getDeviceId());
            for (Room room : roomList) {
                if (device.getRoomId().equals(room.getRoomId())) {
                    deviceMap.put("roomName", room.getRoomName());
                    break;
                }
            }
            if (deviceStatus != null) {
                deviceMap.put("deviceStatus", deviceStatus.getValue1());
            }
            List<Timing> timingList = LocalDataApi.getTimingsByDevice(device.getUid(), device.getDeviceId());
            if (timingList != null && timingList.size() > 0) {
                deviceMap.put("isSetTiming", true);
            } else {
                deviceMap.put("isSetTiming", false);
            }
            devices.add(deviceMap);
        }

        invokeDefaultSuccess(devices, callBack);
    }

    /**
     * Returns a device's timings. timingType 0 gives the device's own timings, and 4 gives the
     * security timings for uid. Any other type replies success with an empty list.
     */
    private void getDeviceTiming(ReadableMap parameters, Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        String deviceId = parameters.getString("deviceId");
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        if (!parameters.hasKey("timingType"))
            return;
        int timingType = parameters.getInt("timingType");
        List<Timing> timingList = new ArrayList<>();
        if (timingType == 0) {
            timingList = LocalDataApi.getTimingsByDevice(uid, deviceId);
            List<DeviceIr> irList = LocalDataApi.getDeviceIrs(uid, deviceId);
            if (irList != null && irList.size() > 0) {
                // For IR devices, each timing whose command equals an IR entry's command takes
                // that key's name; with several matches the last one wins.
                for (Timing t : timingList) {
                    for (DeviceIr ir : irList) {
                        if (t.getCommand().equals(ir.getCommand())) {
                            t.setName(ir.getKeyName());
                        }
                    }
                }
            }
        } else if (timingType == 4) {
            timingList = LocalDataApi.getSecuriytTimings(uid);
        }
        invokeDefaultSuccess(timingList, callBack);
    }

    /**
     * Adds a daily or weekly timing for a device command. deviceId, uid and order are checked,
     * while hour, minute, week, name and timingType are read without a presence check. value1 is
     * optional.
     */
    private void addDeviceTiming(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        String deviceId = parameters.getString("deviceId");
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        if (!parameters.hasKey("order"))
            return;
        String order = parameters.getString("order");
        int hour = parameters.getInt("hour");
        int minute = parameters.getInt("minute");
        int week = parameters.getInt("week");
        String name = parameters.getString("name");
        int timingType = parameters.getInt("timingType");
        Timing timing = new Timing();
        timing.setDeviceId(deviceId);
        timing.setUid(uid);
        timing.setCommand(order);
        timing.setTimingType(timingType);
        timing.setHour(hour);
        timing.setMinute(minute);
        // Seconds are always 0, so timings fire on whole minutes.
        timing.setSecond(0);
        timing.setWeek(week);
        timing.setName(name);
        if (parameters.hasKey("value1"))
            timing.setValue1(parameters.getInt("value1"));
        getDeviceSupport().device().addTiming(uid, timing, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Pauses or resumes a timing. isPause is passed through as the SDK value, and timingType
     * defaults to 0.
     */
    private void controlTiming(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        if (!parameters.hasKey("timingId"))
            return;
        String timingId = parameters.getString("timingId");
        if (!parameters.hasKey("isPause"))
            return;
        int isPause = parameters.getInt("isPause");
        int timingType = 0;
        if (parameters.hasKey("timingType"))
            timingType = parameters.getInt("timingType");
        getDeviceSupport().device().controlTiming(uid, timingId, timingType, isPause, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Deletes a timing. timingId comes from the top-level parameters, and the other fields from
     * the nested timing map.
     */
    private void deleteTiming(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        if (!parameters.hasKey("timingId"))
            return;
        String timingId = parameters.getString("timingId");
        Timing timing = new Timing();
        if (!parameters.hasKey("timing"))
            return;
        final ReadableMap rs = parameters.getMap("timing");
        // In this conversion numbers are read only with getInt; there is no double fallback as in
        // the scene bind methods.
        Map<String, Object> map = new HashMap<>();
        ReadableMapKeySetIterator iterator = rs.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            if (rs.getType(key) == ReadableType.String) {
                String value = rs.getString(key);
                map.put(key, value);
            } else if (rs.getType(key) == ReadableType.Number) {
                int value = rs.getInt(key);
                map.put(key, value);
            } else if (rs.getType(key) == ReadableType.Boolean) {
                boolean value = rs.getBoolean(key);
                map.put(key, value);
            }
        }
        timing.setTimingId(timingId);
        // deviceId, uid, order, timingType, hour, minute, week and name must all be in the timing
        // map, or toString on the missing value throws NullPointerException.
        timing.setDeviceId(map.get("deviceId").toString());
        timing.setUid(map.get("uid").toString());
        timing.setCommand(map.get("order").toString());
        int timingType = Integer.parseInt(map.get("timingType").toString());
        timing.setTimingType(timingType);
        int hour = Integer.parseInt(map.get("hour").toString());
        timing.setHour(hour);
        int minute = Integer.parseInt(map.get("minute").toString());
        timing.setMinute(minute);
        int second = 0;
        timing.setSecond(second);
        int week = Integer.parseInt(map.get("week").toString());
        timing.setWeek(week);
        String name = map.get("name").toString();
        timing.setName(name);
        getDeviceSupport().device().deleteTiming(uid, timing, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Updates a timing from the nested timing map, which must hold timingId plus the same fields
     * as in deleteTiming. value1 is optional.
     */
    private void editTiming(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        String uid = parameters.getString("uid");
        Timing timing = new Timing();
        if (!parameters.hasKey("timing"))
            return;
        final ReadableMap rs = parameters.getMap("timing");
        Map<String, Object> map = new HashMap<>();
        ReadableMapKeySetIterator iterator = rs.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            if (rs.getType(key) == ReadableType.String) {
                String value = rs.getString(key);
                map.put(key, value);
            } else if (rs.getType(key) == ReadableType.Number) {
                int value = rs.getInt(key);
                map.put(key, value);
            } else if (rs.getType(key) == ReadableType.Boolean) {
                boolean value = rs.getBoolean(key);
                map.put(key, value);
            }
        }
        timing.setTimingId(map.get("timingId").toString());
        timing.setDeviceId(map.get("deviceId").toString());
        timing.setUid(map.get("uid").toString());
        timing.setCommand(map.get("order").toString());
        int timingType = Integer.parseInt(map.get("timingType").toString());
        timing.setTimingType(timingType);
        int hour = Integer.parseInt(map.get("hour").toString());
        timing.setHour(hour);
        int minute = Integer.parseInt(map.get("minute").toString());
        timing.setMinute(minute);
        int second = 0;
        timing.setSecond(second);
        int week = Integer.parseInt(map.get("week").toString());
        timing.setWeek(week);
        String name = map.get("name").toString();
        timing.setName(name);
        if (map.containsKey("value1"))
            timing.setValue1(Integer.parseInt(map.get("value1").toString()));
        getDeviceSupport().device().updateTiming(uid, timing, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, s, callBack);
            }
        });
    }

    /**
     * Successful reply: code "200" with the data, serialized by Gson and passed as the second
     * callback argument, with "" as the first. If serialization throws, JavaScript still gets code
     * "200" but without data.
     */
    private void invokeDefaultSuccess(Object object, Callback callBack) {
        BaseResponse response = new BaseResponse();
        response.setCode("200");
        response.setData(object);
        String result = "";
        try {
            result = mGson.toJson(response);
        } catch (Exception e) {
            response = new BaseResponse();
            response.setCode("200");
            result = mGson.toJson(response);
        }
        callBack.invoke("", result);
    }

    /**
     * Failure reply with a message only. The code is always "201", and the JSON goes in the first
     * callback argument with "" as the second.
     */
    public void invokeDefaultFailed(String errorMsg, Callback callBack) {
        BaseResponse response = new BaseResponse();
        response.setCode("201");
        response.setDesc(errorMsg);
        callBack.invoke(mGson.toJson(response), "");
    }

    /**
     * Failure reply that keeps the caller's numeric code in text form, for example -1 becomes
     * "-1".
     */
    public void invokeDefaultFailed(int errorCode, String errorMsg, Callback callBack) {
        BaseResponse response = new BaseResponse();
        response.setCode(errorCode + "");
        response.setDesc(errorMsg);
        callBack.invoke(mGson.toJson(response), "");
    }

    /**
     * Builds the Retrofit service on first use and reuses it afterwards. The base URL is host,
     * "/", API path and "/"; for example host "h" and path "p" give "h/p/".
     */
    public ZenlavexApi getZenlavexService() {
        if (null == mZenlavexService) {
            String apiUrl = AppConfig.getHost() + "/" + AppConfig.getApiPath() + "/";
            mZenlavexService = new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .addConverterFactory(GsonConverterFactory2.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(createOkHttpClient())
                    .build()
                    .create(ZenlavexApi.class);
        }
        return mZenlavexService;
    }


    private ZenlavexApi mZenlavexService;

    private OkHttpClient createOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // A pool with zero idle connections and zero keep-alive means no connection is kept for
        // reuse between requests.
        client.setConnectionPool(new ConnectionPool(0,0));
        client.setReadTimeout(5, TimeUnit.SECONDS);//设置读取超时时间
        client.setWriteTimeout(5, TimeUnit.SECONDS);//设置写的超时时间
        client.setConnectTimeout(10, TimeUnit.SECONDS);//设置连接超时时间

        // ZenlavexInterceptor is applied to every request made through this client.
        client.interceptors().add(new ZenlavexInterceptor());
        return client;
    }


    /**
     * Fetches the SDK's support object with the fixed argument 1 on every call instead of caching
     * it.
     */
    private DeviceSupport getDeviceSupport() {
        return SmartHome.getInstance(App.getAppContext()).getSupport(1);
    }

    private String formatPwd(String pwd) {
        return "Acme" + pwd;
    }

    /**
     * Builds an SDK account name for invitations from the first character of the cached account,
     * an underscore, the mobile number and a fixed mail-domain suffix; for example account "m01"
     * and mobile "139" start "m_139". It returns null when no account is cached.
     */
    private String formatAccount(String mobile) {
        if (TextUtils.isEmpty(zenlavexAccount)) {
            return null;
        }
        String prefix = zenlavexAccount.substring(0, 1);
        StringBuffer sb = new StringBuffer(prefix);
        sb.append("_");
        sb.append(mobile);
        sb.append("@acme.example");
        return sb.toString();
    }


    /**
     * Hides the host's tab bar when the current activity is MainActivity and does nothing
     * otherwise.
     */
    @ReactMethod
    public void hideTabbar() {
        final Activity activity = getCurrentActivity();
        if (activity instanceof MainActivity) {
            // React methods are called on the native-modules thread, so view changes are posted to
            // the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) activity).hideTabBar();
                }
            });

        }

    }

    /**
     * Shows the tab bar again; the counterpart of hideTabbar, with the same activity check and
     * UI-thread posting.
     */
    @ReactMethod
    public void showTabbar() {
        final Activity activity = getCurrentActivity();
        if (activity instanceof MainActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) activity).showTabs();
                }
            });

        }
    }


    /**
     * Puts an IR device into learning mode for the given command. Failures reply with the SDK code
     * and a fixed message in place of the SDK text.
     */
    private void irDeviceToLearn(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("order"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        String order = parameters.getString("order");
        getDeviceSupport().device().startLearn(deviceId, order, uid, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "进入学习状态失败", callBack);
            }
        });
    }

    /**
     * Asks the SDK for the result of the current IR learning session; no parameters are used.
     */
    private void irLearnedResult(ReadableMap parameters, final Callback callBack) {
        getDeviceSupport().device().getLearnResult(new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "学习失败", callBack);
            }
        });
    }

    /**
     * Takes an IR device out of learning mode.
     */
    private void irDeviceToOut(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        getDeviceSupport().device().stopLearn(uid, deviceId, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "退出学习状态", callBack);
            }
        });
    }

    /**
     * Creates a named IR key on a device; failures replace the SDK text with a fixed message.
     */
    private void createIrKey(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("keyName"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        String keyName = parameters.getString("keyName");
        getDeviceSupport().device().createIrKey(deviceId, uid, keyName, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "创建失败", callBack);
            }
        });
    }

    /**
     * Renames an IR key identified by deviceIrId.
     */
    private void modifyIrKey(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceIrId"))
            return;
        if (!parameters.hasKey("keyName"))
            return;
        String uid = parameters.getString("uid");
        String deviceIrId = parameters.getString("deviceIrId");
        String keyName = parameters.getString("keyName");
        getDeviceSupport().device().updateIrKey(deviceIrId, uid, keyName, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "修改失败", callBack);
            }
        });
    }

    /**
     * Deletes an IR key identified by deviceIrId.
     */
    private void deleteIrkey(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceIrId"))
            return;
        String uid = parameters.getString("uid");
        String deviceIrId = parameters.getString("deviceIrId");
        getDeviceSupport().device().deleteIrKey(uid, deviceIrId, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "删除失败", callBack);
            }
        });
    }

    /**
     * Lists the IR keys of a device through the SDK.
     */
    private void getAllIrkey(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        getDeviceSupport().device().getIrKeys(uid, deviceId, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "获取失败", callBack);
            }
        });
    }


    /**
     * Opens the house authorization screen as a new task from the current activity.
     */
    @ReactMethod
    public void jumpToAuthHouse() {
        Intent intent = new Intent();
        intent.setClass(getCurrentActivity(), AuthHousesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getCurrentActivity().startActivity(intent);
    }

    /**
     * Returns the linkage conditions of the current family's security entry of the given type,
     * defaulting to 1. It returns null when houseId is absent or no such entry exists.
     */
    private List<LinkageCondition> getLinkageConditionsBySecurityId(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("houseId"))
            return null;
        int type = 1;
        if (!parameters.hasKey("type")) {
            type = 1;
        } else {
            type = parameters.getInt("type");
        }

        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        Security security = LocalDataApi.getSecurity(currentFamilyId, type);
        if (security == null)
            return null;
        String securityId = security.getSecurityId();
        return LocalDataApi.getLinkageConditionsByLinkageId(securityId);
    }

    /**
     * Lists the devices that trigger the current family's security entry, each with online state
     * and room name. No conditions, or no device known locally, gives failure code 1.
     */
    private void getAllSecurityDeivce(ReadableMap parameters, final Callback callBack) {
        List<LinkageCondition> conditionList = getLinkageConditionsBySecurityId(parameters, callBack);
        List<Device> deviceList = new ArrayList<>();
        if (conditionList == null || conditionList.size() == 0) {
            invokeDefaultFailed(1, "无安防设备", callBack);
        } else {
            for (LinkageCondition condition : conditionList) {
                String deviceId = condition.getDeviceId();
                Device device = LocalDataApi.getDeviceById(deviceId);
                // Conditions whose device is unknown locally are skipped.
                if (device == null)
                    continue;
                Device device1 = device;
                if (device1 != null) {
                    deviceList.add(device);
                }
            }
            List<Map<String, Object>> deviceMapList = new ArrayList<>();
            for (Device device : deviceList) {
                Map<String, Object> deviceMap = CommonUtil.objectToMap(device);
                DeviceStatus deviceStatus = LocalDataApi.getDeviceStatus(device.getUid(), device.getDeviceId());
                if (deviceStatus != null) {
                    deviceMap.put("online", deviceStatus.isOnline());
                }

                if (!parameters.hasKey("houseId"))
                    return;
                String currentFamilyId = FamilyManager.getCurrentFamilyId();
                // Rooms are reloaded for each device, and the first room with the same id supplies
                // roomName.
                List<Room> roomList = LocalDataApi.getAllRooms(currentFamilyId);
                for (Room room : roomList) {
                    if (device.getRoomId().equals(room.getRoomId())) {
                        deviceMap.put("roomName", room.getRoomName());
                        break;
                    }
                }
                deviceMapList.add(deviceMap);
            }
            if (deviceMapList.size() > 0) {
                invokeDefaultSuccess(deviceMapList, callBack);
            } else {
                invokeDefaultFailed(1, "无安防设备", callBack);
            }
        }
    }

    /**
     * Creates a security linkage named linkName (default "") in the current family from the
     * conditions and outputs already linked to the device.
     */
    private void addDeviceToSecurity(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        String name = "";
        if (parameters.hasKey("linkName"))
            name = parameters.getString("linkName");
        String houseId = "";
        houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        String deviceId = parameters.getString("deviceId");
        List<LinkageCondition> conditionList = LocalDataApi.getLinkageConditionsByDeviceId(deviceId);
        List<LinkageOutput> outputList = LocalDataApi.getLinkageOutputsByDeviceId(deviceId);
        getDeviceSupport().device().addSecurityLinkage(currentFamilyId, name, conditionList, outputList, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "", callBack);
            }
        });
    }

    /**
     * Removes the security linkage of the condition that refers to the device. The first match
     * supplies the linkage id, which stays "" when nothing matches.
     */
    private void deleteDeviceSecurity(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        String deviceId = parameters.getString("deviceId");
        List<LinkageCondition> conditionList = getLinkageConditionsBySecurityId(parameters, callBack);
        String linkid = "";
        for (LinkageCondition condition : conditionList) {
            if (condition.getDeviceId().equals(deviceId)) {
                linkid = condition.getLinkageId();
                break;
            }
        }
        getDeviceSupport().device().removeSecurityLinkage(linkid, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "", callBack);
            }
        });
    }

    /**
     * Moves a curtain. value1 defaults to 100, delayTime to 0 and controlType to 1, and all are
     * sent as given.
     */
    private void curtainsControl(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        int value1 = 100;
        if (parameters.hasKey("value1"))
            value1 = parameters.getInt("value1");
        int delayTime = 0;
        if (parameters.hasKey("delayTime"))
            delayTime = parameters.getInt("delayTime");
        int controltype = 1;
        if (parameters.hasKey("controlType"))
            controltype = parameters.getInt("controlType");
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        getDeviceSupport().device().controlCurtain(uid, deviceId, value1, delayTime, controltype, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed(i, "", callBack);
            }
        });
    }

    /**
     * Requests hourly sensor averages of one data type (default 0) for a device in the current
     * family. An unsuccessful result or an empty list gives failure code 1.
     */
    public void getSensorDataAverageByType(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        if (!parameters.hasKey("houseId"))
            return;
        int datatype = 0;
        if (parameters.hasKey("dataType")) {
            datatype = parameters.getInt("dataType");
        }
        String houseId = parameters.getString("houseId");
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        Device device = LocalDataApi.getDeviceById(parameters.getString("deviceId"));
        SensorApi.getSensorHourAverage(currentFamilyId, device, datatype, new BaseResultListener.DataListListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object[] objects) {
                if (baseEvent.isSuccess()) {
                    SensorAverageEvent mbaseEvent = (SensorAverageEvent) baseEvent;
                    List<SensorHourData> data = mbaseEvent.getDataList();
                    if (data != null && data.size() > 0) {
                        invokeDefaultSuccess(data, callBack);
                    } else {
                        invokeDefaultFailed(1, "", callBack);
                    }
                } else {
                    invokeDefaultFailed(1, "", callBack);
                }
            }
        });
    }

    /**
     * Returns a sensor's cached status, or failure code 10001 when none is cached. The device must
     * be known locally, since its uid is read directly.
     */
    public void getCurerrentSensorData(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("deviceId"))
            return;
        Device device = LocalDataApi.getDeviceById(parameters.getString("deviceId"));
        DeviceStatus deviceStatus = LocalDataApi.getDeviceStatus(device.getUid(), device.getDeviceId());
        if (deviceStatus != null) {
            invokeDefaultSuccess(deviceStatus, callBack);
        } else {
            invokeDefaultFailed(10001, "", callBack);
        }


    }

    /**
     * Returns xid, unit id, login state, the chosen house and the smart-home navigation permission
     * as a plain JSON object. It does not use the BaseResponse wrapper, so JavaScript reads these
     * keys directly from the second callback argument.
     */
    @ReactMethod
    public void getUserInfo(ReadableMap parameters, final Callback callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("xid", mDataManager.getXid());
        map.put("unitId", mDataManager.getUnitId());
        map.put("loginState", mDataManager.isLogined());
        map.put("chooseHouseId", mDataManager.getUnitUserName());
        boolean sharthomePermission = FunctionPermission.isNavigationAllowed((short) 1050);
        map.put("smartPermission",sharthomePermission);
        callBack.invoke("", new JSONObject(map).toString());
    }

    /**
     * Sends a user who is not logged in to the logon screen. Logged-in users and calls without a
     * current activity do nothing.
     */
    @ReactMethod
    public void jumpToNativeModule(ReadableMap map) {
        if (!mDataManager.isLogined()) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (getCurrentActivity() != null) {
                intent.setClass(getCurrentActivity(), LogonActivity.class);
                this.getCurrentActivity().startActivity(intent);
            }

        }
    }

    /**
     * Forwards a push message to JavaScript as the notifyJSOribo event. The extras JSON is parsed,
     * given the message content, and sent back as JSON under message. Nothing is emitted once the
     * React context is cleared or when the given activity is not the smart-home activity, and with
     * null extras the event carries an empty map.
     */
    public static void receiverNewMsg(Activity activity, String extras, String content) {
        if (mReactContext != null) {
            WritableMap item = new WritableNativeMap();
            if (extras != null) {
                Gson gson = new Gson();
                OrvMsgReceiveExtras extraBean = gson.fromJson(extras, OrvMsgReceiveExtras.class);
                extraBean.setContent(content);
                item.putString("message", new Gson().toJson(extraBean));
            }
            if (activity != null && activity instanceof ZenlavexSmartHomeActivity) {
                sendTransMisson(mReactContext, "notifyJSOribo", item);
            }

        }

    }

    /**
     * Emits a named event through React Native's device event emitter; JavaScript receives it
     * through listeners registered for the event name.
     */
    public static void sendTransMisson(ReactContext reactContext, String event, WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, params);
    }

    /**
     * Stores the chosen house as the unit user name, which getUserInfo returns as chooseHouseId
     * and which the backend invite and removal requests send.
     */
    @ReactMethod
    public void saveCurrentChooseHouse(String unitUserName) {
        mDataManager.setUnitUserName(unitUserName);
    }

    /**
     * Clearing the shared context stops receiverNewMsg from emitting into a destroyed bridge.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        this.mReactContext = null;
    }


    /**
     * Looks up one stored IR entry by uid, id and command in local data. An exception is logged
     * and treated like a missing entry, which replies code "201" with an empty message.
     */
    @ReactMethod
    public void getDeviceIr(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceIrId"))
            return;
        if (!parameters.hasKey("command"))
            return;
        String uid = parameters.getString("uid");
        String deviceIrId = parameters.getString("deviceIrId");
        String command = parameters.getString("command");
        DeviceIr deviceIr = null;
        try {
            deviceIr = LocalDataApi.getDeviceIr(uid, deviceIrId, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callBack != null) {
            if (deviceIr == null) {
                invokeDefaultFailed("", callBack);
            } else {
                invokeDefaultSuccess(deviceIr, callBack);
            }
        }
    }

    /**
     * Reads a device's stored IR entries from local data. An exception or a null result replies
     * code "201", while an empty list still counts as success.
     */
    @ReactMethod
    public void getDeviceIrs(ReadableMap parameters, final Callback callBack) {
        if (!parameters.hasKey("uid"))
            return;
        if (!parameters.hasKey("deviceId"))
            return;
        String uid = parameters.getString("uid");
        String deviceId = parameters.getString("deviceId");
        List<DeviceIr> deviceIrs = null;
        try {
            deviceIrs = LocalDataApi.getDeviceIrs(uid, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callBack != null) {
            if (deviceIrs == null) {
                invokeDefaultFailed("", callBack);
            } else {
                invokeDefaultSuccess(deviceIrs, callBack);
            }
        }

    }

    /**
     * Returns xid and unit id wrapped in the standard success response, unlike getUserInfo's plain
     * object.
     */
    @ReactMethod
    public void getXidAndUnitIdFromNative(Callback callback) {
        String xid = mDataManager.getXid();
        String unitId = mDataManager.getUnitId();
        Log.i("Mira", "获取原生xid和UnitId ---------------" + xid + "         " + unitId);
        Map<String, Object> map = new HashMap<>();
        map.put("xid", xid);
        map.put("unitId", unitId);
        invokeDefaultSuccess(map, callback);
    }

    /**
     * JavaScript reaches this module through NativeModules under this name, so renaming it breaks
     * every JavaScript caller.
     */
    @Override
    public String getName() {
        return "ZenlavexManager";
    }

    /**
     * Lists the current family's linkages, each flattened to a map with the trigger device's type
     * and trigger value added.
     */
    public void getDeviceLinageList(ReadableMap parameters, final Callback callBack) {
        String currentFamilyId = FamilyManager.getCurrentFamilyId();
        List<Linkage> linkages = LocalDataApi.getAllLinkages(currentFamilyId);
        List<Map<String, Object>> linkagesMap = new ArrayList<>();
        for (Linkage linkage : linkages) {
            Map<String, Object> linkageMap = CommonUtil.objectToMap(linkage);
            String linkageId = linkage.getLinkageId();
            List<LinkageCondition> conditions = LocalDataApi.getLinkageConditionsByLinkageId(linkageId);
            Log.i("Nolan", "" + conditions.size());
            for (LinkageCondition condition : conditions) {
                // Only conditions with linkageType 0 contribute. With several, the last one's
                // values remain, and its device must be known locally or getDeviceType throws.
                if (condition.getLinkageType() == 0) {
                    String deviceId = condition.getDeviceId();
                    Device device = LocalDataApi.getDeviceById(deviceId);
                    int deviceType = device.getDeviceType();
                    linkageMap.put("deviceType", deviceType);
                    int deviceState = condition.getValue();
                    linkageMap.put("deviceState", deviceState);
                }
            }
            linkagesMap.add(linkageMap);
        }
        if (linkages == null) {
            invokeDefaultFailed("", callBack);
        } else {
            invokeDefaultSuccess(linkagesMap, callBack);
        }
    }

    /**
     * Pauses or resumes a linkage for the cached account. Failures reply code "201" with an empty
     * message, dropping the SDK's code.
     */
    public void activeLinkage(ReadableMap parameters, final Callback callBack) {
        String account = zenlavexAccount;
        if (!parameters.hasKey("linkageId"))
            return;
        if (!parameters.hasKey("isPause"))
            return;
        String linkageId = parameters.getString("linkageId");
        int pause = parameters.getInt("isPause");
        getDeviceSupport().device().setLinkagePause(account, linkageId, pause, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                invokeDefaultSuccess(o, callBack);
            }

            @Override
            public void onFailed(int i, String s) {
                invokeDefaultFailed("", callBack);
            }
        });
    }

    /**
     * Makes the given family current in the SDK using the cached credentials. Success replies with
     * no data, and failure replies code -1 with a login-failure message.
     */
    private void switchOrvibFamilyApi(String familyId, final Callback callBack) {
        FamilyApi.switchFamily(zenlavexAccount, zenlavexPassword, familyId, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    invokeDefaultSuccess(null, callBack);
                } else {
                    invokeDefaultFailed(-1, "登录失败", callBack);
                }
            }
        });

    }


}
