/*
 * Fetches the user's letter boxes from the server, stores them locally, uploads opening records,
 * and checks location permission and location services. loadLetterBoxes needs a non-empty xid from
 * AppPreferences and keeps a loading flag there that isNeedRefresh reads. The upload methods send
 * records through LetterBoxApi and report back on the main thread; the uploadLetterBoxRecords
 * overloads also keep failed records in LetterBoxRecordDao so they are not lost. Network work runs
 * on the Rx io scheduler, and every callback runs on the Android main thread.
 */
package com.torsano.oeshop.common.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.LetterBox;
import com.torsano.greendao.LetterBoxRecord;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.LetterBoxApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.LetterBoxData;
import com.torsano.oeshop.models.request.RecordListRequest;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LetterBoxHelper {
    @Inject
    LetterBoxDao mLetterBoxDao;
    @Inject
    LetterBoxRecordDao mLetterBoxRecordDao;
    @Inject
    LetterBoxApi mLetterBoxService;
    @Inject
    AppPreferences mDataManager;

    /**
     * The application component fills all four injected fields during construction, so a helper
     * can be used as soon as it is built. loadLetterBoxes still guards against mDataManager being
     * null.
     */
    public LetterBoxHelper() {
        App.getAppComponent().inject(this);
    }

    /**
     * onSuccess gets the room list from the response, or null when the response carries no data.
     * onFail gets either the server's description or a localized error string.
     */
    public interface LetterBoxCallback {
        void onSuccess(List<LetterBox> list);

        void onFail(String msg);
    }

    public void loadLetterBoxes(final Context context, final LetterBoxCallback callback) {
        // Without preferences or a stored xid, no request is made and onFail runs at once with the
        // generic service error, so context must not be null here.
        if (mDataManager == null || TextUtils.isEmpty(mDataManager.getXid())) {
            if (callback != null)
                callback.onFail(context.getString(R.string.msg_service_error));
            return;
        }
        // The flag is set before the request and cleared only on failure or error, so it stays
        // true after a successful load.
        mDataManager.setLoadLetterBox(true);
        mLetterBoxService.getMailBoxes(mDataManager.getXid(), mDataManager.getUnitId())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<LetterBoxData>>() {
                    @Override
                    public void call(BaseResponse<LetterBoxData> listBaseResponse) {
                        //保存信箱
                        if (listBaseResponse.isSuccess() && listBaseResponse.getData() != null) {
                            List<LetterBox> datas = listBaseResponse.getData().getRooms();
                            if (datas != null) {
                                // Entries are removed in place: rooms [A with machineNo "01",
                                // null, B with machineNo ""] leave only A.
                                Iterator<LetterBox> iterator = datas.iterator();
                                while (iterator.hasNext()) {
                                    LetterBox letterBox = iterator.next();
                                    if(letterBox==null||TextUtils.isEmpty(letterBox.getMachineNo())){
                                        iterator.remove();
                                    }
                                }
                            }
                            // Rooms are written only when the response reports success and has
                            // data, and they are saved after the filter has run.
                            mLetterBoxDao.saveLetterBoxes(listBaseResponse.getData().getRooms());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<LetterBoxData>>(context) {
                    @Override
                    public void onSuccessedCall(BaseResponse<LetterBoxData> response) {
                        if (callback != null)
                            callback.onSuccess(response.getData() == null ? null : response.getData().getRooms());

                    }

                    @Override
                    public void onFailedCall(BaseResponse<LetterBoxData> response) {
                        if (callback != null)
                            callback.onFail(response.getDesc());
                        // Clearing the flag on failure lets isNeedRefresh report false until the
                        // next attempt.
                        mDataManager.setLoadLetterBox(false);
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable error) {
                        if (callback != null)
                            callback.onFail(getErrorMsg(error));
                        mDataManager.setLoadLetterBox(false);

                    }
                });
    }


    /**
     * Returns the loading flag from AppPreferences: true from the start of a load until it fails,
     * and it stays true after success.
     */
    public boolean isNeedRefresh() {
        return mDataManager.hasLoadLetterBox();
    }

    /**
     * Shared by all three upload methods. onFail gets the server description or a generic
     * localized message.
     */
    public interface UploadLetterBoxCallback {
        void onSuccess();

        void onFail(String msg);
    }

    /**
     * A null record returns without calling the callback. On failure or error this overload
     * reports to the callback and keeps nothing locally.
     */
    public void uploadLetterBoxRecord(LetterBoxRecord record, final UploadLetterBoxCallback callback) {
        if (record == null) {
            return;
        }
        mLetterBoxService.saveOpenRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(App.getAppContext()) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        if (callback != null)
                            callback.onSuccess();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        if (callback != null)
                            callback.onFail(response.getDesc());
                    }
                }, new ThrowableAction(App.getAppContext()) {
                    @Override
                    public void onError(Throwable error) {
                        // The base ThrowableAction handling runs before the caller is told about
                        // the generic service error.
                        super.onError(error);
                        if (callback != null)
                            callback.onFail(App.getAppContext().getString(R.string.msg_service_error));
                    }
                });
    }


    /**
     * Differs from uploadLetterBoxRecord in that a failed upload is kept in LetterBoxRecordDao.
     */
    public void uploadLetterBoxRecords(final LetterBoxRecord record, final UploadLetterBoxCallback callback) {
        if (record == null) {
            return;
        }
        mLetterBoxService.saveOpenRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(App.getAppContext()) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        if (callback != null)
                            callback.onSuccess();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        // Any code other than "403" stores the record locally; "403" goes to the
                        // base AuthHttpAction handling and the record is not stored. The callback
                        // is told in both cases.
                        if (!response.getCode().equals("403")) {
                            mLetterBoxRecordDao.saveRecord(record);
                        } else super.onFailedCall(response);
                        if (callback != null)
                            callback.onFail(response.getDesc());
                    }
                }, new ThrowableAction(App.getAppContext()) {
                    @Override
                    public void onError(Throwable error) {
                        if (callback != null)
                            callback.onFail(App.getAppContext().getString(R.string.msg_service_error));
                        // A thrown error, such as a network failure, always stores the record
                        // after the callback has been told.
                        mLetterBoxRecordDao.saveRecord(record);
                    }
                });
    }


    /**
     * Sends all records in one request. A null list returns without a callback, while an empty
     * list is still serialized and sent.
     */
    public void uploadLetterBoxRecords(final List<LetterBoxRecord> records, final UploadLetterBoxCallback callback) {
        if (records == null) {
            return;
        }

        // Ids are cleared on the caller's own objects, so the JSON carries no local ids, and the
        // same id-less objects are what saveRecords gets on failure.
        for (LetterBoxRecord record : records) {
            record.setId(null);
        }
        // The records go as one JSON string, paired with the stored xid in RecordListRequest.
        String list = CommonUtil.toJson(records);
        mLetterBoxService.saveOpenRecordBatch(new RecordListRequest(mDataManager.getXid(), list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(App.getAppContext()) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        if (callback != null)
                            callback.onSuccess();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        // Handles codes the same way as the single-record overload: anything but
                        // "403" keeps the whole list locally.
                        if (!response.getCode().equals("403")) {
                            mLetterBoxRecordDao.saveRecords(records);
                        } else super.onFailedCall(response);
                        if (callback != null)
                            callback.onFail(response.getDesc());
                    }
                }, new ThrowableAction(App.getAppContext()) {
                    @Override
                    public void onError(Throwable error) {
                        if (callback != null)
                            callback.onFail(App.getAppContext().getString(R.string.msg_service_error));
                        mLetterBoxRecordDao.saveRecords(records);
                    }
                });
    }

    /**
     * 是否具备定位权限且已开启定位服务，否则提示用户
     */
    public static boolean hasSystemPermission(Activity activity) {
        // GPS
        if (!CommonUtil.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Request code 1 starts the runtime permission request. Its result arrives later
            // through the activity's permission callback, so false is returned now and the caller
            // must check again.
            CommonUtil.requestPermission(activity, 1, Manifest.permission.ACCESS_FINE_LOCATION);
            CommonUtil.showToastResId(activity, R.string.msg_no_system_permission_letter_box);
            return false;
        }
        // Below API level M the provider check is skipped, so holding the permission is enough to
        // return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean isIntent = false;
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // A prompt is shown only when both the network and GPS providers are off; one enabled
            // provider is enough.
            if (!network && !gps) {
                CommonUtil.showToastResId(activity, R.string.msg_no_network_location);
                isIntent = true;
            }
            if (isIntent) {
                //启用提示
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK lets the settings screen start on its own task, apart from the calling
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    // If no location settings screen exists, the general settings screen is tried.
                    // Any failure there is ignored, and false is still returned.
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                return false;
            }
        }
        return true;
    }
}
