/*
 * Fetches the signed-in user's configuration from the server at most once per user id and applies
 * it locally, using the preference entry "already_load_config" as a marker. loadUserConfig
 * compares that entry with the current user id and skips the request on a match. The success
 * callback writes the id back, and clearUserConfig blanks the entry so the next load requests
 * again.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ConfigInfo;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.UserConfigParams;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import rx.android.schedulers.AndroidSchedulers;

public class UserConfigHelper {

    public void loadUserConfig(final Context context, MainApi mainApi) {
        User user = User.getIns(context);
        String userId = user.getUserId();
        // With no user id there is nothing to key the marker on, so no request is made.
        if(TextUtils.isEmpty(userId)){
            return;
        }

        final AppPreferences mDataManager = UserSession.from(context);
        final String defaultValue = user.getUserId();
        String stringPref = mDataManager.getStringPref("already_load_config");

        // A stored id belonging to a different user does not match, so switching accounts triggers
        // a fresh load.
        if (!TextUtils.isEmpty(stringPref) && defaultValue.equals(stringPref)){
            return;
        }

        HashMap<String, Object> map = CommonUtil.objectToMap(new UserConfigParams(1,null,1));
        mainApi.getUserConfig(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ConfigInfo>>(context) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ConfigInfo> response) {
                        if (response.getData() != null){
                            response.getData().updateConfig(context);
                        }
                        // The marker is written even when the reply carries no data, so an empty
                        // reply still counts as loaded. On a thrown error it stays unset, and the
                        // next call retries.
                        mDataManager.setStringPref("already_load_config",defaultValue);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void clearUserConfig(Context context){
        AppPreferences dataManager = UserSession.from(context);
        dataManager.setStringPref("already_load_config","");
    }
}
