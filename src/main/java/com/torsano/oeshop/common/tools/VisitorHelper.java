/*
 * Loads the visitor pass list for the logged-in account and hands it to an optional
 * IVisitorListener. loadVisitorCode can first replay the list stored in AppPreferences. It then
 * requests the list from DoorService by the account xid, saves the reply into the same preferences
 * and reports it. Failed replies and thrown errors both end in onFailed. The constructor injects
 * both services through the app component, so they are ready once it returns.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.VisitorInfo;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import rx.android.schedulers.AndroidSchedulers;

public class VisitorHelper {

    @Inject
    DoorService mDoorService;
    @Inject
    AppPreferences mDataManager;

    IVisitorListener mListener;

    private Context mContext;

    public IVisitorListener getListener() {
        return mListener;
    }

    public void setListener(IVisitorListener l) {
        this.mListener = l;
    }

    public VisitorHelper(Context context) {
        this.mContext = context;
        App.getAppComponent().inject(this);
    }

    /**
     * Returns true when the info's date falls on the same year, month and day of month as now, using
     * Locale.CHINA calendars.
     */
    public boolean isValidPwdCache(VisitorInfo info) {
        Calendar callCalendar = Calendar.getInstance(Locale.CHINA);
        callCalendar.setTimeInMillis(info.getDate());
        Calendar nowCalendar = Calendar.getInstance(Locale.CHINA);
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        // Fields are compared in the default time zone, so 23:59 yesterday against 00:01 today
        // gives false even though only two minutes apart.
        if (callCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) && callCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) && callCalendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    public void loadVisitorCode(boolean enableCache) {
        // When the account is logged out, neither listener callback fires.
        if (!mDataManager.isLogined()) {
            return;
        }

        if (enableCache) {
            List<VisitorInfo> list = mDataManager.getVisitorPass();
            // With the cache enabled and a stored list present, the listener can receive onSuccess
            // twice: first with the stored list, then with the server reply.
            if (list != null) {
                onLoadSuccess(list);
            }
        }

        mDoorService.getVisitorList(mDataManager.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ArrayList<VisitorInfo>>>(mContext) {

                    @Override
                    public void onSuccessedCall(BaseResponse<ArrayList<VisitorInfo>> response) {
                        // The reply is stored before the listener is told, so getVisitorCacheData
                        // returns it from then on.
                        mDataManager.setVisitorPass(response.getData());
                        onLoadSuccess(response.getData());
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ArrayList<VisitorInfo>> response) {
                        onLoadFailed();
                    }
                }, new ThrowableAction(mContext) {
                    // This override does not call the parent onError, so a thrown error only leads
                    // to onFailed.
                    @Override
                    public void onError(Throwable e) {
                        onLoadFailed();
                    }
                });
    }

    public List<VisitorInfo> getVisitorCacheData() {
        if (!mDataManager.isLogined()) {
            // Null here stands for a logged-out account.
            return null;
        }
        return mDataManager.getVisitorPass();
    }

    public void onLoadSuccess(List<VisitorInfo> list) {
        // Without a listener, the result is dropped.
        if (mListener != null) {
            mListener.onSuccess(list);
        }
    }

    public void onLoadFailed() {
        if (mListener != null) {
            mListener.onFailed();
        }
    }

    public interface IVisitorListener {
        void onSuccess(List<VisitorInfo> list);

        void onFailed();
    }

}
