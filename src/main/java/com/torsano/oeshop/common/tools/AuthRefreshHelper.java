/*
 * Fetches door-access authorization for the stored xid and unit id, saves the returned rooms,
 * access rights and signal thresholds through the DAOs, and tracks whether authorization is
 * current in a preferences flag. getAuthRequest builds the request on the IO scheduler and
 * attaches the side effects: a successful response is saved by updateAuthInfo, and every outcome
 * updates the flag. loadHouseInfo subscribes to it and hands the rooms to a callback on the main
 * thread. updateAuthInfo also broadcasts the saved house list inside the app and may copy
 * permissions into the phone's contacts. loadUserInfo fetches the user profile and posts an
 * identity event.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.accesscontrol.cnew.helper.IllnessesDataManager;
import com.torsano.accesscontrol.cnew.model.ProfileList;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.House;
import com.torsano.greendao.Permission;
import com.torsano.greendao.RssiLimit;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.dao.PermissionDao;
import com.torsano.oeshop.dao.RssiDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.AuthData;
import com.torsano.oeshop.models.MessageEvent;
import com.torsano.oeshop.models.User;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class AuthRefreshHelper {
    /**
     * Static, so saves from all helper instances are serialized and one refresh cannot interleave
     * its DAO writes with another's.
     */
    private static final Object sLock = new Object();

    @Inject
    AppPreferences mDataManager;
    @Inject
    DoorService mDoorService;
    @Inject
    MainApi mMainService;
    @Inject
    RssiDao mRssiDao;
    @Inject
    HouseDao mHouseDao;
    @Inject
    PermissionDao mPermissionDao;

    private IllnessesDataManager illnessesDataManager;

    /**
     * Start time of the latest updateAuthInfo run, used by log to print elapsed milliseconds.
     */
    private long time;

    /**
     * Fields are injected from the application component, so that component must exist before a
     * helper is created.
     */
    public AuthRefreshHelper() {
        App.getAppComponent().inject(this);
        illnessesDataManager = new IllnessesDataManager(App.getAppContext());
    }

    public interface RefreshCallback {
        void onSuccessed(List<House> list);

        void onFailed(String errMsg);
    }

    /**
     * With no xid stored, onFailed is called at once and no request is made, so callback must be
     * non-null in that case. On later paths a null callback is tolerated.
     */
    public void loadHouseInfo(final Context context, final RefreshCallback callback) {
        if (TextUtils.isEmpty(mDataManager.getXid())) {
            callback.onFailed("no xid");
            return;
        }

        // The flag is set before the request, so isNeedRefresh reports false while it is in
        // flight. The doOnNext and doOnError steps then overwrite it with the real outcome.
        mDataManager.setHasAuth(true);

        // The data has already been saved on the IO thread by doOnNext before observeOn moves the
        // callbacks to the main thread.
        getAuthRequest(context, mDataManager.getXid(), mDataManager.getUnitId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<AuthData>>(context) {
                    @Override
                    public void onSuccessedCall(BaseResponse<AuthData> result) {
                        if (callback != null) {
                            // A successful response without data yields an empty list.
                            callback.onSuccessed(result.getData() != null
                                    ? result.getData().getRooms() : new ArrayList<House>());
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<AuthData> result) {
                        // Runs the base class handling first, then passes the server's description
                        // to the callback.
                        super.onFailedCall(result);
                        if (callback != null) {
                            callback.onFailed(result.getDesc());
                        }
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            // Network and parsing errors reach here after doOnError has already
                            // cleared the auth flag.
                            callback.onFailed(getErrorMsg(throwable));
                        }
                    }
                });
    }

    /**
     * Sends the device's Wi-Fi MAC address and generated UUID with the xid and unit id. The side
     * effects below run for each response the subscriber receives, so any caller that subscribes
     * gets the data saved and the flag updated.
     */
    public Observable<BaseResponse<AuthData>> getAuthRequest(final Context context, String xid, String unitId){
        return mDoorService.getAuthInfo(xid, unitId, CommonUtil.getWifiMacAddress(context),
                CommonUtil.generateUuid(context))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<AuthData>>() {
                    @Override
                    public void call(BaseResponse<AuthData> authData) {
                        // A rejected response only clears the flag and leaves previously saved
                        // data in place.
                        if (authData.isSuccess()) {
                            updateAuthInfo(context, authData.getData());
                            mDataManager.setHasAuth(true);
                        } else {
                            mDataManager.setHasAuth(false);
                        }
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mDataManager.setHasAuth(false);
                    }
                });
    }

    public boolean isNeedRefresh() {
        return !mDataManager.hasAuth();
    }

    private void log(String msg) {
        Log.i("haha", "message " + msg + "  >> " + (System.currentTimeMillis() - time));
    }

    private void updateAuthInfo(final Context context, AuthData authData) {
        time = System.currentTimeMillis();
        synchronized (sLock) {
            // Null data passes null to each DAO save and returns before the broadcast and the
            // contacts step.
            if (authData == null) {
                mHouseDao.saveHouses(null);
                mRssiDao.saveRssiLimits(null);
                mPermissionDao.savePermissions(null);
                return;
            }

            List<House> houses = authData.getRooms();
            List<Permission> permissions = authData.getRights();
            List<RssiLimit> rssiLimits = new ArrayList<>();
            // Expects a non-null rights list. Only permissions that carry a DcPower array add
            // thresholds.
            for (Permission permission : permissions) {
                Permission.RssiArray rssiArray = permission.getDcPower();
                if (rssiArray != null) {
                    rssiLimits.addAll(parseRssiList(permission.getUid(), rssiArray));
                }
            }
            // Houses are saved before the query below, so the broadcast reflects the fresh rows
            // filtered by the current unit id.
            mHouseDao.saveHouses(houses);

            List<House> houselist = mHouseDao.queryHouses(mDataManager.getUnitId(), false);
            JSONArray houseArray = new JSONArray();
            for (int i = 0; i < houselist.size(); i++) {
                House house = houselist.get(i);
                // Each house is turned into a map and then a JSONObject, and the list is sent as
                // one JSON array string. setPackage limits delivery to receivers inside this app.
                JSONObject jsonObject = new JSONObject(
                        CommonUtil.objectToMap(house));
                houseArray.put(jsonObject);
            }
            Intent intent = new Intent();
            intent.setAction("talleno.gethouse.success");
            intent.putExtra("houselist", houseArray.toString());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);

            // Thresholds and permissions are saved only after the broadcast, still under the lock.
            mRssiDao.saveRssiLimits(rssiLimits);
            mPermissionDao.savePermissions(permissions);

            Context appcontext = App.getAppContext();
            // Contacts are written only when read and write contact permissions are granted and
            // there is at least one permission.
            if (CommonUtil.hasPermissions(appcontext, OEHelper.getReadAndWriteContactsPermission())) {
                if (permissions.size() > 0) {
                    OEHelper.InsertPhoneNumAndNameToContacts(appcontext, permissions);
                }
            }

        }
    }

    /**
     * The RssiArray is columnar: getKey names the columns and each value row is an Object array,
     * so column indexes are first found by name. For example, keys [machineNo, andriodBtPower,
     * androidWifiPower] and row ["3.0", " -70", "-80"] give door 3, Bluetooth -70 and Wi-Fi -80.
     * The unitId argument receives the permission's uid.
     */
    private List<RssiLimit> parseRssiList(String unitId, Permission.RssiArray rssiArray) {
        List<RssiLimit> rssiLimits = new ArrayList<>();

        ProfileList profileList = new ProfileList();
        List<ProfileList.Profile> profiles = new ArrayList<>();

        int machineNoIndex = -1, andriodBtPowerIndex = -1, androidWifiPowerIndex = -1, doorPublic = -1;
        for (int i = 0; i < rssiArray.getKey().length; i++) {
            String key = rssiArray.getKey()[i];
            if (key.equals("machineNo")) {
                machineNoIndex = i;
            } else if (key.equals("andriodBtPower")) {
                andriodBtPowerIndex = i;
            } else if (key.equals("androidWifiPower")) {
                androidWifiPowerIndex = i;
            } else if (key.equals("doorPublic")) {
                doorPublic = i;
            }
        }

        // The machineNo, andriodBtPower and androidWifiPower columns must be present. A missing
        // one leaves its index at -1, and reading value[-1] throws ArrayIndexOutOfBoundsException.
        // The doorPublic column is optional and bounds-checked.
        for (Object[] value : rssiArray.getValue()) {
            RssiLimit rssiLimit = new RssiLimit();
            rssiLimit.setUnitId(unitId);
            rssiLimit.setBluetoothRssi(Integer.parseInt(value[andriodBtPowerIndex].toString().trim()));
            rssiLimit.setWifiRssi(Integer.parseInt(value[androidWifiPowerIndex].toString().trim()));

            //设备编号
            rssiLimit.setDoorNo((int) Double.parseDouble(value[machineNoIndex].toString().trim()));

            if (doorPublic >= 0 && doorPublic < value.length)
                rssiLimit.setDoorPublic(Integer.parseInt(value[doorPublic].toString().trim()));

            rssiLimits.add(rssiLimit);
            profiles.add(new ProfileList.Profile(
                    unitId,
                    rssiLimit.getDoorNo(),
                    rssiLimit.getDoorPublic()));
        }

        //当前单元的门禁配置交给IllnessesDataManager保存
        if (unitId.equals(mDataManager.getUnitId())) {
            // Replaces the profile list with the rows from this permission only.
            profileList.setProfiles(profiles);
            illnessesDataManager.setIllnessesRssiLimit(profileList);
        }

        return rssiLimits;
    }

    /**
     * Returns silently when no xid is stored. A successful response saves identity info, and
     * completion posts an IdentityEvent on EventBus.
     */
    public void loadUserInfo(final Context context) {
        if (TextUtils.isEmpty(mDataManager.getXid())) {
            return;
        }

        mMainService.getUser(mDataManager.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<User>>(context) {
                    @Override
                    public void onSuccessedCall(BaseResponse<User> userBaseResponse) {
                        User.saveIdentityInfo(context, userBaseResponse.getData());
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<User> userBaseResponse) {
                        super.onCompletedCall(userBaseResponse);

                        //发送用户认证完成消息
                        EventBus.getDefault().post(new MessageEvent.IdentityEvent("1"));
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Runs the base error handling, then prints the stack trace.
                        super.onError(throwable);

                        throwable.printStackTrace();
                    }
                });
    }
}
