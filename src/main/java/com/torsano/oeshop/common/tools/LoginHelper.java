/*
 * Saves the login result into the session and fetches the parks of the user's unit once.
 * saveLoginedState writes the xid, did, account name and phone number to preferences and the User
 * record. getPark runs only while no park id is stored; when parks come back it saves them and
 * starts a car plate load through LoadCarnoHeapler.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.oeshop.App;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.GetPark;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginHelper {

    public static void saveLoginedState(User user, Context context, String account) {
        AppPreferences preferences = UserSession.getPreferences(context);
        preferences.setXid(user.getXid());
        preferences.setDid(user.getDid());
        // The account is written first, then replaced by the user's name whenever the name is not
        // empty.
        if (!TextUtils.isEmpty(account)) {
            preferences.setAccount(account);
        }
        String name = user.getName();
        if (!TextUtils.isEmpty(name)) {
            preferences.setAccount(name);
        }
        if (!TextUtils.isEmpty(account)) {
            user.setTel(account);
        }
        user.saveUser(context);
        // 使用默认车牌
        preferences.setUserCarPlate(preferences.getUserCarPlate());
    }

    public static void getPark(final CarService dataManager, final Context context, final boolean dialog) {
        String parkId = UserSession.getPreferences(context).getStringPref("pref_park");
        // A park id already stored ends the call at once, so the network request happens only
        // until parks are saved.
        if (!TextUtils.isEmpty(parkId)) {
            return;
        }
        if (dialog) {
            ProgressDlgHelper.openDialog(context);
        }
        GetPark request = new GetPark();
        request.setXid(UserSession.getPreferences(context).getXid());
        // The stored unit id must be numeric text, or Integer.parseInt throws before the request
        // is sent and before the dialog could be closed.
        request.setUnit(Integer.parseInt(UserSession.getPreferences(context).getUnitId()));
        dataManager.getParks(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApiResponse<Parks>>(context) {
                    @Override
                    public void onSuccessedCall(ApiResponse<Parks> response) {
                        if (response.getData() != null) {
                            final Parks parks = response.getData();
                            if (parks.getParks() != null && parks.getParks().size() > 0) {
                                UserSession.getPreferences(context).saveParks(parks);
                                // 加载车牌信息
                                LoadCarnoHeapler heapler = new LoadCarnoHeapler(App.getAppContext(), dataManager);
                                heapler.loadCarNoData();
                                return;
                            }
                        }
                        // A success with no data or an empty park list stores null parks, and no
                        // plate load is started.
                        UserSession.getPreferences(context).saveParks((Parks) null);
                    }

                    @Override
                    public void onCompletedCall(ApiResponse<Parks> response) {
                        // The dialog is closed both here and in the error handler, so it does not
                        // stay open after an error.
                        if (dialog) {
                            ProgressDlgHelper.closeDialog();
                        }
                    }

                    @Override
                    public void onFailedCall(ApiResponse<Parks> response) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (dialog) {
                            ProgressDlgHelper.closeDialog();
                        }
                    }
                });
    }
}
